package unnamed;

/**
 * Static side of CastManager; the shared manager itself is CastManagerInstance.instance.
 */
public final class CastManagerCompanion {
}
