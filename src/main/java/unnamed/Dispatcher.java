package unnamed;

/**
 * Work handed to a handler and dispatched when it runs.
 */
public interface Dispatcher {
    /** Runs the work (AlistLink); implementers without the role (BoundedBuffer) have none. */
    default void dispatch() {
        // Implementers without the role keep this and fail loudly if called.
        throw new UnsupportedOperationException();
    }

    static void run(Dispatcher dispatcher) {
        dispatcher.dispatch();
    }
}
