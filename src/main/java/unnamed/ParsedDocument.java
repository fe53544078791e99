package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A parsed LastChange event: one node per InstanceID. */
public final class ParsedDocument {
    public final List<ServiceDescriptor2> nodes = new ArrayList<>();
}
