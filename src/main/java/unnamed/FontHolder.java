/*
 * Holds either a Typeface with style id 0 or a style id with a null typeface, chosen by the
 * constructor.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontHolder {
    public final Typeface typeface;
    public final int styleId;

    public FontHolder(int styleId) {
        this.typeface = null;
        this.styleId = styleId;
    }

    public FontHolder(Typeface typeface) {
        this.typeface = typeface;
        this.styleId = 0;
    }
}
