/*
 * Gives the float window's content view a fixed width and height when EasyFloat invokes it, before
 * the window shows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.interfaces.OnInvokeView;

/** Sizes the video for the float window before it shows. */
public final class FloatInvoker implements OnInvokeView {
    public final int width;
    public final int height;
    public final DetailPlayerController owner;

    public FloatInvoker(int width, DetailPlayerController owner, int height, int kind) {
        this.width = width;
        this.owner = owner;
        this.height = height;
    }

    @Override
    public void invoke(View view) {
        // Replaces the view's layout params entirely, so earlier margins or gravity are dropped;
        // sizes are in pixels.
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }
}
