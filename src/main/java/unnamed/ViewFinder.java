package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * Static view helpers.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** Finds the direct child of rootView (or rootView's subtree) with the given id, or null. */
    public static View findChildViewById(int id, View rootView) {
        // A plain View has no children, so nothing can be found.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0, n = group.getChildCount(); i < n; i++) {
            // findViewById searches each child's whole subtree; rootView itself is never matched.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Chinese script conversion. */
    public static final class Companion {
        /** The text in simplified characters when toSimplified, else in traditional ones. */
        public static String convert(String text, boolean toSimplified) {
            // toSimplified picks the direction of the conversion.
            return toSimplified ? ZhConverterUtil.toSimple(text) : ZhConverterUtil.toTraditional(text);
        }
    }
}
