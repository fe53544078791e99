/*
 * Reads the whole input into a string, then has jsoup parse it as a fragment in a single step and
 * appends the resulting nodes to the document. parse must run before finish, because it sets the
 * input, parser, root and stack that finish reads. contextElement, if set between the two calls,
 * becomes the fragment context; resetInsertionMode derives state from it and the pushed template
 * modes.
 */
package unnamed;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.FormElement;
import org.jsoup.nodes.Node;
import org.jsoup.parser.ParseErrorList;
import org.jsoup.parser.ParseSettings;
import org.jsoup.parser.Parser;
import org.jsoup.parser.Tag;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** jsoup's HTML tree builder state for ControllerHub.parseDocument; finish() parses the input with jsoup's parser. */
public final class TreeBuilder {
    public ParseState state;
    public Element contextElement;
    public boolean fragmentParsing;
    public Document root;
    public Tokeniser tokeniser;
    public ParseSettings settings;
    public ArrayList<Element> stack;
    public FormElement formElement;
    private final ArrayList<ParseState> templateModes = new ArrayList<>();
    private String input;
    private ControllerHub parser;

    /** Starts a parse: reads the input and sets up an empty document at baseUri. */
    public void parse(Reader reader, String baseUri, ControllerHub parser) {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            // Reads in 4096-char chunks until read returns -1. An I/O failure is rethrown
            // unchecked before any field is assigned, so the builder keeps its earlier state.
            for (int n; (n = reader.read(buffer)) != -1; ) {
                text.append(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.input = text.toString();
        this.parser = parser;
        this.root = new Document(baseUri);
        this.tokeniser = new Tokeniser();
        this.settings = ParseSettings.htmlDefault;
        this.stack = new ArrayList<>();
        // Clearing these lets one builder be reused: a later parse starts with no template modes,
        // context or form element left over from the one before.
        this.templateModes.clear();
        this.contextElement = null;
        this.fragmentParsing = false;
        this.formElement = null;
    }

    /** Pushes a template insertion mode. */
    public void setMode(ParseState mode) {
        templateModes.add(mode);
    }

    public Tag tagFor(String tagName, ParseSettings settings) {
        return Tag.valueOf(tagName, settings);
    }

    /** Picks the insertion mode from the context element (the stack holds only the fragment's root). */
    public void resetInsertionMode() {
        String name = contextElement != null ? contextElement.normalName() : "";
        switch (name) {
            case "select": state = ParseState.InSelect; break;
            case "tr": state = ParseState.InRow; break;
            case "tbody": case "thead": case "tfoot": state = ParseState.InTableBody; break;
            case "caption": state = ParseState.InCaption; break;
            case "colgroup": state = ParseState.InColumnGroup; break;
            case "table": state = ParseState.InTable; break;
            case "template":
                // A template context takes the most recently pushed template mode, or InBody when
                // none was pushed.
                state = templateModes.isEmpty() ? ParseState.InBody : templateModes.get(templateModes.size() - 1);
                break;
            case "frameset": state = ParseState.InFrameset; break;
            case "html": state = ParseState.BeforeHead; break;
            default: state = ParseState.InBody; break;
        }
    }

    /** Runs jsoup's parser on the input and puts the nodes into the current element (or the document). */
    public void finish() {
        // The parser's secondary field must hold a ParseErrorList, or this cast throws; jsoup
        // records the parse errors into that list.
        ParseErrorList errors = (ParseErrorList) parser.secondary;
        Element context = contextElement;
        List<Node> nodes = Parser.parseFragment(input, context, root.location(), errors);
        // With no context, the quirks mode of the document that the parsed nodes belong to is
        // copied to root. An empty result leaves root's mode as it was.
        if (context == null && !nodes.isEmpty() && nodes.get(0).ownerDocument() != null) {
            root.quirksMode(nodes.get(0).ownerDocument().quirksMode());
        }
        // Nodes go under the top of the stack, or under root when the stack is empty. Index -1
        // appends them after any existing children.
        Element current = stack.isEmpty() ? root : stack.get(stack.size() - 1);
        current.insertChildren(-1, nodes);
    }
}
