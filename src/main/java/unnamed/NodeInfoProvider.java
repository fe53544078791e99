/*
 * Presents an ExploreByTouchHelper's virtual views through a separate node provider. Every call
 * goes to the helper's own provider, obtained with getAccessibilityNodeProvider. findFocus turns
 * the requested focus type into the focused virtual view id and builds that view's node. Nodes are
 * returned as copies of the helper's nodes, and actions are forwarded unchanged.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public final class NodeInfoProvider extends AccessibilityNodeProviderCompat {
    public final ExploreByTouchHelper host;
    public NodeInfoProvider(ExploreByTouchHelper host){
        this.host = host;
    }
    @Override
    public final AccessibilityNodeInfoCompat findFocus(int focus) {
        int virtualViewId = 0;
        switch(focus){
            // Accessibility focus uses the helper's accessibility-focused id; every other focus
            // type, input focus included, uses the keyboard-focused id.
            case AccessibilityNodeInfoCompat.FOCUS_ACCESSIBILITY:
                virtualViewId = this.host.getAccessibilityFocusedVirtualViewId();
                break;
            default:
                virtualViewId = this.host.getKeyboardFocusedVirtualViewId();
                break;
        }
        // INVALID_ID means no virtual view holds that focus, so there is no node to return.
        if (virtualViewId == ExploreByTouchHelper.INVALID_ID) {
            return null;
        }
        return createAccessibilityNodeInfo(virtualViewId);
    }
    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle){
        // The helper's performAction and obtainAccessibilityNodeInfo are package-private: its own
        // node provider is the public way to them.
        return this.host.getAccessibilityNodeProvider(null)
                .performAction(virtualViewId, action, bundle);
    }
    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId){
        AccessibilityNodeInfoCompat info =
                this.host.getAccessibilityNodeProvider(null).createAccessibilityNodeInfo(virtualViewId);
        // obtain builds a new node from the helper's one, so the caller gets its own instance
        // rather than the helper's.
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(info.unwrap());
        return AccessibilityNodeInfoCompat.wrap(node);
    }
}
