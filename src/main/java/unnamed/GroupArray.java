/*
 * Immutable, value-compared list of TrackGroups. The constructor copies the groups and checks
 * every pair, logging an error for duplicates without rejecting them. equals compares length and
 * contents, and hashCode caches the list's hash on its first call.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

public final class GroupArray {
    /**
     * Shared instance with no groups and length 0.
     */
    public static final GroupArray EMPTY = new GroupArray();

    static {
        Util.intToStringMaxRadix(0);
    }
    public GroupArray(TrackGroup... trackGroups) {
        this.groups = ImmutableList.copyOf(trackGroups);
        this.length = trackGroups.length;
        for (int i = 0; i < this.groups.size(); i++) {
            // The pairwise check is quadratic in the number of groups.
            for (int j = i + 1; j < this.groups.size(); j++) {
                if (((TrackGroup) this.groups.get(i)).equals(this.groups.get(j))) {
                    // Only logs; duplicates stay in the list, and indexOf then returns the first
                    // match.
                    Log.e("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GroupArray.class != obj.getClass()) {
            return false;
        }
        GroupArray other = (GroupArray) obj;
        return this.length == other.length && this.groups.equals(other.groups);
    }
    public final ImmutableList groups;
    public int cachedHashCode;
    public final int length;

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a list whose hash really is 0 is rehashed on each call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = this.groups.hashCode();
        }
        return this.cachedHashCode;
    }

    public final int indexOf(TrackGroup trackGroup) {
        int index = this.groups.indexOf(trackGroup);
        // Any negative result from the list becomes -1, so a group that is not present gives -1.
        return index >= 0 ? index : -1;
    }

    public final TrackGroup get(int i) {
        return (TrackGroup) this.groups.get(i);
    }
}
