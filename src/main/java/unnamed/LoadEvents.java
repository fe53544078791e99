package unnamed;

import java.io.IOException;

/**
 * Listener for the loads of a media source, by load type.
 */
public interface LoadEvents {
    /**
     * Called when a load of the given type begins; info describes it.
     */
    void onStart(PostCallback2 info, int type);

    void onLoad(PostCallback2 info, int type);

    void onCancel(PostCallback2 info, int type);

    void onError(PostCallback2 info, int type, IOException error, boolean wasCanceled);
}
