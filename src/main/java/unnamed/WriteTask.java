/*
 * A Runnable that writes its whole payload to one file, replacing any earlier content. Any kind
 * other than 19 treats the data as a String and encodes it as UTF-8.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes data to a file off the caller's thread: bytes (kind 19) or text (kind 18). */
public final class WriteTask implements Runnable {
    public final int kind;
    public final File file;
    public final Object data;

    public WriteTask(int kind, File file, Object data) {
        this.kind = kind;
        this.file = file;
        this.data = data;
    }

    @Override
    public void run() {
        byte[] bytes = kind == 19 ? (byte[]) data : ((String) data).getBytes(StandardCharsets.UTF_8);
        // try-with-resources closes the stream even when the write fails. An IOException is only
        // printed, so the caller is never told of a failed write.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
