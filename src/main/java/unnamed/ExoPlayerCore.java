/*
 * Adapts media3's ExoPlayer to the AbstractPlayer contract. initPlayer builds the player with the
 * decoder order, tunneling and an HTTP factory that reports its transfers back here;
 * setDataSource, prepareAsync and start then drive it. The same instance is the player's listener
 * and turns playback states, first frames, video sizes and errors into calls on
 * mPlayerEventListener. The preparing and buffering flags carry state between those callbacks, so
 * onPrepared fires once per prepare and buffering start and end come in pairs. Bytes counted by
 * onBytesTransferred feed getTcpSpeed, and every method that touches player needs initPlayer to
 * have run first.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * A DKPlayer player backed by media3's ExoPlayer.
 */
public class ExoPlayerCore extends AbstractPlayer implements Player.Listener, TransferListener, MediaSourceProvider {
    private final Context context;
    private final boolean hardDecode;
    private final boolean tunnel;
    /**
     * Wired into the media source factory by initPlayer, and given new headers and a User-Agent by
     * setDataSource for each URL; redirects between http and https are followed.
     */
    private final DefaultHttpDataSource.Factory httpFactory =
            new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
    private ExoPlayer player;
    /**
     * Set by prepareAsync and cleared by the first READY, an error or reset, so onPrepared is
     * reported once per prepare.
     */
    private boolean preparing;
    /**
     * True from a BUFFERING state after preparation until the next READY, so BUFFERING_END is sent
     * only after a BUFFERING_START.
     */
    private boolean buffering;
    // Bytes read from the network, and the count and time at the last speed reading
    private final AtomicLong bytesRead = new AtomicLong();
    private long lastBytes;
    /**
     * Starts at construction, so the first speed reading covers the time since the core was made.
     */
    private long lastTime = SystemClock.elapsedRealtime();

    public ExoPlayerCore(Context context, boolean hardDecode, boolean tunnel) {
        // Only the application context is kept, so the core does not hold on to the Activity that
        // created it.
        this.context = context.getApplicationContext();
        this.hardDecode = hardDecode;
        this.tunnel = tunnel;
    }

