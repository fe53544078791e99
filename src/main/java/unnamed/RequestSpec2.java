package unnamed;

/** Status of a response read from the network. */
public final class RequestSpec2 extends ResponseStatus {
    /**
     * Uses the ResponseStatus rule: a code of 300 or above is a failure.
     */
    public RequestSpec2(int code, String message) {
        super(code, message);
    }
}
