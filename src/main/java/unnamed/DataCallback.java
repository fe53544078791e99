package unnamed;

/**
 * Receives the result of a scheduled load of data.
 */
public class DataCallback {
    /**
     * The query this callback's result belongs to, fixed at construction.
     */
    public final Data data;

    public DataCallback(Data data) {
        this.data = data;
    }
}
