package unnamed;

/**
 * What a StateListener reports a state change for.
 */
public interface LoadSource {
}
