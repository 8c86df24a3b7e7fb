package com.hh.DG11.home.coupondetail.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * 使用优惠券（job 24）：券码页显示券码、条形码和二维码，点二维码放大
 */
@RunWith(RobolectricTestRunner.class)
public class CouponDetailCodeActivityTest {

    private static String pngBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return Arrays.toString(out.toByteArray());
    }

    @Test
    public void showsTheCodeAndEnlargesTheQrCode() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putString("couponId", "c1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailCodeActivity.class).putExtra("CouponDetailCode", bundle);
        CouponDetailCodeActivity activity = Robolectric.buildActivity(CouponDetailCodeActivity.class, intent).setup().get();

        String png = pngBytes();
        activity.refreshCouponDetailView(CouponDetailResponse.objectFromData("{\"success\":true,\"obj\":{\"isConfirmationCode\":1,"
                + "\"startTime\":\"2024-01-01 00:00:00\",\"endTime\":\"2024-12-31 23:59:59\",\"receiveCodeList\":[{\"receiveId\":\"r1\","
                + "\"code\":\"ABC123\",\"barImgByte\":\"" + png + "\",\"qcImgByte\":\"" + png + "\"}]}}"));
        assertEquals("ABC123", ((TextView) activity.findViewById(R.id.coupon_code_code)).getText().toString());
        assertEquals("有效期：2024-01-01～2024-12-31", ((TextView) activity.findViewById(R.id.coupon_code_validity)).getText().toString());
        // a coupon that needs a confirmation code shows the input, not the plain use button
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coupon_code_edit_root).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.coupon_code_use2).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.coupon_code_barcode)).getDrawable());

        activity.findViewById(R.id.coupon_code_QR_code).performClick();
        Intent zoom = HomeTestUtil.nextStarted();
        assertEquals(BarOrQRCodeActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(2, zoom.getIntExtra("type", 0));

        BarOrQRCodeActivity big = Robolectric.buildActivity(BarOrQRCodeActivity.class, zoom).setup().get();
        assertEquals(View.VISIBLE, big.findViewById(R.id.qrcode_image).getVisibility());
        assertEquals(View.GONE, big.findViewById(R.id.barcode_image).getVisibility());
    }

    /** 服务器给的券码（已领的心斋桥券）带条形码和二维码图，点条形码放大 */
    @Test
    public void theServersCodeComesWithItsBarAndQrCodes() {
        Replies.startServer();
        try {
            Replies.signIn();
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putString("couponId", "cp2");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailCodeActivity.class).putExtra("CouponDetailCode", bundle);
            CouponDetailCodeActivity activity = Robolectric.buildActivity(CouponDetailCodeActivity.class, intent).setup().get();
            ImageView qrCode = activity.findViewById(R.id.coupon_code_QR_code);
            Replies.await(() -> qrCode.getDrawable() != null);
            assertEquals("CP2-0001", ((TextView) activity.findViewById(R.id.coupon_code_code)).getText().toString());
            activity.findViewById(R.id.coupon_code_barcode).performClick();
            Intent zoom = HomeTestUtil.nextStarted();
            assertEquals(BarOrQRCodeActivity.class.getName(), zoom.getComponent().getClassName());
            assertEquals(1, zoom.getIntExtra("type", 0));
        } finally {
            Replies.stopServer();
        }
    }
}
