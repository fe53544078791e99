/*
 * Tracks the gaps between successive timestamps. The first gap becomes the baseline. Later gaps
 * within 1,000,000 of the baseline are summed and counted. Gaps outside that range flag one slot
 * in a 15-slot ring chosen by sampleCount mod 15. reset clears the counts and flags but not
 * baseline or the timestamps, which the next two samples overwrite.
 */
package unnamed;

import java.util.Arrays;

public final class RollingStats {
    /**
     * Counts every addSample call, including the first timestamp, which has no gap.
     */
    public long sampleCount = 0;
    /**
     * Counts the baseline gap plus every later gap that is in range; sumDelta holds their sum.
     */
    public long validCount = 0;
    public long sumDelta = 0;
    public long baseline = 0;
    public long firstTimestamp = 0;
    public long lastTimestamp = 0;

    // 异常值判定阈值
    final static long ANOMALY_THRESHOLD = 1000000L;

    // 用于判定#本次数差#是否异常
    public final boolean[] ignore = new boolean[15];
    // 包含的异常值的数量，最多15个（全部都是异常值）
    public int ignoreCount = 0;

    public final void reset() {
        sampleCount = 0;
        validCount = 0;
        sumDelta = 0;

        ignoreCount = 0;
        Arrays.fill(ignore, false);
    }

    public final boolean isStable() {
        // Needs at least 16 samples, and no gap flagged in any of the 15 slots.
        return this.sampleCount > 15L && this.ignoreCount == 0;
    }

    public final void addSample(long timestamp) {
        if (sampleCount == 0) {
            // 第一个时间戳
            firstTimestamp = timestamp;
        } else if (sampleCount == 1) {
            // 第一个差值时刻
            baseline = timestamp - firstTimestamp;

            // The baseline gap counts as the first valid gap.
            sumDelta = baseline;
            validCount = 1;
        } else {
            // 本次数差
            long diff = timestamp - lastTimestamp;

            // 用于#差值是否异常#的缓冲区标记
            int index = (int) (sampleCount % 15L);

            // For example, with baseline 33,000,000, a gap of 33,800,000 is off by 800,000 and is
            // valid, while 35,000,000 is off by 2,000,000 and is flagged.
            if (Math.abs(diff - baseline) <= ANOMALY_THRESHOLD) {
                // 正常值，累加
                validCount++;
                sumDelta += diff;

                // A valid gap landing on a flagged slot clears that slot, so each flag reflects
                // only the latest gap to land there.
                if (ignore[index]) {// 之前的「非法」标记复位
                    ignore[index] = false;
                    ignoreCount = ignoreCount - 1;
                }
            } else {// 不合法 -> 覆盖标记并+1
                // A slot that is already flagged is not counted again, which keeps ignoreCount
                // between 0 and 15.
                if (!ignore[index]) {
                    ignore[index] = true;
                    ignoreCount = ignoreCount + 1;
                }
            }
        }

        sampleCount++;
        lastTimestamp = timestamp;
    }
}
