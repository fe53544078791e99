package unnamed;

import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SJISSMModel;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

/**
 * The Shift-JIS coding state model; its tables are read from juniversalchardet's SJIS model
 * through its public lookups, and handed in as VariantHolder kind 28 (a PkgInt table).
 */
public final class CodingStateMachine extends SMModel {
    private static final SJISSMModel SJIS = new SJISSMModel();
    public static final int[] charLenTable = new int[SJISSMModel.SJIS_CLASS_FACTOR];
    public static final PkgInt classTable;
    public static final PkgInt stateTable;

    static {
        // A byte class for each of the 256 byte values, taken through the model's getClass lookup.
        int[] classes = new int[256];
        for (int b = 0; b < 256; b++) classes[b] = SJIS.getClass((byte) b);
        int factor = SJISSMModel.SJIS_CLASS_FACTOR;
        for (int c = 0; c < factor; c++) charLenTable[c] = SJIS.getCharLen(c);
        // States are numbered from 0; walk them until no higher state is reached.
        int states = 1;
        // Holds up to 16 states of factor classes each.
        int[] next = new int[16 * factor];
        for (int s = 0; s < states; s++) {
            for (int c = 0; c < factor; c++) {
                next[s * factor + c] = SJIS.getNextState(c, s);
                states = Math.max(states, next[s * factor + c] + 1);
            }
        }
        classTable = pack(classes, classes.length);
        stateTable = pack(next, states * factor);
    }

    private static PkgInt pack(int[] values, int count) {
        int[] data = new int[(count + 7) / 8];
        // Eight 4-bit values per int, lowest nibble first. Value i sits at bits 4*(i%8) of
        // data[i/8], so i = 10 takes bits 8 to 11 of data[1]. Values must be 0 to 15.
        for (int i = 0; i < count; i++) data[i / 8] |= values[i] << (4 * (i % 8));
        return new PkgInt(PkgInt.INDEX_SHIFT_4BITS, PkgInt.SHIFT_MASK_4BITS, PkgInt.BIT_SHIFT_4BITS, PkgInt.UNIT_MASK_4BITS, data);
    }

    public CodingStateMachine(VariantHolder classTable, int classFactor, VariantHolder stateTable, int[] charLenTable, String name) {
        // Both holders must carry PkgInt targets, or the casts throw ClassCastException.
        super((PkgInt) classTable.target, classFactor, (PkgInt) stateTable.target, charLenTable, name);
    }
}
