package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a loaded response into its result.
 */
public interface ResponseParser {
    /**
     * A failure while reading input comes out as an IOException and fails the load.
     */
    Object parse(Uri uri, InputStream input) throws IOException;
}
