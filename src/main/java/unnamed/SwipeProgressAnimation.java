package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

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

    public SwipeProgressAnimation(SwipeRefreshLayout layout, int type) {

        this.type = type;
        this.layout = layout;
    }

    @Override
    public final void applyTransformation(float f, Transformation t) {
        // f runs from 0 to 1 over the animation.
        switch (type) {
            case 0:
                layout.setAnimationProgress(f);
                break;
            case 1:
                layout.setAnimationProgress(1 - f);
                break;
            case 2:
                /*
                结束位置 = 费宝免全费全宝 - |勿费切|
                 */
                int currentTargetOffsetTop = layout.费宝免全费全宝 - Math.abs(layout.勿费切);
                /*
                从 买勿勿 按进度 f 移向结束位置
                 */
                int targetOffsetTop = (int) ((currentTargetOffsetTop
                        - layout.买勿勿) * f);
                // The offset is relative, so the current top is subtracted to land at 买勿勿 plus f's
                // share of the distance. Example: 买勿勿 100, end 40, f 0.5 gives 100 + (40 - 100) *
                // 0.5 = 70; the int cast truncates toward zero.
                layout.setTargetOffsetTopAndBottom(layout.买勿勿
                        + targetOffsetTop
                        - layout.勿买宝完买勿全付.getTop());

                SpinnerDrawable drawable = layout.费免购买宝费完;
                // The ring shrinks while moving: scale 1 at f 0, 0 at f 1.
                float scale = 1 - f;
                SpinnerRing ring = drawable.ring;
                if (scale != ring.scale) {
                    ring.scale = scale;
                }
                // Redraw so the new ring scale shows.
                drawable.invalidateSelf();
                break;
            default:
                layout.勿切买勿购付付全(f);
        }
    }


}
