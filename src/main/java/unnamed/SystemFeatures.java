package unnamed;

import android.text.TextUtils;

/**
 * Features of the vendor system read from its properties: the installed-apps app-op, which only
 * MIUI has, is checked while MIUI's optimization is on.
 */
public final class SystemFeatures {
    public static boolean hasInstalledAppsOp() {
        // An empty or unreadable property means the system is not MIUI.
        return !TextUtils.isEmpty(property("ro.miui.ui.version.name"));
    }

    public static boolean shouldCheckInstalledAppsOp() {
        // Only an explicit "false" turns the check off; an empty or missing value counts as on.
        return !"false".equals(property("persist.sys.miui_optimization"));
    }

    private static String property(String key) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException e) {
            // A reflection failure reads as an empty value.
            return "";
        }
    }
}
