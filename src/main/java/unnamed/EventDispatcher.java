package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.jupnp.registry.Registry;

import java.util.Collection;
import java.util.Locale;

/**
 * 服务连接, 连接后向注册表登记监听器并分发已有设备;
 */
public final class EventDispatcher implements ServiceConnection
{
  /**
   * Shared state: this class sets its device field and registers its callback on connect.
   */
  public final UpnpDeviceManager connection;

  /**
   * EventDispatcher.
   *
   * @param connection connection
   */
  public EventDispatcher(UpnpDeviceManager connection)
  {
    super();
    this.connection = connection;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder)
  {
    Device device = (Device) binder;
    // Runs only when a different binder arrives, so reconnecting with the same binder neither
    // registers again nor replays devices.
    if (this.connection.device != device)
    {
      this.connection.device = device;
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
      Registry info = impl.getServiceInfo();
      // 登记监听器, 已有设备经 handler 异步分发;
      Collection listeners = info.getListeners();
      // The contains check keeps the callback from being added twice; a null listener collection
      // still leads to addListener.
      if ((listeners == null) || !listeners.contains(this.connection.callback)) {
        info.addListener(this.connection.callback);
      }
      MainThreadDispatcher callback = this.connection.callback;
      Collection devices = impl.getServiceInfo().getDevices();
      if ((devices != null) && (devices.size() > 0)) {
        for (org.jupnp.model.meta.Device entry : (Collection<org.jupnp.model.meta.Device>) devices) {
          // Each existing device is posted to the callback's handler with code 1, so delivery
          // happens later on that handler, not inside this call.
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
    Logger3.instance.log(5, message, args);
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
    if (this.connection.device != null)
    {
      Registry info = ((DeviceImpl) this.connection.device).getServiceInfo();
      MainThreadDispatcher callback = this.connection.callback;
      // Removal holds the ServiceInfo lock.
      synchronized (info)
      {
        info.removeListener(callback);
      }
    }
    // Always cleared, so the next connection counts as a new device and registers and replays
    // again.
    this.connection.device = null;
  }
}
