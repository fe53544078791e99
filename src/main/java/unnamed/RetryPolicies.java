package unnamed;

/**
 * Shared retry policies.
 */
public final class RetryPolicies {
    // Stop and report the error as fatal.
    public static final RetryPolicy DEFAULT = new RetryPolicy(3, -9223372036854775807L, 0);
}
