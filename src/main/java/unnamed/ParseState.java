package unnamed;

/** The HTML tree builder's insertion modes (jsoup HtmlTreeBuilderState) that a fragment parse starts in. */
public enum ParseState {
    Initial, BeforeHead, InBody, InTable, InCaption, InColumnGroup, InTableBody, InRow, InSelect, InTemplate, InFrameset
}
