package unnamed;

import android.view.View;

/**
 * A view binding: the root view of an inflated layout.
 */
public interface ActivityBinding {
    /**
     * The view the whole layout hangs from; bound views are its descendants.
     */
    View getRoot();
}
