/*
 * Wraps juniversalchardet's SJISContextAnalysis and reaches two private fields of its
 * JapaneseContextAnalysis superclass by reflection. The pair-count array reference is fetched
 * once, in the constructor. The total is copied out after each feed, so totalChars is current only
 * between calls to feed and reset.
 */
package unnamed;

import org.mozilla.universalchardet.prober.contextanalysis.JapaneseContextAnalysis;
import org.mozilla.universalchardet.prober.contextanalysis.SJISContextAnalysis;

import java.lang.reflect.Field;

/**
 * Shift-JIS two-character context analysis (juniversalchardet's), with its count of character
 * pairs and its per-category pair counts open to the prober that weighs them.
 */
public final class ProbingContext {
    /**
     * Looked up once for the class; if the library lacks the field, class initialization fails
     * with IllegalStateException.
     */
    private static final Field TOTAL = field("totalRel");
    private final SJISContextAnalysis analysis = new SJISContextAnalysis();
    public int totalChars;
    public final int[] freqCounts;

    public ProbingContext() {
        try {
            // Holds the library's own array reference, not a copy of it.
            freqCounts = (int[]) field("relSample").get(analysis);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) {
        try {
            Field f = JapaneseContextAnalysis.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public void feed(int offset, byte[] buf, int charLen) {
        analysis.handleOneChar(buf, offset, charLen);
        try {
            // The total is a primitive field, so it must be copied out again after every
            // character; it is never read anywhere else.
            totalChars = TOTAL.getInt(analysis);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void reset() {
        analysis.reset();
        // Zeroed by hand, because the copied total would otherwise keep the last value read.
        totalChars = 0;
    }
}
