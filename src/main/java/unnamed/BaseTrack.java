package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.dash.DashSegmentIndex;
import androidx.media3.exoplayer.dash.manifest.RangedUri;

import com.google.common.collect.ImmutableList;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract public class BaseTrack {
    public final Format format;
    public final ImmutableList trackIds;
    public final List cues;
    public final RangedUri listener;
    public final long durationUs;

    /**
     * trackIds must be non-empty. A null cues list becomes empty. Otherwise cues is a read-only
     * view, so later changes to the passed list still show through.
     */
    public BaseTrack(Format format, List trackIds, TimingInfo parser, ArrayList cues) {
        Checks2.checkArgument(!trackIds.isEmpty());
        this.format = format;
        this.trackIds = ImmutableList.copyOf(trackIds);
        this.cues = cues == null ? Collections.emptyList() : Collections.unmodifiableList(cues);
        // The listener receives this before durationUs is assigned, so it must not rely on
        // durationUs during construction.
        this.listener = parser.getInitialization(this);
        int flags = Util.SDK_INT;
        this.durationUs = Util.scaleLargeValue(parser.presentationTimeOffset, 1000000L, parser.timescale, RoundingMode.FLOOR);
    }

    public abstract String getId();

    public abstract RangedUri getOutputType();

    public abstract DashSegmentIndex createDecoder();
}
