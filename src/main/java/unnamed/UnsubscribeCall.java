/*
 * Ends a subscription by sending an UNSUBSCRIBE request to the subscription's URL, with its record
 * as the SID header. execute sends through the owning service's client and, whether the send
 * returns or throws, removes the subscription from the registry and posts the result to the
 * client's onUnsubscribeResult on the configured executor.
 */
package unnamed;

import java.util.logging.Logger;

public final class UnsubscribeCall extends ServiceCall {

    public static final Logger LOGGER = Logger.getLogger(UnsubscribeCall.class.getName());

    public final SubscriptionState subscription;

    public UnsubscribeCall(ServiceDescriptor parent, SubscriptionState subscription) {
        // createRequest is static because it must run before super() returns and cannot touch
        // instance fields.
        super(parent, createRequest(subscription));
        this.subscription = subscription;
    }

    private static UnsubscribeRequest createRequest(SubscriptionState subscription) {

        String sid = subscription.getRecord();

        final UnsubscribeRequest request = new UnsubscribeRequest(RequestMethod.UNSUBSCRIBE, subscription.getUrl());
        request.headers.addHeader(HeaderType.SID, new ResponseHandler(sid));

        return request;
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
            // Runs on failure too; result is then still null and the callback receives null.
            dispatchResult(result);
        }
    }

    public final void dispatchResult(BaseRequest result) {
        ServiceDescriptor descriptor = (ServiceDescriptor) this.owner;

        // The subscription leaves the registry before the callback is queued, so it is already
        // gone when the callback runs on the executor.
        descriptor.registry.remove(subscription);
        ((ExecutorConfiguration) descriptor.configuration).executor
                .execute(() -> descriptor.client.onUnsubscribeResult(this, result));
    }
}
