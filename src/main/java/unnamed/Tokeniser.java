package unnamed;

/** The tokeniser of a TreeBuilder: holds the text mode that reading starts in. */
public final class Tokeniser {
    /**
     * Reading starts in Data. transition replaces the state with no checks.
     */
    public TextMode state = TextMode.Data;

    public void transition(TextMode state) {
        this.state = state;
    }
}
