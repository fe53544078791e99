package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Callbacks for when a load completes, fails or is canceled.
 */
public interface LoadCallback {
    void onLoadCompleted(Key loaderHandle, Object obj, DataFetcher resultHolder, DataSource requestHolder, Key loaderHandle2);

    void onLoadError(Key loaderHandle, Exception exception, DataFetcher resultHolder, DataSource requestHolder);

    void onLoadCanceled();
}
