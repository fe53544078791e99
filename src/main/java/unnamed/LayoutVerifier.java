package unnamed;

/** Sees a danmaku's new row before it is placed; true skips the placing. */
public interface LayoutVerifier {
    /**
     * Returning false lets the danmaku be placed on the row as usual.
     */
    boolean skipLayout(Attributes2 danmaku, int lines, boolean willHit);
}
