package unnamed;

/** A segment of a concurrent map (Guava's MapMakerInternalMap.Segment): its map and capacity. */
public abstract class AbstractNode {
    public final TypeLoader map;
    /**
     * The capacity the segment was created with.
     */
    public final int initialCapacity;

    public AbstractNode(TypeLoader map, int initialCapacity) {
        this.map = map;
        this.initialCapacity = initialCapacity;
    }

    /** The entry as this segment's entry type. */
    public abstract TypedNode castForTesting(RawReference entry);

    /**
     * Returns this segment as its concrete type.
     */
    public abstract AbstractNode self();
}
