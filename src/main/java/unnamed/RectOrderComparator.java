/*
 * Sorts accessibility nodes by their place on screen, reading each node's screen bounds into two
 * reused Rect fields before comparing them. Ties on top fall through to left, then bottom, then
 * right, and only the left and right steps flip sign when reverse is set.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Orders nodes by their screen bounds: top, left, bottom, then right.
 * The horizontal order is flipped when {@link #reverse} is set.
 */
public final class RectOrderComparator implements Comparator {

    /**
     * These scratch rects are shared across compare calls, so one instance must not compare on two
     * threads at once.
     */
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public final boolean reverse;
    public final HostResolver host;

    public RectOrderComparator(boolean reverse, HostResolver host) {
        this.reverse = reverse;
        this.host = host;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        Rect rect1 = this.firstRect;
        // Calling getClass throws NullPointerException when host is null.
        this.host.getClass();
        ((AccessibilityNodeInfoCompat)lhs).getBoundsInScreen(rect1);
        Rect rect2 = this.secondRect;
        this.host.getClass();
        ((AccessibilityNodeInfoCompat)rhs).getBoundsInScreen(rect2);
        // Compares the top.
        if (rect1.top < rect2.top) {
            return -1;
        } else if (rect1.top > rect2.top) {
            return 1;
        } else {
            // Compares the left.
            if (rect1.left < rect2.left) {
                // With reverse set, a smaller left sorts later: on the same top, lefts 10 and 20
                // give 1, so the node at 20 comes first.
                return this.reverse ? 1 : -1;
            } else if (rect1.left > rect2.left) {
                return this.reverse ? -1 : 1;
            } else {
                // Compares the bottom.
                if (rect1.bottom < rect2.bottom) {
                    // reverse never flips the bottom order.
                    return -1;
                } else if (rect1.bottom > rect2.bottom) {
                    return 1;
                } else {
                    // Compares the right.
                    if (rect1.right < rect2.right) {
                        return this.reverse ? 1 : -1;
                    } else if (rect1.right > rect2.right) {
                        return this.reverse ? -1 : 1;
                    } else {
                        // They are equal.
                        return 0;
                    }
                }
            }
        }
    }
}
