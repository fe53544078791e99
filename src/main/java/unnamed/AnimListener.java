package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.LiveFlowController;
import com.github.tvbox.osc.player.controller.VodController;

/**
 * Hides a panel once its slide-out ends: kind 0 the VOD top panel, 1 the VOD bottom panel (owner:
 * a PlaybackController2), 2 the live channel panel (owner: a VariantHolder).
 */
public final class AnimListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public AnimListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Kind 2 has a different owner type; any kind but 0 or 2 hides the bottom panel.
        if (kind == 2) {
            ((LiveFlowController) ((VariantHolder) owner).target).flowPanel.setVisibility(View.GONE);
            return;
        }
        // An owner of the wrong type for the kind throws a ClassCastException here.
        VodController controller = (VodController) ((PlaybackController2) owner).target;
        (kind == 0 ? controller.topPanel : controller.bottomPanel).setVisibility(View.GONE);
    }
}
