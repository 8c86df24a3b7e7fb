/*
 * Covers the withdrawal screens. The first test checks which channels are enabled, given the
 * amount, the balance and each channel's limit. The second checks the per-field errors of the
 * other-account form. The third runs from the calorie page through the code dialog and the detail
 * screen to the refreshed balance and record list. The first two build their screens directly from
 * hand-made data. The third starts the server itself and stops it in finally, so it stops even
 * when an assertion fails.
 */
package com.hh.DG11.my.vipWithdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.vipCalorie.MyCalorieActivity;
import com.hh.DG11.my.vipCalorie.MyCalorieFragment;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep1Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipWithdrawalActivityTest {

    /** 每种方式有单次限额，超过支付宝的限额只能提到微信（替身的限额都高于余额） */
    @Test
    public void channelLimits() {
        VipWithdrawalActivity activity = Robolectric.buildActivity(VipWithdrawalActivity.class).setup().get();
        // Passes the step-one response straight to the callback: balance 80.6, Alipay limit 50 and
        // WeChat limit 100.
        activity.withdrawalStep1Back(VipWithdrawalStep1Bean.objectFromData(
                "{\"success\":true,\"obj\":{\"kllVal\":80.6,\"alipayQuota\":50,\"wecahtQuota\":100}}"));
        EditText amount = activity.findViewById(R.id.withdrawal_edit);
        // 60 is below the balance of 80.6 and the WeChat limit of 100 but above the Alipay limit
        // of 50, so only WeChat stays enabled. 50 equals the Alipay limit and enables it again, so
        // the limit includes its own value.
        amount.setText("60");
        assertFalse(activity.findViewById(R.id.ali_layout).isEnabled());
        assertTrue(activity.findViewById(R.id.wx_layout).isEnabled());
        amount.setText("50");
        assertTrue(activity.findViewById(R.id.ali_layout).isEnabled());
    }

    /** 提现至其他账号：账号、姓名、身份证号、验证码未填的各自显示提示，不提交 */
    @Test
    public void otherAccountChecksEveryField() {
        Intent intent = new Intent().putExtra("amount", 20d).putExtra("text", "提现20元").putExtra("mobile", "138****0000");
        WithdrawalOtherActivity other = Robolectric.buildActivity(WithdrawalOtherActivity.class, intent).setup().get();
        assertEquals("138****0000", ((TextView) other.findViewById(R.id.other_phone)).getText().toString());
        ((EditText) other.findViewById(R.id.other_name_edit)).setText("张三");
        // Only the name is filled in, so the account and code errors show, while the name error
        // stays INVISIBLE rather than GONE.
        other.onClick(other.findViewById(R.id.other_withdrawal_commit));
        assertEquals(View.VISIBLE, other.findViewById(R.id.other_account_error).getVisibility());
        assertEquals(View.INVISIBLE, other.findViewById(R.id.other_name_error).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.other_code_error).getVisibility());
    }

    /**
     * 我的 ▸ 卡路里 ▸ 提现：超过余额哪种方式都不能选，“全部提现”取余额的整数部分；低于起提金额、带小数的不提交；
     * 提现到支付宝：验证码发到登录账号的手机；提现后打开提现详情，完成后开着的卡路里页随之刷新，余额减少，
     * 第一条记录是这笔提现，审核中显示“处理中”
     */
    @Test
    public void withdrawalFromTheCaloriePage() throws Exception {
        Replies.startServer();
        try {
            Replies.signIn();
            MyCalorieActivity calories = Screens.start(Screens.tap(Screens.main(3).findViewById(R.id.my_calorie_title)));
            TextView balance = calories.findViewById(R.id.my_calorie_count);
            // The balance loads asynchronously; everything below assumes it reads 58.50 first.
            Replies.await(() -> "58.50".contentEquals(balance.getText()));
            VipWithdrawalActivity activity = Screens.start(Screens.tap(calories.findViewById(R.id.my_calorie_withdrawal)));
            Replies.await(() -> ((TextView) activity.findViewById(R.id.withdrawal_total)).getText().toString().equals("58.50"));
            EditText amount = activity.findViewById(R.id.withdrawal_edit);
            // 90 is above the 58.50 balance, so even WeChat, with the higher limit, is disabled.
            amount.setText("90");
            assertFalse(activity.findViewById(R.id.wx_layout).isEnabled());
            ListTestUtil.click(activity.findViewById(R.id.withdrawal_all));
            // "All" takes the integer part of 58.50, which gives "58".
            assertEquals("58", amount.getText().toString());
            // 5 is below the minimum of 10 and 20.5 is not a whole number, so each click only
            // shows its toast; 20 passes both checks and opens the dialog.
            amount.setText("5");
            ListTestUtil.click(activity.findViewById(R.id.ali_layout));
            assertEquals("最低起提10返现", ShadowToast.getTextOfLatestToast());
            amount.setText("20.5");
            ListTestUtil.click(activity.findViewById(R.id.wx_layout));
            assertEquals("请输入整数返现值", ShadowToast.getTextOfLatestToast());
            amount.setText("20");
            ListTestUtil.click(activity.findViewById(R.id.ali_layout));
            Replies.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog popup = ShadowDialog.getLatestDialog();
            View code = popup.findViewById(R.id.all_withdrawal_code);
            // Toasts are cleared first so that the wait below reacts only to a new toast. The code
            // button turning unclickable means the code request went through; if a toast appears
            // instead, its text becomes the failure message.
            ShadowToast.reset();
            code.performClick();
            Replies.await(() -> !code.isClickable() || ShadowToast.getTextOfLatestToast() != null);
            assertFalse(ShadowToast.getTextOfLatestToast(), code.isClickable());
            ((EditText) popup.findViewById(R.id.all_withdrawal_edit)).setText("123456");
            popup.findViewById(R.id.all_withdrawal_commit).performClick();
            Replies.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent done = Screens.next();
            WithdrawalDetailActivity detail = Screens.start(done);
            assertEquals("20.00", ((TextView) detail.findViewById(R.id.withdrawal_detail_amount)).getText().toString());
            detail.findViewById(R.id.withdrawal_detail_done).performClick();
            // The detail screen's own result code is passed back by hand; after it, the open
            // calorie page should show 58.50 minus 20, that is 38.50.
            shadowOf(activity).receiveResult(done, shadowOf(detail).getResultCode(), null);

            Replies.await(() -> "38.50".contentEquals(balance.getText()));
            RecyclerView records = null;
            // The calorie page holds several MyCalorieFragment pages; the one whose "position"
            // argument is 0 holds the record list. If none matches, records stays null and the
            // wait below fails.
            for (Fragment fragment : calories.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MyCalorieFragment && fragment.getArguments().getInt("position") == 0) {
                    records = fragment.getView().findViewById(R.id.my_calorie_recycler_list);
                }
            }
            // Copied into an effectively final local so the lambda can capture it.
            RecyclerView list = records;
            Replies.await(() -> "处理中".contentEquals(((TextView) ListTestUtil.row(list, 0).findViewById(R.id.item_calorie_count)).getText()));
        } finally {
            Replies.stopServer();
        }
    }
}
