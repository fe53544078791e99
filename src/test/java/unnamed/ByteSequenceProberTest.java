/*
 * Tests that ByteSequenceProber tells logical from visual Hebrew in windows-1255 bytes. probe
 * gives it two SingleByteCharsetProber children on the same Hebrew model, differing only in the
 * boolean flag, and each is given the prober itself as its third argument. It then resets the
 * prober, feeds it the bytes and reads the charset name it picks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;

import org.junit.Test;
import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.SingleByteCharsetProber;
import org.mozilla.universalchardet.prober.sequence.HebrewModel;

public class ByteSequenceProberTest {
    private static final String TEXT = "שלום לכם חברים טובים. אני כותב לכם מכתב ארוך על הים והגן, "
            + "על העץ והנוף, על הדרך הארוכה ועל הלחם החם שאכלנו ביום השבת עם כל המשפחה ";

    private static String probe(String text) {
        // Two ASCII bytes are added in front and then skipped through the offset, so handleData
        // must honour both offset and length.
        byte[] data = ("xx" + text).getBytes(Charset.forName("windows-1255"));
        ByteSequenceProber prober = new ByteSequenceProber();
        prober.logicalProber = new SingleByteCharsetProber(new HebrewModel(), false, prober);
        prober.visualProber = new SingleByteCharsetProber(new HebrewModel(), true, prober);
        prober.reset();
        // The first two bytes are not part of the text.
        prober.handleData(data, 2, data.length - 2);
        return prober.getCharSetName();
    }

    @Test
    public void finalLettersTellLogicalFromVisualHebrew() {
        // Logical order puts final letters at word ends; visual order reverses each line.
        assertEquals(Constants.CHARSET_WINDOWS_1255, probe(TEXT));
        // Reversing the whole text gives visual order, so the answer must switch to ISO-8859-8.
        assertEquals(Constants.CHARSET_ISO_8859_8, probe(new StringBuilder(TEXT).reverse().toString()));
    }
}
