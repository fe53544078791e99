package unnamed;

/**
 * A manifest's UTC timing element: how to learn the server's time.
 */
public final class UtcTiming {
    /**
     * The scheme decides how value is read.
     */
    public final String schemeIdUri;
    public final String value;

    public UtcTiming(String schemeIdUri, String value) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
    }
}
