/*
 * Tests the post detail screen as a signed-in user, against a fresh reply server for each test.
 * The first test opens someone else's post from a push, toggles like and collect, and replies to
 * another user's comment with a picture from the device. It then checks the reply through the list
 * the server returns. The second test opens the user's own post and checks the labels and order of
 * its more menu. Result handling is passed by hand between the post and reply screens, because
 * started-for-result activities are not connected to each other here.
 */
package com.hh.DG11.secret.topic.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hh.DG11.R;
import com.hh.DG11.care.LocalPicture;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.mysecret.singledetailcomment.SingleDetailCommentActivity;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** 帖子详情 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

    /**
     * Signing in here means every test acts as the owner of p3 and a stranger to p1.
     */
    @Before
    public void startServer() {
        Replies.startServer();
        Replies.signIn();
    }

    @After
    public void stopServer() {
        Replies.stopServer();
    }

    /**
     * 推送打开别人的帖子：取消赞、收藏，服务器答应后才变；只有自己的评论可删；回复别人的评论带手机里的图片，
     * 图片传到服务器，读回的评论是“回复 对象：内容”，带着这张图
     */
    @Test
    public void pushOpensAPostToLikeCollectAndComment() throws Exception {
        // Push type 116 with id p1 opens a post written by another user.
        TopicDetailActivity post = Screens.start(Screens.push("116", "p1"));
        TextView title = post.findViewById(R.id.tv_topic_detail_title);
        Replies.await(() -> title.length() > 0);
        assertEquals("大阪药妆扫货清单", title.getText().toString());
        View like = post.findViewById(R.id.iv_topic_detail_favorite);
        // The post loads already liked. After the click the wait covers the server round trip,
        // because the state only flips once the server answers.
        assertTrue(like.isSelected());
        like.performClick();
        Replies.await(() -> !like.isSelected());
        View collect = post.findViewById(R.id.iv_topic_detail_collect);
        collect.performClick();
        Replies.await(collect::isSelected);

        RecyclerView comments = post.findViewById(R.id.recyclerview_topic_detail_comment);
        // Row 0 is the user's own comment and shows its delete control. Row 1 belongs to another
        // user and hides it.
        assertEquals(View.VISIBLE, ListTestUtil.row(comments, 0).findViewById(R.id.commentdeltet).getVisibility());
        View theirs = ListTestUtil.row(comments, 1);
        assertEquals(View.GONE, theirs.findViewById(R.id.commentdeltet).getVisibility());
        theirs.performClick();
        // Tapping another user's comment asks for confirmation first; only after confirming is the
        // reply screen started for a result.
        ListTestUtil.confirmLatestDialog();
        // The reply screen was started for a result, so its intent is taken from the post's shadow
        // and started by hand.
        Intent reply = shadowOf(post).getNextStartedActivityForResult().intent;
        SingleDetailCommentActivity comment = Screens.start(reply);
        String path = LocalPicture.write(comment);
        UpLoadImageBean picture = new UpLoadImageBean();
        picture.setPicUrl(path);
        ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
        pictures.add(picture);
        // Hands back one picture the way the image editor would, under the "PIC" extra with the
        // REQ_EDIT_IMG request code.
        shadowOf(comment).callOnActivityResult(SingleDetailCommentActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
        ((EditText) comment.findViewById(R.id.edit_activity_single_detail_comment)).setText("同去过，很好买");
        comment.findViewById(R.id.right_text).performClick();
        Replies.await(comment::isFinishing);
        // Delivers RESULT_OK for the same reply intent, so the post receives the result of the
        // reply it started.
        shadowOf(post).receiveResult(reply, Activity.RESULT_OK, null);
        // The new reply shows at row 0 as "回复" plus the other user's name, a full-width colon, and
        // then the text.
        Replies.await(() -> "回复巴黎小鹿：同去过，很好买".equals(((TextView) ListTestUtil.row(comments, 0).findViewById(R.id.commentcontext)).getText().toString()));
        // Reads back the comment list the server holds for p1. Entry 0 is the comment just sent,
        // and its first picture must match the file uploaded from path.
        JsonObject sent = LocalPicture.read("globalExposure/pageCommentList.html?infoId=p1").getAsJsonObject("obj").getAsJsonArray("data").get(0).getAsJsonObject();
        LocalPicture.assertUploaded(path, sent.getAsJsonArray("picInfoList").get(0).getAsJsonObject());
    }

    /** 自己的帖子：更多菜单为 分享、删除、编辑、取消，分享打开分享面板 */
    @Test
    public void ownPostMenuSharesEditsAndDeletes() {
        // Opens the user's own post p3 directly through the infoId extra.
        TopicDetailActivity post = Robolectric.buildActivity(TopicDetailActivity.class, new Intent().putExtra("infoId", "p3")).setup().get();
        Replies.await(() -> ((TextView) post.findViewById(R.id.tv_topic_detail_name)).length() > 0);
        post.findViewById(R.id.right_icon).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The ids do not match their labels one to one. Read in this order, they must show share,
        // delete, edit and cancel, so the view named for editing a remark holds the share label.
        int[] items = {R.id.edit_remark_name_person_page_more, R.id.tv_delete, R.id.report_person_page_more, R.id.dismiss_person_page_more};
        String[] labels = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            labels[i] = ((TextView) menu.findViewById(items[i])).getText().toString();
        }
        assertEquals(Arrays.asList("分享", "删除", "编辑", "取消"), Arrays.asList(labels));
        menu.findViewById(R.id.edit_remark_name_person_page_more).performClick();
        // Tapping share opens an alert dialog whose list of targets includes WeChat.
        assertTrue(Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("微信"));
    }
}
