package unnamed;

/** Supertype of the AbstractNodeProviderBase shell. */
public abstract class NodeBaseHelper {
}
