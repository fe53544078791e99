/*
 * Writes data in HTTP/1.1 chunked transfer coding: each non-empty write becomes a hex length line,
 * the bytes and a CRLF, and finish writes the final zero-length chunk.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ChunkedOutputStream extends FilterOutputStream {
    public ChunkedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    public final void write(int b) throws IOException {
        // A single byte becomes a one-byte chunk, "1\r\n" plus the byte plus "\r\n".
        write(new byte[]{(byte) b}, 0, 1);
    }

    public final void finish() throws IOException {
        // Only writes the terminator; it neither flushes nor closes the underlying stream.
        this.out.write("0\r\n\r\n".getBytes());
    }

    @Override
    public final void write(byte[] array) throws IOException {
        this.write(array, 0, array.length);
    }

    @Override
    public final void write(byte[] array, int off, int len) throws IOException {
        // Skipped because an empty chunk, "0\r\n", would mark the end of the body.
        if (len == 0) {
            return;
        }
        // The length is written in lowercase hex, for example 26 bytes gives "1a\r\n".
        this.out.write(String.format("%x\r\n", len).getBytes());
        this.out.write(array, off, len);
        this.out.write("\r\n".getBytes());
    }
}
