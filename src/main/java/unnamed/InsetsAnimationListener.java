package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Collections;
import java.util.List;

/**
 * On each animation frame, builds insets partway between start and end and dispatches them as
 * progress to the view.
 */
public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final WindowInsetsAnimationCompat animation;
    public final WindowInsetsCompat startInsets;
    public final WindowInsetsCompat endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationListener(WindowInsetsAnimationCompat animationState,
            WindowInsetsCompat insetsBounds, WindowInsetsCompat insetsBounds2, int i, View view) {
        this.animation = animationState;
        this.startInsets = insetsBounds;
        this.endInsets = insetsBounds2;
        this.typeMask = i;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        WindowInsetsAnimationCompat animationState = this.animation;
        // The fraction used below is the one the source reports after being set, not the
        // animator's raw value.
        animationState.setFraction(animatedFraction);
        float fraction = animationState.getFraction();
        PathInterpolator interpolator = AnimationHelper.defaultInterpolator;
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsCompat insetsBounds = this.startInsets;
        // The builder picks its implementation by API level (sdk) itself: 30 and up, 29, or older.
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insetsBounds);
        // Types outside the mask keep the start insets; masked types are interpolated towards the end insets.
        for (int i = 1; i <= 256; i <<= 1) {
            if ((this.typeMask & i) == 0) {
                builder.setInsets(i, insetsBounds.getInsets(i));
            } else {
                Insets insetsSnapshot = insetsBounds.getInsets(i);
                Insets insetsSnapshot2 = this.endInsets.getInsets(i);
                // The delta is the remaining start-to-end difference. For example, start left 100,
                // end left 0, fraction 0.25 gives 100 * 0.75 + 0.5 = 75.5, cast to 75. At fraction
                // 1 every delta is 0. The + 0.5 rounds non-negative values to nearest, but the
                // cast truncates negative ones toward zero.
                int i2 = (int) (((insetsSnapshot.left - insetsSnapshot2.left) * (1.0f - fraction)) + 0.5d);
                int i3 = (int) (((insetsSnapshot.top - insetsSnapshot2.top) * (1.0f - fraction)) + 0.5d);
                int i4 = (int) (((insetsSnapshot.right - insetsSnapshot2.right) * (1.0f - fraction)) + 0.5d);
                int i5 = (int) (((insetsSnapshot.bottom - insetsSnapshot2.bottom) * (1.0f - fraction)) + 0.5d);
                builder.setInsets(i, AnimationHelper.inset(insetsSnapshot, i2, i3, i4, i5));
            }
        }
        WindowInsetsCompat progressInsets = builder.build();
        // Progress is dispatched for this single animation state only.
        List list = Collections.singletonList(animationState);
        AnimationHelper.dispatchProgress(this.view, progressInsets, list);
    }
}
