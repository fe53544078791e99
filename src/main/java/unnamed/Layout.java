/*
 * Describes one track group together with a support level and a selection flag for each track.
 * Both arrays are cloned at construction, so the caller's later writes do not reach the instance.
 * The constructor requires both arrays to match the group length and drops adaptive support for
 * single-track groups. equals and hashCode use the same four fields, so instances that are equal
 * also hash alike.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class Layout {

    static {
        int version = Util.SDK_INT;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public final TrackGroup trackGroup;
    public final boolean adaptiveSupported;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    public boolean isTrackSelected(final int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside 0 to length-1.
        return this.trackSelected[index];
    }

    public int getType() {
        return this.trackGroup.type;
    }

    public boolean isSelected() {
        // Returns true at the first selected track; an empty array returns false.
        for (final boolean selected : trackSelected) {
            if (selected) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean equals(final Object obj) {
        final boolean equal;

        if (this == obj) {
            return true;
        }
        if (obj == null || Layout.class != obj.getClass()) {
            return false;
        }

        final Layout other = (Layout)obj;
        // Fields are compared in the same set that hashCode uses: trackGroup, adaptiveSupported, trackSupport and
        // trackSelected.
        if (adaptiveSupported != other.adaptiveSupported) {
            // A mismatch in adaptiveSupported yields false; otherwise the group, then the support
            // array, then the selection array must all match, in that order.
            equal = false;
        } else {
            if (!trackGroup.equals(other.trackGroup)) {
                return false;
            }
            if ((equal = Arrays.equals(trackSupport, other.trackSupport)) == true) {
                return Arrays.equals(trackSelected, other.trackSelected);
            }
        }

        return equal;
    }

    @Override
    public int hashCode() {
        // 31-based combination of trackGroup, adaptiveSupported, trackSupport and trackSelected, in that order.
        return 31 * ((31 * ((31 * trackGroup.hashCode()) + (adaptiveSupported ? 1 : 0))) + Arrays.hashCode(trackSupport))
            + Arrays.hashCode(trackSelected);
    }

    public TrackGroup getTrackGroup() {
        return trackGroup;
    }

    public final int length;

    public Layout(final TrackGroup trackGroup, final boolean adaptiveSupported, final int[] trackSupport, final boolean[] trackSelected) {
        // length is taken from the group before the check, so the array lengths are compared
        // against the group size.
        this.length = trackGroup.length;
        // The lengths of trackSupport and trackSelected must both equal the group size.
        Checks2.checkArgument(length == trackSupport.length && length == trackSelected.length);
        this.trackGroup = trackGroup;
        // adaptiveSupported is only kept when the group has more than one entry.
        this.adaptiveSupported = adaptiveSupported && length > 1;
        // Because of these copies, isTrackSelected and equals read the instance's own arrays, not
        // the caller's.
        this.trackSupport = trackSupport.clone();
        this.trackSelected = trackSelected.clone();
    }
}
