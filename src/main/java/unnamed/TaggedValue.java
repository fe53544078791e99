/*
 * Immutable pair of an arbitrary value and an integer tag.
 */
package unnamed;

public final class TaggedValue {
    public final Object value;
    public final int kind;

    public TaggedValue(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
