package unnamed;

/** Sends UPnP stream messages and hears how an unsubscribe ended. */
public interface ServiceClient {
    /**
     * Blocks until the message is answered, and throws CallException when it cannot be sent.
     */
    BaseRequest send(UnsubscribeRequest request) throws CallException;

    /** The response is null when none was received. */
    void onUnsubscribeResult(UnsubscribeCall call, BaseRequest response);
}
