package unnamed;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a server time answered as an xs:dateTime body; the result is milliseconds since the epoch.
 */
public final class HttpHolder implements ResponseParser {
    public HttpHolder(int mode) {
    }

    /**
     * Reads the whole body into memory and decodes it as UTF-8.
     */
    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = input.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Trimmed so a trailing newline or spaces do not reach the date parser.
        return TimeUtil.parseUtc(new String(out.toByteArray(), StandardCharsets.UTF_8).trim());
    }
}
