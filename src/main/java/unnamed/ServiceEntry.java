package unnamed;

/** A manifest's <service> element, as ManifestInfo reads it. */
public final class ServiceEntry {
    public String name;
    /**
     * Stays null unless it is set; no permission is required when it is null.
     */
    public String permission;
}
