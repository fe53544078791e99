package unnamed;

import org.mozilla.universalchardet.prober.statemachine.SMModel;

/** Steps a charset's coding state machine byte by byte; state 0 starts a character. */
public final class SequenceAnalyzer {
    public final SMModel model;
    public int position;
    public int charLen;

    public SequenceAnalyzer(SMModel model) {
        this.model = model;
    }

    public int nextState(byte b) {
        int cls = model.getClass(b);
        // The character length is taken only from a character's first byte, while the machine is
        // at its start state.
        if (position == SMModel.START) {
            charLen = model.getCharLen(cls);
        }
        // The new state is kept, so the next byte continues from it.
        position = model.getNextState(cls, position);
        return position;
    }
}
