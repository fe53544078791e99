/*
 * Holds a web context's init parameters and attributes in two separate hash maps; each getter
 * returns null for a name it lacks.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A web context: its init parameters and attributes. */
public final class SessionContext {
    public final Map<String, String> initParameters = new HashMap<>();
    public final Map<String, Object> attributes = new HashMap<>();

    public String getString(String name) {
        return initParameters.get(name);
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }
}
