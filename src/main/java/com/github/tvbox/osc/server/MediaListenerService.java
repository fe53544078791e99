package com.github.tvbox.osc.server;

import unnamed.PlayerContract;

/**
 * Hands the media buttons of the playback notification to the VOD player shown now; instance is
 * set while a player page is open.
 */
public final class MediaListenerService {
    public static MediaListenerService instance;
    public final PlayerContract player;

    public MediaListenerService(PlayerContract player) {
        this.player = player;
    }

    public void play() {
        // The player offers only a toggle, so the state is checked first; a repeated play leaves
        // it playing.
        if (!player.isPlaying()) player.togglePlayback();
    }

    public void pause() {
        // A repeated pause leaves it paused.
        if (player.isPlaying()) player.togglePlayback();
    }

    public void next() {
        player.playNext();
    }

    public void previous() {
        player.playPrevious();
    }
}
