package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import kotlin.Triple;

/**
 * Moves a floating window along one axis as its slide animator runs; the range's third value
 * tells whether the axis is x. If the window can no longer be updated the animator is cancelled.
 */
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final Triple range;
    private final WindowManager.LayoutParams params;
    private final WindowManager windowManager;
    private final View view;
    private final ValueAnimator animator;
    public final int kind;

    public SlideUpdateListener(Triple range, WindowManager.LayoutParams params, WindowManager windowManager, View view, ValueAnimator animator, int kind) {
        this.range = range;
        this.params = params;
        this.windowManager = windowManager;
        this.view = view;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            // The animator must yield Integer values, as one built with ofInt does; any other type
            // throws here and cancels the slide.
            int value = (Integer) animation.getAnimatedValue();
            // A null or non-Boolean third value throws too, which also ends the slide.
            if ((Boolean) range.getThird()) {
                params.x = value;
            } else {
                params.y = value;
            }
            // params is changed in place, so the window keeps its last position if the slide stops
            // midway.
            windowManager.updateViewLayout(view, params);
        } catch (Exception e) {
            // The view left the window manager (or the value is not an int): stop sliding.
            animator.cancel();
        }
    }
}
