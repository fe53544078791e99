package unnamed;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a server time answered as an ISO 8601 line; the result is milliseconds since the epoch.
 */
public final class XsdateHolder implements ResponseParser {
    @Override
    public Object parse(Uri uri, InputStream input) throws IOException {
        // Only the first line is read; the rest of the stream is left unread.
        String line = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8)).readLine();
        // An empty body gives null at once.
        if (line == null) {
            throw new IOException("Empty time response from " + uri);
        }
        // Trimming drops surrounding whitespace, such as a trailing carriage return.
        return TimeUtil.parseUtc(line.trim());
    }
}
