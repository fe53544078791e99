package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * A loaded DASH manifest: its periods, whether it is live, how often it updates (seconds), where
 * to reload it from, and its UTC timing element.
 */
public final class SourceManager2 {
    /**
     * Periods are held as given; getItem indexes into this list directly.
     */
    public final List<ManifestPeriod> items;
    public final boolean isLive;
    public final long interval;
    public final Uri location;
    public final UtcTiming utcTiming;

    public SourceManager2(List<ManifestPeriod> items, boolean isLive, long interval, Uri location, UtcTiming utcTiming) {
        this.items = items;
        this.isLive = isLive;
        this.interval = interval;
        this.location = location;
        this.utcTiming = utcTiming;
    }

    public ManifestPeriod getItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to items.size() - 1.
        return items.get(index);
    }
}
