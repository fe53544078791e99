/*
 * Runnable whose type picks one action on the view: 0 requests a new layout, 1 shows the keyboard
 * through KeyboardUtils, and any other value asks the InputMethodManager directly to show soft
 * input.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewTask implements Runnable {
    public final int type;
    public final View view;

    public ViewTask(int type, View view) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // BottomAppBar's layout pass asks the view to lay out again.
                view.requestLayout();
                break;
            case 1:
                KeyboardUtils.showKeyboard(view);
                break;
            default:
            	((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                break;
        }
    }
}
