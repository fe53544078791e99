/*
 * Collects byte ranges into a growable buffer while enabled, placing each appended slice after the
 * bytes already held and counting them in size.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder {
    public static final byte[] NAL_START_CODE = new byte[]{(byte) 0, (byte) 0, (byte) 1};
    public boolean enabled;
    public byte[] buffer;
    public int limit;
    public int offset;
    public int size;

    public final void append(int start, byte[] data, int end) {
        if (this.enabled) {
            int length = end - start;
            byte[] current = this.buffer;
            // When the buffer is too small it is reallocated to twice the needed size: with size
            // 10, appending 6 bytes to a 12-byte buffer grows it to 32.
            if (current.length < this.size + length) {
                this.buffer = Arrays.copyOf(current, (this.size + length) * 2);
            }
            System.arraycopy(data, start, this.buffer, this.size, length);
            this.size += length;
        }
    }
}
