/*
 * Reacts to page changes on the main screen's ViewPager. It first checks the matching bottom-nav
 * item. On page 0 it posts a refresh event and reloads the home config, but only when the home
 * settings differ from the stored ones. Page 1 always posts its own refresh event, and other pages
 * stop after the nav check.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.ui.activity.MainActivity;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

public final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(final int position) {
        MainActivity act = activity;
        final MainBinding binding = (MainBinding) act.binding;
        binding.bottomNav.getMenu().getItem(position).setChecked(true);
        RefreshEvent event;
        if (position == 0) {
            // A null field on the activity counts as matching, so only a set field that differs
            // from the current settings lets page 0 refresh.
            String sourceKey = act.homeSourceKey;
            // Nothing to refresh while the home settings still match the saved ones
            if ((sourceKey == null || sourceKey.equals(Hawk.get("home_api", ""))) &&
                    (act.homeUrl == null || act.homeUrl.equals(ConfigCenter.get().getHomeSite().getUrl())) &&
                    (act.homeRecMode == null || act.homeRecMode.equals(Hawk.get("home_rec", 1))) &&
                    (act.homeDohIndex == null || act.homeDohIndex.intValue() == TypedHolder.getDohIndex())) return;
            event = new RefreshEvent(21, Boolean.TRUE);
        } else if (position != 1) return;
        else {
            event = new RefreshEvent(36, Boolean.FALSE);
        }
        EventBus.getDefault().post(event);
        // The reload starts only after the event has been posted.
        if (position == 0) act.loadHomeConfig();
    }
}
