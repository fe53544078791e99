package unnamed;

import android.widget.TextView;

/** The ad-filter row of the settings page. */
public final class AdSettings {
    /**
     * The row's text view; null until the page sets it.
     */
    public TextView adText;
}
