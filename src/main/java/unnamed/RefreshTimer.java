package unnamed;

/**
 * Adds up elapsed time and refreshes its task once enough has gone by.
 */
public class RefreshTimer {
    /** Refreshed by the timer. */
    public interface Task {
        void refresh();
    }

    public long elapsed;
    public final Task mTask;

    public RefreshTimer(Task task) {
        this.mTask = task;
    }
}
