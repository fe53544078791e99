package unnamed;

import java.io.File;

/**
 * Gives the folder of the image disk cache (Glide's cache directory getter).
 */
public interface StorageProvider {
    File getDiskCacheDir();

    /** The same folder under the name the disk cache provider calls. */
    default File getCacheDir() {
        // Overriding only getDiskCacheDir changes the folder under both names.
        return getDiskCacheDir();
    }
}
