/*
 * Makes a view whose getWindowSystemUiVisibility always returns zero, whatever flags the window
 * really carries.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class NoSystemUiView extends View {

    public NoSystemUiView(Context context) {
        super(context);
    }
    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }
}
