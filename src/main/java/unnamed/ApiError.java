package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;

/**
 * A permission request of an activity (the XXPermissions builder): the callback hears that all
 * are granted, or which are not. The notification permission is a switch of the system settings,
 * so one that is off counts as denied for good.
 */
public final class ApiError {
    public final Activity activity;
    private final ArrayList<String> permissions = new ArrayList<>();

    public ApiError(Activity activity) {
        this.activity = activity;
    }

    /** Adds the permission once. */
    public ApiError permission(String permission) {
        // Duplicates are dropped, so each permission is checked and reported once.
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void request(ResultListener2 callback) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // This name is read from the system notification switch, not from a runtime permission
            // check.
            boolean granted = permission.equals("android.permission.NOTIFICATION_SERVICE")
                    ? NotificationManagerCompat.from(activity).areNotificationsEnabled()
                    : activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permission);
            }
        }
        // An empty permission list counts as all granted.
        if (denied.isEmpty()) {
            callback.onGranted(true);
        } else {
            // The true flag marks every denial as permanent.
            callback.onDenied(denied, true);
        }
    }
}
