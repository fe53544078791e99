package unnamed;

import java.util.logging.Level;

/** A log that writes messages at a level (EventBus's Logger). */
public interface Reporter {
    /**
     * Like print, but the throwable that caused the message is logged with it.
     */
    void log(Level level, String message, Throwable throwable);

    void print(Level level, String message);
}
