package unnamed;

import java.util.ArrayList;

/**
 * Listeners waiting for one result; each is told once and the list is then emptied.
 */
public class ListenerHolder {
    /**
     * Final, so the list is only emptied and never replaced, and references to it stay valid.
     */
    public final ArrayList<ItemListener> listeners = new ArrayList<>();
}
