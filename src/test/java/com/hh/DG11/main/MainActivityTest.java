package com.hh.DG11.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.loading.model.LoadingResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen: four tabs, the tab an intent asks for, the update prompt and double back to
 * exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchThePagesAndTheIntentChoosesTheFirstTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intentKey", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_main_vp);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        ((RadioGroup) activity.findViewById(R.id.activity_main_rg)).check(R.id.activity_main_rb_my);
        assertEquals(3, pager.getCurrentItem());
    }

    /**
     * 版本按各段的数字比较（1.2.10 比 1.2.9 新，1.2.9.0 不比 1.2.9 新）；强制更新（upgrade 1，替身只给
     * 可选更新）不能关掉，点更新去下载后仍留着
     */
    @Test
    public void newerVersionByItsNumberedPartsAndAForcedUpdateStays() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2.9";
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.refreshLoadingView(reply("1.2.9.0"));
        assertNull(ShadowDialog.getLatestDialog());

        activity.refreshLoadingView(reply("1.2.10"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, prompt.findViewById(R.id.version_dialog_cancel).getVisibility());
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.findViewById(R.id.version_dialog_update).performClick();
        assertEquals("https://download.example/a.apk", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(prompt.isShowing());
    }

    private static LoadingResponse reply(String version) {
        return new Gson().fromJson("{\"success\":true,\"obj\":{\"versionCode\":\"" + version + "\",\"upgrade\":\"1\","
                + "\"downLoadUrl\":\"https://download.example/a.apk\",\"descList\":[\"修复问题\"]}}", LoadingResponse.class);
    }

    @Test
    public void secondBackPressExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
