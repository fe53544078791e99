/*
 * ThreadLocal whose kind chooses the object each thread gets the first time it calls get without
 * having set a value: a StringBuilderPool, Random, SecureRandomHolder, ObjectCache, Stack or
 * ByteArrayPool for kinds 0 to 5.
 */
package unnamed;

import java.util.Random;
import java.util.Stack;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new StringBuilderPool();
            case 1:
                return new Random();
            case 2:
                return new SecureRandomHolder();
            case 3:
                return new ObjectCache();
            case 4:
                return new Stack();
            case 5:
                return new ByteArrayPool();
            // Every kind outside 0–5, negative values included, yields a BufferCache.
            default:
                return new BufferCache();
        }
    }
}
