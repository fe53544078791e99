/*
 * Handles one button of a LiveSourceDialog, chosen by kind: clearing the URL field, clearing the
 * name field, submitting both, or otherwise picking a local file.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

/**
 * LiveSourceDialog buttons: 0 clears the URL, 1 clears the name, 2 submits, 3 picks a local file.
 */
public final class ClickListener implements View.OnClickListener {
    public final LiveSourceDialog dialog;
    public final int kind;

    public ClickListener(LiveSourceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.urlInput.setText("");
                break;
            case 1:
                dialog.nameInput.setText("");
                break;
            // Both fields are read trimmed; the listener gets the name, or the URL itself when the
            // name is blank, and the dialog closes only once a non-empty URL is given.
            case 2: {
                String url = dialog.urlInput.getText().toString().trim();
                String name = dialog.nameInput.getText().toString().trim();
                // An empty URL keeps the dialog open.
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.show(dialog.getContext().getString(com.github.tvbox.osc.R.string.live_url_empty));
                    return;
                }
                if (dialog.listener != null) {
                    dialog.listener.onLiveSource(url, TextUtils.isEmpty(name) ? url : name);
                }
                dialog.dismiss();
                break;
            }
            // Every kind other than 0, 1 and 2 lands here.
            default:
                dialog.selectLocalFile();
        }
    }
}
