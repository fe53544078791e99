package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.github.tvbox.osc.base.App;

// Short toasts from any thread, shown on the main thread.
public final class ToastUtils {
    public static void show(CharSequence text) {
        // Toasts need a looper thread, so the call is posted to the main one.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show());
    }
}
