/*
 * Remembers the last value and its difference from the one before it.
 */
package unnamed;

public final class DeltaTracker {
   public long current;
   public long delta;

   public DeltaTracker() {
      // Starts at Long.MIN_VALUE + 1, so the first update returns value plus Long.MAX_VALUE: 0
      // gives Long.MAX_VALUE, and 1 wraps around to Long.MIN_VALUE.
      this.current = -9223372036854775807L;
      this.delta = -9223372036854775807L;
   }

   public long update(long value) {
      this.delta = value - this.current;
      this.current = value;
      return this.delta;
   }

   public DeltaTracker(long current, long delta) {
      this.current = current;
      this.delta = delta;
   }

   // Leaves both values at zero
   public DeltaTracker(int ignored) {
   }
}
