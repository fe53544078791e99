package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog whose content is the binding made by the subclass hook; it listens to the event bus
 * while shown.
 */
public abstract class BaseDialog extends Dialog {
    /**
     * Mode 0 keeps the window gravity and size that the theme sets.
     */
    public static final int defaultMode = 0;
    public ActivityBinding binding;
    // Where the window shows: 0 centred, 1 along the right edge (beside a fullscreen video), 2 along the bottom.
    public int mode;

    public BaseDialog(Context context) {
        super(context);
        // The hook both returns the binding and stores it in binding.
        setContentView(inflateBinding(context).getRoot());
    }

    /** Inflates this dialog's layout; implementations also assign binding. */
    public abstract ActivityBinding inflateBinding(Context context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mode is read once here, so it must be set before the first show. Mode 1 takes the full
        // height at content width; any other non-zero mode takes the full width at content height.
        if (mode != defaultMode) {
            getWindow().setGravity(mode == 1 ? Gravity.END : Gravity.BOTTOM);
            getWindow().setLayout(mode == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    mode == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run again after onStop. The check avoids a second registration, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregisters before super, so no more bus events arrive once the dialog stops.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Receives bus events while shown; subclasses react to their event types. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
    }

    /** The activity behind a context, unwrapping ContextWrappers; null when there is none. */
    public static Activity findActivity(Context context) {
        // An Activity is itself a ContextWrapper, so the loop checks it. A context that is not a
        // wrapper ends the search.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
