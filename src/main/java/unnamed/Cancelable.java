package unnamed;

/** Told when a dialog is backed out of. */
public interface Cancelable {
    /**
     * Implementations decide what backing out undoes.
     */
    void cancel();
}
