package unnamed;

/** Supertype of the AbstractMediaHelper shell. */
public abstract class MediaHelperBase {
}
