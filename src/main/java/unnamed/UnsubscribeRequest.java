package unnamed;

import java.net.URL;

/** An outgoing UNSUBSCRIBE request to a subscription's event URL. */
public final class UnsubscribeRequest {
    public final RequestMethod method;
    public final URL url;
    /**
     * Empty at creation; callers add headers before the request is sent.
     */
    public final MessageHeaders headers = new MessageHeaders();

    public UnsubscribeRequest(RequestMethod method, URL url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public String toString() {
        // Gives the method and URL only; headers are left out.
        return method + " " + url;
    }
}
