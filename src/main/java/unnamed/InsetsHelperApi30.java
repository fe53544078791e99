package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/** The software keyboard controller from API 30: through the window's insets controller. */
public final class InsetsHelperApi30 extends InsetsHelper {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public WindowInsetsController insetsController;

    public InsetsHelperApi30(View view, int kind) {
        super(view, kind);
    }
}
