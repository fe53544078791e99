package unnamed;

/**
 * State that events write into.
 */
public interface MutableState {
}
