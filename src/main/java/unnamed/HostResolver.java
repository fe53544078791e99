package unnamed;

/** Supplies node bounds to a focus comparator (FocusStrategy's BoundsAdapter). */
public interface HostResolver {
}
