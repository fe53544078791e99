package unnamed;

/** Holds the context a lazily built service or cache is made from. */
public class ContextHolder {
    /**
     * Final: one holder keeps the same context for every lazy build made from it.
     */
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
