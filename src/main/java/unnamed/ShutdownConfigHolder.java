/*
 * Builds a single StopConfig from JVM system properties when the class is loaded.
 */
package unnamed;

import java.util.Properties;

public abstract class ShutdownConfigHolder {
    public static final StopConfig CONFIG = new StopConfig();

    static {
        Properties props = System.getProperties();
        CONFIG.debug = props.containsKey("DEBUG");
        // A missing STOP.PORT gives -1 and a missing STOP.KEY gives null; a non-numeric port makes
        // parseInt throw, which fails class initialisation.
        CONFIG.port = Integer.parseInt(props.getProperty("STOP.PORT", "-1"));
        CONFIG.key = props.getProperty("STOP.KEY", (String) null);
        CONFIG.enabled = true;
    }
}
