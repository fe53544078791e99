/*
 * Holds one namespace-aware XMLReader for its whole life. Handlers are swapped in through
 * setContentHandler, and later SAX events go to whichever handler was set last.
 */
package unnamed;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.ContentHandler;
import org.xml.sax.XMLReader;

/** A namespace-aware SAX parse whose content handler the element handlers switch. */
public final class ParserState {
    public final XMLReader reader;

    public ParserState() {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            reader = factory.newSAXParser().getXMLReader();
        } catch (Exception e) {
            // Any setup failure becomes an unchecked exception, so the constructor declares none.
            throw new IllegalStateException(e);
        }
    }

    public void setContentHandler(ContentHandler handler) {
        reader.setContentHandler(handler);
    }
}
