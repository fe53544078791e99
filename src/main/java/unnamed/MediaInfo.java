/*
 * Value holder for one media track's dimensions, timing, bitrate, rotation, encryption boxes,
 * flags, offset and size arrays, and Format, with every field final.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.mp4.TrackEncryptionBox;

public final class MediaInfo {
    public final long durationUs;
    public final long bitrate;
    public final int width;
    public final int height;
    public final TrackEncryptionBox[] encryptionBoxes;
    public final int flags;
    public final int rotation;
    public final long timestampUs;
    public final long[] offsets;
    public final long[] sizes;
    public final Format format;

    /**
     * The parameters come in a different order from the field declarations, and rotationDegrees
     * goes into rotation. The arrays are stored as passed, without copying.
     */
    public MediaInfo(int width, int height, long durationUs, long bitrate, long timestampUs, Format format, int rotationDegrees, TrackEncryptionBox[] encryptionBoxes, int flags, long[] offsets, long[] sizes) {
        this.width = width;
        this.height = height;
        this.durationUs = durationUs;
        this.bitrate = bitrate;
        this.timestampUs = timestampUs;
        this.format = format;
        this.rotation = rotationDegrees;
        this.encryptionBoxes = encryptionBoxes;
        this.flags = flags;
        this.offsets = offsets;
        this.sizes = sizes;
    }
}
