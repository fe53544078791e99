package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.github.tvbox.osc.player.controller.VodController;

/** Hides a VOD panel once its slide-out ends: kind 0 the top panel, 1 the bottom panel. */
public final class AnimListener extends AnimatorListenerAdapter {
    public final PlaybackController2 owner;
    public final int kind;

    public AnimListener(PlaybackController2 owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        VodController controller = (VodController) owner.target;
        (kind == 0 ? controller.topPanel : controller.bottomPanel).setVisibility(8);
    }
}
