package unnamed;

/**
 * The target a StateListener's load delivers into.
 */
public interface Target2 {
}
