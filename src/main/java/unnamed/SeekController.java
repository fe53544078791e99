package unnamed;

import androidx.media3.exoplayer.dash.manifest.RangedUri;

/** A DASH segment index: the segments of a representation, their times and URIs. */
public interface SeekController {
    long getSeekStep(long first, long second);

    long getTimeout();

    boolean isSeekable();

    long getRangeEnd(long start, long end);

    long getOffset(long position);

    /**
     * Returns a media3 RangedUri, which is a URI together with a start offset and a length in
     * bytes within it.
     */
    RangedUri getState(long position);

    long getMinBuffer(long first, long second);

    long getStartOffset(long first, long second);

    long getEndOffset(long first, long second);

    long getLoadPriority(long position);
}
