/*
 * Holds a source and computes a value from it on first use, with double-checked locking on this
 * instance. The three accessors read the source in different ways: as a Supplier, as a
 * ContextHolder whose context supplies a cache directory, or as a logger name. All three share the
 * one value field and cast it to their own type.
 */
package unnamed;

import java.io.File;
import java.util.logging.Logger;

public final class LazyValue implements Supplier {
    public final Object source;
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built object.
     */
    public volatile Object value;

    public LazyValue(final Class source) {
        // Stores only the class name, which getLogger later uses as the logger name.
        this.source = source.getName();
    }

    public LazyValue(final Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        Object value = this.value;

        if (value == null) {
            synchronized (this) {
                // Read again under the lock, so a thread that waited sees the value another thread
                // just set and does not compute it twice.
                value = this.value;

                if (value == null) {
                    value = ((Supplier) this.source).get();

                    // A null result throws here before anything is stored, so value stays null and
                    // a later call tries again.
                    com.bumptech.glide.util.Preconditions.checkNotNull(value, "Argument must not be null");

                    this.value = value;
                }
            }
        }

        return value;
    }

    public FileCache getFileCache() {
        FileCache cache = (FileCache) this.value;
        if (cache == null) {
            synchronized (this) {
                cache = (FileCache) this.value;

                if (cache == null) {
                    File cacheDirectory = ((StorageProvider) (((ContextHolder) source).context)).getCacheDir();

                    // The disk cache is used only when the directory already exists or mkdirs
                    // creates it.
                    this.value = cacheDirectory != null && (cacheDirectory.isDirectory() || cacheDirectory.mkdirs()) ? new ImageDiskCache(cacheDirectory) : null;
                }

                if ((FileCache) this.value == null) {
                    // Without a usable directory, this falls back to a BoundedBuffer of capacity
                    // 25.
                    this.value = new BoundedBuffer(25);
                }
            }
        }

        return (FileCache) this.value;
    }

    public Logger getLogger() {
        Logger cached = (Logger) this.value;

        if (cached != null) return cached;

        synchronized (this) {
            cached = (Logger) this.value;

            if (cached != null) return cached;

            Logger logger = Logger.getLogger((String) this.source);
            this.value = logger;

            return logger;
        }
    }
}
