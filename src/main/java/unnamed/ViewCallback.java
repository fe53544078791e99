package unnamed;

/** The buttons of a confirm dialog: confirm, and decline. */
public interface ViewCallback {
    /**
     * Called for the confirm button.
     */
    void dismissDialog();

    void release();
}
