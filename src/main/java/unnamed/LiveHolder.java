package unnamed;

/** The live screen that a posted live job (LivePlayRunnable) works on. */
public final class LiveHolder {
    /**
     * Set once, so the job always works on this same screen.
     */
    public final Object activity;

    public LiveHolder(Object activity) {
        this.activity = activity;
    }
}
