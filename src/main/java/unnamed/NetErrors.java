package unnamed;

import java.io.IOException;

/** Errors of the OkGo-style HTTP client. */
public final class NetErrors {
    // The server answered 404 or 5xx.
    public static IOException NET_ERROR() {
        // A new exception each call, so its stack trace points at the caller.
        return new IOException("network error: HTTP 404 or 5xx");
    }
}
