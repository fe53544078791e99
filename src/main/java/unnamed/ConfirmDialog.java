/*
 * Builds a plain dialog in code: a vertical layout holding the message text, and, once setButtons
 * runs, a row of confirm and cancel buttons whose clicks go to a ViewCallback. The buttons borrow
 * the message's padding, so spacing scales with screen density.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/**
 * A dialog that shows a message and asks to confirm it; setButtons adds the confirm and cancel
 * buttons and the callback they report to.
 */
public class ConfirmDialog extends Dialog {
    public final TextView messageView;
    private final LinearLayout content;

    public ConfirmDialog(Activity activity, String message, int mode) {
        super(activity);
        this.messageView = new TextView(activity);
        // 16 dp in pixels, truncated: density 2.0 gives 32, density 1.5 gives 24.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        messageView.setPadding(pad, pad, pad, pad);
        messageView.setText(message);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(messageView);
        setContentView(content);
    }

    /** Confirm reports dismissDialog, cancel reports release; backing out reports cancel. */
    public void setButtons(String confirm, String cancel, ViewCallback callback) {
        LinearLayout row = new LinearLayout(getContext());
        row.addView(button(R.id.btnConfirm, confirm, () -> callback.dismissDialog()));
        row.addView(button(R.id.btnCancel, cancel, () -> callback.release()));
        content.addView(row);
        // Only a callback that is also Cancelable hears of the dialog being cancelled; any other
        // callback gets nothing when the user backs out.
        if (callback instanceof Cancelable) {
            setOnCancelListener(d -> ((Cancelable) callback).cancel());
        }
    }

    private TextView button(int id, String text, Runnable action) {
        TextView button = new TextView(getContext());
        button.setId(id);
        button.setText(text);
        // Left, right and bottom padding match the message's left padding and top is zero, for
        // example 32, 0, 32, 32 at density 2.0.
        button.setPadding(messageView.getPaddingLeft(), 0, messageView.getPaddingLeft(), messageView.getPaddingLeft());
        button.setFocusable(true);
        button.setOnClickListener(v -> action.run());
        return button;
    }
}
