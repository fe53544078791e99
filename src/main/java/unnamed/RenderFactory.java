package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Render view factory of the VOD player: kind 0 draws on a SurfaceView, any other on a
 * TextureView.
 */
public class RenderFactory extends RenderViewFactory {
    private final int kind;

    public RenderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public IRenderView createRenderView(Context context) {
        // Each call makes a new view. Any kind but 0, negative values too, gives a TextureView.
        return kind == 0 ? new SurfaceRenderView(context) : new TextureRenderView(context);
    }
}
