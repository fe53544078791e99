package unnamed;

/**
 * An event waiting to be handed to the subscribers of its type.
 */
public final class PendingPost {
    public Object event;
}
