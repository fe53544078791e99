package unnamed;

/**
 * A chunk of an AVI file, known by its type code.
 */
public interface InsetsValue {
    /**
     * Type code that tells chunk kinds apart, as stored in the AVI file.
     */
    int getType();
}
