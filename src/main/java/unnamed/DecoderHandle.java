package unnamed;

import android.os.Handler;

/**
 * Event dispatcher of an audio renderer: events are posted to handler and reach listener on its
 * thread. A null handler drops them.
 */
public final class DecoderHandle {
    public final Handler handler;
    public final AudioEventListener listener;

    public DecoderHandle(Handler handler, AudioEventListener listener) {
        // Without a listener the handler is dropped too, so nothing is dispatched.
        this.handler = listener == null ? null : handler;
        this.listener = listener;
    }
}
