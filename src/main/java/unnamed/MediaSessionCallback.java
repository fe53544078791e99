package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import com.github.tvbox.osc.server.MediaListenerService;

/**
 * Forwards media session button actions to the media listener service.
 */
public final class MediaSessionCallback extends MediaSessionCompat.Callback {

    /**
     * Each callback runs the base handling first, then forwards to MediaListenerService.instance
     * while a player is there.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (MediaListenerService.instance != null) {
            MediaListenerService.instance.pause();
        }
    }

    @Override
    public final void onPlay() {
        super.onPlay();
        if (MediaListenerService.instance != null) {
            MediaListenerService.instance.play();
        }
    }

    @Override
    public final void onSkipToNext() {
        super.onSkipToNext();
        if (MediaListenerService.instance != null) {
            MediaListenerService.instance.next();
        }
    }

    @Override
    public final void onSkipToPrevious() {
        super.onSkipToPrevious();
        if (MediaListenerService.instance != null) {
            MediaListenerService.instance.previous();
        }
    }
}
