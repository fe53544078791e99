/*
 * Holds one process-wide SharedCounter, created with 1, in a volatile static field.
 */
package unnamed;

public abstract class SharedCounterHolder {
    public static volatile SharedCounter counter = new SharedCounter(1);
}
