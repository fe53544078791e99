package unnamed;

/**
 * Role marker: several classes (CropFragment among them) implement it with different
 * methods, so it declares none that all of them have.
 */
public interface Handler2 {
    /** Handles a payload (DispatchConsumer kind 0); none of the implementers handles one. */
    default void handle(Payload payload) {
        // Callers must not invoke this unless an implementer overrides it.
        throw new UnsupportedOperationException();
    }
}
