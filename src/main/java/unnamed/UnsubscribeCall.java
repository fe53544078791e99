package unnamed;

import java.util.logging.Logger;

public final class UnsubscribeCall extends ServiceCall {

    public static final Logger LOGGER = Logger.getLogger(UnsubscribeCall.class.getName());

    public final SubscriptionState sessionConfig;

    public UnsubscribeCall(ServiceDescriptor parent, SubscriptionState sessionConfig) {
        // createSpec is static because it must run before super() returns and cannot touch
        // instance fields.
        super(parent, createSpec(sessionConfig));
        this.sessionConfig = sessionConfig;
    }

    private static UnsubscribeRequest createSpec(SubscriptionState sessionConfig) {

        String sid = sessionConfig.getRecord();

        final UnsubscribeRequest spec = new UnsubscribeRequest(RequestMethod.UNSUBSCRIBE, sessionConfig.getUrl());
        // The subscription's record is sent as the SID header of the request.
        spec.headers.addHeader(HeaderType.SID, new ResponseHandler(sid));

        return spec;
    }

    @Override
    public final BaseRequest execute() throws CallException {

        UnsubscribeRequest request = this.request;

        LOGGER.fine("Sending unsubscribe request: " + request);

        BaseRequest result = null;

        try {
            result = ((ServiceDescriptor) this.owner).client.send(request);
            return result;

        } finally {
            // Runs even when send throws, so result may be null here and the subscription is still
            // removed.
            dispatchResult(result);
        }
    }

    public final void dispatchResult(BaseRequest result) {
        ServiceDescriptor descriptor = (ServiceDescriptor) this.owner;

        // Removal happens before the callback, which runs on the configured executor rather than
        // the calling thread.
        descriptor.registry.remove(sessionConfig);
        ((ExecutorConfiguration) descriptor.configuration).executor
                .execute(() -> descriptor.client.onUnsubscribeResult(this, result));
    }
}
