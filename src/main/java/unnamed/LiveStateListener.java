package unnamed;

/** Listener of the live controller, kept by LiveController.stateListener. */
public interface LiveStateListener {
}
