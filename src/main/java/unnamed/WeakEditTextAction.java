/*
 * Refreshes an EditText once emoji support finishes initializing, holding it only weakly so the
 * callback does not keep it alive; if the reference was cleared by then, update receives null.
 */
package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

public final class WeakEditTextAction extends EmojiCompat.InitCallback {
    public final WeakReference editText;

    public WeakEditTextAction(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }

    @Override
    public final void onInitialized() {
        EditText editText = (EditText) this.editText.get();
        EditTextUtil.update(editText, 1);
    }
}
