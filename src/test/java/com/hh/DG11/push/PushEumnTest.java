package com.hh.DG11.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A tapped push opens the screen its message type names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushEumnTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent push(String json) throws Exception {
        PushEumn.swichUmengPush(new UMessage(new JSONObject(json)), activity, false, true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void brandPushOpensTheBrandGoodsList() throws Exception {
        Intent intent = push("{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"messageType\":\"104\",\"messageValue\":\"7,Nike\"}}");
        assertEquals(GoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getBundleExtra("GOODSLIST").getString("brandId"));
        assertEquals("BRAND", intent.getBundleExtra("GOODSLIST").getString("type"));
    }

    @Test
    public void pushWithoutTypeOpensTheMainScreen() throws Exception {
        Intent intent = push("{\"title\":\"t\",\"text\":\"x\",\"extra\":{\"messageValue\":\"1\"}}");
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
