/*
 * ActivityBinding whose root view is always the frame layout given at construction.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class RootViewProvider implements ActivityBinding {

    public final int kind;
    public final FrameLayout frameLayout;

    public RootViewProvider(FrameLayout frameLayout, int kind) {
        this.kind = kind;
        this.frameLayout = frameLayout;
    }

    @Override
    public final View getRoot() {
        // Every branch, including kinds outside 0 to 5, returns the same view, so kind has no
        // effect on the result.
        switch (this.kind) {
            case 0:
                return this.frameLayout;
            case 1:
                return this.frameLayout;
            case 2:
                return this.frameLayout;
            case 3:
                return this.frameLayout;
            case 4:
                return this.frameLayout;
            case 5:
                return this.frameLayout;
            default:
                return this.frameLayout;
        }
    }
}
