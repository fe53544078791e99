/*
 * Declares an empty final subclass of AbstractFallback with no added members.
 */
package unnamed;

public final class FallbackHelper extends AbstractFallback {
}
