package unnamed;

/** Steps through chunks (media3 MediaChunkIterator): an empty one has no next chunk and no times. */
public interface Advanceable {
    /**
     * Returns false once there is no further chunk.
     */
    boolean next();

    long getLength();

    long getCount();
}
