package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

/** The image disk cache in a folder, over Glide's LRU disk cache (250 MB, Glide's default). */
public final class ImageDiskCache implements FileCache {
    private final DiskCache cache;

    public ImageDiskCache(File directory) {
        // DEFAULT_DISK_CACHE_SIZE is 250 MB. Past that size, the least recently used entries are
        // evicted.
        cache = DiskLruCacheWrapper.create(directory, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
    }

    @Override
    public File getCachedFile(Key key) {
        // Null when nothing is stored under the key.
        return cache.get(key);
    }

    @Override
    public void put(Key key, DiskCache.Writer writer) {
        // The writer fills the entry's file. If it returns false, nothing is kept.
        cache.put(key, writer);
    }

    @Override
    public void clear() {
        cache.clear();
    }
}
