/*
 * Creates a codec adapter from a config and a MediaCodec callback. The callback records each free
 * input and output buffer index in its own queue, where other code can take it. Codec errors are
 * logged with the track type, and format changes are ignored.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Makes decoders in asynchronous mode: free buffer indexes are queued by the codec's callback.
 * trackType names the track in logs.
 */
public final class AsyncAdapter {
    public final int trackType;
    // Set when the caller allows asynchronous queueing.
    public boolean ready;
    public final ArrayDeque<Integer> inputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> outputBuffers = new ArrayDeque<>();

    public AsyncAdapter(int trackType) {
        this.trackType = trackType;
    }

    public CodecAdapter createRenderer(Placeholder3 config) throws IOException {
        return CodecAdapter.create(config, new MediaCodec.Callback() {
            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                // The codec calls back on its own thread, so each queue is guarded by locking on
                // itself, and any reader must lock the same queue.
                synchronized (inputBuffers) {
                    inputBuffers.add(index);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                synchronized (outputBuffers) {
                    outputBuffers.add(index);
                }
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                // The error is only logged, and the codec is neither stopped nor released here.
                ErrorLogger.log("AsyncAdapter", "Codec error on track type " + trackType, e);
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
            }
        });
    }
}
