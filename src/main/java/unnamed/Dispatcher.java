package unnamed;

/**
 * Work handed to a handler and dispatched when it runs.
 */
public interface Dispatcher {
    void dispatch();

    static void run(Dispatcher dispatcher) {
        dispatcher.dispatch();
    }
}
