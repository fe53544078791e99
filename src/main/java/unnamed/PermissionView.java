package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/** Row asking for the storage permission; it is shown only while the permission is missing. */
public class PermissionView extends FrameLayout {
    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Checked once at construction. Call refreshPermissionState again after the user answers,
        // or the row keeps its old visibility.
        refreshPermissionState();
    }

    public void refreshPermissionState() {
        boolean granted = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
        // GONE rather than INVISIBLE, so the row takes no space once the permission is granted.
        setVisibility(granted ? GONE : VISIBLE);
    }
}
