package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Intents to the system's pages for this app. */
public final class CommonUtils {
    public static Intent getAppDetailsIntent(Context context) {
        // The package: URI opens this app's own page in system settings rather than the list of
        // apps.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }
}
