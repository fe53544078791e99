package unnamed;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Util;

/**
 * Player helpers, through media3's Util.
 */
public final class TimeUtil {
    public static final int sdkInt = Util.SDK_INT;

    public static boolean isScheme(String schemeIdUri, String scheme) {
        // Equality that accepts null: two nulls match.
        return Util.areEqual(schemeIdUri, scheme);
    }

    // Milliseconds since the epoch of an xs:dateTime value.
    public static long parseUtc(String value) throws ParserException {
        // Throws ParserException when value is not a valid xs:dateTime.
        return Util.parseXsDateTime(value);
    }

    public static String trackName(int trackType) {
        return Util.getTrackTypeString(trackType);
    }
}
