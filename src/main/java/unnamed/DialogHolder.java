package unnamed;

/**
 * A dialog that can be closed from a posted task.
 */
public interface DialogHolder {
    /**
     * Closes the dialog when the posted task runs.
     */
    void dismiss();
}
