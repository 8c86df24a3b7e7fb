package com.hh.DG11.my.message.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.hh.DG11.R;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.message.isread.presenter.IsReadPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * 赞: "标记已读" marks every like message read, so it sends the type and no message id.
 */
@RunWith(RobolectricTestRunner.class)
public class PraiseActivityTest {

    @Test
    public void markAllReadSendsTheTypeWithoutAMessageId() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PraiseActivity.class).putExtra("type", 5);
        PraiseActivity activity = Robolectric.buildActivity(PraiseActivity.class, intent).setup().get();
        final HashMap<String, Object> sent = new HashMap<>();
        ListTestUtil.setField(activity, "isReadPresenter", new IsReadPresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> params) {
                sent.putAll(params);
            }
        });

        activity.findViewById(R.id.right_text).performClick();
        assertFalse(sent.containsKey("msgId"));
        assertEquals(5, sent.get("msgType"));
    }
}
