package unnamed;

/**
 * Role marker: several classes (CropFragment among them) implement it with different
 * methods, so it declares none that all of them have.
 */
public interface Sink {
    /** Takes a value (DispatchConsumer kind 1); none of the implementers takes one. */
    default void put(Object value) {
        // Throws for any argument, null included.
        throw new UnsupportedOperationException();
    }
}
