package unnamed;

import android.util.SparseArray;

import androidx.media3.extractor.ts.TsPayloadReader;

/**
 * Payload readers of an MPEG-TS stream by PID, with the count of program map sections still to
 * read; mode 0 reads every program, 1 a single one, 2 is HLS (the PAT reader stays).
 */
public final class Buckets {
    /**
     * Keyed by PID.
     */
    public final SparseArray<TsPayloadReader> slots = new SparseArray<>();
    public final int mode;
    /**
     * Program map sections still to read; 0 until set.
     */
    public int counter;

    public Buckets(int mode) {
        this.mode = mode;
    }
}
