package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/** Parses a loaded manifest from its stream. */
public interface MediaListener {
    /**
     * uri is where the stream was loaded from; read errors propagate as IOException.
     */
    Object parse(Uri uri, InputStream input) throws IOException;
}
