package unnamed;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

public final class BackPressedCancelable implements Cancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final OnBackPressedCallback callback;

    public BackPressedCancelable(OnBackPressedDispatcher dispatcher, OnBackPressedCallback onBackPressedCallback) {
    	Checks2.requireParameterNotNull(onBackPressedCallback, "onBackPressedCallback");
        this.dispatcher = dispatcher;
        this.callback = onBackPressedCallback;
    }

    @Override
    public final void cancel()  {
    	OnBackPressedDispatcher owner = dispatcher;
        OnBackPressedCallback item = callback;
        item.getClass();
        item.removeCancellable(this);
        // The dispatcher's callback deque and in-progress callback are private: the callback's
        // remove() takes it out of the dispatcher, clears it as the in-progress callback and
        // runs and drops the dispatcher's enabled-state hook.
        item.remove();
    }
}
