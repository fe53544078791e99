package unnamed;

import androidx.core.view.ContentInfoCompat;

/**
 * Content offered to a view: clip, source, flags and extras.
 */
public final class ContentPayload {
    /**
     * ContentInserter reads this directly when it hands content to a view.
     */
    public final ContentInfoCompat info;

    public ContentPayload(ContentInfoCompat info) {
        this.info = info;
    }
}
