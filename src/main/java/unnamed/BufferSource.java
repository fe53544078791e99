package unnamed;

import java.nio.ByteBuffer;

/** A buffer backed by an NIO ByteBuffer. */
public interface BufferSource {
    /**
     * The NIO buffer behind this one.
     */
    ByteBuffer byteBuffer();
}
