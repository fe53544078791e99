/*
 * A Robolectric test that the watermark view appears only on the first launch of MainActivity and
 * is removed after five seconds. The watermark background is drawn onto a Canvas subclass that
 * keeps a running total of rotation; save pushes the total and restore pops it. This checks that
 * the drawable undoes its own rotation. A second activity, built later in the same test, must not
 * show the watermark at all.
 */
package com.github.tvbox.osc;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayDeque;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {
    @Test
    public void watermarkOnFirstRunOnly() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(first.get().findViewById(R.id.mWaterView));
        // The watermark's turn does not stay on the canvas it is drawn on.
        float[] turn = {0};
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            final ArrayDeque<Float> saved = new ArrayDeque<>();

            @Override
            public void rotate(float degrees) {
                turn[0] += degrees;
            }

            @Override
            public int save() {
                // save pushes the current angle and restore pops it back. So save at 0, rotate by
                // 30 and restore brings the total back to 0.
                saved.push(turn[0]);
                return saved.size();
            }

            @Override
            public void restore() {
                turn[0] = saved.pop();
            }
        };
        first.get().findViewById(R.id.mWaterView).getBackground().draw(canvas);
        // A total of zero means every rotate was undone by a matching restore.
        assertEquals(0f, turn[0], 0f);
        // The watermark leaves after five seconds.
        shadowOf(first.get().getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(first.get().findViewById(R.id.mWaterView));
        first.pause().stop().destroy();

        // This activity is built after the first one was destroyed, and is expected to have no
        // watermark view from the start.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(second.get().findViewById(R.id.mWaterView));
        second.pause().stop().destroy();
    }
}
