package unnamed;

/** Status of a response that carries its own payload headers. */
public final class PayloadSpec extends ResponseStatus {
    public PayloadSpec(int code, String message) {
        super(code, message);
    }
}
