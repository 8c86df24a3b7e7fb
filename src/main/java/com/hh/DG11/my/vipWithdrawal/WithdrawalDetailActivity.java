/*
 * Shows the outcome of a withdrawal: the channel used, the receiving account, the amount and a tip
 * message. A caller starts it through newInstance, which packs the channel flag and the step-three
 * result into the intent. initData reads them back and fills four text views. The back arrow and
 * the done button both just close the screen.
 */
package com.hh.DG11.my.vipWithdrawal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.vipWithdrawal.bean.VipWithdrawalStep3Bean;

import java.util.Locale;

/**
 * 提现结果：提现方式、到账账号、金额和提示
 */
public class WithdrawalDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * @param isAlipay 支付宝 true / 微信 false
     * @param detail   第三步返回的提现信息
     */
    public static void newInstance(Activity activity, boolean isAlipay, VipWithdrawalStep3Bean.ObjDTO detail, int requestCode) {
        Intent intent = new Intent(activity, WithdrawalDetailActivity.class);
        // These extra keys must match the ones read back in initData.
        intent.putExtra("isAlipay", isAlipay);
        intent.putExtra("detail", detail);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_withdrawal_detail;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.withdrawal_detail_done).setOnClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // If the extra is absent, the channel label defaults to Alipay.
        boolean isAlipay = intent.getBooleanExtra("isAlipay", true);
        VipWithdrawalStep3Bean.ObjDTO detail = intent.getParcelableExtra("detail");
        TextView way = findViewById(R.id.withdrawal_detail_way);
        TextView account = findViewById(R.id.withdrawal_detail_account);
        TextView amount = findViewById(R.id.withdrawal_detail_amount);
        TextView tips = findViewById(R.id.withdrawal_detail_tips);
        way.setText(isAlipay ? "支付宝" : "微信");
        // With no detail object, only the channel label is filled; account, amount and tips keep
        // whatever text the layout gives them.
        if (detail != null) {
            account.setText(detail.withdrawalAccount);
            // Always two decimals in the device locale, so 12.5 shows as 12.50, or as 12,50 in a
            // locale that uses a decimal comma.
            amount.setText(String.format(Locale.getDefault(), "%.2f", detail.withdrawalAmount));
            // 有失败提示时显示失败提示，否则显示成功提示
            tips.setText(TextUtils.isEmpty(detail.errorTips) ? detail.successTips : detail.errorTips);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            // Both ids fall through to finish, so back and done behave the same.
            case R.id.withdrawal_detail_done:
                finish();
                break;
            default:
                break;
        }
    }
}
