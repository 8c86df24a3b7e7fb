package com.hh.DG11.secret.writereview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.hh.DG11.R;
import com.hh.DG11.care.LocalPicture;
import com.hh.DG11.care.Replies;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WriteReviewActivityTest {

    private WriteReviewActivity activity;

    private String send() {
        View send = activity.findViewById(R.id.send_btn);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(send.isEnabled());
        return ShadowToast.getTextOfLatestToast();
    }

    private void setText(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 发布前的检查：要有图、标题至少5个字、链接和链接标题成对；不合格时提示并可再点发布 */
    @Test
    public void checksBeforePosting() {
        activity = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
        assertEquals("请上传晒单图片！", send());

        UpLoadImageBean picture = new UpLoadImageBean();
        picture.setPicUrl("/sdcard/review.jpg");
        ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
        pictures.add(picture);
        activity.onActivityResult(WriteReviewActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
        setText(R.id.single_theme_text, "东 京 好 物");
        assertEquals("亲~标题为5~30个字哦", send());

        setText(R.id.single_theme_text, "东京药妆好物");
        setText(R.id.write_review_good_link_edit, "https://shop.example/item");
        assertEquals("请添加链接标题！", send());

        setText(R.id.write_review_good_link_edit, "");
        setText(R.id.write_review_good_link_title_edit, "去购买");
        assertEquals("请添加相关链接！", send());
    }

    /** 带手机里的图片发晒单：图片传到服务器，晒单带着图片在服务器上的地址发出，读回时是这张图 */
    @Test
    public void postsWithAPictureFromTheDevice() throws Exception {
        Replies.startServer();
        try {
            Replies.signIn();
            activity = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
            String path = LocalPicture.write(activity);
            UpLoadImageBean picture = new UpLoadImageBean();
            picture.setPicUrl(path);
            ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
            pictures.add(picture);
            activity.onActivityResult(WriteReviewActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
            setText(R.id.single_theme_text, "东京药妆好物");
            activity.findViewById(R.id.send_btn).performClick();
            Replies.await(activity::isFinishing);

            JsonObject post = LocalPicture.read("globalExposure/pageList.html").getAsJsonObject("obj").getAsJsonArray("data").get(0).getAsJsonObject();
            LocalPicture.assertUploaded(path, post.getAsJsonArray("picInfoList").get(0).getAsJsonObject());
        } finally {
            Replies.stopServer();
        }
    }
}
