package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Its handler posts to the main looper, whatever thread creates it.
 */
public final class MainThreadDispatcher {
    public final DeviceListener runner;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean enabled = true;

    public MainThreadDispatcher(@NonNull DeviceListener runner) {
        this.runner = runner;
        this.enabled = true;
    }

    /**
     * Example output: [name][kind][source][text]; none of the nested fields may be null.
     */
    public static String formatRecord(RendererBase record) {
        return "[" + record.header.name + "]" +
                "[" + record.meta.kind + "]" +
                "[" + record.meta.owner.source + "]" +
                "[" + record.payload.text + "]";
    }
}
