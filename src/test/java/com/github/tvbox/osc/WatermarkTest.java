package com.github.tvbox.osc;

import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WatermarkTest {
    @Test
    public void watermarkOnFirstRunOnly() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(first.get().findViewById(R.id.mWaterView));
        // The watermark leaves after five seconds.
        shadowOf(first.get().getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(first.get().findViewById(R.id.mWaterView));
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(second.get().findViewById(R.id.mWaterView));
        second.pause().stop().destroy();
    }
}
