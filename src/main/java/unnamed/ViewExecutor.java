/*
 * Executor that also receives view clicks through onViewClick.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.Executor;

public interface ViewExecutor extends Executor {
    public abstract void onViewClick(View v);
}
