package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes loaded data to a cache file; false when it could not. */
public interface Releasable {
    boolean writeToFile(Object data, File file, Options options);
}
