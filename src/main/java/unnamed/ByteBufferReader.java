/*
 * Wraps a byte array or an existing ByteBuffer so an image-loading pipeline can rewind it to
 * position 0 and read it again; cleanup has nothing to release.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferReader implements DataRewinder {
    public final ByteBuffer buffer;

    @Override
    public Object rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // no-op
    }

    public short getShortAt(final int index) {
        // Gives -1 unless at least two bytes lie between index and remaining(); for example,
        // remaining 10 and index 9 give -1.
        return buffer.remaining() - index >= 2 ? buffer.getShort(index) : -1;
    }

    public ByteBufferReader(final byte[] buffer, final int size) {
        // Reads are big-endian and stop after the first size bytes of the array.
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(buffer).order(ByteOrder.BIG_ENDIAN)).limit(size);
    }

    public ByteBufferReader(final ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
