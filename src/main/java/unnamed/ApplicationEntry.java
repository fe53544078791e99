package unnamed;

/** A manifest's <application> element, as ManifestInfo reads it. */
public final class ApplicationEntry {
    /**
     * False unless the manifest read sets it.
     */
    public boolean requestLegacyExternalStorage;
}
