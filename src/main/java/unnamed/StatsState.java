package unnamed;

/**
 * Mutable holder for a sample count, two RollingStats references, a valid count and an outlier
 * flag.
 */
public final class StatsState {

    public long sampleCount;
    public RollingStats baseline;
    public RollingStats previous;
    public int validCount;
    public boolean outlier;
}
