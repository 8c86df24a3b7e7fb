package com.hh.DG11.my.message;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.my.message.center.model.CenterResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 消息列表: each category row shows its unread count, hidden at zero, and its latest content.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void categoryRowsShowCountsAndLatestContent() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        activity.refreshCenterView(CenterResponse.objectFromData("{\"success\":true,\"obj\":["
                + "{\"typeName\":\"购物请求\",\"messageCount\":3,\"messageContent\":\"小明请你带面霜\"},"
                + "{\"typeName\":\"赞\",\"messageCount\":0,\"messageContent\":\"\"},"
                + "{\"typeName\":\"已关注用户通知\",\"messageCount\":1,\"messageContent\":\"小红发布了新帖\"}]}"));

        TextView requests = activity.findViewById(R.id.jxk_shop_request_count);
        assertEquals(View.VISIBLE, requests.getVisibility());
        assertEquals("3", requests.getText().toString());
        assertEquals("小明请你带面霜", ((TextView) activity.findViewById(R.id.jxk_shop_requestdetil)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.jxk_good_count).getVisibility());
        assertEquals("小红发布了新帖", ((TextView) activity.findViewById(R.id.jxk_attention_detil)).getText().toString());
    }
}
