/*
 * Tests the review writer: the checks made before posting, posting from a goods share with a
 * tagged picture and a location, linking goods found by search, uploading a video over 4 MB, and
 * re-enabling send after a network failure. The shared field activity holds the writer screen
 * under test, and the send, setText and writeAboutTheGoods helpers act on it. The first test
 * starts no server. Each test that posts starts its own server and stops it in finally, so a
 * failed assertion does not leave it running for the next test. Every posting test confirms the
 * result by reading back the server's list, where entry 0 is the newest post.
 */
package com.hh.DG11.secret.writereview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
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
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.secret.topic.bean.LabelBean;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.secret.writereview.searchgoods.WriteReviewSearchGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class WriteReviewActivityTest {

    /**
     * Set by each test or by writeAboutTheGoods before any helper reads it.
     */
    private WriteReviewActivity activity;

    /** The device's geocoder: every place is in Tokyo's Chuo ward. */
    @Implements(Geocoder.class)
    public static class TokyoGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setCountryName("日本");
            address.setLocality("东京都");
            address.setSubLocality("中央区");
            return Collections.singletonList(address);
        }
    }

    /**
     * Clicks send and runs the main looper until idle so that posted work finishes. It asserts the
     * button is enabled again, so a rejected post can be retried, and then returns the latest
     * toast.
     */
    private String send() {
        View send = activity.findViewById(R.id.send_btn);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(send.isEnabled());
        return ShadowToast.getTextOfLatestToast();
    }

    /** 商品详情 ▸ 分享 ▸ 秘密堂：signed in, the review writer about goods g1. */
    private void writeAboutTheGoods() {
        Replies.signIn();
        // Push type 106 opens goods g1, which later becomes the linked goods of the post.
        GoodsDetailActivity goods = Screens.start(Screens.push("106", "g1"));
        TextView name = goods.findViewById(R.id.name_activity_goods_detail);
        Replies.await(() -> name.length() > 0);
        Screens.tap(goods.findViewById(R.id.img_share_title_activity_goods_detail));
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The item is chosen by its label, so the order of the share board does not matter.
        board.clickOnItem(Arrays.asList(board.getItems()).indexOf("秘密堂"));
        // The writer started from the share board is the next started activity.
        activity = Screens.start(Screens.next());
    }

    private void setText(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 发布前的检查：要有图、标题至少5个字、链接和链接标题成对；不合格时提示并可再点发布 */
    @Test
    public void checksBeforePosting() {
        // No server runs in this test, so each rejection has to come from the writer's own checks,
        // shown as a toast.
        activity = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
        assertEquals("请上传晒单图片！", send());

        UpLoadImageBean picture = new UpLoadImageBean();
        picture.setPicUrl("/sdcard/review.jpg");
        ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
        pictures.add(picture);
        activity.onActivityResult(WriteReviewActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
        // This title is nine characters with spaces but only four without, and it is rejected, so
        // spaces do not count toward the minimum of five.
        setText(R.id.single_theme_text, "东 京 好 物");
        assertEquals("亲~标题为5~30个字哦", send());

        setText(R.id.single_theme_text, "东京药妆好物");
        // A link with no link title is rejected.
        setText(R.id.write_review_good_link_edit, "https://shop.example/item");
        assertEquals("请添加链接标题！", send());

        // The reverse case: a link title with no link is rejected as well.
        setText(R.id.write_review_good_link_edit, "");
        setText(R.id.write_review_good_link_title_edit, "去购买");
        assertEquals("请添加相关链接！", send());
    }

    /**
     * 商品详情 ▸ 分享 ▸ 秘密堂：带着这件商品写晒单，配上手机里带标签的图片，点一下开启定位后发出；图片传到服务器，
     * 读回的晒单带着这张图和它的标签、定位地址，并关联这件商品
     */
    @Test
    @Config(shadows = TokyoGeocoder.class)
    public void postsAboutTheGoodsWithAPictureFromTheDevice() throws Exception {
        Replies.startServer();
        try {
            writeAboutTheGoods();

            String path = LocalPicture.write(activity);
            UpLoadImageBean picture = new UpLoadImageBean();
            picture.setPicUrl(path);
            LabelBean label = new LabelBean();
            label.setLabelName("药妆");
            // The label is added through the list that getLabel returns, so the bean must hand
            // back its own list.
            picture.getLabel().add(label);
            ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
            pictures.add(picture);
            activity.onActivityResult(WriteReviewActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
            setText(R.id.single_theme_text, "东京药妆好物");

            // The granted permission, the enabled network provider and the last known location
            // together let the location tap find a place. TokyoGeocoder then turns 35.67, 139.77
            // into the address.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager locations = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            Location here = new Location(LocationManager.NETWORK_PROVIDER);
            here.setLatitude(35.67);
            here.setLongitude(139.77);
            shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
            ListTestUtil.click(activity.findViewById(R.id.location_start));
            // Runs the location and geocoding work posted by the tap, so the address is set before
            // send is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.send_btn).performClick();
            Replies.await(activity::isFinishing);

            JsonObject post = LocalPicture.read("globalExposure/pageList.html").getAsJsonObject("obj").getAsJsonArray("data").get(0).getAsJsonObject();
            LocalPicture.assertUploaded(path, post.getAsJsonArray("picInfoList").get(0).getAsJsonObject());
            assertEquals("药妆", post.getAsJsonArray("picInfoList").get(0).getAsJsonObject().getAsJsonArray("label").get(0).getAsJsonObject().get("labelName").getAsString());
            // The address is the country, locality and sub-locality joined by dots: 日本.东京都.中央区.
            assertEquals("日本.东京都.中央区", post.get("positionAddress").getAsString());
            // Exactly one linked goods: g1, carried over from the share in writeAboutTheGoods.
            assertEquals(1, post.getAsJsonArray("goodsList").size());
        } finally {
            Replies.stopServer();
        }
    }

    /** 晒单编辑 ▸ 找同款 ▸ 搜索：点选搜到的商品后确定，发出的晒单在帖子详情里显示这件商品 */
    @Test
    public void linksAGoodsFoundBySearch() throws Exception {
        Replies.startServer();
        try {
            Replies.signIn();
            activity = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
            // Row 0 of the writer's goods list opens the goods search.
            Intent search = Screens.tap(ListTestUtil.row(activity.findViewById(R.id.swipe_recycler_activity_write_review_goods), 0));
            WriteReviewSearchGoodsActivity picker = Screens.start(search);
            ((EditText) picker.findViewById(R.id.edit_search_activity_write_review_search_goods)).setText("雪花秀润燥");
            Screens.tap(picker.findViewById(R.id.search_activity_write_review_search_goods));
            RecyclerView found = picker.findViewById(R.id.swipe_recycler_activity_write_review_search_goods);
            Replies.await(() -> found.getAdapter().getItemCount() > 0);
            ListTestUtil.row(found, 0).performClick();
            Screens.tap(picker.findViewById(R.id.sku_search_sure_activity_write_review_search_goods));
            // Passes the picker's result code and intent back to the writer by hand, since the two
            // activities are not connected here.
            shadowOf(activity).receiveResult(search, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

            UpLoadImageBean picture = new UpLoadImageBean();
            picture.setPicUrl(LocalPicture.write(activity));
            ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
            pictures.add(picture);
            activity.onActivityResult(WriteReviewActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
            setText(R.id.single_theme_text, "韩妆精华好物");
            activity.findViewById(R.id.send_btn).performClick();
            Replies.await(activity::isFinishing);

            String id = LocalPicture.read("globalExposure/pageList.html").getAsJsonObject("obj").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
            TopicDetailActivity post = Screens.start(Screens.push("116", id));
            TextView title = post.findViewById(R.id.tv_topic_detail_title);
            Replies.await(() -> title.length() > 0);
            // The linked goods shows under the post with the name the search returned.
            assertEquals("雪花秀润燥精华 90ml", ((TextView) post.findViewById(R.id.tv_one_good_content)).getText().toString());
        } finally {
            Replies.stopServer();
        }
    }

    /**
     * 晒单配一段手机拍的视频（15秒，超过4 MB，七牛SDK分块上传）：封面和视频传到服务器，读回的晒单的视频地址给出这段视频
     */
    @Test
    public void postsAVideoOver4MBFromTheCamera() throws Exception {
        Replies.startServer();
        try {
            writeAboutTheGoods();
            // 5,000,000 bytes is more than 4 MB (4,194,304 bytes), which sends the upload down the
            // chunked path. The fixed seed makes the bytes the same on every run.
            byte[] clip = new byte[5_000_000];
            new Random(58).nextBytes(clip);
            File video = new File(activity.getCacheDir(), "clip.mp4");
            Files.write(video.toPath(), clip);
            // the clip as the device's media reader sees it: 15 s long, a cover frame (getFrameAtTime() reads time 1)
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
            // Registers a 40 by 30 frame at time 1, the time the writer's frame read uses for the
            // cover.
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
            // what TakePhotoActivity hands back for a recorded video
            activity.onActivityResult(WriteReviewActivity.REQ_TAKE_MEDIA, Activity.RESULT_OK, new Intent().putExtra("media_type", "video/mp4").putExtra("path", video.getPath()));
            setText(R.id.single_theme_text, "东京药妆视频");
            activity.findViewById(R.id.send_btn).performClick();
            Replies.await(activity::isFinishing);

            JsonObject post = LocalPicture.read("globalExposure/pageList.html").getAsJsonObject("obj").getAsJsonArray("data").get(0).getAsJsonObject();
            // Downloads the served video and compares every byte with the clip, so the chunks must
            // be reassembled exactly.
            try (InputStream served = new URL(post.getAsJsonArray("picInfoList").get(0).getAsJsonObject().get("videoUrl").getAsString()).openStream()) {
                assertArrayEquals(clip, served.readAllBytes());
            }
        } finally {
            Replies.stopServer();
        }
    }

    /** 点发布时网络断了：发布按钮恢复，可再点发布 */
    @Test
    public void sendsAgainAfterTheNetworkFails() throws Exception {
        Replies.startServer();
        try {
            Replies.signIn();
            activity = Robolectric.buildActivity(WriteReviewActivity.class).setup().get();
            // Lets the writer's startup work finish before the picture is added.
            shadowOf(Looper.getMainLooper()).idle();
            UpLoadImageBean picture = new UpLoadImageBean();
            picture.setPicUrl(LocalPicture.write(activity));
            ArrayList<UpLoadImageBean> pictures = new ArrayList<>();
            pictures.add(picture);
            activity.onActivityResult(WriteReviewActivity.REQ_EDIT_IMG, Activity.RESULT_OK, new Intent().putExtra("PIC", pictures));
            setText(R.id.single_theme_text, "东京药妆好物");
            View send = activity.findViewById(R.id.send_btn);
            // Only StubServer is stopped, while the Replies session stays up, so the send fails on
            // the network. It is started again in finally, before Replies.stopServer runs.
            StubServer.stop();
            try {
                send.performClick();
                // The button becoming enabled again is the only check this test makes.
                Replies.await(send::isEnabled);
            } finally {
                StubServer.start();
            }
        } finally {
            Replies.stopServer();
        }
    }
}
