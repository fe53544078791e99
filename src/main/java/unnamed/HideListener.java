package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.LiveController;

/** Hides a live bar once its fade-out ends: mode 0 the center bar, 1 the seek bar. */
public final class HideListener extends AnimatorListenerAdapter {
    public final TypedHolder holder;
    public final int mode;

    public HideListener(TypedHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // holder.value must be the LiveController whose bar faded.
        LiveController live = (LiveController) holder.value;
        // Any mode other than 0 hides the seek bar. GONE also frees the bar's layout space.
        if (mode == 0) {
            live.centerBar.setVisibility(View.GONE);
        } else {
            live.seekBar.setVisibility(View.GONE);
        }
    }
}
