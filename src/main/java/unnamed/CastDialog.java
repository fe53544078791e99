/*
 * Shows a list of DLNA renderers for a video and keeps the list in step with device discovery. On
 * first use the constructor makes the shared device manager and binds CastService. While the
 * dialog is shown, it is registered as a listener and a search runs. Each found device that has an
 * AVTransport service is added once, keyed by its control URL, and is removed again when it stops.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.github.tvbox.osc.bean.CastVideo;

import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.Device;

/**
 * Dialog listing DLNA renderers to cast a video to, as the registry listener reports them.
 */
public class CastDialog extends Dialog implements DeviceListener {
    public final CastVideo video;
    public final BaseQuickAdapter<CastDevice, BaseViewHolder> adapter;
    public final UpnpDeviceManager devices;

    public CastDialog(Context context, CastVideo video) {
        super(context);
        this.video = video;
        adapter = new BaseQuickAdapter<CastDevice, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, CastDevice item) {
                holder.setText(android.R.id.text1, item.name);
            }
        };
        adapter.setOnItemClickListener(new SwitchDispatcher(this, 0));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        setContentView(list);
        CastManager manager = CastManagerInstance.instance;
        // The manager is made and bound only once for the whole app, and later dialogs reuse it.
        // Binding through the application context means the binding is not tied to the activity
        // that shows this dialog.
        if (manager.deviceManager == null) {
            manager.deviceManager = new UpnpDeviceManager();
            Context app = context.getApplicationContext();
            app.bindService(new Intent(app, CastService.class), manager.deviceManager.dispatcher, Context.BIND_AUTO_CREATE);
        }
        devices = manager.deviceManager;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering before the search starts lets this dialog hear the devices the search
        // reports.
        devices.registerDeviceListener(this);
        devices.startSearch();
    }

    @Override
    protected void onStop() {
        // Once stopped, the dialog no longer changes its list; showing it again registers it and
        // searches again.
        devices.unregisterListener(this);
        super.onStop();
    }

    /** Lists a found device that has an AVTransport service, under its friendly name. */
    @Override
    public void onEvent(Device device) {
        RemoteService service = transport(device);
        // Devices without AVTransport are skipped, and a device reported again with a control URL
        // already in the list is not added twice.
        if (service != null && indexOf(service) < 0) {
            adapter.addData(new CastDevice(device.getDetails().getFriendlyName(), service));
        }
    }

    @Override
    public void onStopped(Device device) {
        RemoteService service = transport(device);
        // A device with no AVTransport, or one not in the list, leaves the list unchanged.
        int index = service == null ? -1 : indexOf(service);
        if (index >= 0) {
            adapter.removeAt(index);
        }
    }

    @Override
    public void onUpdate(Device device) {
    }

    /** The device's AVTransport service with its actions and absolute control URL, or null. */
    private static RemoteService transport(Device device) {
        org.jupnp.model.meta.RemoteService service =
                (org.jupnp.model.meta.RemoteService) device.findService(UpnpDeviceManager.avTransport);
        if (service == null) {
            return null;
        }
        // Only the action names are kept, in the order the service gives them.
        Action[] actions = service.getActions();
        String[] names = new String[actions.length];
        for (int i = 0; i < actions.length; i++) {
            names[i] = actions[i].getName();
        }
        String control = service.getDevice().normalizeURI(service.getControlURI()).toString();
        return new RemoteService(service.getServiceType().toString(), control, names);
    }

    private int indexOf(RemoteService service) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Entries match by control URL, not by name, so two renderers that share a friendly
            // name both stay in the list.
            if (adapter.getData().get(i).avTransport.controlUrl.equals(service.controlUrl)) {
                return i;
            }
        }
        return -1;
    }
}
