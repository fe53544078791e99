package unnamed;

/**
 * Maps a time in microseconds to a seek target.
 */
public interface TimestampConverter {
    /**
     * Takes a time in microseconds and returns its seek target.
     */
    long convert(long timeUs);
}
