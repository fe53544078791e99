package unnamed;

/** Names in a LastChange event document. */
public enum XmlName {
    Event, InstanceID, val;

    /**
     * This overloads Object.equals rather than overriding it, and compares names case-sensitively.
     */
    public boolean equals(String name) {
        return name().equals(name);
    }
}
