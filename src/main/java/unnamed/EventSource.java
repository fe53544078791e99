package unnamed;

/**
 * Source that events are reported for.
 */
public interface EventSource {
}
