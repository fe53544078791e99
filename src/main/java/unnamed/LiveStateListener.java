package unnamed;

/** Listener of the live controller, kept by LiveController.liveHolder. */
public interface LiveStateListener {
}
