/*
 * Click handler that empties the given EditText; both switch branches set the same empty text, so
 * the mode passed in does not change the outcome.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class ClearTextListener implements View.OnClickListener {

    public final int mode;
    public final EditText editText;

    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0: {
                this.editText.setText("");
                break;
            }
            default: {
                this.editText.setText("");
                break;
            }
        }
    }

    public ClearTextListener(final EditText editText, final int mode) {
        this.mode = mode;
        this.editText = editText;
    }
}
