package unnamed;

import android.util.Log;

/** Shows a message posted from a worker thread: mode 1 a notice, 0 an error (also logged). */
public final class StringRunnable implements Runnable {
    public final Object owner;
    public final String text;
    public final int mode;

    public StringRunnable(Object owner, String text, int mode) {
        this.owner = owner;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Only mode 0 logs; every mode shows the toast.
        if (mode == 0) {
            Log.e("VariantHolder", text);
        }
        ToastUtils.show(text);
    }
}
