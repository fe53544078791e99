/*
 * A Robolectric test that starts MainActivity, drains the main looper so that queued work runs,
 * then prints the view tree. screen and print walk the decor view depth first, indenting two
 * spaces per level. Other tests reuse screen to check what is visible, so a line looks like `
 * TextView id/title "…"`.
 */
package com.github.tvbox.osc;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the app and MainActivity in Robolectric and prints the screen as text, one
 * visible view a line (class, id name, text). Run: mvn -B -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the tasks queued on the main looper during setup, so the printed tree
        // includes their effects.
        shadowOf(activity.getMainLooper()).idle();
        System.out.print(screen(activity.getWindow().getDecorView()));
    }

    public static String screen(View root) {
        StringBuilder out = new StringBuilder();
        print(root, 0, out);
        return out.toString();
    }

    private static void print(View view, int depth, StringBuilder out) {
        // A view that is not shown, or has no visible area on screen, is skipped together with its
        // whole subtree, because children are reached only through this call.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that has no resource entry. In that case the
            // raw number is printed instead.
            try {
                out.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                out.append(" id/").append(view.getId());
            }
        }
        // Empty text is left out, so a TextView without text prints only its class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
