package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * Builds the selectable track entries of one track group.
 */
public interface TrackInfoFactory {
    /**
     * tracks holds the indexes within group that entries are built for.
     */
    ImmutableList create(int trackGroupIndex, TrackGroupInfo group, int[] tracks);
}
