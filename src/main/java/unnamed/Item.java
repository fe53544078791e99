package unnamed;

import java.io.File;
import java.io.OutputStream;

/**
 * A temporary file of the local HTTP server and the stream that writes it.
 */
public final class Item {
    public final File file;
    /**
     * The stream writes into file. Close it before the file is read or deleted.
     */
    public final OutputStream stream;

    public Item(File file, OutputStream stream) {
        this.file = file;
        this.stream = stream;
    }
}
