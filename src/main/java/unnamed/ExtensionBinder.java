/*
 * An empty Binder subclass that adds nothing beyond android.os.Binder itself.
 */
package unnamed;

import android.os.Binder;

public final class ExtensionBinder extends Binder {
}
