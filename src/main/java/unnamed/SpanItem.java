package unnamed;

/**
 * A home grid item and the number of columns it spans.
 */
public class SpanItem {
    public int spanSize = 1;
}
