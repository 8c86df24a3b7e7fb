package com.hh.DG11.secret.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** 自己的帖子：更多菜单为 分享、删除、编辑、取消，分享打开分享面板 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    @Before
    public void startServer() {
        Replies.startServer();
        Replies.signIn();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
    }

    @Test
    public void ownPostMenuSharesEditsAndDeletes() {
        TopicDetailActivity post = Robolectric.buildActivity(TopicDetailActivity.class, new Intent().putExtra("infoId", "p3")).setup().get();
        Replies.await(() -> ((TextView) post.findViewById(R.id.tv_topic_detail_name)).length() > 0);
        post.findViewById(R.id.right_icon).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        int[] items = {R.id.edit_remark_name_person_page_more, R.id.tv_delete, R.id.report_person_page_more, R.id.dismiss_person_page_more};
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = ((TextView) menu.findViewById(items[i])).getText().toString();
        }
        assertEquals(Arrays.asList("分享", "删除", "编辑", "取消"), Arrays.asList(labels));
        menu.findViewById(R.id.edit_remark_name_person_page_more).performClick();
        assertTrue(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("微信"));
    }
}
