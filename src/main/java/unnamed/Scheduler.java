package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes data to a cache file (Glide's Encoder). */
public interface Scheduler {
    /** True when the data was written. */
    boolean encode(Object data, File file, Options options);
}
