package com.hh.DG11.home.coupondetail.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * 优惠券（job 24）：券详情里领取，券码页出示条形码、二维码（可放大）并使用
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailCodeActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * 券推送（109）打开银座三越的券：领取后出现券码，点券码进券码页，有条形码和二维码，点二维码放大；
     * 不要确认码的券只有“确认使用”，点它使用后券码页关闭，再打开详情这张码是已使用
     */
    @Test
    public void claimShowAndUseACoupon() {
        Replies.signIn();
        CouponDetailActivity detail = Screens.start(Screens.push("109", "cp1"));
        TextView take = detail.findViewById(R.id.go_official_web_activity_coupon_detail);
        Replies.await(() -> "领取".contentEquals(take.getText()));
        take.performClick();
        Replies.await(() -> "已领取".contentEquals(take.getText()));
        HomeTestUtil.item(detail.findViewById(R.id.swipe_recycler_activity_coupon_detail), 0).findViewById(R.id.isUseBtn).performClick();

        CouponDetailCodeActivity code = Screens.start(HomeTestUtil.nextStarted());
        ImageView qrCode = code.findViewById(R.id.coupon_code_QR_code);
        Replies.await(() -> qrCode.getDrawable() != null);
        assertTrue(((TextView) code.findViewById(R.id.coupon_code_code)).getText().toString().startsWith("CP1-"));
        assertNotNull(((ImageView) code.findViewById(R.id.coupon_code_barcode)).getDrawable());
        qrCode.performClick();
        BarOrQRCodeActivity big = Screens.start(HomeTestUtil.nextStarted());
        assertEquals(View.VISIBLE, big.findViewById(R.id.qrcode_image).getVisibility());
        assertEquals(View.GONE, big.findViewById(R.id.barcode_image).getVisibility());

        TextView use = code.findViewById(R.id.coupon_code_use2);
        assertTrue(use.isShown());
        assertEquals("确认使用", use.getText().toString());
        assertFalse(code.findViewById(R.id.coupon_code_use).isShown());
        use.performClick();
        Replies.await(code::isFinishing);
        CouponDetailActivity again = Screens.start(Screens.push("109", "cp1"));
        RecyclerView codes = again.findViewById(R.id.swipe_recycler_activity_coupon_detail);
        Replies.await(() -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 1);
        HomeTestUtil.item(codes, 0).findViewById(R.id.isUseBtn).performClick();
        assertEquals("该优惠券已被使用！", ShadowToast.getTextOfLatestToast());
    }

    private static String pngBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Arrays.toString(out.toByteArray());
    }

    /** 要确认码的券（替身的券都不要）：只有确认码输入框，没填就提示，不去使用 */
    @Test
    public void aConfirmationCodeCouponAsksForTheCode() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putString("couponId", "c1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailCodeActivity.class).putExtra("CouponDetailCode", bundle);
        CouponDetailCodeActivity activity = Robolectric.buildActivity(CouponDetailCodeActivity.class, intent).setup().get();
        String png = pngBytes();
        activity.refreshCouponDetailView(CouponDetailResponse.objectFromData("{\"success\":true,\"obj\":{\"isConfirmationCode\":1,"
                + "\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2024-12-31 23:59:59\",\"receiveCodeList\":[{\"receiveId\":\"r1\","
                + "\"code\":\"ABC123\",\"barImgByte\":\"" + png + "\",\"qcImgByte\":\"" + png + "\"}]}}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coupon_code_edit_root).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.coupon_code_use2).getVisibility());
        assertTrue(activity.findViewById(R.id.coupon_code_use).isShown());
        activity.findViewById(R.id.coupon_code_use).performClick();
        assertEquals("请输入确认码", ShadowToast.getTextOfLatestToast());
    }
}
