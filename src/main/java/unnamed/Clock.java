package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Time from a server and timestamps of samples. */
public interface Clock {
    /** Parses a loaded time source (media3's ParsingLoadable.Parser). */
    Object readSource(Uri uri, InputStream source) throws IOException;

    /** The timestamp to use for one read from the stream. */
    long adjustTimestamp(long timestampUs);
}
