/*
 * Feeds Japanese text encoded as Shift_JIS to a multi-byte prober in two chunks and expects high
 * confidence and the Shift_JIS name. It then resets the prober and expects the EUC-JP bytes of the
 * same text to be rejected as NOT_ME.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.Charset;

import org.junit.Test;
import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.CharsetProber.ProbingState;

public class MultiByteProberTest {
    private static final String TEXT = "今日はとても良い天気ですね。私たちは公園へ行って、友達と一緒にお弁当を食べました。"
            + "それから図書館で本を読んで、夕方に家へ帰りました。明日も晴れるといいですね。";

    @Test
    public void shiftJisTextIsFoundAndEucJpIsRejected() {
        byte[] sjis = ("xx" + TEXT).getBytes(Charset.forName("Shift_JIS"));
        MultiByteProber prober = new MultiByteProber();
        // Fed in two chunks so a character can span them; the first two bytes are not part of it.
        prober.handleData(sjis, 2, 41);
        prober.handleData(sjis, 43, sjis.length - 43);
        assertTrue(prober.getConfidence() > 0.9f);
        assertEquals(Constants.CHARSET_SHIFT_JIS, prober.getCharSetName());

        // reset clears what the prober learned from the first run.
        prober.reset();
        byte[] eucJp = TEXT.getBytes(Charset.forName("EUC-JP"));
        assertEquals(ProbingState.NOT_ME, prober.handleData(eucJp, 0, eucJp.length));
    }
}
