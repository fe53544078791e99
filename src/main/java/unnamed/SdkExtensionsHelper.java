/*
 * Singleton that forwards to SdkExtensions.getExtensionVersion; @DoNotInline keeps this API call
 * in its own method.
 */
package unnamed;

import android.os.ext.SdkExtensions;

import androidx.annotation.DoNotInline;

public final class SdkExtensionsHelper {
    public static final SdkExtensionsHelper INSTANCE = new SdkExtensionsHelper();

    @DoNotInline
    public final int extensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
