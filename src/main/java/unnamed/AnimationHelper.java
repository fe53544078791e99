package unnamed;

import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/** Helpers of the insets animation below API 30 (WindowInsetsAnimationCompat.Impl21). */
public final class AnimationHelper {
    /** The curve of the keyboard showing. */
    public static final PathInterpolator defaultInterpolator =
            new PathInterpolator(0f, 1.1f, 0f, 1f);

    /** The insets made smaller by the amounts on each side, none below 0. */
    public static Insets inset(Insets insets, int left, int top, int right, int bottom) {
        // Each side is clamped on its own: a top of 24 minus 30 gives 0, not -6.
        return Insets.of(Math.max(0, insets.left - left), Math.max(0, insets.top - top),
                Math.max(0, insets.right - right), Math.max(0, insets.bottom - bottom));
    }

    /**
     * Hands the animation's current insets to the view tree. The library's progress dispatch to
     * the animation callbacks is package-private: the insets go out as a public insets dispatch.
     */
    public static void dispatchProgress(View view, WindowInsetsCompat insets,
            List<WindowInsetsAnimationCompat> animations) {
        // Views in the tree see each progress step as ordinary insets, through their apply-insets
        // handling.
        ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}
