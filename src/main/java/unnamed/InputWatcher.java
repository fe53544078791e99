package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.github.tvbox.osc.R;

/** Shows a field's clear button of the API edit dialog only while the field (0 URL, 1 name) has text. */
public final class InputWatcher implements TextWatcher {
    public final ApiEditDialog dialog;
    public final int kind;

    public InputWatcher(ApiEditDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void afterTextChanged(Editable text) {
        // Any kind other than 0 is treated as the name field. INVISIBLE keeps the button's space,
        // so the field does not shift when it hides.
        dialog.findViewById(kind == 0 ? R.id.ivClearUrl : R.id.ivClearName)
                .setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
