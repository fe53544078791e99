package unnamed;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * ActivityThread's hidden performStopActivity methods, looked up once, to stop an activity that is
 * being recreated; each is null where the platform lacks that form.
 */
public final class ActivityRestarter {
    /** performStopActivity(token, saveState, reason). */
    public static final Method stopMethod = find(IBinder.class, boolean.class, String.class);
    /** performStopActivity(token, saveState), the older form. */
    public static final Method stopMethodFallback = find(IBinder.class, boolean.class);

    /**
     * Only static lookups; never instantiated.
     */
    private ActivityRestarter() {
    }

    /**
     * Any failure (missing class or method, refused access) gives null instead of an error, so
     * loading this class never throws.
     */
    private static Method find(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("performStopActivity", parameterTypes);
            // The method is hidden from apps, so access checks are turned off.
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
