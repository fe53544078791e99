/*
 * Wraps CompoundButton.getButtonDrawable in a static method marked not to be inlined, returning
 * the button's drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import androidx.annotation.DoNotInline;

public abstract class CompoundButtonHelper {
    @DoNotInline
    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
