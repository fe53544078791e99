package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.LiveFlowController;

/** Ends a hide animation: mode 2 removes the live channel panel (owner: a VariantHolder). */
public final class AnimListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int mode;

    public AnimListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((LiveFlowController) ((VariantHolder) owner).target).flowPanel.setVisibility(View.GONE);
    }
}
