package unnamed;

import org.mozilla.universalchardet.Constants;
import org.mozilla.universalchardet.prober.CharsetProber;

public final class ByteSequenceProber extends CharsetProber {
   public int markedCount;
   public byte lastByte;
   public byte olderByte;
   public CharsetProber primaryProber;
   public CharsetProber secondaryProber;
   public int unmarkedCount;

   public static boolean isMarkerByte(byte b) {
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
               if(this.olderByte != 32) {
                  if(isMarkerByte(this.lastByte)) {
                     ++this.markedCount;
                  } else {
                     int value = this.lastByte & 255;
                     if(value == 235 || value == 238 || value == 240 || value == 244) {
                        ++this.unmarkedCount;
                     }
                  }
               }
            } else if(this.olderByte == 32 && isMarkerByte(this.lastByte) && current != 32) {
               ++this.unmarkedCount;
            }

            this.olderByte = this.lastByte;
            this.lastByte = current;
         }

         return ProbingState.DETECTING;
      }
   }

   @Override
   public final float getConfidence() {
      return 0.0F;
   }

   @Override
   public final ProbingState getState() {
      return this.secondaryProber.getState() == ProbingState.NOT_ME && this.primaryProber.getState() == ProbingState.NOT_ME?ProbingState.NOT_ME:ProbingState.DETECTING;
   }

   @Override
   public final String getCharSetName() {
      int diff = this.markedCount - this.unmarkedCount;
      if(diff >= 5) {
         return Constants.CHARSET_WINDOWS_1255;
      } else if(diff <= -5) {
         return Constants.CHARSET_ISO_8859_8;
      } else {
         float confidenceDiff = this.secondaryProber.getConfidence() - this.primaryProber.getConfidence();
         return confidenceDiff > 0.01F?Constants.CHARSET_WINDOWS_1255:(confidenceDiff < -0.01F?Constants.CHARSET_ISO_8859_8:(diff < 0?Constants.CHARSET_ISO_8859_8:Constants.CHARSET_WINDOWS_1255));
      }
   }

   @Override
   public final void reset() {
      this.lastByte = 32;
      this.olderByte = 32;
      this.markedCount = 0;
      this.unmarkedCount = 0;
   }

   @Override
   public final void setOption() {
      // No options
   }
}
