/*
 * Three parallel maps, keyed by theme index, hold each theme's display name, style resource and
 * window background drawable; they are filled once, when the class loads.
 */
package unnamed;

import com.github.tvbox.osc.R;

import java.util.LinkedHashMap;

/**
 * The themes the "theme_select" setting picks from: name, style and window background.
 */
public final class ThemeResources {
    public static final LinkedHashMap<Integer, String> themeNames = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, Integer> styleIds = new LinkedHashMap<>();
    public static final LinkedHashMap<Integer, Integer> backgroundIds = new LinkedHashMap<>();

    static {
        add(0, "默认", R.style.AppTheme_Default, R.drawable.app_bg_default);
        add(1, "蓝色", R.style.AppTheme_Blue, R.drawable.app_bg_blue);
        add(2, "绿色", R.style.AppTheme_Green, R.drawable.app_bg_green);
    }

    /**
     * Writes one index into all three maps at once, so a key in one map is in all of them. A
     * repeated index replaces its old values, and LinkedHashMap keeps order 0, 1, 2.
     */
    private static void add(int index, String name, int style, int background) {
        themeNames.put(index, name);
        styleIds.put(index, style);
        backgroundIds.put(index, background);
    }
}
