package unnamed;

/** State of a computing iterator (Guava's AbstractIterator.State). */
public enum Status {
    /**
     * READY means a value is computed and waiting; DONE means no values remain.
     */
    READY, DONE
}
