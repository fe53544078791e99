/*
 * Forwards four fragment lifecycle events to an optional FragmentLifecycleListener: activity
 * created, configuration changed, view destroyed and resumed. Each override calls the Fragment's
 * own implementation first and then the listener. The listener is dropped after the view is
 * destroyed.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class LifecycleFragment extends Fragment {
    /**
     * Assigned from outside; while null, each callback runs only the Fragment's own behaviour.
     */
    public FragmentLifecycleListener listener;

    @Override // androidx.fragment.app.Fragment
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentLifecycleListener fragmentLifecycleListener = this.listener;
        if (fragmentLifecycleListener != null) {
            getResources().getConfiguration();
            fragmentLifecycleListener.onActivityCreated();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration newConfig) {
        FragmentLifecycleListener fragmentLifecycleListener;
        super.onConfigurationChanged(newConfig);
        if (this.listener == null || (fragmentLifecycleListener = this.listener) == null) {
            return;
        }
        fragmentLifecycleListener.onConfigChanged();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.listener != null) {
            FragmentLifecycleListener fragmentLifecycleListener = this.listener;
            if (fragmentLifecycleListener == null) {
                return;
            }
            fragmentLifecycleListener.onViewDestroyed();
            // Once cleared, later events such as onResume reach no listener until a new one is
            // assigned.
            this.listener = null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        if (this.listener != null) {
            FragmentLifecycleListener fragmentLifecycleListener = this.listener;
            if (fragmentLifecycleListener == null) {
                return;
            }
            fragmentLifecycleListener.onResumed();
        }
    }
}
