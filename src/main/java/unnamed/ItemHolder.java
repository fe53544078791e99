package unnamed;

/**
 * Loads an item: queries its data, schedules the load and shows the host's loading state.
 */
public abstract class ItemHolder {
    /** Shows the loading state while an item loads. */
    public interface Host {
        void showLoadingDialog();
    }

    /**
     * Not set by this class; set it before a load needs the loading state.
     */
    public Host host;

    public abstract Data queryData();

    public abstract void schedule(Data data, int requestCode, DataCallback callback);
}
