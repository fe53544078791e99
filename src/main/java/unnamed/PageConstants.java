package unnamed;

/**
 * Constants of concatenated period uids: a child's uid is paired with its period uid as is.
 */
public final class PageConstants {
    /** Shift applied to a child's period uid when it is concatenated: none. */
    public static final int offset = 0;
}
