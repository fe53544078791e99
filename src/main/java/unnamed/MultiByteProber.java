/*
 * Tests whether a byte stream fits one multi-byte character set. It runs each byte through a
 * shared coding state machine, and each time a character completes, it passes that character to
 * two statistics collectors. The state moves from DETECTING to NOT_ME on an illegal sequence. It
 * moves to FOUND_IT when the machine reports ITSME, or when more than 100 characters give a
 * confidence above 0.95. Confidence is the larger of the two collectors' scores. The constructor
 * ends with reset, and reset also clears all state before the prober is reused on a new stream.
 */
package unnamed;

import java.util.Arrays;

import org.mozilla.universalchardet.prober.statemachine.SMModel;

public final class MultiByteProber extends CharsetProber {
    public DistributionCollector nestedProber;
    public SequenceAnalyzer analyzer;
    public byte[] buffer;
    public ProbingContext context;
    /**
     * Built once and shared by every instance; each instance tracks its own position through its
     * own SequenceAnalyzer.
     */
    public static final CodingStateMachine codingStateMachine = new CodingStateMachine(new VariantHolder(CodingStateMachine.classTable, 28), 6, new VariantHolder(CodingStateMachine.stateTable, 28), CodingStateMachine.charLenTable, CharsetName.NAME);
    public ProbingState state;

    public MultiByteProber() {
        analyzer = new SequenceAnalyzer(codingStateMachine);
        nestedProber = new DistributionCollector();
        context = new ProbingContext();
        // buffer[0] keeps the last byte of the previous chunk, buffer[1] the current first byte.
        buffer = new byte[2];
        reset();
    }

    @Override // unnamed.CharsetProber
    public final String getCharSetName() {
        return CharsetName.NAME;
    }

    @Override // unnamed.CharsetProber
    public final float getConfidence() {
        ProbingContext context = this.context;
        int totalChars = context.totalChars;
        // With more than 4 characters, the score is the share not counted in freqCounts[0], so 10
        // characters with 2 there give 0.8. Below that the score is -1, so the nested collector's
        // value wins.
        return Math.max(totalChars > 4 ? (float) (totalChars - context.freqCounts[0]) / totalChars : -1.0f, this.nestedProber.getConfidence());
    }

    @Override // unnamed.CharsetProber
    public final ProbingState getState() {
        return this.state;
    }

    @Override // unnamed.CharsetProber
    public final ProbingState handleData(int size, byte[] data) {
        ProbingState probingState = ProbingState.FOUND_IT;
        byte[] lastChar = this.buffer;
        ProbingContext context = this.context;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            }
            byte b = data[i];
            SequenceAnalyzer sequenceAnalyzer = this.analyzer;
            int nextState = sequenceAnalyzer.nextState(b);
            if (nextState == SMModel.ERROR) {
                this.state = ProbingState.NOT_ME;
                break;
            }
            if (nextState == SMModel.ITSME) {
                this.state = probingState;
                break;
            }
            // START means a character has just ended at i; its first byte sits at i+1-charLen.
            if (nextState == SMModel.START) {
                int charLen = sequenceAnalyzer.charLen;
                if (i == 0) {
                    // At i 0, a two-byte character began in the previous chunk. The buffer then
                    // holds the saved byte and data[0], and it is fed from offset 2-charLen, which
                    // is 0 for length 2 and 1 for length 1.
                    lastChar[1] = data[0];
                    context.feed(2 - charLen, lastChar, charLen);
                    this.nestedProber.distribute(0, lastChar, charLen);
                } else {
                    context.feed((i + 1) - charLen, data, charLen);
                    this.nestedProber.distribute(i - 1, data, charLen);
                }
            }
            i++;
        }
        // This byte is kept so that a character split across two calls can be rebuilt at the next
        // call.
        lastChar[0] = data[size - 1];
        if (this.state == ProbingState.DETECTING && context.totalChars > 100 && getConfidence() > 0.95f) {
            this.state = probingState;
        }
        return this.state;
    }

    @Override // unnamed.CharsetProber
    public final void reset() {
        // Rewinding the analyzer and zeroing the carried bytes keeps the new stream from reading a
        // character left over from the old one.
        this.analyzer.position = 0;
        this.state = ProbingState.DETECTING;
        this.context.reset();
        this.nestedProber.reset();
        byte[] buffer = this.buffer;
        Arrays.fill(buffer, (byte) 0);
    }
}
