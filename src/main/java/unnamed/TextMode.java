package unnamed;

/** The jsoup tokeniser states that a fragment's context element starts the tokeniser in. */
public enum TextMode {
    Data, Rcdata, Rawtext, ScriptData, PLAINTEXT
}
