package unnamed;

/** A counter shared through SharedCounterHolder, starting at the value it is built with. */
public final class SharedCounter {
    /**
     * Starts at the constructor's value; whoever holds it may change it.
     */
    public int value;

    public SharedCounter(int value) {
        this.value = value;
    }
}
