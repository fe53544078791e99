/*
 * Immutable label and level pair that compares by both fields and prints as label:level. The label
 * must be non-null, because equals and hashCode call methods on it.
 */
package unnamed;

public final class NamedValue {
    public final String label;
    public final int level;

    public NamedValue(String label, int level) {
        this.label = label;
        this.level = level;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && NamedValue.class == obj.getClass()) {
            NamedValue entry = (NamedValue) obj;
            return this.level == entry.level && this.label.equals(entry.label);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // For example, label "a" (hash 97) with level 2 gives 97 * 31 + 2 = 3009.
        return this.label.hashCode() * 31 + this.level;
    }

    @Override
    public final String toString() {
        return this.label + ":" + this.level;
    }
}
