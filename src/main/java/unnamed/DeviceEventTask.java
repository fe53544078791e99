package unnamed;

import org.jupnp.model.meta.Device;

/**
 * Hands one registry event to a dispatcher's listener on the main thread: 1 added, 2 removed,
 * 3 updated.
 */
public final class DeviceEventTask implements Runnable {
    public final MainThreadDispatcher dispatcher;
    public final Device device;
    public final int code;

    public DeviceEventTask(MainThreadDispatcher dispatcher, Device device, int code) {
        this.dispatcher = dispatcher;
        this.device = device;
        this.code = code;
    }

    /**
     * The listener is read when the task runs, so a listener replaced after posting still gets the
     * event.
     */
    @Override
    public void run() {
        if (code == 1) {
            dispatcher.listener.onEvent(device);
        } else if (code == 2) {
            dispatcher.listener.onStopped(device);
        } else {
            dispatcher.listener.onUpdate(device);
        }
    }
}
