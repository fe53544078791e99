package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.github.tvbox.osc.R;

/**
 * Shows the clear button of LiveSourceDialog's URL (kind 0) or name (kind 1) field only while
 * the field has text.
 */
public final class UrlTextWatcher implements TextWatcher {
    public final LiveSourceDialog dialog;
    public final int kind;

    public UrlTextWatcher(LiveSourceDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any kind other than 0 picks the name field's clear button.
        View clear = dialog.findViewById(kind == 0 ? R.id.ivClearLiveUrl : R.id.ivClearLiveName);
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift as text
        // comes and goes.
        clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
