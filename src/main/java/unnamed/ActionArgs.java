package unnamed;

import java.util.LinkedHashMap;

/**
 * Arguments of an AVTransport action for a session's transport instance.
 */
public final class ActionArgs {
    public final CastSession session;
    /**
     * Insertion-ordered, so InstanceID comes first among the arguments.
     */
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public ActionArgs(CastSession session) {
        this.session = session;
        values.put("InstanceID", String.valueOf(TransportDefaults.instanceId));
    }
}
