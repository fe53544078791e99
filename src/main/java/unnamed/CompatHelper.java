/*
 * Static wrappers that forward to two platform setters: one orders an accessibility node's
 * traversal after a given view, the other attaches extras to a playback state builder.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class CompatHelper {
    public static void linkTraversalAfter(View before, AccessibilityNodeInfo after) {
        after.setTraversalAfter(before);
    }

    public static void setExtras(PlaybackState.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
