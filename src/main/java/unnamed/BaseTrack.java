package unnamed;

import androidx.media3.common.C;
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
    public final ImmutableList baseUrls;
    public final List inbandEventStreams;
    public final RangedUri initializationUri;
    public final long presentationTimeOffsetUs;

    /**
     * baseUrls must be non-empty. A null inbandEventStreams list becomes empty. Otherwise inbandEventStreams is a read-only
     * view, so later changes to the passed list still show through.
     */
    public BaseTrack(Format format, List baseUrls, TimingInfo segmentBase, ArrayList inbandEventStreams) {
        Checks2.checkArgument(!baseUrls.isEmpty());
        this.format = format;
        this.baseUrls = ImmutableList.copyOf(baseUrls);
        this.inbandEventStreams = inbandEventStreams == null ? Collections.emptyList() : Collections.unmodifiableList(inbandEventStreams);
        // The segmentBase receives this before presentationTimeOffsetUs is assigned, so it must not rely on
        // presentationTimeOffsetUs during construction.
        this.initializationUri = segmentBase.getInitialization(this);
        int flags = Util.SDK_INT;
        this.presentationTimeOffsetUs = Util.scaleLargeValue(segmentBase.presentationTimeOffset, C.MICROS_PER_SECOND, segmentBase.timescale, RoundingMode.FLOOR);
    }

    public abstract String getId();

    public abstract RangedUri getIndexUri();

    public abstract DashSegmentIndex getIndex();
}
