package unnamed;

/**
 * Renderer capabilities packed in one int.
 */
public final class ImageSupport {
    // Format support (0 none, 1 unsupported subtype, 4 handled) with the adaptive, tunneling and
    // hardware acceleration flags.
    public static int check(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAcceleration) {
        // The four parts must use disjoint bits, or OR-ing them would mix one into another.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAcceleration;
    }
}
