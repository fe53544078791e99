package unnamed;

/**
 * How many compiled statements a database connection keeps for reuse.
 */
public final class ConnectionPool {
    public final int size;

    public ConnectionPool(int size) {
        // size counts compiled statements, not connections.
        this.size = size;
    }
}
