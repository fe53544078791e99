package unnamed;

import android.content.Context;

import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Base of the VOD player's core factories: each builds an Exo-backed player with its decode and
 * tunnel settings.
 */
public abstract class PlayerCoreFactory extends PlayerFactory<ExoPlayerCore> {
    private final boolean hardDecode;
    private final boolean tunnel;

    protected PlayerCoreFactory(boolean hardDecode, boolean tunnel) {
        this.hardDecode = hardDecode;
        this.tunnel = tunnel;
    }

    @Override
    public ExoPlayerCore createPlayer(Context context) {
        // Every call makes a new core; the decode and tunnel flags are fixed when the factory is
        // built.
        return new ExoPlayerCore(context, hardDecode, tunnel);
    }
}
