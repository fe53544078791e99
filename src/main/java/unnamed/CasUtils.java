package unnamed;

import sun.misc.Unsafe;

public abstract class CasUtils {
    // Sets the field at the given offset to null as long as it still holds the expected object.
    public static boolean compareAndClear(Object instance, long offset, Object expected) {
        Unsafe unsafe = UnsafeHolder.UNSAFE;
        do {
            if (unsafe.compareAndSwapObject(instance, offset, expected, null)) {
                return true;
            }
        } while (unsafe.getObject(instance, offset) == expected);

        return false;
    }
}
