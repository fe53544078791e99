package unnamed;

import java.io.Serializable;

/**
 * A {@link Serializable} singleton; deserialization always resolves to {@link #INSTANCE}.
 */
public final class Singleton implements Serializable {
    public static final Singleton INSTANCE = new Singleton();
    
    /**
     * Returns the single instance in place of a deserialized copy.
     */
    private Object readResolve() {
        // Deserialized copies resolve to INSTANCE, so identity comparisons keep holding.
        return INSTANCE;
    }
}
