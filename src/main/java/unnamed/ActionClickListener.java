package unnamed;

import android.view.View;

/** The API edit dialog's buttons: 0 clears the name, 1 clears the URL, 2 picks a local file. */
public final class ActionClickListener implements View.OnClickListener {
    public final ApiEditDialog dialog;
    public final int kind;

    public ActionClickListener(ApiEditDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                dialog.nameInput.setText("");
                break;
            case 1:
                dialog.urlInput.setText("");
                break;
            default:
                dialog.chooseFile();
        }
    }
}
