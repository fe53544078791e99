package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** A disk cache of files by key (Glide's DiskCache under other names). */
public interface FileCache {
    /** The cached file of the key, or null. */
    File getCachedFile(Key url);

    /** Stores what the writer writes under the key. */
    void onLoadFailed(Key errorInfo, DiskCache.Writer rawResult);

    /** Empties the cache. */
    void onStop();
}
