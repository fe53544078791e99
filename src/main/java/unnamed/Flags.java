package unnamed;

/** Mutable UPnP architecture version of a device being parsed: major (mode) and minor (level). */
public final class Flags {
    public int mode;
    public int level;
}
