/*
 * Feeds a camera motion track to a listener: render reads samples up to a fixed window ahead of
 * playback, turns each 16-byte sample into three floats and passes them on with the stream offset
 * removed from the timestamp. The listener arrives through handleMessage and may be null, in which
 * case samples are read and dropped. A position reset or disabling tells the listener to reset,
 * and a position reset also reopens the read-ahead window.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;
import java.nio.ByteBuffer;

public final class CameraMotionRenderer extends BaseRenderer {

    /**
     * How far ahead of the playback position samples are read, in microseconds.
     */
    private static final long SAMPLE_OFFSET = 100000;

    public final DecoderInputBuffer inputBuffer;
    public final ParsableByteArray sampleParser;
    /**
     * Offset from onStreamChanged, subtracted from buffer times before they reach the listener.
     */
    public long streamOffsetUs;
    /**
     * Time of the last sample read; the render loop stops once this reaches the read-ahead limit.
     */
    public long lastSampleTimeUs;
    public CameraMotionListener listener;

    public CameraMotionRenderer() {
        super(C.TRACK_TYPE_CAMERA_MOTION);
        inputBuffer = new DecoderInputBuffer(1, 0);
        sampleParser = new ParsableByteArray();
    }

    @Override
    public final void onDisabled() {
        resetListener();
    }

    @Override
    public final void onPositionReset(long positionUs, boolean joining) {
        // Long.MIN_VALUE keeps the loop condition true after a seek, so reading resumes at once
        // from the new position.
        lastSampleTimeUs = Long.MIN_VALUE;
        resetListener();
    }

    @Override
    public final int supportsFormat(Format format) {
        return "application/x-camera-motion".equals(format.sampleMimeType)
                ? RendererCapabilities.create(4, 0, 0, 0)
                : RendererCapabilities.create(0, 0, 0, 0);
    }

    @Override
    public final String getName() {
        return "CameraMotionRenderer";
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isEnded() {
        return hasReadStreamToEnd();
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) {
        // Read and dispatch samples up to SAMPLE_OFFSET ahead of the playback position.
        while (!hasReadStreamToEnd() && lastSampleTimeUs < positionUs + SAMPLE_OFFSET) {
            inputBuffer.clear();
            FormatHolder formatHolder = getFormatHolder();
            final int result = readSource(formatHolder, inputBuffer, 0);
            // Ends this call when no sample buffer was filled, such as when a format or nothing
            // was read, or at end of stream.
            if (result != C.RESULT_BUFFER_READ || inputBuffer.isEndOfStream()) {
                return;
            }
            // Updated even for samples that are not dispatched, so skipped samples still move the
            // window forward; with playback at 2,000,000 us, reading goes on until a sample at or
            // past 2,100,000 us is read.
            lastSampleTimeUs = inputBuffer.timeUs;
            // Samples before the last reset position are consumed but never sent.
            boolean decodeOnly = inputBuffer.timeUs < getLastResetPositionUs();
            if (listener != null && !decodeOnly) {
                // Flipping limits the buffer to the bytes just written, so parseMetadata sees only
                // the sample.
                inputBuffer.flip();
                float[] rotation = parseMetadata(inputBuffer.data);
                if (rotation != null) {
                    listener.onCameraMotion(lastSampleTimeUs - streamOffsetUs, rotation);
                }
            }
        }
    }

    @Override
    public final void handleMessage(int messageType, Object message) {
        if (messageType == MSG_SET_CAMERA_MOTION_LISTENER) {
            listener = (CameraMotionListener) message;
        }
    }

    @Override
    public final void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
        streamOffsetUs = offsetUs;
    }

    private float[] parseMetadata(ByteBuffer data) {
        // Only 16-byte samples are parsed; any other size yields null and nothing is dispatched.
        if (data.remaining() != 16) {
            return null;
        }
        final byte[] array = data.array();
        final int length = data.limit();
        sampleParser.reset(array, length);
        // Skips the first 4 bytes of the sample; the remaining 12 are read as three little-endian
        // float bit patterns.
        sampleParser.setPosition(data.arrayOffset() + 4);
        float[] rotation = new float[3];
        for (int i = 0; i < 3; i++) {
            rotation[i] = Float.intBitsToFloat(sampleParser.readLittleEndianInt());
        }
        return rotation;
    }

    private void resetListener() {
        if (listener != null) {
            listener.onCameraMotionReset();
        }
    }
}
