package unnamed;

import android.os.Build;

/** What the platform version offers. */
public final class DeviceChecks {
    // Runtime permissions, and with them the installed-apps permission, exist from Android 6.
    public static boolean supportsInstalledAppsPermission() {
        // M is API level 23; below it, permissions are granted at install.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
