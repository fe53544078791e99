package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Objects;

import java.util.Arrays;

/**
 * Immutable value holder; equality and hashing cover all ten fields.
 */
public final class ConfigSnapshot {
	public final long timeoutMillis;
	public final Timeline primaryConfig;
	public final int retryCount;

	public final MediaSource.MediaPeriodId primaryCallback;
	public final long intervalMillis;
	public final Timeline secondaryConfig;
	public final int maxSize;

	public final MediaSource.MediaPeriodId secondaryCallback;
	public final long expiryMillis;
	public final long lastUpdated;

	public ConfigSnapshot(long timeoutMillis,
						  Timeline primaryConfig,
						  int retryCount,
						  MediaSource.MediaPeriodId primaryCallback,
						  long intervalMillis,
						  Timeline secondaryConfig,
						  int maxSize,
						  MediaSource.MediaPeriodId secondaryCallback,
						  long expiryMillis,
						  long lastUpdated) {
		super();
		this.timeoutMillis = timeoutMillis;
		this.primaryConfig = primaryConfig;
		this.retryCount = retryCount;
		this.primaryCallback = primaryCallback;
		this.intervalMillis = intervalMillis;
		this.secondaryConfig = secondaryConfig;
		this.maxSize = maxSize;
		this.secondaryCallback = secondaryCallback;
		this.expiryMillis = expiryMillis;
		this.lastUpdated = lastUpdated;
	}

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this exact-class check behaves the same as an instanceof check.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
		ConfigSnapshot other = (ConfigSnapshot) obj;
        // Cheap primitive comparisons run first, so most mismatches exit before the object
        // comparisons.
        return this.timeoutMillis == other.timeoutMillis
			&& this.retryCount == other.retryCount
			&& this.intervalMillis == other.intervalMillis
			&& this.maxSize == other.maxSize
			&& this.expiryMillis == other.expiryMillis
			&& this.lastUpdated == other.lastUpdated
			&& Objects.equal(this.primaryConfig, other.primaryConfig)
			&& Objects.equal(this.primaryCallback, other.primaryCallback)
			&& Objects.equal(this.secondaryConfig, other.secondaryConfig)
			&& Objects.equal(this.secondaryCallback, other.secondaryCallback);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode boxes the primitives. Any field added to equals must be added here too,
        // so equal snapshots still hash alike.
        return Arrays.hashCode(new Object[] {
			this.timeoutMillis,
			this.primaryConfig,
			this.retryCount,
			this.primaryCallback,
			this.intervalMillis,
			this.secondaryConfig,
			this.maxSize,
			this.secondaryCallback,
			this.expiryMillis,
			this.lastUpdated
		});
    }
}
