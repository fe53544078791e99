/*
 * A Runnable that hands one DataHolder to its ContentHandle when run, so the Handler it is posted
 * to picks the thread it runs on.
 */
package unnamed;

/**
 * Hands loaded data to its handle.
 */
public final class ContentTask implements Runnable {
    public final ContentHandle handle;
    public final DataHolder data;

    public ContentTask(ContentHandle handle, DataHolder data) {
        this.handle = handle;
        this.data = data;
    }

    @Override
    public void run() {
        handle.onData(data);
    }
}
