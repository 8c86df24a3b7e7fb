/*
 * Starts the guide screen from a push of type "206" that carries an applet payload. It checks that
 * the screen first starts MainActivity, keeps the payload in its "wxapi" extra, and finishes only
 * after a delay.
 */
package com.hh.DG11.my.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppletsGuideActivityTest {

    /** 小程序推送：打开首页，其上打开引导页，1.5 秒后拉起小程序并关闭 */
    @Test
    public void appletPushShowsTheGuideThenLeaves() {
        AppletsGuideActivity guide = Screens.start(Screens.push("206", "gh_123,pages/index?id=1"));
        assertEquals(MainActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertEquals("gh_123,pages/index?id=1", guide.getIntent().getStringExtra("wxapi"));
        // The looper clock moves in two steps, 1000 ms and then 600 ms more, which pins the finish
        // between 1.0 and 1.6 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(guide.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(guide.isFinishing());
    }
}
