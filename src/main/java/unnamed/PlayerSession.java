package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.C;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An RTSP playback period (media3 RtspMediaPeriod's state as its listener role reads it): one item
 * per track, the selected tracks, the pending and requested seek positions and the errors seen.
 */
public final class PlayerSession {
    /**
     * C.TIME_UNSET marks a seek position that is not set.
     */
    static final long UNSET = C.TIME_UNSET;
    public final ArrayList items = new ArrayList();
    public final ArrayList selected = new ArrayList();
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    public final Handler source = new Handler(Looper.getMainLooper());
    public final SeekState seekState = new SeekState();
    public final Timeline timeline = new Timeline();
    // Loading over TCP already, so a transport error cannot be retried that way.
    public boolean usingTcp;
    public boolean canRetry = true;
    // A discontinuity is to be reported; prepared once every track has its loader.
    public boolean notifyDiscontinuity;
    public boolean prepared;
    public int retryCount;
    public int bitrate;
    public IOException loadError;
    public SourceException lastException;
    public long bufferedPosition;
    long pendingSeek = UNSET;
    long requestedSeek = UNSET;
    long seekTarget = UNSET;

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    /** Seeks every track loader to positionUs. */
    public void setSeekTarget(long positionUs) {
        // The requested and target positions both take the new value; pendingSeek keeps its value.
        requestedSeek = positionUs;
        seekTarget = positionUs;
        // Every track item seeks, selected or not.
        for (Object item : items) {
            ((TrackItem) item).source.loadable.seekToUs(positionUs, 0);
        }
    }

    /** Loads again over TCP: every track starts over. */
    public static void retryOverTcp(PlayerSession session) {
        // Set first, so the flag is already true when the tracks reset.
        session.usingTcp = true;
        for (Object item : session.items) {
            ((TrackItem) item).reset();
        }
    }

    /**
     * Returns the live list, not a copy; a caller's changes reach the session.
     */
    public static List getSelected(PlayerSession session) {
        return session.selected;
    }

    public static Timeline getTimeline(PlayerSession session) {
        return session.timeline;
    }

    public static boolean isSeekPending(PlayerSession session) {
        // Only UNSET means no seek, so a pending seek to 0 still counts.
        return session.pendingSeek != UNSET;
    }

    public static void clearPendingSeek(PlayerSession session) {
        session.pendingSeek = UNSET;
    }

    public static void clearRequestedSeek(PlayerSession session) {
        session.requestedSeek = UNSET;
    }

    public static void clearSeekTarget(PlayerSession session) {
        session.seekTarget = UNSET;
    }

    public static long getPendingSeek(PlayerSession session) {
        return session.pendingSeek;
    }

    public static long getRequestedSeek(PlayerSession session) {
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
            // Once a track is missing the timeline stays unseekable; reset does not set it back.
            seekable = false;
        }

        public void reset(TimeRange timing) {
            // Replaces the timing only; seekable keeps its value.
            this.timing = timing;
        }
    }
}
