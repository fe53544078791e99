package unnamed;

/** A manifest's <uses-sdk> element, as ManifestInfo reads it. */
public final class UsesSdkInfo {
    /**
     * The manifest's minSdkVersion; it stays 0 until set.
     */
    public int minSdkVersion;
}
