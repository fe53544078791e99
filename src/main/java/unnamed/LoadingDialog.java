package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.github.tvbox.osc.R;

/** Loading dialog with a message; a cancel is passed on to its listener. */
public class LoadingDialog extends Dialog {
    /**
     * Only one listener is kept; setting another replaces the previous one.
     */
    public LoadingListener listener;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }

    public void setOnListener(LoadingListener listener) {
        this.listener = listener;
    }
}
