package unnamed;

/** Live controller listener bound to its activity (value). */
public final class ActivityListener implements LiveStateListener {
    /**
     * Stored as Object and held for as long as the listener lives.
     */
    public final Object value;

    public ActivityListener(Object value) {
        this.value = value;
    }
}
