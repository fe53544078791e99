package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfoProvider extends NodeProviderBase {
    public final ViewHost host;
    public NodeInfoProvider(ViewHost host){
        this.host = host;
    }
    @Override
    public final NodeInfoWrapper createNodeInfo(int id) {
        int i = 0;
        switch(id){
            case 2:
                i = this.host.mAccessibilityFocusedVirtualViewId;
                break;
            default:
                i = this.host.mKeyboardFocusedVirtualViewId;
                break;
        }
        if (i == Integer.MIN_VALUE) {
            return null;
        }
        return findNodeInfo(i);
    }
    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle bundle){
        return this.host.performAction(virtualViewId, action, bundle);
    }
    @Override
    public final NodeInfoWrapper findNodeInfo(int i){
        NodeInfoWrapper info = this.host.obtainAccessibilityNodeInfo(i);
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain(info.nodeInfo);
        return new NodeInfoWrapper(node);
    }
}