    @Override
    public void initPlayer() {
        DefaultRenderersFactory renderers = new DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true);
        if (!hardDecode) {
            // Software decoders first, hardware ones only as a fallback
            renderers.setMediaCodecSelector((mimeType, secure, tunneling) -> {
                // Copied into an ArrayList so it can be sorted whatever kind of list the default
                // selector returns.
                List<MediaCodecInfo> infos = new ArrayList<>(
                        MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling));
                // Collections.sort is stable, so software decoders come first and each group keeps
                // the default order: hardware H1, software S1, hardware H2 becomes S1, H1, H2.
                Collections.sort(infos, (a, b) -> Boolean.compare(b.softwareOnly, a.softwareOnly));
                return infos;
            });
        }
        DefaultTrackSelector selector = new DefaultTrackSelector(context);
        selector.setParameters(selector.buildUponParameters().setTunnelingEnabled(tunnel));
        // Set before the data source factories are built, so every HTTP transfer reports its bytes
        // to onBytesTransferred.
        httpFactory.setTransferListener(this);
        player = new ExoPlayer.Builder(context, renderers)
                .setTrackSelector(selector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(
                        new DefaultDataSource.Factory(context, httpFactory)))
                .build();
        player.addListener(this);
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // Replaces the headers of any earlier URL; null headers clear them.
        httpFactory.setDefaultRequestProperties(
                headers == null ? Collections.<String, String>emptyMap() : headers);
        // A User-Agent given with the URL is sent instead of the app's own.
        boolean ownAgent = headers == null || headers.keySet().stream().noneMatch("User-Agent"::equalsIgnoreCase);
        // The key match ignores case, so a "user-agent" key also stops the app's agent being set
        // and the given one is sent.
        httpFactory.setUserAgent(ownAgent ? MediaSourceFactory.getInstance(context).userAgent : null);
        // An HLS playlist gets its MIME type (3003), other URLs are told by their content.
        player.setMediaItem(MediaSourceFactory.buildMediaSource(path.contains(".m3u8") ? 3003 : 0, path));
    }

    /** Asset descriptors are not played by this core. */
    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        // Fails at once through the listener; with no listener the call does nothing.
        if (mPlayerEventListener != null) mPlayerEventListener.onError();
    }

    @Override
    public void start() {
        // Before preparation ends this only records the wish to play; playback begins once the
        // player is ready.
        player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void prepareAsync() {
        // Set before prepare, so the READY that follows is taken as the end of preparation.
        preparing = true;
        player.prepare();
    }

    @Override
    public void reset() {
        // stop keeps the media items, so they are cleared too and the flags reset; otherwise a
        // stale preparation could still report onPrepared.
        player.stop();
        player.clearMediaItems();
        preparing = false;
        buffering = false;
    }

    @Override
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        // Counts buffering with playWhenReady set as playing, unlike ExoPlayer's own isPlaying,
        // which is false while buffering.
        return player.getPlayWhenReady()
                && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public void release() {
        // The listener is removed first, so no callbacks from the release reach
        // mPlayerEventListener.
        player.removeListener(this);
        player.release();
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        long duration = player.getDuration();
        // The duration is TIME_UNSET while unknown, for example before preparation, and is
        // reported as 0.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    @Override
    public void setSurface(Surface surface) {
        player.setVideoSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        player.setVideoSurfaceHolder(holder);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer has one volume, so the channels are averaged: left 1.0 and right 0.5 give
        // 0.75.
        player.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        player.setRepeatMode(isLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
    }

    /** All options are set when initPlayer builds the player. */
    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        // The one-argument PlaybackParameters resets the pitch to 1.0, so pitch follows the speed.
        player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public float getSpeed() {
        return player.getPlaybackParameters().speed;
    }

    /** Network bytes per second since the last reading. */
    @Override
    public long getTcpSpeed() {
        long now = SystemClock.elapsedRealtime();
        long bytes = bytesRead.get();
        // Bytes since the last reading over the milliseconds since then: 512000 bytes over 2000 ms
        // give 256000 per second; two readings in the same millisecond give 0. Each call resets
        // the baseline.
        long speed = now > lastTime ? (bytes - lastBytes) * 1000 / (now - lastTime) : 0;
        lastBytes = bytes;
        lastTime = now;
        return speed;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // With no listener, state changes are ignored and preparing stays set.
        if (mPlayerEventListener == null) return;
        if (preparing) {
            // During preparation only READY counts; the BUFFERING of the first load is not
            // reported as a buffering start.
            if (state != Player.STATE_READY) return;
            preparing = false;
            mPlayerEventListener.onPrepared();
            // Playback starts only after the listener has heard onPrepared.
            start();
            // Without video no frame is rendered, so playback counts as started now
            if (player.getVideoFormat() == null) {
                mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
            }
        } else if (state == Player.STATE_BUFFERING) {
            buffering = true;
            // The buffered percentage goes along as the info extra.
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
        } else if (state == Player.STATE_READY && buffering) {
            buffering = false;
            mPlayerEventListener.onInfo(MEDIA_INFO_BUFFERING_END, getBufferedPercentage());
        } else if (state == Player.STATE_ENDED) {
            mPlayerEventListener.onCompletion();
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        if (mPlayerEventListener != null) mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Cleared so that a later READY is not taken for the end of the failed preparation;
        // prepareAsync sets it again.
        preparing = false;
        if (mPlayerEventListener != null) mPlayerEventListener.onError();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        if (mPlayerEventListener == null) return;
        mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);
        // Reported only when the surface has to rotate the picture itself, for example by 90
        // degrees.
        if (videoSize.unappliedRotationDegrees > 0) {
            mPlayerEventListener.onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, videoSize.unappliedRotationDegrees);
        }
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytes) {
        // Reads that are not from the network, such as local files, are left out of the speed.
        if (isNetwork) bytesRead.addAndGet(bytes);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    /** The video, audio and subtitle tracks of what plays, each marked when it is selected. */
    @Override
    public SubtitleResult getTracks() {
        SubtitleResult result = new SubtitleResult();
        // Groups of other types, such as metadata, get a null list, and the loop condition skips
        // them.
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            List list = group.getType() == C.TRACK_TYPE_VIDEO ? result.videoTracks
                    : group.getType() == C.TRACK_TYPE_AUDIO ? result.audioTracks
                    : group.getType() == C.TRACK_TYPE_TEXT ? result.items : null;
            for (int i = 0; list != null && i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                // The label falls back from the track's own label to WxH for video, then the
                // language, then the track's position in its list: a third audio track with
                // neither gets "3".
                String label = format.label != null ? format.label : format.width > 0
                        ? format.width + "x" + format.height : format.language != null ? format.language : String.valueOf(list.size() + 1);
                // The item keeps the media track group and index so selectTrack can build an
                // override from them.
                list.add(new SubtitleResult.Item(label, group.getMediaTrackGroup(), i, group.isTrackSelected(i)));
            }
        }
        return result;
    }

    public void selectTrack(SubtitleResult.Item track) {
        // An override for a type replaces any earlier override for that type, so one track per
        // type is forced.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(track.group, track.index)).build());
    }
}
