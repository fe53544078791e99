package unnamed;

import java.io.IOException;

/**
 * A load failed in a way that retrying cannot mend.
 */
public final class HttpError extends IOException {
}
