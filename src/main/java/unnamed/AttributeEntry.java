package unnamed;

import java.util.AbstractMap;

/** One XML attribute as a map entry, local name to value. */
public final class AttributeEntry extends AbstractMap.SimpleEntry<Object, Object> {
    public AttributeEntry(String key, String value) {
        // Key and value are kept as given; setValue can replace the value.
        super(key, value);
    }
}
