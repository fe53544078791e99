/*
 * Receives device callbacks from the jupnp registry and reposts each one as a DeviceEventTask
 * carrying the dispatcher, the device and an event code: 1 for added, 2 for removed and 3 for
 * updated. The listener's handling therefore runs on the main thread, not on the registry's
 * thread. The enabled flag gates only updates.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;

/**
 * The registry listener: its handler posts to the main looper, whatever thread creates it.
 */
public final class MainThreadDispatcher extends DefaultRegistryListener {
    public final DeviceListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because registry threads read it in remoteDeviceUpdated while another thread may
     * change it.
     */
    public volatile boolean enabled = true;

    public MainThreadDispatcher(@NonNull DeviceListener listener) {
        this.listener = listener;
        this.enabled = true;
    }

    /**
     * Example output: [friendly name][device type][description URL][UDN].
     */
    public static String formatDevice(RemoteDevice device) {
        return "[" + device.getDetails().getFriendlyName() + "]" +
                "[" + device.getType().getType() + "]" +
                "[" + device.getIdentity().getDescriptorURL() + "]" +
                "[" + device.getIdentity().getUdn() + "]";
    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
        // Only additions are logged.
        Logger3.debug("added " + formatDevice(device));
        handler.post(new DeviceEventTask(this, device, 1));
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
        // Removals are posted whether or not the dispatcher is enabled, so a device that was added
        // is always reported when it goes.
        handler.post(new DeviceEventTask(this, device, 2));
    }

    /** Updates (renewed announcements) reach the listener only while enabled. */
    @Override
    public void remoteDeviceUpdated(Registry registry, RemoteDevice device) {
        if (enabled) {
            handler.post(new DeviceEventTask(this, device, 3));
        }
    }
}
