package unnamed;

import android.view.View;

import com.lzf.easyfloat.EasyFloat;

/** The float window's close button (kind 0): the float goes and the video goes back to its page. */
public final class FlowListener implements View.OnClickListener {
    public final DetailPlayerController owner;
    public final int kind;

    public FlowListener(DetailPlayerController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The tag must match the one the float was shown under; its dismiss callback then returns
        // the video.
        EasyFloat.dismiss("FlowWindow");
    }
}
