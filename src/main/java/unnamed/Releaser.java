package unnamed;

import com.github.tvbox.osc.base.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Role marker: several classes (CropFragment among them) implement it with different
 * methods, so it declares none that all of them have; its static helpers read cached files.
 */
public interface Releaser {
    /** The folder of that name in the app's cache, with a trailing separator. */
    static String cacheDir(String name) {
        File dir = new File(App.instance.getCacheDir(), name);
        // The result is ignored because the folder may already exist; a failure shows when files
        // are written.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** The whole stream as UTF-8 text; the stream is closed. */
    static String readStream(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // A read into a non-empty buffer returns at least one byte or -1, so the loop ends
            // only at the end of the stream.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoded once at the end, so a multi-byte character split across two reads stays
            // whole.
            return out.toString("UTF-8");
        }
    }
}
