// Stand-in for EasyFloat's PermissionUtils (com.lzf.easyfloat.permission), which is not served:
// checks the overlay (draw over other apps) permission.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    // Before API 23 the permission is granted at install time.
    public static boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
