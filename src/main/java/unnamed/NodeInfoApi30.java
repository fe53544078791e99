/*
 * Each method wraps a single API 30 platform call. @DoNotInline keeps that call inside its own
 * method rather than inlined into callers, so callers must check that the device is on API 30 or
 * higher before invoking it. createRangeInfo returns the new RangeInfo as a plain Object.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.DoNotInline;

/**
 * Utility class for accessing API-30 {@link AccessibilityNodeInfo} features.
 */
public abstract class NodeInfoApi30 {

    @DoNotInline
    public static CharSequence getStateDescription(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getStateDescription();
    }

    @DoNotInline
    public static void setStateDescription(AccessibilityNodeInfo nodeInfo, CharSequence stateDescription) {
        nodeInfo.setStateDescription(stateDescription);
    }

    @DoNotInline
    public static Object createRangeInfo(int type, float min, float max, float current) {
        return new AccessibilityNodeInfo.RangeInfo(type, min, max, current);
    }
}
