package unnamed;

/** Mutable UPnP architecture version of a device being parsed: major and minor. */
public final class Flags {
    /**
     * Both stay 0 until the parser sets them.
     */
    public int major;
    public int minor;
}
