package unnamed;

import androidx.media3.common.C;

/**
 * Shared retry policies.
 */
public final class RetryPolicies {
    // Stop and report the error as fatal.
    public static final RetryPolicy DEFAULT = new RetryPolicy(3, C.TIME_UNSET, 0);
}
