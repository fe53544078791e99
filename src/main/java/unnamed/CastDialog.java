package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.github.tvbox.osc.bean.CastVideo;

/**
 * Dialog listing DLNA renderers to cast a video to.
 */
public class CastDialog extends Dialog {
    public final CastVideo video;

    public CastDialog(Context context, CastVideo video) {
        super(context);
        this.video = video;
    }
}
