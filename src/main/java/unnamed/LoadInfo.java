package unnamed;

/**
 * Information about one load.
 */
public class LoadInfo {
}
