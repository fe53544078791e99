package unnamed;

import android.view.View;
import android.widget.Spinner;

/**
 * The views of the drive screen.
 */
public class DriveViews {
    public final Spinner spinner;
    /** The sort menu and its backdrop, hidden when an entry is clicked. */
    public View target;
    /**
     * Not set by the constructor, so null until assigned.
     */
    public View view;

    public DriveViews(Spinner spinner) {
        this.spinner = spinner;
    }
}
