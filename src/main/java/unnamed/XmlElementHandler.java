/*
 * Narrows a SAX handler to the known XmlElement names. Each start or end callback first runs the
 * base handling, then maps the local name through valueOrNullOf and forwards only recognized
 * elements to the overridable hooks. accepts consults shouldHandle, which refuses everything
 * unless a subclass overrides it. The callbacks are final, so the base bookkeeping always runs
 * before any hook.
 */
package unnamed;

import org.xml.sax.Attributes;

public abstract class XmlElementHandler extends BaseXmlHandler {
    public boolean shouldHandle(XmlElement element) {
        return false;
    }

    public void onElementEnd(XmlElement element) {
    }

    public void onElementStart(XmlElement element,
                               Attributes attributes) {
    }

    @Override
    public final boolean accepts(String name) {
        // Unknown names map to null and are rejected before shouldHandle is asked.
        XmlElement element = XmlElement.valueOrNullOf(name);
        return element != null && this.shouldHandle(element);
    }

    @Override
    public final void endElement(String uri,
                                 String localName,
                                 String qName) {
        // The base handler runs even for names with no matching element.
        super.endElement(uri,
                localName,
                qName);
        XmlElement element = XmlElement.valueOrNullOf(localName);
        if (element == null) {
            return;
        }
        this.onElementEnd(element);
    }

    public XmlElementHandler(Object document,
                             ParserState state,
                             BaseXmlHandler parent) {
        super(document,
                state,
                parent);
    }

    @Override
    public final void startElement(String uri,
                                   String localName,
                                   String qName,
                                   Attributes attributes) {
        // The base handler runs before the start hook, including for unrecognized names.
        super.startElement(uri,
                localName,
                qName,
                attributes);
        XmlElement element = XmlElement.valueOrNullOf(localName);
        if (element == null) {
            return;
        }
        this.onElementStart(element,
                attributes);
    }
}
