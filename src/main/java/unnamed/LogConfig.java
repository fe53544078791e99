package unnamed;

import java.util.Properties;

import org.eclipse.jetty.util.log.Log;
import org.eclipse.jetty.util.log.Logger;

/** Jetty logging: its settings (the system properties) and named loggers. */
public final class LogConfig {
    public static final Properties properties = new Properties();

    static {
        // A snapshot at class load; system properties set later do not appear here.
        properties.putAll(System.getProperties());
    }

    public static Logger getLogger(String name) {
        return Log.getLogger(name);
    }
}
