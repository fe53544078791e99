package unnamed;

import com.github.catvod.crawler.Spider;

import java.util.concurrent.ExecutorService;

/**
 * What a spider run holds: its executor, the player to release and the spider itself.
 */
public class Shutdown {
    /** Releases the player. */
    public interface PlayerReleaser {
        void release();
    }

    public final ExecutorService executor;
    public final PlayerReleaser releasePlayer;
    public final Spider spider;

    /**
     * Each part is kept as given and is not checked for null; the fields are final, so a run's
     * parts never change.
     */
    public Shutdown(ExecutorService executor, PlayerReleaser releasePlayer, Spider spider) {
        this.executor = executor;
        this.releasePlayer = releasePlayer;
        this.spider = spider;
    }
}
