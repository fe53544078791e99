package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/** Permission checks: a granted runtime permission, an allowed app-op, an intent that can open. */
public final class PermissionUtils {
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // True when at least one activity can take the intent, so starting it will find a handler.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The op's number comes from the AppOpsManager field named opName, or opDefault where the
     * platform has no such field; an op that cannot be checked counts as allowed.
     */
    public static boolean checkAppOp(Context context, String opName, int opDefault) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int op;
        try {
            // The field is static, so getInt takes null as the instance.
            op = AppOpsManager.class.getDeclaredField(opName).getInt(null);
        } catch (ReflectiveOperationException e) {
            op = opDefault;
        }
        try {
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(manager, op, context.getApplicationInfo().uid, context.getPackageName());
            // Only MODE_ALLOWED passes; ignored, errored and default modes all count as denied.
            return (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException is a ReflectiveOperationException too, so an error thrown
            // inside checkOpNoThrow also ends here as allowed.
            return true;
        }
    }
}
