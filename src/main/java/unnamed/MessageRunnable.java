/*
 * Shows its message as a toast when run; a null message shows as an empty toast.
 */
package unnamed;

/**
 * Shows a message as a toast.
 */
public final class MessageRunnable implements Runnable {
    public final String message;

    public MessageRunnable(String message, int mode) {
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.show(message == null ? "" : message);
    }
}
