/*
 * Checks the mall review editor: the label shown for each star rating, the ten-character minimum,
 * and a review carrying a device picture. The picture test runs against the server. It writes a
 * PNG with LocalPicture, hands it to the screen as a picker result, submits, and reads the review
 * back to compare its picture with the file.
 */
package com.hh.DG11.destination.mall.marketeditcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 写商城点评：星级对应文字；少于10个字不提交；带图片的点评
 */
@RunWith(RobolectricTestRunner.class)
public class MarketEditCommentActivityTest {

    /** 星级对应文字；少于 10 个字的点评不提交 */
    @Test
    public void starsAreNamedAndAShortReviewIsNotSent() {
        // mallId m1 is passed as a plain extra, not inside a Bundle.
        MarketEditCommentActivity activity = Robolectric.buildActivity(MarketEditCommentActivity.class,
                new Intent().putExtra("mallId", "m1")).setup().get();
        // Four stars must show 好 and two stars 差; the three and five set on the other two ratings
        // are not checked.
        activity.onRatingChange(activity.findViewById(R.id.edit_comprehensive_star_activity_market_edit_comment), 4);
        activity.onRatingChange(activity.findViewById(R.id.edit_price_star_activity_market_edit_comment), 2);
        activity.onRatingChange(activity.findViewById(R.id.edit_environment_star_activity_market_edit_comment), 3);
        activity.onRatingChange(activity.findViewById(R.id.edit_service_star_activity_market_edit_comment), 5);
        assertEquals("好", ((TextView) activity.findViewById(R.id.edit_comprehensive_text_activity_market_edit_comment)).getText().toString());
        assertEquals("差", ((TextView) activity.findViewById(R.id.edit_price_text_activity_market_edit_comment)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_activity_market_edit_comment)).setText("东西不错");
        // 东西不错 has four characters, fewer than ten, so the toast appears and the screen stays
        // open.
        activity.findViewById(R.id.commit_activity_market_edit_comment).performClick();
        assertEquals("商场点评最少要10个字哦!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** 带手机里的图片写点评：图片传到服务器，点评带着图片在服务器上的地址发出，读回时是这张图 */
    @Test
    public void reviewsWithAPictureFromTheDevice() throws Exception {
        // Only this test needs the server, so it starts the server itself, and the finally block
        // stops it even when an assertion fails.
        Replies.startServer();
        try {
            Replies.signIn();
            MarketEditCommentActivity activity = Robolectric.buildActivity(MarketEditCommentActivity.class,
                    new Intent().putExtra("mallId", "m1")).setup().get();
            for (int star : new int[]{R.id.edit_comprehensive_star_activity_market_edit_comment, R.id.edit_price_star_activity_market_edit_comment,
                    R.id.edit_environment_star_activity_market_edit_comment, R.id.edit_service_star_activity_market_edit_comment}) {
                activity.onRatingChange(activity.findViewById(star), 5);
            }
            // The PNG is written into the activity's files dir, and its local path becomes picUrl,
            // the form a picked picture takes here.
            String path = LocalPicture.write(activity);
            UpLoadImageBean picture = new UpLoadImageBean();
            picture.setPicUrl(path);
            ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
            pictures.add(picture);
            // The picker result is delivered directly, with request code REQ_EDIT_IMG and the
            // picture list under PIC.
            activity.onActivityResult(MarketEditCommentActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
            ((EditText) activity.findViewById(R.id.edit_activity_market_edit_comment)).setText("东西不错，价格比国内便宜不少");
            activity.findViewById(R.id.commit_activity_market_edit_comment).performClick();
            // The screen finishing signals that the review, with its picture, was sent.
            Replies.await(activity::isFinishing);

            // The first entry in m1's comment data is taken to be the review just written.
            JsonObject review = LocalPicture.read("mall/commentList.html?mallId=m1").getAsJsonObject("obj")
                    .getAsJsonObject("marketCommentInfoList").getAsJsonArray("data").get(0).getAsJsonObject();
            // Its first picture must now be a server address serving the same bytes as the file,
            // at 40 by 30.
            LocalPicture.assertUploaded(path, review.getAsJsonArray("picInfoList").get(0).getAsJsonObject());
        } finally {
            Replies.stopServer();
        }
    }
}
