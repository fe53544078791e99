package unnamed;

/** The operation of a UPnP response: status code and message. */
public class ResponseStatus {
    public final int code;
    public final String message;

    public ResponseStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** 3xx and above is a failure. */
    public boolean isFailure() {
        // Example: 299 succeeds and 300 fails; 1xx codes count as success.
        return code >= 300;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
