/*
 * Declares the callbacks a Glide data load reports through: completion with the data, fetcher,
 * source and keys; an error with its exception; or cancellation.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface LoadCallback {
    void onLoadCompleted(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

    void onLoadError(Key attemptedKey, Exception exception, DataFetcher fetcher, DataSource dataSource);

    void onLoadCanceled();
}
