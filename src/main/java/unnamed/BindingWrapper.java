/*
 * Pairs an inflated FrameLayout with an int kind tag and returns that layout as the binding's root
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class BindingWrapper implements ActivityBinding {
    public final int kind;
    public final FrameLayout layout;

    /**
     * ApiEditDialog builds one with kind 0, only after all its required child views are found.
     */
    public BindingWrapper(FrameLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    // Every kind wraps the same root layout.
    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.layout;
            case 1:
                return this.layout;
            case 2:
                return this.layout;
            case 3:
                return this.layout;
            case 4:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
