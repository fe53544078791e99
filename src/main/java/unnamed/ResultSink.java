package unnamed;

/** Receives a call's result. */
public final class ResultSink {
    /**
     * Null until the call ends, and also null when the call returned null.
     */
    public Object result;
}
