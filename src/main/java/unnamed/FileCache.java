package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/** A disk cache of files by key, as Glide's DiskCache. */
public interface FileCache {
    /** The cached file of the key, or null. */
    File getCachedFile(Key key);

    /** Stores what the writer writes under the key. */
    void put(Key key, DiskCache.Writer writer);

    /** Empties the cache. */
    void clear();
}
