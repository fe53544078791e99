package unnamed;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import com.github.tvbox.osc.base.App;

import java.io.File;

/** The player's media cache: a media3 SimpleCache of at most 512 MB in the app's cache folder. */
public final class Session {
    public File folder;
    public SimpleCache cache;

    public void open() {
        // Only picks the folder; setup must come afterwards because it reads folder.
        folder = new File(App.instance.getCacheDir(), "exo-video-cache");
    }

    public void setup() {
        // 512L keeps the product a long: 512 × 1024 × 1024 is 536,870,912 bytes, and least
        // recently used content is evicted beyond that.
        cache = new SimpleCache(folder, new LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024),
                new StandaloneDatabaseProvider(App.instance));
    }
}
