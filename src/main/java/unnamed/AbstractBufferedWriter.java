package unnamed;

import java.io.Writer;

/** A Writer that buffers characters and hands them to its builder when full or flushed. */
public abstract class AbstractBufferedWriter extends Writer {
    public final StringBuilder out;
    /**
     * Example: writing 150 chars flushes 64 twice and leaves 22 buffered.
     */
    public final char[] buffer = new char[64];
    /** How many buffered characters wait for the next flush. */
    public int position;

    public AbstractBufferedWriter(StringBuilder out) {
        this.out = out;
    }

    @Override
    public void write(char[] chars, int offset, int length) {
        for (int i = 0; i < length; i++) {
            // Flushes only when another char arrives, so a full buffer waits until then.
            if (position == buffer.length) {
                flush();
            }
            buffer[position++] = chars[offset + i];
        }
    }

    @Override
    public void flush() {
        out.append(buffer, 0, position);
        position = 0;
    }

    @Override
    public void close() {
        flush();
    }
}
