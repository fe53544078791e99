/*
 * Shared load-state constants plus one callback reporting a source's state for a target image.
 */
package unnamed;

public interface StateListener {
    LimitOption retryLimit = new LimitOption(29);

    /**
     * The four states differ only by the integer given to LoadState.
     */
    LoadState idle = new LoadState(0);
    LoadState loading = new LoadState(1);
    LoadState done = new LoadState(2);
    LoadState failed = new LoadState(3);

    void notifyStateChanged(LoadSource loadable, Target2 image, boolean initialized);
    }
