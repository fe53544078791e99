package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Hands content to a view's receivers.
 */
public final class ContentInserter {
    private ContentInserter() {
    }

    /** The part of the payload the view did not consume, or null when it took everything. */
    public static ContentPayload insert(View view, ContentPayload payload) {
        // Receivers may take only part of the clip; what they leave is wrapped again so callers
        // keep one type.
        ContentInfoCompat remaining = ViewCompat.performReceiveContent(view, payload.info);
        return remaining == null ? null : new ContentPayload(remaining);
    }
}
