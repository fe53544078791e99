/*
 * Tracks UPnP device listeners and forwards device-found, removed and updated events to them,
 * filtered by the optional target device type. Registering a listener first replays the devices
 * already in the device's registry through a DeviceSearchTask on the main thread, then adds it to
 * the lock-guarded list. startSearch clears known remote devices and sends an asynchronous search
 * for all device types. When a matching device is removed, any active cast session on it is sent a
 * Stop and the session is cleared. Nothing happens in registerDeviceListener's replay or
 * startSearch until device is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.jupnp.model.message.header.STAllHeader;
import org.jupnp.model.types.DeviceType;
import org.jupnp.model.types.NotificationSubtype;
import org.jupnp.model.types.ServiceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.protocol.async.SendingSearch;
import org.jupnp.registry.Registry;
import org.jupnp.UpnpService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

public final class UpnpDeviceManager
        implements DeviceListener {
    /**
     * The four UPnP service types are all version 1 of the standard UDA services.
     */
    public static final ServiceType avTransport = new UDAServiceType(
            "AVTransport", 1);
    public static final ServiceType renderingControl = new UDAServiceType(
                    "RenderingControl", 1);
    public static final ServiceType connectionManager = new UDAServiceType(
                    "ConnectionManager", 1);
    public static final ServiceType contentDirectory = new UDAServiceType(
                "ContentDirectory", 1);
    public final MainThreadDispatcher callback;
    public final Handler handler;
    public final LinkedHashMap pendingEntries;

    public final EventDispatcher dispatcher;

    public Device device;

    /**
     * Guards all access to <code>listeners</code>.
     */
    public final byte[] lock;

    public final ArrayList listeners;

    /**
     * When null, every device type passes the event filters and the replay takes every registry
     * device.
     */
    public DeviceType target;

    public CastSession session;

    public UpnpDeviceManager() {
        this.callback = new MainThreadDispatcher(this);
        // The handler used to run the task on main thread.
        this.handler = new Handler(Looper.getMainLooper());
        // The pending entries.
        this.pendingEntries = new LinkedHashMap();

        this.dispatcher = new EventDispatcher(this);
        this.lock = new byte[0];
        this.listeners = new ArrayList();
    }

    public void registerDeviceListener(DeviceListener listener) {
        if (listener == null) {
            return;
        }
        Device device = this.device;
        if (device != null) {
            DeviceType target = this.target;
            Registry registry = ((DeviceImpl) device).getServiceInfo();
            Collection services = null;
            if (target == null) {
                services = registry.getDevices();
            } else {
                services = registry.getDevices(this.target);
            }
            if (services != null && services.size() > 0) {
                DeviceSearchTask task = new DeviceSearchTask(
                        4, services, listener);
                // The replay always runs on the main thread: it runs inline when already there,
                // and is posted otherwise, so it may run after this method returns.
                if (Thread.currentThread() != Looper.getMainLooper()
                        .getThread()) {
                    this.handler.post(task);
                } else {
                    task.run();
                }
            }
        }
        // Duplicates are ignored through equals, so registering twice delivers each event once,
        // but a listener that is already registered still gets the replay again.
        synchronized (this.lock) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public void unregisterListener(DeviceListener listener) {
        synchronized (this.lock) {
            this.listeners.remove(listener);
        }
    }

    public final void startSearch() {
        // Clearing the filter first means events of every type reach listeners during and after
        // this search.
        this.target = null;
        Device device = this.device;
        if (device != null) {
            DeviceImpl impl = (DeviceImpl) device;
            UpnpService upnpService = impl.serviceHolder.upnpService;
            Registry registry = upnpService.getRegistry();
            // Devices found before are dropped while holding the registry's monitor, before the
            // new search is queued.
            synchronized (registry) {
                registry.removeAllRemoteDevices();
            }
            // The header's value is the ALL subtype, so the search asks every device and service
            // to respond.
            STAllHeader searchParams = new STAllHeader();
            NotificationSubtype scope = NotificationSubtype.ALL;
            searchParams.setValue(scope);
            StringBuilder b = new StringBuilder();
            b.append("Sending asynchronous search for: ");
            b.append(searchParams.getValue());
            Logger3.debug(b.toString());
            Executor executor =
                    upnpService.getConfiguration().getAsyncProtocolExecutor();
            SendingSearch command = new SendingSearch(
                    upnpService, searchParams);
            // The search runs on the protocol executor, so this returns before any responses
            // arrive.
            executor.execute(command);
        }
    }

    @Override
    public final void onEvent(org.jupnp.model.meta.Device event) {
        DeviceType target = this.target;
        if (target == null || target.equals(event.getType())) {
            // Listeners are called while the lock is held, so a callback must not register or
            // unregister listeners, because changing the list mid-iteration makes the iterator
            // throw ConcurrentModificationException.
            synchronized (this.lock) {
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    DeviceListener listener = 
                            (DeviceListener) iterator.next();
                    listener.onEvent(event);
                }
            }
        }
    }

    @Override
    public final void onStopped(org.jupnp.model.meta.Device event) {
        DeviceType target = this.target;
        if (target == null || target.equals(event.getType())) {
            CastSession session = this.session;
            // The session is matched to the removed device only by its friendly name, so two
            // devices with the same name are not told apart.
            if (session != null
                    && session.device.name
                            .equals(event.getDetails().getFriendlyName())) {
                CastSession session2 = this.session;
                UpnpController primary = 
                        (UpnpController) ((ControllerHolder) session2.holder)
                                .controller;
                ActionArgs stop = session2.createArgs(TransportCommand.STOP);
                RemoteService service = (RemoteService) primary.service;
                if (service != null) {
                    HashMap actions = service.actions;
                    // A missing action map counts the same as a map without "Stop", and in both
                    // cases no stop command is sent.
                    if ((actions == null ? null
                            : actions.get("Stop")) != null) {
                        StopCallback task = new StopCallback(primary,
                                (RemoteService) primary.service,
                                stop);
                        primary.execute(task);
                    }
                }
            }
            // This runs for every removal that passes the type filter, so the session is cleared
            // even when the name did not match.
            this.session = null;
            synchronized (this.lock) {
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    DeviceListener listener = 
                            (DeviceListener) iterator.next();
                    listener.onStopped(event);
                }
            }
        }
    }

    @Override
    public final void onUpdate(org.jupnp.model.meta.Device event) {
        DeviceType target = this.target;
        if (target == null || target.equals(event.getType())) {
            synchronized (this.lock) {
                Iterator iterator = this.listeners.iterator();
                while (iterator.hasNext()) {
                    DeviceListener listener = 
                            (DeviceListener) iterator.next();
                    listener.onUpdate(event);
                }
            }
        }
    }
}
