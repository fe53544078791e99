package unnamed;

/** A UPnP stream response message: its operation (status) and headers. */
public class BaseRequest {
    public final Object result;
    public final MessageHeaders headers = new MessageHeaders();

    public BaseRequest(Object result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints as the runtime class's simple name, then the result: "(BaseRequest) OK".
        return "(" + getClass().getSimpleName() + ") " + result;
    }
}
