package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

/** Screen helpers: TV detection and sizes of the float window. */
public final class ScreenUtils {
    public static boolean isTv(Context context) {
        // getSystemService may return null, and then the device counts as not a TV.
        UiModeManager manager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** That share of the screen's width, in pixels. */
    public static int widthPercent(Context context, float percent) {
        // percent is a fraction, not 0 to 100: 0.5 of 1920 pixels gives 960; any fraction of a
        // pixel is dropped.
        return (int) (context.getResources().getDisplayMetrics().widthPixels * percent);
    }

    /** The 16:9 height for a width. */
    public static int heightFor(int width) {
        // Multiplying first keeps precision: 1280 gives 720, while 100 gives 56 (56.25 truncated).
        return width * 9 / 16;
    }
}
