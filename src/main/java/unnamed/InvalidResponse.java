package unnamed;

import java.io.IOException;

/**
 * The server answered with a status other than 2xx.
 */
public final class InvalidResponse extends IOException {
    public final int responseCode;

    public InvalidResponse(int responseCode) {
        // The code is also kept in the message, for example "Response code: 404".
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
