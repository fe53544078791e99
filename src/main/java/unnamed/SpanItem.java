package unnamed;

/**
 * A home grid item (a video: its id and name) and the number of columns it spans.
 */
public class SpanItem {
    /**
     * One column unless something sets a wider span.
     */
    public int spanSize = 1;
    public String id;
    public String name;

    public SpanItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
