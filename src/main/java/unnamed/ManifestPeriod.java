package unnamed;

/**
 * One period of a manifest, by its start time.
 */
public final class ManifestPeriod {
    /**
     * Start time of this period within the manifest.
     */
    public final long time;

    public ManifestPeriod(long time) {
        this.time = time;
    }
}
