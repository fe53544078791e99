package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An RTSP playback period (media3 RtspMediaPeriod's state as its listener role reads it): one item
 * per track, the selected tracks, the pending and requested seek positions and the errors seen.
 */
public final class PlayerSession {
    static final long UNSET = -9223372036854775807L;
    public final ArrayList items = new ArrayList();
    public final ArrayList selected = new ArrayList();
    public final Handler source = new Handler(Looper.getMainLooper());
    public final SeekState seekState = new SeekState();
    public final Timeline timeline = new Timeline();
    // Loading over TCP already, so a transport error cannot be retried that way.
    public boolean finished;
    public boolean canRetry = true;
    // A discontinuity is to be reported; prepared once every track has its loader.
    public boolean loaded;
    public boolean prepared;
    public int retryCount;
    public int bitrate;
    public IOException loadError;
    public SourceException lastException;
    public long bufferedPosition;
    long pendingSeek = UNSET;
    long requestedSeek = UNSET;
    long seekTarget = UNSET;

    public long getCount() {
        return bufferedPosition;
    }

    /** Seeks every track loader to positionUs. */
    public void setSeekTarget(long positionUs) {
        requestedSeek = positionUs;
        seekTarget = positionUs;
        for (Object item : items) {
            ((TrackItem) item).source.loadable.updateRange(positionUs, 0);
        }
    }

    /** Loads again over TCP: every track starts over. */
    public static void cancelLoad(PlayerSession session) {
        session.finished = true;
        for (Object item : session.items) {
            ((TrackItem) item).reset();
        }
    }

    public static List getItems(PlayerSession session) {
        return session.selected;
    }

    public static Timeline getCurrentTrack(PlayerSession session) {
        return session.timeline;
    }

    public static boolean hasPending(PlayerSession session) {
        return session.pendingSeek != UNSET;
    }

    public static void prepare(PlayerSession session) {
        session.pendingSeek = UNSET;
    }

    public static void commit(PlayerSession session) {
        session.requestedSeek = UNSET;
    }

    public static void refresh(PlayerSession session) {
        session.seekTarget = UNSET;
    }

    public static long getPosition(PlayerSession session) {
        return session.pendingSeek;
    }

    public static long getDuration(PlayerSession session) {
        return session.requestedSeek;
    }

    public static long getSeekTarget(PlayerSession session) {
        return session.seekTarget;
    }

    /** What the session reports on its seek state. */
    public static final class SeekState {
        public int position;
    }

    /** The session's timeline: its timing, and whether it can seek. */
    public static final class Timeline {
        public boolean seekable = true;
        public TimeRange timing;

        public void onTrackMissing() {
            seekable = false;
        }

        public void reset(TimeRange timing) {
            this.timing = timing;
        }
    }
}
