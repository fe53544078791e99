/*
 * Static wrappers for a Locale and a PowerManager call, each marked DoNotInline so the call stays
 * inside its own small method.
 */
package unnamed;

import android.os.PowerManager;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class ApiCompat {
    @DoNotInline
    public static String getLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }

    @DoNotInline
    public static boolean isPowerSaving(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }
}
