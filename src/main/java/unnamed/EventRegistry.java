package unnamed;

import java.util.Set;
import java.util.logging.Logger;

/** Parser of LastChange event documents: the evented value classes it knows by simple name. */
public abstract class EventRegistry {
    public static final Logger logger = Logger.getLogger(EventRegistry.class.getName());

    /** Value classes, each with a public constructor taking Map.Entry[]. */
    public abstract Set<Class<?>> eventClasses();
}
