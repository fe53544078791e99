package unnamed;

import com.google.common.collect.DiscreteDomain;

/** A contiguous set of a discrete domain up to its last value (Guava's RegularContiguousSet). */
public final class DiscreteRangeSet {
    public final DiscreteDomain domain;
    public final Comparable lastValue;

    public DiscreteRangeSet(DiscreteDomain domain, Comparable lastValue) {
        this.domain = domain;
        this.lastValue = lastValue;
    }

    /**
     * Returns the stored value; the domain is not consulted.
     */
    public Comparable last() {
        return lastValue;
    }

    /** True when both values compare as equal; a null value equals nothing. */
    public static boolean valuesEqual(Comparable left, Comparable right) {
        // Uses compareTo, not equals, so values comparing as 0 are equal.
        return left != null && left.compareTo(right) == 0;
    }
}
