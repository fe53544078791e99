/*
 * Two callbacks: onDenied receives a list and a flag, onGranted one flag.
 */
package unnamed;

import java.util.ArrayList;

public abstract interface ResultListener2 {
    abstract void onDenied(ArrayList permissions, boolean permanentlyDenied);
    abstract void onGranted(boolean allGranted);
}
