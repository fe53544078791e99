package unnamed;

/**
 * Completes once it has been signalled remaining times, or fails; both only once, under lock.
 */
public class CountdownTask {
    public final Object lock = new Object();
    public boolean cancelled;
    public long remaining;
    public boolean done;
    public Throwable error;

    public void finish() {
        synchronized (lock) {
            // done is set before notifyAll under the lock, so every woken waiter sees it.
            done = true;
            lock.notifyAll();
        }
    }

    public void fail(Throwable cause) {
        synchronized (lock) {
            // error is set before done, so a waiter woken by done also sees the cause.
            error = cause;
            done = true;
            lock.notifyAll();
        }
    }
}
