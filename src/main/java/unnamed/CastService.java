package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.jupnp.UpnpServiceImpl;

import okhttp3.OkHttpClient;

/**
 * The UPnP service the cast dialog binds: runs the jUPnP stack that finds renderers, and gives
 * CastManager the control point that sends them actions.
 */
public final class CastService extends Service {
    public UpnpServiceImpl upnpService;

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(new UpnpSettings());
        // Starts the stack that searches for renderers.
        upnpService.startup();
        // Put on the shared manager so casting code can send actions once the service exists.
        CastManagerInstance.instance.upnpService = new UpnpServiceHolder(new ControlPoint(new OkHttpClient()));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DeviceImpl(this);
    }

    @Override
    public void onDestroy() {
        // Stops the jUPnP stack when the service ends.
        upnpService.shutdown();
        super.onDestroy();
    }
}
