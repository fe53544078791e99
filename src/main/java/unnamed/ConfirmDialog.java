package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/**
 * A dialog that shows a message and asks to confirm it.
 */
public class ConfirmDialog extends Dialog {
    public final TextView messageView;

    public ConfirmDialog(Activity activity, String message, int mode) {
        super(activity);
        this.messageView = new TextView(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setText(message);
        setContentView(messageView);
    }
}
