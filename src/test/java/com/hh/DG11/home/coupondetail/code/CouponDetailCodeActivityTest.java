/*
 * Walks a coupon from its detail screen to its code screen against the test server. A coupon push
 * opens the detail screen. The first test claims the coupon, while the second finds one the
 * signed-in account already holds. Each taps the code row to start the code screen and checks
 * which use button shows. Using the coupon ends the code screen, and the detail screen is opened
 * again to see what state the server now reports for that code.
 */
package com.hh.DG11.home.coupondetail.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.main.Screens;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 优惠券：券详情里领取，券码页出示条形码、二维码（可放大）并使用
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
        // Screens.push with "109" and the coupon id opens the detail screen the way that push
        // would.
        CouponDetailActivity detail = Screens.start(Screens.push("109", "cp1"));
        TextView take = detail.findViewById(R.id.go_official_web_activity_coupon_detail);
        // The button shows 领取 only once the detail has loaded and switches to 已领取 after the server
        // accepts the claim; only then does the list hold a code row to tap.
        Replies.await(() -> "领取".contentEquals(take.getText()));
        take.performClick();
        Replies.await(() -> "已领取".contentEquals(take.getText()));
        HomeTestUtil.item(detail.findViewById(R.id.swipe_recycler_activity_coupon_detail), 0).findViewById(R.id.isUseBtn).performClick();

        CouponDetailCodeActivity code = Screens.start(HomeTestUtil.nextStarted());
        ImageView qrCode = code.findViewById(R.id.coupon_code_QR_code);
        // The barcode is checked right after the QR image appears, without a wait of its own.
        Replies.await(() -> qrCode.getDrawable() != null);
        // Codes issued for cp1 begin with "CP1-".
        assertTrue(((TextView) code.findViewById(R.id.coupon_code_code)).getText().toString().startsWith("CP1-"));
        assertNotNull(((ImageView) code.findViewById(R.id.coupon_code_barcode)).getDrawable());
        qrCode.performClick();
        // Tapping the QR code opens the enlarged view with only the QR image showing.
        BarOrQRCodeActivity big = Screens.start(HomeTestUtil.nextStarted());
        assertEquals(View.VISIBLE, big.findViewById(R.id.qrcode_image).getVisibility());
        assertEquals(View.GONE, big.findViewById(R.id.barcode_image).getVisibility());

        TextView use = code.findViewById(R.id.coupon_code_use2);
        assertTrue(use.isShown());
        assertEquals("确认使用", use.getText().toString());
        // A coupon without a confirmation code shows coupon_code_use2 and hides coupon_code_use;
        // the confirmation-code kind is the reverse.
        assertFalse(code.findViewById(R.id.coupon_code_use).isShown());
        use.performClick();
        Replies.await(code::isFinishing);
        CouponDetailActivity again = Screens.start(Screens.push("109", "cp1"));
        RecyclerView codes = again.findViewById(R.id.swipe_recycler_activity_coupon_detail);
        // Reopening the detail and waiting for one row ensures the used state comes from a fresh
        // server reply.
        Replies.await(() -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 1);
        HomeTestUtil.item(codes, 0).findViewById(R.id.isUseBtn).performClick();
        // The toast is read straight after the click, so the row must already know the code is
        // used.
        assertEquals("该优惠券已被使用！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 示例账号领过的要确认码的券（心斋桥药妆）：券码页只有确认码输入框；没填就提示，填错了服务器不收，券码页不关，
     * 再打开详情这张码仍可使用；填收银台给的码后使用，券码页关闭
     */
    @Test
    public void aConfirmationCodeCouponIsUsedOnlyWithTheRightCode() {
        Replies.signIn();
        CouponDetailActivity detail = Screens.start(Screens.push("109", "cp2"));
        RecyclerView held = detail.findViewById(R.id.swipe_recycler_activity_coupon_detail);
        // There is no claim step because the account already holds cp2, so once loaded the list is
        // expected to have its one code.
        Replies.await(() -> held.getAdapter() != null && held.getAdapter().getItemCount() == 1);
        HomeTestUtil.item(held, 0).findViewById(R.id.isUseBtn).performClick();

        CouponDetailCodeActivity code = Screens.start(HomeTestUtil.nextStarted());
        TextView use = code.findViewById(R.id.coupon_code_use);
        Replies.await(use::isShown);
        assertFalse(code.findViewById(R.id.coupon_code_use2).isShown());
        use.performClick();
        // An empty field is rejected before anything is sent, so the toast is there without
        // waiting.
        assertEquals("请输入确认码", ShadowToast.getTextOfLatestToast());
        EditText edit = code.findViewById(R.id.coupon_code_edit);
        edit.setText("0000");
        use.performClick();
        // Reopening the detail gives the wrong-code request time to be answered; the row still
        // reads 使用 and the code screen is not finishing, so the rejected code changed nothing.
        CouponDetailActivity again = Screens.start(Screens.push("109", "cp2"));
        RecyclerView codes = again.findViewById(R.id.swipe_recycler_activity_coupon_detail);
        Replies.await(() -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 1);
        assertEquals("使用", ((TextView) HomeTestUtil.item(codes, 0).findViewById(R.id.isUseBtn_text)).getText().toString());
        assertFalse(code.isFinishing());
        edit.setText("6208");
        use.performClick();
        // The right code closes the code screen once the server accepts it.
        Replies.await(code::isFinishing);
    }
}
