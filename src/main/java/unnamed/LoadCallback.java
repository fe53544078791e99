package unnamed;

/**
 * Callbacks for when a load completes, fails or is canceled.
 */
public interface LoadCallback {
    void onLoadCompleted(LoaderHandle loaderHandle, Object obj, ResultHolder resultHolder, RequestHolder requestHolder, LoaderHandle loaderHandle2);

    void onLoadError(LoaderHandle loaderHandle, Exception exception, ResultHolder resultHolder, RequestHolder requestHolder);

    void onLoadCanceled();
}
