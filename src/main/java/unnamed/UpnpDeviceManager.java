package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Fans device events out to registered listeners, filtered by the current target type when one is
 * set.
 */
public final class UpnpDeviceManager
        implements DeviceListener {
    public static final ServiceType avTransport = new ServiceType(
            "AVTransport", 1);
    public static final ServiceType renderingControl = new ServiceType(
                    "RenderingControl", 1);
    public static final ServiceType connectionManager = new ServiceType(
                    "ConnectionManager", 1);
    public static final ServiceType contentDirectory = new ServiceType(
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

    public PathParser target;

    public DeviceSession session;

    public UpnpDeviceManager() {
        this.callback = new MainThreadDispatcher(this);
        // The handler used to run the task on main thread.
        this.handler = new Handler(Looper.getMainLooper());
        // The pending entries.
        this.pendingEntries = new LinkedHashMap();

        this.dispatcher = new EventDispatcher(this);
        // An empty array serves only as a monitor object.
        this.lock = new byte[0];
        this.listeners = new ArrayList();
    }

    public void registerDeviceListener(DeviceListener listener) {
        if (listener == null) {
            return;
        }
        Device device = this.device;
        if (device != null) {
            PathParser target = this.target;
            ServiceInfo info = ((DeviceImpl) device).getServiceInfo();
            Collection services = null;
            // With no target set, every known service is replayed; otherwise only those matching
            // the target.
            if (target == null) {
                services = info.getServices();
            } else {
                services = info.getServices(this.target);
            }
            // Nothing is replayed when no device is set or the service collection is null or
            // empty; the listener is still registered below.
            if (services != null && services.size() > 0) {
                DeviceSearchTask task = new DeviceSearchTask(
                        4, services, listener);
                // Replay of already-known services always runs on the main thread: inline when
                // already there, otherwise posted to the main looper.
                if (Thread.currentThread() != Looper.getMainLooper()
                        .getThread()) {
                    this.handler.post(task);
                } else {
                    task.run();
                }
            }
        }
        // The listener is added after the replay, so a listener registered off the main thread may
        // also receive live events before the posted replay runs.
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

    /**
     * Clears the target first, so events of every type reach listeners while this search runs.
     */
    public final void startSearch() {
        this.target = null;
        Device device = this.device;
        if (device != null) {
            DeviceImpl impl = (DeviceImpl) device;
            ServiceDescriptor descriptor = impl.descriptorHolder.descriptor;
            ServiceInfo info = descriptor.serviceInfo;
            // The mediator is deactivated while holding the monitor of the service info before the
            // new search is queued.
            synchronized (info) {
                info.mediator.setActive(false);
            }
            SearchDispatcher searchDispatcher =
                    descriptor.searchDispatcher;
            SearchParamsImpl searchParams = new SearchParamsImpl();
            SearchScope scope = SearchScope.ALL;
            searchParams.value = scope;
            StringBuilder b = new StringBuilder();
            b.append("Sending asynchronous search for: ");
            b.append(searchParams.getValue());
            SearchDispatcher.logger.fine(b.toString());
            ThreadPoolExecutor executor =
                    ((ExecutorHolder) searchDispatcher.executorHolder).executor;
            SearchRunnable command = new SearchRunnable(
                    (ServiceDescriptor) ((BaseService) searchDispatcher.service)
                            .descriptor, searchParams);
            // The search runs on the executor's pool thread; this method returns without waiting
            // for results.
            executor.execute(command);
        }
    }

    @Override
    public final void onEvent(DeviceEvent event) {
        PathParser target = this.target;
        if (target == null || target.equals(event.type)) {
            // Listeners are called while holding the lock, so a listener that registers or
            // unregisters from another thread blocks until the loop ends; the same thread
            // re-entering can modify the list mid-iteration.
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
    public final void onStopped(DeviceEvent event) {
        PathParser target = this.target;
        if (target == null || target.equals(event.type)) {
            DeviceSession session = this.session;
            // Only when the stopped event is the session's current one is a Stop request sent, and
            // only if the primary service's state lists a "Stop" action.
            if (session != null
                    && ((DeviceEvent) session.currentEvent)
                            .equals(event)) {
                DeviceSession session2 = this.session;
                ServiceRef primary = 
                        (ServiceRef) ((ControllerHub) session2.controllerHub)
                                .primary;
                Stop stop = session2.createStopRequest(StopType.STOP);
                ServiceState state = (ServiceState) primary.state;
                if (state != null) {
                    HashMap actions = state.actions;
                    if ((actions == null ? null
                            : actions.get("Stop")) != null) {
                        StopRunnable task = new StopRunnable(primary,
                                (ServiceState) primary.state,
                                stop);
                        primary.submit(task);
                    }
                }
            }
            // The session is cleared whenever the event passes the target filter, even if it did
            // not match the stopped event.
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
    public final void onUpdate(DeviceEvent event) {
        PathParser target = this.target;
        if (target == null || target.equals(event.type)) {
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
