package unnamed;

/**
 * The listener that a media clock (CompositeSource) is built with.
 */
public interface BaseSource {
}
