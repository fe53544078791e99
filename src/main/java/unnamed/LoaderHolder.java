package unnamed;

/**
 * What reads a chunk's data for a chunk load (ChunkSource).
 */
public interface LoaderHolder {
}
