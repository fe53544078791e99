package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Details of content committed by an input method: URI, description and content flags.
 */
public final class InputContentImpl {
    public final InputContentInfoCompat info;
    /**
     * Commit flags, such as INPUT_CONTENT_GRANT_READ_URI_PERMISSION.
     */
    public final int flags;

    public InputContentImpl(InputContentInfoCompat info, int flags) {
        this.info = info;
        this.flags = flags;
    }

    /**
     * Call this before opening the URI when the flags carry
     * INPUT_CONTENT_GRANT_READ_URI_PERMISSION. The grant lasts until it is released.
     */
    public void requestPermission() {
        info.requestPermission();
    }

    /** The platform InputContentInfo (null before API 25). */
    public Object getContentInfo() {
        return info.unwrap();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getUri() {
        return info.getContentUri();
    }

    public int getFlags() {
        return flags;
    }
}
