package unnamed;

/** The kinds of parser token (jsoup's Token.TokenType). */
public enum TokenType {
    /**
     * One constant for each kind of token the parser emits.
     */
    Doctype, StartTag, EndTag, Comment, EOF
}
