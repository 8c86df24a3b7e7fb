package com.hh.DG11.my.mysecret.singledetailcomment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hh.DG11.R;
import com.hh.DG11.care.LocalPicture;
import com.hh.DG11.care.Replies;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SingleDetailCommentWithServerTest {

    /** 帖子详情里写评论，带手机里的图片：图片传到服务器，评论带着图片在服务器上的地址发出，读回时是这张图 */
    @Test
    public void commentsWithAPictureFromTheDevice() throws Exception {
        Replies.startServer();
        try {
            Replies.signIn();
            TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, new Intent().putExtra("infoId", "p1")).setup().get();
            Replies.await(() -> ((TextView) detail.findViewById(R.id.tv_topic_detail_title)).length() > 0);
            detail.findViewById(R.id.tv_topic_detail_comment).performClick();
            // a user in good standing (the stand-in serves its sample user with status "1")
            SharedPreferencesUtils.getInstance(detail).setStatus("normal");
            SingleDetailCommentActivity comment = Robolectric.buildActivity(SingleDetailCommentActivity.class,
                    shadowOf(detail).getNextStartedActivity()).setup().get();
            String path = LocalPicture.write(comment);
            UpLoadImageBean picture = new UpLoadImageBean();
            picture.setPicUrl(path);
            ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
            pictures.add(picture);
            comment.onActivityResult(SingleDetailCommentActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
            ((EditText) comment.findViewById(R.id.edit_activity_single_detail_comment)).setText("同去过，很好买");
            comment.findViewById(R.id.right_text).performClick();
            Replies.await(comment::isFinishing);

            JsonObject sent = LocalPicture.read("globalExposure/pageCommentList.html?infoId=p1").getAsJsonObject("obj").getAsJsonArray("data").get(0).getAsJsonObject();
            LocalPicture.assertUploaded(path, sent.getAsJsonArray("picInfoList").get(0).getAsJsonObject());
        } finally {
            Replies.stopServer();
        }
    }
}
