/*
 * Helpers that show the soft keyboard for a view and, for a group of EditText fields, hide it once
 * focus has left every field in the group.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.ViewUtils;

public abstract class KeyboardUtils {
    public static void showKeyboard(final View view) {
        ViewUtils.requestFocusAndShowKeyboard(view, false);
    }

    public static void autoHideKeyboard(final EditText... editTexts) {
        if (editTexts.length == 0) {
            return;
        }
        // Every field shares this one listener, so the check below always covers the whole group.
        View.OnFocusChangeListener onFocusChangeListener = (view, hasFocus) -> {
            // Keep the keyboard while any of the fields still has focus
            for (final EditText editText : editTexts) {
                if (editText.hasFocus()) {
                    return;
                }
            }
            ViewUtils.hideKeyboard(view, false);
        };
        for (final EditText editText : editTexts) {
            editText.setOnFocusChangeListener(onFocusChangeListener);
        }
        // Posts a ViewTask of kind 1 for the first field after 100 ms; the empty-input return
        // above ensures index 0 exists.
        editTexts[0].postDelayed(new ViewTask(1, editTexts[0]), 100L);
    }

}
