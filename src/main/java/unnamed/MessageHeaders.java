package unnamed;

import java.util.EnumMap;

/** Headers of a UPnP message by type. */
public final class MessageHeaders {
    public final EnumMap<HeaderType, Object> values = new EnumMap<>(HeaderType.class);

    public void addHeader(HeaderType type, Object value) {
        // One value per type; adding a type again replaces the old value.
        values.put(type, value);
    }
}
