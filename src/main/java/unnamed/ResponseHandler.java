package unnamed;

/** The SID header: a subscription id. */
public final class ResponseHandler {
    public final String value;

    public ResponseHandler(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // Only the bare value, as the SID header carries it.
        return value;
    }
}
