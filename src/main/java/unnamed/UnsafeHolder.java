package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/** Holds the JVM's Unsafe instance for the CAS backport (CasUtils). */
public final class UnsafeHolder {
    public static final Unsafe UNSAFE;

    static {
        try {
            // Unsafe.getUnsafe rejects callers outside the boot class path, so the singleton field
            // is read by reflection.
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            // Any failure stops the class from loading, so UNSAFE is never null after
            // initialization.
            throw new ExceptionInInitializerError(e);
        }
    }
}
