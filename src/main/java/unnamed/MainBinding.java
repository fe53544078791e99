/*
 * Keeps the root LinearLayout, bottom navigation view and ViewPager of the main layout, each set
 * once in the constructor and never changed; getRoot() returns the root layout, as ActivityBinding
 * requires.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding of activity_main: the bottom tabs and the pager of the main screen.
 */
public final class MainBinding implements ActivityBinding {
    public final LinearLayout rootView;
    public final BottomNavigationView bottomNav;
    public final ViewPager viewPager;

    public MainBinding(LinearLayout rootView, BottomNavigationView bottomNav, ViewPager viewPager) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
