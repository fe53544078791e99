/*
 * Holds a mime type split into its two halves and prints it back joined by a slash.
 */
package unnamed;

/** A mime type "type/subtype". */
public final class LinkType {
    public final String type;
    public final String subtype;

    public LinkType(String type, String subtype) {
        this.type = type;
        this.subtype = subtype;
    }

    /** Parses "type/subtype", dropping any parameters after ';'. */
    public static LinkType parse(String value) {
        // For example, "text/xml; charset=utf-8" keeps "text/xml".
        String plain = value.split(";", 2)[0].trim();
        int slash = plain.indexOf('/');
        // A missing, leading or trailing slash throws, so both halves are always non-empty.
        if (slash <= 0 || slash == plain.length() - 1) {
            throw new IllegalArgumentException("Invalid mime type: " + value);
        }
        return new LinkType(plain.substring(0, slash), plain.substring(slash + 1));
    }

    @Override
    public String toString() {
        return type + "/" + subtype;
    }
}
