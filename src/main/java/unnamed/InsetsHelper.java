package unnamed;

import android.view.View;

/** The software keyboard controller of a view (before API 30 it works through the view). */
public class InsetsHelper {
    /**
     * view may be reassigned later; kind is fixed at construction.
     */
    public View view;
    public final int kind;

    public InsetsHelper(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
