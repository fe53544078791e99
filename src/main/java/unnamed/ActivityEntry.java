package unnamed;

/** A manifest's <activity> element, as ManifestInfo reads it. */
public final class ActivityEntry {
    /**
     * Stays false unless ManifestInfo sets it from the manifest.
     */
    public boolean supportsPictureInPicture;
}
