package unnamed;

import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

/** A DRM session manager (media3's DrmSessionManager). */
public interface Preparable {
    /**
     * Paired with release: media3 counts these calls, and a manager gives sessions only while
     * prepares outnumber releases.
     */
    void prepare();

    /**
     * Undoes one prepare.
     */
    void release();

    /** Tells the manager which playback thread and player it serves. */
    void setPlayer(Looper looper, MetricsSession metrics);

    /** Acquires a session for the format; null when it needs none. */
    DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

    /** Pre-acquires a session for the format. */
    DrmSessionManager.DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format);

    /** The C.CRYPTO_TYPE_* the format needs. */
    int getCryptoType(Format format);
}
