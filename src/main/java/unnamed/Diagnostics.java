package unnamed;

/** Capacity rule of the growing collection builders. */
public final class Diagnostics {
    /** Grows by half plus one, or to the next power of two at or above the needed size. */
    public static int growCapacity(int oldCapacity, int minCapacity) {
        // Example: capacity 10 grows to 16; if 40 is needed, highestOneBit(39) is 32, doubled to
        // 64.
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // An overflowing sum turns negative and is capped at Integer.MAX_VALUE.
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }

    /** The innermost cause of an error, which names what really failed. */
    public static Throwable describe(Throwable error) {
        // Also stops at a cause that refers to itself.
        while (error.getCause() != null && error.getCause() != error) {
            error = error.getCause();
        }
        return error;
    }
}
