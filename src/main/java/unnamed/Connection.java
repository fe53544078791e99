package unnamed;

import java.io.IOException;

/** An end point of a connection: addresses, timeout, half-close and writes of buffers. */
public interface Connection {
    String getRemoteHostAddress();

    String getLocalHostAddress();

    int getLocalPort();

    int getTimeout();

    boolean isOpen();

    boolean isBlocking();

    void flush() throws IOException;

    /**
     * This is a half-close: shutting input down leaves output open, and shutdownOutput does the
     * reverse.
     */
    void shutdownInput() throws IOException;

    void shutdownOutput() throws IOException;

    boolean isInputShutdown();

    boolean isOutputShutdown();

    /** Writes header then content, returning the bytes written. */
    int write(BufferProvider header, BufferProvider content) throws IOException;

    /** Writes what the buffer has left, returning the bytes written. */
    int writeFrom(BufferProvider buffer) throws IOException;

    void close() throws IOException;
}
