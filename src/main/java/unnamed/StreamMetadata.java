package unnamed;

/**
 * Stream info of a lossless audio file: sample rate and total samples.
 */
public final class StreamMetadata {
    public final int sampleRate;
    /**
     * A long, because at 44100 Hz an int overflows after about 13.5 hours of samples.
     */
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
