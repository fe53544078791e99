package unnamed;

/** The event callback resource of a remote service. */
public final class ResourceItem extends Resource {
}
