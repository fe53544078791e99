package unnamed;

import org.mozilla.universalchardet.Constants;

/** The charset that MultiByteProber reports. */
public final class CharsetName {
    /**
     * This is juniversalchardet's Shift_JIS charset constant.
     */
    public static final String NAME = Constants.CHARSET_SHIFT_JIS;
}
