/*
 * Abstract parser token that holds a TokenType, answers each kind check by comparing that field,
 * and leaves emit to subclasses.
 */
package unnamed;

/**
 * Base class of parser tokens, tagged with a {@link TokenType}.
 */

public abstract class Token  {
    public TokenType type;

    /**
     * Empties a reused builder in place, and does nothing when given null.
     */
    public static void reset(StringBuilder sb) {
        if (sb != null) { sb.delete(0, sb.length()); }
    }

    public final boolean isDoctype() {
        return type == TokenType.Doctype;
    }

    public final boolean isStartTag() {
        return type == TokenType.StartTag;
    }

    public final boolean isEndTag() {
        return type == TokenType.EndTag;
    }

    public final boolean isComment() {
        return type == TokenType.Comment;
    }

    public final boolean isEOF() {
        return type == TokenType.EOF;
    }

    public abstract void emit();
}
