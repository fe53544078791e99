package unnamed;

import java.util.Arrays;

/** juniversalchardet's CharsetProber for probers that read a chunk as (size, data) from index 0. */
public abstract class CharsetProber extends org.mozilla.universalchardet.prober.CharsetProber {

    public abstract ProbingState handleData(int size, byte[] data);

    @Override
    public ProbingState handleData(byte[] buf, int offset, int length) {
        // At offset 0 the whole buffer passes uncopied and size bounds the read; otherwise the
        // chunk is copied so it starts at 0.
        return handleData(length, offset == 0 ? buf : Arrays.copyOfRange(buf, offset, offset + length));
    }

    @Override
    public void setOption() {
    }
}
