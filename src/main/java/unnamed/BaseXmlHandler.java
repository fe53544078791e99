package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/** SAX handler of one element subtree: it takes over the parse when made and hands it back to its parent at its last element. */
public class BaseXmlHandler extends DefaultHandler {
    public final Object document;
    public final ParserState state;
    public final BaseXmlHandler parent;

    public BaseXmlHandler(Object document, ParserState state, BaseXmlHandler parent) {
        this.document = document;
        this.state = state;
        this.parent = parent;
        if (state != null) {
            // Registering in the constructor makes a new handler active as soon as it is made.
            state.setContentHandler(this);
        }
    }

    /** Whether the named element closes this handler's subtree; none by default. */
    public boolean accepts(String name) {
        return false;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // The root handler has no parent, so it keeps the parse until the document ends.
        if (accepts(localName) && parent != null) {
            state.setContentHandler(parent);
        }
    }
}
