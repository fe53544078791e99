package unnamed;

/** Status of a response that carries a body of the default content type. */
public final class RequestContext extends ResponseStatus {
    /**
     * Uses the ResponseStatus rule: a code of 300 or above is a failure.
     */
    public RequestContext(int code, String message) {
        super(code, message);
    }
}
