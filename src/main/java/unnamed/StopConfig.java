package unnamed;

/**
 * Settings of the stop monitor: debug output, the port and key it listens for, on or off.
 */
public final class StopConfig {
    public boolean debug;
    public int port;
    public String key;
    /**
     * Defaults to false, so a new config leaves the monitor off.
     */
    public boolean enabled;
}
