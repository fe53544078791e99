package unnamed;

import java.util.ListIterator;

import kotlin.jvm.functions.Function0;

public final class ClearPendingAction extends FunctionBase implements Function0 {

    final androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70 this$0;

    public ClearPendingAction(androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70 owner) {
        super(0);
        this.this$0 = owner;
    }

    /**
     * Returns the unit value so the class satisfies Function0.
     */
    @Override
    public Object invoke() {
        invoke_2();
        return UnitValue.INSTANCE;
    }

    public final void invoke_2() {
        androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70 owner = this.this$0;
        CallbackDeque callbacks = owner.切勿付费购买;
        ListIterator iterator = callbacks.listIterator(callbacks.size());
        Object o;
        // 从末尾查找最后一个已启用的回调
        do {
            if (!iterator.hasPrevious()) {
                o = null;
                break;
            }
            o = iterator.previous();
        } while (!((BackCallback) o).enabled);
        // Null when the deque is empty or no callback is enabled.
        BackCallback lastEnabled = (BackCallback) o;
        // The field is cleared whether or not an enabled callback was found.
        owner.完宝购 = null;
    }
}
