package unnamed;

import java.util.HashMap;

public abstract class FilterBase {
    /**
     * Receives the state a subclass saved and may cast it to what it expects.
     */
    public abstract void restore(final HashMap state);
    
    public void reset() {
    }

    public abstract boolean matches(final Attributes attributes,
        final int index, DeltaTracker tracker, boolean syncing, Scope scope);
}
