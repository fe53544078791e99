/*
 * Turns event XML into objects using two kinds of handler. The root handler watches for InstanceID
 * elements. For each one with a val attribute, it creates a ServiceDescriptor2 that holds that id
 * and an empty item list, appends it to the parsed document, and creates a child handler with
 * itself as parent. The child looks up each element name among the registry's event classes by
 * simple name and builds the event reflectively from the element's attributes. If building an
 * event fails, the failure is logged and that element is skipped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.xml.sax.Attributes;

/**
 * Handles event XML, transforms elements to events.
 */
public final class EventXmlHandler extends BaseXmlHandler {

    public final EventRegistry registry;

    /**
     * 1 for the root handler and 0 for a handler bound to one InstanceID subtree; startElement and
     * accepts both branch on it.
     */
    public final int kind;

    /**
     * creates root handler
     */
    public EventXmlHandler(EventRegistry registry, ParsedDocument output, ParserState state) {
        super(output, state, null);
        this.kind = 1;
        this.registry = registry;
    }

    /** creates handler for the subtree of one InstanceID element */
    public EventXmlHandler(EventRegistry registry, ServiceDescriptor2 output, BaseXmlHandler parent) {
        super(output, parent.state, parent);
        this.kind = 0;
        this.registry = registry;
    }

    @Override public void startElement(String ns, String name, String qname, Attributes attrs) {
        final EventRegistry registry = this.registry;
        final int kind = this.kind;
        // The base class handles every start tag before the kind-specific work.
        super.startElement(ns, name, qname, attrs);
        switch (kind) {
            case 1:
                if (XmlName.InstanceID.equals(name)) {
                    final String val = attrs.getValue(XmlName.val.name());
                    // An InstanceID element without a val attribute is ignored and gets no
                    // descriptor and no child handler.
                    if (val != null) {
                        UnsignedIntegerFourBytes instanceId = new UnsignedIntegerFourBytes(val);
                        ServiceDescriptor2 output = new ServiceDescriptor2();
                        output.config = instanceId;
                        output.items = new ArrayList<>();
                        ((ParsedDocument) document).nodes.add(output);
                        // The new handler is not kept here; only its parent link ties it to this
                        // handler.
                        new EventXmlHandler(registry, output, this);
                    }
                }
                break;
            case 0:
                // the element name selects the event class, its attributes become the constructor argument
                final int n = attrs.getLength();
                @SuppressWarnings("unchecked")
                final Map.Entry<Object, Object>[] attributes = (Map.Entry<Object, Object>[]) new Map.Entry[n];
                // Each attribute becomes one entry of local name and value, in attribute order.
                for (int i = 0; i < n; ++i) {
                    final String key = attrs.getLocalName(i);
                    final String value = attrs.getValue(i);
                    attributes[i] = new AttributeEntry(key, value);
                }
                try {
                    // Only the first class whose simple name matches is instantiated; if none
                    // matches, the element adds nothing.
                    for (Class<?> eventClass : registry.eventClasses()) {
                        if (eventClass.getSimpleName().equals(name)) {
                            ((ServiceDescriptor2) document).items.add(eventClass.getConstructor(Map.Entry[].class).newInstance((Object) attributes));
                            break;
                        }
                    }
                } catch (Exception error) {
                    // A missing Map.Entry[] constructor or a throwing one lands here; the element
                    // is dropped and parsing continues.
                    EventRegistry.logger.warning("Error reading event XML, ignoring value: " + Diagnostics.describe(error));
                }
                break;
        }
    }
    
    /**
     * The root defers to the base class, while a child accepts only InstanceID.
     */
    @Override public boolean accepts(String localName) {
        switch (kind) {
            case 1:
                return super.accepts(localName);
            case 0:
            default:
                return XmlName.InstanceID.equals(localName);
        }
    }
}
