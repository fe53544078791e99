/*
 * Long-click handler that, whatever value kind holds, calls the static HomeFragment.onLongClick
 * with Boolean.FALSE and reports the event as handled.
 */
package unnamed;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final HomeFragment target;
    public final int kind;

    public LongClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
            	HomeFragment.onLongClick(Boolean.FALSE);
                // Returning true tells Android that the long click was consumed.
                return true;
            default:
            	HomeFragment.onLongClick(Boolean.FALSE);
                return true;
        }
    }
}
