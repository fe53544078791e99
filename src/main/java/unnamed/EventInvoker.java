package unnamed;

/**
 * Delivers one event to a listener or state object.
 */
public interface EventInvoker {
    /**
     * listener is untyped; each implementer casts it to the type it serves.
     */
    void invoke(Object listener);
}
