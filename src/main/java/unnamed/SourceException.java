package unnamed;

import java.io.IOException;

/** An error of RTSP playback. */
public class SourceException extends IOException {
    public SourceException(String message, Throwable cause) {
        // Keeps the cause, so the underlying error appears in stack traces.
        super(message, cause);
    }
}
