package unnamed;

/** UPnP header types the messages set. */
public enum HeaderType {
    /**
     * Appending new constants keeps the existing ordinals unchanged.
     */
    SID, CONTENT_TYPE
}
