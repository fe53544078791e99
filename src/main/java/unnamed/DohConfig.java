package unnamed;

/** State of a DoH lookup: whether it may be used, whether it is running, and who is told. */
public final class DohConfig {
    public boolean enabled;
    public boolean active;
    /**
     * Untyped, so a reader must cast to whatever the writer stored.
     */
    public Object callback;
}
