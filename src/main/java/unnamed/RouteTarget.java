package unnamed;

/** The target a {@link Route} annotation names. */
public enum RouteTarget {
}
