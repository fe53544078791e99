package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports one side of an item change animation to the animator and puts the view back at rest
 * when it ends.
 */
public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    private final DefaultItemAnimator animator;
    private final ChangeInfo change;
    private final ViewPropertyAnimator animation;
    private final View view;
    private final boolean oldItem;

    public ChangeAnimationListener(DefaultItemAnimator animator, ChangeInfo change,
            ViewPropertyAnimator animation, View view, boolean oldItem) {
        this.animator = animator;
        this.change = change;
        this.animation = animation;
        this.view = view;
        this.oldItem = oldItem;
    }

    /**
     * oldItem picks the side this listener reports: the holder leaving, or the holder coming in.
     */
    private RecyclerView.ViewHolder holder() {
        return oldItem ? change.oldHolder : change.newHolder;
    }

    @Override
    public void onAnimationStart(Animator started) {
        // Reported when the animation actually starts, not when it is scheduled.
        animator.dispatchChangeStarting(holder(), oldItem);
    }

    @Override
    public void onAnimationEnd(Animator ended) {
        // The listener is detached first so a later animation on the same view's
        // ViewPropertyAnimator does not call it again.
        animation.setListener(null);
        // Alpha and translations go back to rest so a recycled view does not keep this change's
        // offsets.
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        animator.dispatchChangeFinished(holder(), oldItem);
        // The last animation to end tells the RecyclerView that all are done.
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }
}
