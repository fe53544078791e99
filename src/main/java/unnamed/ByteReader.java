package unnamed;

import java.io.IOException;

/** Reads bytes from an image header stream; readUnsignedShort is big-endian. */
public interface ByteReader {
    int read(byte[] buffer, int capacity) throws IOException;

    long skip(long count) throws IOException;

    /**
     * Two bytes, high byte first: 0x12 then 0x34 give 0x1234.
     */
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;
}
