package unnamed;

import android.view.View;

/**
 * A host that owns a view or a dialog: it can hand out its root view and close itself.
 */
public interface Host {
    /**
     * Closes the host; getRoot hands out the view it shows.
     */
    void cancel();

    View getRoot();

    void onDismiss();
}
