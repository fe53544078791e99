/*
 * Connects a bound service to UpnpDeviceManager. On connect it stores the binder as the manager's
 * device, logs the service and registry sizes, adds the manager's callback to the registry once,
 * and posts a DeviceEventTask for each device already present. On disconnect or binding death it
 * removes that listener and clears the device, so a later connect registers again.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import org.jupnp.registry.Registry;

import java.util.Collection;
import java.util.Locale;

/**
 * 服务连接, 连接后向注册表登记监听器并分发已有设备;
 */
public final class EventDispatcher implements ServiceConnection
{
  public final UpnpDeviceManager manager;

  /**
   * EventDispatcher.
   *
   * @param manager manager
   */
  public EventDispatcher(UpnpDeviceManager manager)
  {
    super();
    this.manager = manager;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    // Throws ClassCastException if the binder is not a Device.
    Device device = (Device) binder;
    // A repeated connect with the same binder is ignored, so the listener is not added again and
    // devices are not posted twice.
    if (this.manager.device != device)
    {
      this.manager.device = device;
      Logger3.debug("[" + name.getShortClassName() + "] connected " +
              binder.getClass().getName());
      DeviceImpl impl = (DeviceImpl) device;
      String serviceName = impl.serviceHolder.upnpService.getClass().getName();
      int hashCode = impl.serviceHolder.upnpService.hashCode();
      int level = LogSettings.level;
      Logger3.debug("[UpnpService]: " + serviceName + "@0x" +
              Integer.toHexString(hashCode).toUpperCase(Locale.US));
      Logger3.debug("[Registry]: listener=" +
              impl.getServiceInfo().getListeners().size() + ", devices=" +
              impl.getServiceInfo().getDevices().size());
      Registry registry = impl.getServiceInfo();
      // 登记监听器, 已有设备经 handler 异步分发;
      Collection listeners = registry.getListeners();
      // A null listener collection counts as not registered.
      if ((listeners == null) || !listeners.contains(this.manager.callback)) {
        registry.addListener(this.manager.callback);
      }
      MainThreadDispatcher callback = this.manager.callback;
      Collection devices = impl.getServiceInfo().getDevices();
      if ((devices != null) && (devices.size() > 0)) {
        for (org.jupnp.model.meta.Device entry : (Collection<org.jupnp.model.meta.Device>) devices) {
          // Posting delivers each existing device on the handler's thread rather than inside this
          // callback.
          callback.handler.post(new DeviceEventTask(callback, entry, 1));
        }
      }
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name)
  {
    String shortName = "NULL";
    if (name != null)
    {
      shortName = name.getShortClassName();
    }
    String message = Texts.concat("[", shortName, "] onServiceDisconnected");
    Object[] args = new Object[0];
    Logger3.instance.log(Log.WARN, message, args);
    unbindRegistry();
  }

  @Override
  public final void onBindingDied(ComponentName name)
  {
    Logger3.info(Texts.concat("[", name.getClassName(), "] onBindingDied"));
    unbindRegistry();
  }

  public final void unbindRegistry()
  {
    if (this.manager.device != null)
    {
      Registry registry = ((DeviceImpl) this.manager.device).getServiceInfo();
      MainThreadDispatcher callback = this.manager.callback;
      // Removal locks the registry object itself.
      synchronized (registry)
      {
        registry.removeListener(callback);
      }
    }
    // Cleared even when no device was set, so the next connect is never skipped.
    this.manager.device = null;
  }
}
