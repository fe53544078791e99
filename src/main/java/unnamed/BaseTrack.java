package unnamed;

import androidx.media3.common.Format;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract public class BaseTrack {
    public final Format format;
    public final BaseImmutableList trackIds;
    public final List cues;
    public final PlayerState listener;
    public final long durationUs;

    /**
     * trackIds must be non-empty. A null cues list becomes empty. Otherwise cues is a read-only
     * view, so later changes to the passed list still show through.
     */
    public BaseTrack(Format format, List trackIds, TimingInfo parser, ArrayList cues) {
        Checks.checkArgumentFlag(!trackIds.isEmpty());
        this.format = format;
        this.trackIds = BaseImmutableList.copyOf(trackIds);
        this.cues = cues == null ? Collections.emptyList() : Collections.unmodifiableList(cues);
        // The listener receives this before durationUs is assigned, so it must not rely on
        // durationUs during construction.
        this.listener = parser.createListener(this);
        int flags = BuildInfo.flags;
        this.durationUs = BuildInfo.scaleTimestamp(parser.timestamp, 1000000L, parser.timebase, RoundingMode.FLOOR);
    }

    public abstract String getId();

    public abstract PlayerState getOutputType();

    public abstract Decoder createDecoder();
}
