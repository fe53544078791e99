package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 关于刷新转盘的动画
 */
public final class SwipeProgressAnimation extends Animation {
    /**
     * 动画的类型
     * 0：进度随 f 增加
     * 1：进度随 f 减少
     * 2：刷新转盘移向结束位置
     * 其他：交给刷新布局处理
     */
    public final int type;
    public final SwipeRefreshLayout layout; // 刷新布局
    public final ImageView circle;
    public final int from;

    public SwipeProgressAnimation(SwipeRefreshLayout layout, int type) {

        this.type = type;
        this.layout = layout;
        // The layout's spinner fields are package-private: the spinner circle is its first child,
        // and the animation starts from the circle's top when it is made.
        this.circle = (ImageView) layout.getChildAt(0);
        this.from = circle.getTop();
    }

    @Override
    public final void applyTransformation(float f, Transformation t) {
        // f runs from 0 to 1 over the animation.
        switch (type) {
            case 0:
                setAnimationProgress(f);
                break;
            case 1:
                setAnimationProgress(1 - f);
                break;
            case 2:
                /*
                结束位置 = 结束偏移 - |起始偏移|
                 */
                int endTarget = layout.getProgressViewEndOffset()
                        - Math.abs(layout.getProgressViewStartOffset());
                /*
                从 from 按进度 f 移向结束位置
                 */
                int targetOffsetTop = (int) ((endTarget
                        - from) * f);
                // The offset is relative, so the current top is subtracted to land at from plus f's
                // share of the distance. Example: from 100, end 40, f 0.5 gives 100 + (40 - 100) *
                // 0.5 = 70; the int cast truncates toward zero.
                setTargetOffsetTopAndBottom(from
                        + targetOffsetTop
                        - circle.getTop());

                CircularProgressDrawable drawable = (CircularProgressDrawable) circle.getDrawable();
                // The arrow shrinks while moving: scale 1 at f 0, 0 at f 1.
                float scale = 1 - f;
                if (scale != drawable.getArrowScale()) {
                    drawable.setArrowScale(scale);
                }
                // Redraw so the new ring scale shows.
                drawable.invalidateSelf();
                break;
            default:
                moveToStart(f);
        }
    }

    /** Scales the spinner circle (the layout's own setter is package-private). */
    private void setAnimationProgress(float progress) {
        circle.setScaleX(progress);
        circle.setScaleY(progress);
    }

    /** Moves the spinner circle by the offset, in front of the content. */
    private void setTargetOffsetTopAndBottom(int offset) {
        circle.bringToFront();
        ViewCompat.offsetTopAndBottom(circle, offset);
    }

    /** Moves the spinner circle from its start top back to the layout's start offset. */
    private void moveToStart(float f) {
        int targetTop = from + (int) ((layout.getProgressViewStartOffset() - from) * f);
        setTargetOffsetTopAndBottom(targetTop - circle.getTop());
    }


}
