package unnamed;

/**
 * Kinds of storage drive; the ordinal is the type stored with a drive.
 */
public enum DriveType {
    /**
     * Add new kinds at the end; stored ordinals depend on this order.
     */
    LOCAL,
    WEBDAV,
    ALISTWEB
}
