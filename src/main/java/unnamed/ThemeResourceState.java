/*
 * Bundles a color state list and a configuration with an identity for the theme. Only the theme's
 * hash is kept, not the theme itself.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeResourceState {
    public final ColorStateList colors;
    public final Configuration configuration;
    public final int themeHash;
    public ThemeResourceState(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme){
        this.colors = colorStateList;
        this.configuration = configuration;
        // A null theme is recorded as 0, so any comparison must use themeHash and not the theme.
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
