package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Reader of one program's map section (at PID pid): once that section is read, its entry leaves
 * the buckets and one program fewer is awaited (outside HLS, where it stays).
 */
public final class EntryRemover implements SectionPayloadReader {
    private final Buckets buckets;
    private final int pid;

    public EntryRemover(Buckets buckets, int pid) {
        this.buckets = buckets;
        this.pid = pid;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
    }

    @Override
    public void consume(ParsableByteArray sectionData) {
        // table_id 0x02 is a program map section
        if (sectionData.readUnsignedByte() != 0x02 || buckets.mode == 2) {
            return;
        }
        buckets.slots.remove(pid);
        // Mode 1 drops the awaited count straight to 0; otherwise one program fewer is awaited.
        buckets.counter = buckets.mode == 1 ? 0 : buckets.counter - 1;
    }
}
