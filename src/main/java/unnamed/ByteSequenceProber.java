/*
 * Chooses between Windows-1255 and ISO-8859-8 by counting how words begin and end in the byte
 * stream. A word ending in one of five byte values adds to the logical score, and a word ending in
 * one of four others adds to the visual score. A word beginning with one of the five values also
 * adds to the visual score. getCharSetName compares the two scores and falls back to the
 * confidences of the two sub-probers. State is taken from those sub-probers.
 */
package unnamed;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.CharsetProber;

public final class ByteSequenceProber extends CharsetProber {
   public int finalCharLogicalScore;
   /**
    * prev and beforePrev hold the last two bytes seen and carry over between handleData calls, so
    * words split across buffers still score; reset sets both to a space.
    */
   public byte prev;
   public byte beforePrev;
   /**
    * Both sub-probers must be assigned before getState or getCharSetName is called; this class
    * only reads them and never feeds them data.
    */
   public CharsetProber visualProber;
   public CharsetProber logicalProber;
   public int finalCharVisualScore;

   public static boolean isFinal(byte b) {
      // Masking turns the signed byte into 0 to 255, e.g. byte -17 becomes 239.
      int value = b & 255;
      boolean result;
      if(value != 239 && value != 237 && value != 234 && value != 243 && value != 245) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final ProbingState handleData(byte[] buffer, int offset, int length) {
      if(this.getState() == ProbingState.NOT_ME) {
         return ProbingState.NOT_ME;
      } else {
         for(int i = offset; i < offset + length; ++i) {
            byte current = buffer[i];
            if(current == 32) {
               // A space ends a word: count by the word's last byte
               if(this.beforePrev != 32) {
                  // Reached only when beforePrev was not a space, so the word has at least two
                  // bytes; a single byte between spaces is not scored.
                  if(isFinal(this.prev)) {
                     ++this.finalCharLogicalScore;
                  } else {
                     int value = this.prev & 255;
                     if(value == 235 || value == 238 || value == 240 || value == 244) {
                        ++this.finalCharVisualScore;
                     }
                  }
               }
            } else if(this.beforePrev == 32 && isFinal(this.prev) && current != 32) {
               // Here prev is the first byte of a word at least two bytes long, because beforePrev
               // is a space and current is not.
               ++this.finalCharVisualScore;
            }

            // Shifting after every byte keeps the two-byte history that the space tests above
            // depend on.
            this.beforePrev = this.prev;
            this.prev = current;
         }

         // The result is never FOUND_IT; the charset is only decided later, when getCharSetName is
         // called.
         return ProbingState.DETECTING;
      }
   }

   @Override
   public final float getConfidence() {
      return 0.0F;
   }

   @Override
   public final ProbingState getState() {
      // NOT_ME only when both sub-probers have ruled themselves out; otherwise detection goes on.
      return this.logicalProber.getState() == ProbingState.NOT_ME && this.visualProber.getState() == ProbingState.NOT_ME?ProbingState.NOT_ME:ProbingState.DETECTING;
   }

   @Override
   public final String getCharSetName() {
      // Example: logical 7 and visual 1 give 6, which is at least 5, so Windows-1255; a diff of -5
      // or lower gives ISO-8859-8.
      int diff = this.finalCharLogicalScore - this.finalCharVisualScore;
      if(diff >= 5) {
         return Constants.CHARSET_WINDOWS_1255;
      } else if(diff <= -5) {
         return Constants.CHARSET_ISO_8859_8;
      } else {
         // For diffs from -4 to 4, a confidence margin above 0.01 either way decides; otherwise a
         // negative diff picks ISO-8859-8 and zero or positive picks Windows-1255.
         float confidenceDiff = this.logicalProber.getConfidence() - this.visualProber.getConfidence();
         return confidenceDiff > 0.01F?Constants.CHARSET_WINDOWS_1255:(confidenceDiff < -0.01F?Constants.CHARSET_ISO_8859_8:(diff < 0?Constants.CHARSET_ISO_8859_8:Constants.CHARSET_WINDOWS_1255));
      }
   }

   @Override
   public final void reset() {
      this.prev = 32;
      this.beforePrev = 32;
      this.finalCharLogicalScore = 0;
      this.finalCharVisualScore = 0;
   }

   @Override
   public final void setOption() {
      // No options
   }
}
