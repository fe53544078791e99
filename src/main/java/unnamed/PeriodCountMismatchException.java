package unnamed;

import java.io.IOException;

public final class PeriodCountMismatchException extends IOException {

    public static final int REASON_PERIOD_COUNT_MISMATCH = 0;

    /**
     * Only REASON_PERIOD_COUNT_MISMATCH, 0, is defined here.
     */
    public final int reason;

    /**
     * Creates a new instance for the given reason.
     */
    public PeriodCountMismatchException(int reason) {
        this.reason = reason;
    }
}
