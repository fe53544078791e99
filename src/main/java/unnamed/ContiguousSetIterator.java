package unnamed;

import com.google.common.collect.AbstractSequentialIterator;

public final class ContiguousSetIterator extends AbstractSequentialIterator {
  public final DiscreteRangeSet owner;
  public final Comparable last;

  public ContiguousSetIterator(
      DiscreteRangeSet owner, Comparable first) {
    super(first);
    this.owner = owner;
    // Read once at construction; iteration ends after yielding an element equal to it.
    this.last = owner.last();
  }

  // Stops after the set's last element, otherwise steps to the domain's next value
  @Override
  public final Comparable computeNext(Object previous) {
    Comparable current = (Comparable) previous;
    return DiscreteRangeSet.valuesEqual(current, last) ? null : owner.domain.next(current);
  }
}
