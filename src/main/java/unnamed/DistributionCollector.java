package unnamed;

import org.mozilla.universalchardet.prober.distributionanalysis.SJISDistributionAnalysis;

/** Shift-JIS character distribution analysis, fed one character at a time. */
public final class DistributionCollector extends SJISDistributionAnalysis {

    public void distribute(int offset, byte[] buf, int charLen) {
        // Reorders the arguments into handleOneChar's buffer, offset, length order.
        handleOneChar(buf, offset, charLen);
    }
}
