package unnamed;

/** The timing of an RTSP session: its start and stop times (ms). */
public final class TimeRange {
    /**
     * Both values are in milliseconds and stored as given; nothing checks that stop follows start.
     */
    public final long startMs;
    public final long stopMs;

    public TimeRange(long startMs, long stopMs) {
        this.startMs = startMs;
        this.stopMs = stopMs;
    }
}
