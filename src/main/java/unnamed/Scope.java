/*
 * Identifier wrapper whose equality and hash use only the stored value.
 */
package unnamed;

import java.util.logging.Logger;

/**
 * Identifier stored without its "uuid:" prefix; {@link #toString()} adds the prefix back.
 */
public final class Scope {

    static {
        Logger.getLogger(Scope.class.getName());
    }

    public final String value;

    public Scope(String value) {
        this.value = value;
    }

    /**
     * Strips one leading "uuid:", so "uuid:abc" stores "abc". The constructor keeps its input
     * unchanged, so new Scope("uuid:x") prints as "uuid:uuid:x".
     */
    public static Scope of(String value) {
        if (value.startsWith("uuid:")) {
            value = value.substring(5);
        }
        return new Scope(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof Scope)) {
            return false;
        }
        Scope o = (Scope) obj;
        // Compares stripped values, so of("uuid:a") equals of("a").
        return value.equals(o.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return "uuid:" + value;
    }
}
