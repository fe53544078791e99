package unnamed;

import androidx.activity.OnBackPressedDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPendingAction extends Lambda implements Function0 {

    final OnBackPressedDispatcher dispatcher;

    public ClearPendingAction(OnBackPressedDispatcher dispatcher) {
        super(0);
        this.dispatcher = dispatcher;
    }

    /**
     * Returns the unit value so the class satisfies Function0.
     */
    @Override
    public Object invoke() {
        cancelBack();
        return Unit.INSTANCE;
    }

    public final void cancelBack() {
        OnBackPressedDispatcher dispatcher = this.dispatcher;
        // The callback deque and the in-progress field are private to the dispatcher: its public
        // cancel dispatch takes the in-progress callback, or else the last enabled one, tells it
        // the back gesture was cancelled and clears the in-progress field.
        dispatcher.dispatchOnBackCancelled();
    }
}
