package unnamed;

/**
 * The tracks state reported to a PlayerEventListener.
 */
public class StorageState {
}
