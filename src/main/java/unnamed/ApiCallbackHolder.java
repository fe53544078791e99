package unnamed;

/**
 * Holds the callback that an API call reports to.
 */
public final class ApiCallbackHolder {
    /**
     * Assigned from outside; nothing here checks it for null.
     */
    public Callback callback;

    /** Told when the call fails. */
    public interface Callback {
        void onError(ApiFailure error);
    }
}
