package unnamed;

/**
 * Holds the cause of a failure that occurred while finishing a future.
 */
public final class FutureFailure
{
    // Builds a fallback failure once when the class loads; the instance is not kept.
    static {
        // The argument is a newly created object, so the null check in the constructor cannot
        // throw during class loading.
        new FutureFailure(new Throwable("Failure occurred while trying to finish a future."));
    }

    /** The cause of future failure.  Never {@code null}. */
    public final Throwable cause;

    /**
     * Constructs a holder for the cause of a failure that occurred
     * while finishing a future.
     *
     * @param cause
     *         the cause of the failure, cannot be {@code null}
     *
     * @throws NullPointerException
     *         if {@code cause} is {@code null}
     */
    public FutureFailure(Throwable cause)
    {
        // Checking before the assignment keeps the final field non-null, so readers of cause never
        // need their own null check.
        if (cause == null)
            throw new NullPointerException();
        this.cause = cause;
    }
}
