package unnamed;

import kotlin.jvm.functions.Function0;

public final class BackPressedCancelable implements Cancellable {
    public final androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70 dispatcher;
    public final ListItem2 callback;

    public BackPressedCancelable(androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70 dispatcher, ListItem2 onBackPressedCallback) {
    	Checks2.requireParam(onBackPressedCallback, "onBackPressedCallback");
        this.dispatcher = dispatcher;
        this.callback = onBackPressedCallback;
    }

    @Override
    public final void cancel()  {
    	androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70 owner = dispatcher;
        CallbackList callbacks = owner.切勿付费购买;
        ListItem2 item = callback;
        callbacks.remove(item);
        // The dispatcher's field is cleared only while it still refers to this callback.
        if (Checks2.safeEquals(owner.完宝购, item)) {
        	item.getClass();
            owner.完宝购 = null;
        }
        item.getClass();
        item.cancellables.remove(this);
        Function0 function = item.onCancelled;
        if (function != null) {
            function.invoke();
        }
        item.onCancelled = null;
    }
}
