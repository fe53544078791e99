package unnamed;

/** A manifest's <uses-permission> element, as ManifestInfo reads it. */
public final class PermissionEntry {
    public String name;
    public int maxSdkVersion;
    public int usesPermissionFlags;
}
