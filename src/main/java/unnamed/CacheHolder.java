package unnamed;

import android.view.View;
import android.widget.TextView;

/** Views of the cache-expiry setting and the owner that keeps the chosen time. */
public final class CacheHolder {
    /**
     * All fields are null until assigned.
     */
    public Object owner;
    public View clearButton;
    public TextView label;
}
