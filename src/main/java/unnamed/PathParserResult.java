/*
 * Splits a device type URN into namespace, type and version, and toString rebuilds the same form.
 * A parsed value prints back without the surrounding whitespace that trim removed.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A device type "urn:namespace:device:type:version". */
public final class PathParserResult {
    /**
     * For example, "urn:schemas-upnp-org:device:MediaRenderer:1" gives namespace schemas-upnp-org,
     * type MediaRenderer and version 1. No segment may contain a colon.
     */
    private static final Pattern PATTERN = Pattern.compile("urn:([^:]+):device:([^:]+):([0-9]+)");

    public final String namespace;
    public final String type;
    public final int version;

    public PathParserResult(String namespace, String type, int version) {
        this.namespace = namespace;
        this.type = type;
        this.version = version;
    }

    /** Parses a device type; null stays null, anything else that does not match throws. */
    public static PathParserResult resolve(String value) {
        if (value == null) {
            return null;
        }
        Matcher m = PATTERN.matcher(value.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Can't parse device type string: " + value);
        }
        // A version too long for an int makes parseInt throw NumberFormatException.
        return new PathParserResult(m.group(1), m.group(2), Integer.parseInt(m.group(3)));
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":device:" + type + ":" + version;
    }
}
