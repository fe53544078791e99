/*
 * Supplies empty slide and state-change callbacks, so concrete subclasses implement only the
 * remaining drawer callbacks.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout.DrawerListener;

public abstract class DrawerListenerAdapter implements DrawerListener
{

    @Override
    public void onDrawerSlide(View view, float slideOffset) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
