package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

/**
 * The float window's end: the video goes back into its page, which takes its controls again. A
 * float that cannot be made ends the same way.
 */
public final class FloatCallbacks implements OnFloatCallbacks {
    public final int playerType;
    public final DetailPlayerController owner;

    public FloatCallbacks(int playerType, int kind, DetailPlayerController owner) {
        this.playerType = playerType;
        this.owner = owner;
    }

    @Override
    public void createdResult(boolean isCreated, String msg, View view) {
        if (!isCreated) {
            ToastUtils.show(msg);
            // A float that fails shows the reason and runs dismiss itself, so the video is not
            // left detached.
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        DetailUiHolder holder = owner.owner;
        // The float's controller is dropped first, so the page's own controls take over.
        holder.videoView.setVideoController(null);
        // Index 0 puts the video under the page's other children, filling the container.
        holder.container.addView(holder.videoView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        holder.flowController = null;
    }
}
