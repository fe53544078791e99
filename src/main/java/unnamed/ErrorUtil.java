package unnamed;

import java.io.IOException;

/**
 * Tells load errors apart.
 */
public final class ErrorUtil {
    // True when the error, or one of its causes, is a 416 answer: the read began past the end.
    public static boolean isCausedByPositionOutOfRange(IOException e) {
        // Walks the whole cause chain, so a 416 wrapped in other exceptions still counts.
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof InvalidResponse && ((InvalidResponse) cause).responseCode == 416) {
                return true;
            }
        }
        return false;
    }
}
