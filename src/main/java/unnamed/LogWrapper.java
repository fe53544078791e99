/*
 * On each get(), supplies the ConnectivityManager system service of the context held by
 * ContextHolder.
 */
package unnamed;

import android.content.Context;

/** Supplies the ConnectivityManager of its context. */
public final class LogWrapper extends ContextHolder implements Supplier {
    public LogWrapper(Context context) {
        super(context);
    }

    @Override
    public Object get() {
        return ((Context) context).getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
