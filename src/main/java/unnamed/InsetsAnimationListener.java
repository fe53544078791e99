/*
 * Drives an insets animation frame by frame. On each ValueAnimator update it stores the animator's
 * fraction in the WindowInsetsAnimationCompat and builds progress insets from the start insets,
 * blending towards the end insets only for types in the mask. It then passes those insets and the
 * animation to AnimationHelper.dispatchProgress for the view.
 */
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

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final WindowInsetsAnimationCompat animation;
    public final WindowInsetsCompat startInsets;
    public final WindowInsetsCompat endInsets;
    /**
     * Bit set of inset types to animate; types whose bit is clear keep their start value on every
     * frame.
     */
    public final int typeMask;
    public final View view;

    public InsetsAnimationListener(WindowInsetsAnimationCompat animation,
            WindowInsetsCompat startInsets, WindowInsetsCompat endInsets, int typeMask, View view) {
        this.animation = animation;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        WindowInsetsAnimationCompat animation = this.animation;
        animation.setFraction(animatedFraction);
        // The fraction set just above is read back and drives the blend below.
        float fraction = animation.getFraction();
        PathInterpolator interpolator = AnimationHelper.defaultInterpolator;
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsCompat startInsets = this.startInsets;
        // The builder picks its implementation by API level (sdk) itself: 30 and up, 29, or older.
        WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(startInsets);
        // Types outside the mask keep the start insets; masked types are interpolated towards the end insets.
        for (int type = 1; type <= 256; type <<= 1) {
            if ((this.typeMask & type) == 0) {
                builder.setInsets(type, startInsets.getInsets(type));
            } else {
                Insets start = startInsets.getInsets(type);
                Insets end = this.endInsets.getInsets(type);
                // Each edge gets (start - end) * (1 - fraction), rounded by adding 0.5 and
                // truncating: start bottom 800, end 0 and fraction 0.25 give (int) 600.5 = 600,
                // and at fraction 1 every offset is 0.
                int left = (int) (((start.left - end.left) * (1.0f - fraction)) + 0.5d);
                int top = (int) (((start.top - end.top) * (1.0f - fraction)) + 0.5d);
                int right = (int) (((start.right - end.right) * (1.0f - fraction)) + 0.5d);
                int bottom = (int) (((start.bottom - end.bottom) * (1.0f - fraction)) + 0.5d);
                // The offsets go to AnimationHelper.inset together with this type's start insets
                // to form its value for this frame.
                builder.setInsets(type, AnimationHelper.inset(start, left, top, right, bottom));
            }
        }
        WindowInsetsCompat progressInsets = builder.build();
        // Only this one animation is reported as running when progress is dispatched to the view.
        List list = Collections.singletonList(animation);
        AnimationHelper.dispatchProgress(this.view, progressInsets, list);
    }
}
