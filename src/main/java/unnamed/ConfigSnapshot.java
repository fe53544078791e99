/*
 * Immutable value pairing the timeline, window, media period and playback position an event refers
 * to with the player's current timeline, window, period and position, plus a wall-clock time and
 * the buffered duration. Every field is final and set once by the constructor. equals and hashCode
 * both cover all ten fields, so two snapshots count as equal, and can stand in for each other in
 * hashed sets or as map keys, only when every field matches.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Objects;

import java.util.Arrays;

public final class ConfigSnapshot {
	public final long realtimeMs;
	public final Timeline timeline;
	public final int windowIndex;

	/**
	 * May be null: equals compares it through Objects.equal, which treats two nulls as equal.
	 */
	public final MediaSource.MediaPeriodId mediaPeriodId;
	public final long eventPlaybackPositionMs;
	public final Timeline currentTimeline;
	public final int currentWindowIndex;

	public final MediaSource.MediaPeriodId currentMediaPeriodId;
	public final long currentPlaybackPositionMs;
	public final long totalBufferedDurationMs;

	public ConfigSnapshot(long realtimeMs,
						  Timeline timeline,
						  int windowIndex,
						  MediaSource.MediaPeriodId mediaPeriodId,
						  long eventPlaybackPositionMs,
						  Timeline currentTimeline,
						  int currentWindowIndex,
						  MediaSource.MediaPeriodId currentMediaPeriodId,
						  long currentPlaybackPositionMs,
						  long totalBufferedDurationMs) {
		super();
		this.realtimeMs = realtimeMs;
		this.timeline = timeline;
		this.windowIndex = windowIndex;
		this.mediaPeriodId = mediaPeriodId;
		this.eventPlaybackPositionMs = eventPlaybackPositionMs;
		this.currentTimeline = currentTimeline;
		this.currentWindowIndex = currentWindowIndex;
		this.currentMediaPeriodId = currentMediaPeriodId;
		this.currentPlaybackPositionMs = currentPlaybackPositionMs;
		this.totalBufferedDurationMs = totalBufferedDurationMs;
	}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, this exact-class test accepts the same objects an instanceof
        // check would.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
		ConfigSnapshot other = (ConfigSnapshot) obj;
        // The primitive fields are compared first, so a cheap mismatch returns before any Timeline
        // or MediaPeriodId equals call runs.
        return this.realtimeMs == other.realtimeMs
			&& this.windowIndex == other.windowIndex
			&& this.eventPlaybackPositionMs == other.eventPlaybackPositionMs
			&& this.currentWindowIndex == other.currentWindowIndex
			&& this.currentPlaybackPositionMs == other.currentPlaybackPositionMs
			&& this.totalBufferedDurationMs == other.totalBufferedDurationMs
			&& Objects.equal(this.timeline, other.timeline)
			&& Objects.equal(this.mediaPeriodId, other.mediaPeriodId)
			&& Objects.equal(this.currentTimeline, other.currentTimeline)
			&& Objects.equal(this.currentMediaPeriodId, other.currentMediaPeriodId);
    }

    @Override
    public final int hashCode() {
        // Boxes the primitives and hashes the same ten fields that equals compares, which keeps
        // hashCode consistent with equals; a null element contributes 0.
        return Arrays.hashCode(new Object[] {
			this.realtimeMs,
			this.timeline,
			this.windowIndex,
			this.mediaPeriodId,
			this.eventPlaybackPositionMs,
			this.currentTimeline,
			this.currentWindowIndex,
			this.currentMediaPeriodId,
			this.currentPlaybackPositionMs,
			this.totalBufferedDurationMs
		});
    }
}
