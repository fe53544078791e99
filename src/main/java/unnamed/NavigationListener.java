package unnamed;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Switches the main activity's ViewPager to the page matching the order of the
 * selected bottom navigation item.
 */
public final class NavigationListener implements NavCallback, BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity activity;

    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int mode = MainActivity.DEFAULT_MODE;
        // Assumes the activity's binding is a MainBinding; any other type throws
        // ClassCastException.
        ViewPager pager = ((MainBinding) activity.binding).viewPager;
        // The menu item's order doubles as the page index, so menu order must match page order.
        int order = item.getOrder();
        // Page switch is driven by order with the flags set false.
        pager.setCurrentItem(order, false);
        return true;
    }

    @Override
    public void exitApp() {
        activity.exitApp();
    }

}
