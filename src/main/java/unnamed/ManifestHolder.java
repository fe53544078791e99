package unnamed;

import java.io.IOException;

/**
 * The live manifest stayed stale after every retry.
 */
public final class ManifestHolder extends IOException {
}
