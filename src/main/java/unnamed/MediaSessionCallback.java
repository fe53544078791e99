package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import com.github.tvbox.osc.server.MediaListenerService;

/**
 * Forwards media session button actions to the media listener service.
 */
public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    /**
     * Each callback runs the base handling first, then forwards to MediaListenerService.instance.
     */
    @Override
    public final void onPause() {
        super.onPause();
        // If instance is null, this throws NullPointerException after super has already run.
        MediaListenerService.instance.pause();
    }

    @Override
    public final void onPlay() {
        super.onPlay();
        MediaListenerService.instance.play();
    }

    @Override
    public final void onSkipToNext() {
        super.onSkipToNext();
        MediaListenerService.instance.next();
    }

    @Override
    public final void onSkipToPrevious() {
        super.onSkipToPrevious();
        MediaListenerService.instance.previous();
    }
}
