/*
 * A Robolectric test that CameraMotionRenderer reads a camera-motion sample as little-endian
 * floats and hands them to its listener. A one-shot SampleStream returns the 16-byte sample on the
 * first read and nothing after that. The listener is set through handleMessage(8, …). The renderer
 * is then initialised, enabled with a camera-motion format and rendered once at time 0.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.util.Clock;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.video.spherical.CameraMotionListener;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraMotionRendererTest {

    @Test
    public void sampleFloatsAreReadLittleEndian() throws Exception {
        // A camera-motion sample: a 4-byte header, then three little-endian floats.
        ByteBuffer sample = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        // The header is 0, followed by 0.5, -1.25 and 3, so the renderer must skip the first four
        // bytes before reading floats.
        sample.putInt(0).putFloat(0.5f).putFloat(-1.25f).putFloat(3f);
        SampleStream stream = new SampleStream() {
            boolean sent;

            @Override public boolean isReady() { return true; }
            @Override public void maybeThrowError() {}
            @Override public int skipData(long positionUs) { return 0; }

            @Override
            public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
                // Later reads return nothing, so exactly one sample reaches the renderer.
                if (sent) {
                    return C.RESULT_NOTHING_READ;
                }
                sent = true;
                // Copies the whole backing array into the decoder buffer with timestamp 0,
                // matching the position passed to render.
                buffer.ensureSpaceForWrite(16);
                buffer.data.put(sample.array());
                buffer.timeUs = 0;
                return C.RESULT_BUFFER_READ;
            }
        };
        float[][] seen = new float[1][];
        CameraMotionRenderer renderer = new CameraMotionRenderer();
        // The listener must be registered before rendering. The one-slot array keeps the rotation
        // it receives.
        renderer.handleMessage(8, new CameraMotionListener() {
            @Override public void onCameraMotion(long timeUs, float[] rotation) { seen[0] = rotation; }
            @Override public void onCameraMotionReset() {}
        });
        renderer.init(0, PlayerId.UNSET, Clock.DEFAULT);
        Format format = new Format.Builder().setSampleMimeType("application/x-camera-motion").build();
        // Enabling attaches the stream and the format; render(0, 0) then reads the sample due at
        // time 0.
        renderer.enable(RendererConfiguration.DEFAULT, new Format[] {format}, stream, 0, false, true, 0, 0,
                new MediaSource.MediaPeriodId(new Object()));
        renderer.render(0, 0);
        // The match must be exact (delta 0). Reading the bytes in the wrong order would give
        // different floats.
        assertArrayEquals(new float[] {0.5f, -1.25f, 3f}, seen[0], 0f);
    }
}
