/*
 * Routes a message to one of four target types chosen by kind: 0 calls handle with a Payload, 1
 * calls put, 2 calls assign, and any other value calls receive. If the target or payload is not
 * the expected type, the cast throws ClassCastException.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class DispatchConsumer implements BiConsumer {

    public final int kind;

    @Override
    public void accept(final Object target, final Object message) {
        switch (kind) {
            case 0: {
                ((Handler2) target).handle((Payload) message);
                break;
            }
            case 1: {
                ((Sink) target).put(message);
                break;
            }
            case 2: {
                ((Target) target).assign(message);
                break;
            }
            default: {
                ((Receiver) target).receive(message);
                break;
            }
        }
    }

    public DispatchConsumer(final int kind) {
        this.kind = kind;
    }
}
