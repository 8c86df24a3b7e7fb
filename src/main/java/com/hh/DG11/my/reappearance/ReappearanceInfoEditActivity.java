/*
 * Lets the user add a new contact-and-payment info record or edit an existing one. The launch
 * intent decides the mode: an "id" extra makes initData ask the presenter for that record, and the
 * reply arrives in backget, which fills the form; without the extra the form starts blank. On
 * commit, the nine text fields and the default flag are put into one map and sent through addInfo
 * or editInfo. Both replies end in backAdd, which returns RESULT_OK and closes the screen on
 * success. mInfoId is the state that loading and saving share.
 */
package com.hh.DG11.my.reappearance;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.reappearance.bean.ReappearanceAddEditBean;
import com.hh.DG11.my.reappearance.bean.ReappearanceDetailBean;
import com.hh.DG11.my.reappearance.mvp.ReappearanceEditPresenter;
import com.hh.DG11.my.reappearance.mvp.ReappearanceEditView;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

public class ReappearanceInfoEditActivity extends BaseActivity implements ReappearanceEditView {


    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.alipay_name_edit)
    EditText alipayNameEdit;
    @BindView(R.id.alipay_number_edit)
    EditText alipayNumberEdit;
    @BindView(R.id.wx_number_edit)
    EditText wxNumberEdit;
    @BindView(R.id.phone_number_edit)
    EditText phoneNumberEdit;
    @BindView(R.id.email_number_edit)
    EditText eamilNumberEdit;
    @BindView(R.id.bankcard_number_edit)
    EditText bankcardNumberEdit;
    @BindView(R.id.bankcard_name_edit)
    EditText bankcardNameEdit;
    @BindView(R.id.passport_number_edit)
    EditText passportNumberEdit;
    @BindView(R.id.reappearance_default)
    ImageView reappearanceDefault;
    @BindView(R.id.order_phone_number_edit)
    EditText orderPhoneNumberEdit;


    /**
     * Created in initData; until then commit clicks do nothing.
     */
    private ReappearanceEditPresenter mPresenter;

    /**
     * Id of the record being edited, read from the "id" extra. Null or empty means add mode, which
     * skips the initial fetch and makes commit call addInfo instead of editInfo.
     */
    private String mInfoId;


    /**
     * Opens the screen in edit mode for infoId. The caller gets RESULT_OK under code only after a
     * successful save.
     */
    public static void newInstance(Activity context, String infoId, int code) {
        Intent intent = new Intent(context, ReappearanceInfoEditActivity.class);
        intent.putExtra("id", infoId);
        context.startActivityForResult(intent, code);
    }


    /**
     * Opens the screen in add mode: there is no "id" extra, so mInfoId stays null.
     */
    public static void newInstance(Activity context, int code) {
        Intent intent = new Intent(context, ReappearanceInfoEditActivity.class);
        context.startActivityForResult(intent, code);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_reappearance_info_edit;
    }


    @Override
    public void backAdd(ReappearanceAddEditBean editBean) {
        // On success the caller is told through RESULT_OK and the screen closes. On failure the
        // server message is shown and the form stays open for correction.
        if (editBean.isSuccess()) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(editBean.getMessage());
        }
    }

    @Override
    public void backEdit(ReappearanceAddEditBean editBean) {
        // Add and edit replies are handled the same way, so both return to the caller in the same
        // manner.
        backAdd(editBean);
    }

    @Override
    public void backget(ReappearanceDetailBean detailBean) {
        // A failed lookup leaves the form as it is. Each text field is set only when its value is
        // non-empty, so an empty value keeps whatever the field already holds. The default flag is
        // always copied.
        if (detailBean.isSuccess()) {
            if (!TextUtils.isEmpty(detailBean.getObj().getMobile())) {
                phoneNumberEdit.setText(detailBean.getObj().getMobile());
            }
            if (!TextUtils.isEmpty(detailBean.getObj().getMobile2())) {
                orderPhoneNumberEdit.setText(detailBean.getObj().getMobile2());
            }
            if (!TextUtils.isEmpty(detailBean.getObj().getWxnumber())) {
                wxNumberEdit.setText(detailBean.getObj().getWxnumber());
            }
            if (!TextUtils.isEmpty(detailBean.getObj().getEmail())) {
                eamilNumberEdit.setText(detailBean.getObj().getEmail());
            }
            if (!TextUtils.isEmpty(detailBean.getObj().getAlipayName())) {
                alipayNameEdit.setText(detailBean.getObj().getAlipayName());
            }
            if (!TextUtils.isEmpty(detailBean.getObj().getAlipaynumber())) {
                alipayNumberEdit.setText(detailBean.getObj().getAlipaynumber());
            }
            if (!TextUtils.isEmpty(detailBean.getObj().getPassportNo())) {
                passportNumberEdit.setText(detailBean.getObj().getPassportNo());
            }
            if (!TextUtils.isEmpty(detailBean.getObj().getBankCardName())) {
                bankcardNameEdit.setText(detailBean.getObj().getBankCardName());
            }
            if (!TextUtils.isEmpty(detailBean.getObj().getBankCardNumber())) {
                bankcardNumberEdit.setText(detailBean.getObj().getBankCardNumber());
            }
            reappearanceDefault.setSelected(detailBean.getObj().isDefaultSetting());
        }
    }

    @Override
    public void initData() {
        mPresenter = new ReappearanceEditPresenter(this);
        mInfoId = getIntent().getStringExtra("id");
        // Only edit mode fetches the stored record; add mode starts with empty fields.
        if (!TextUtils.isEmpty(mInfoId)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("id", mInfoId);
            mPresenter.getAppUserActivity(hashMap);
        }

        alipayNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the Alipay name at 6 characters: typing or pasting a 7th character replaces
                // the text with its first 6. The setText call re-enters this listener with length
                // 6, which fails the check, so it does not loop.
                if (s.length() > 6) {
                    alipayNameEdit.setText(s.toString().substring(0, 6));
                    // setText moves the cursor to the start, so it is put back at the end and
                    // typing continues where it was.
                    alipayNameEdit.setSelection(alipayNameEdit.getText().toString().length());
                    alipayNameEdit.requestFocus();
                    ToastUtils.showToast("最多输入6个字哦~");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initView() {
        titleText.setText("编辑信息");
    }


    @OnClick({R.id.left_icon, R.id.commit_btn, R.id.reappearance_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.commit_btn:
                // The presenter only exists after initData; without it there is nowhere to send
                // the form.
                if (mPresenter == null) {
                    return;
                }
                final String phone_number_edit_text = this.phoneNumberEdit.getText().toString();
                final String wx_number_edit_text = this.wxNumberEdit.getText().toString();
                final String email_number_edit_text = this.eamilNumberEdit.getText().toString();
                final String alipayname_number_edit_text = this.alipayNameEdit.getText().toString();
                final String alipay_number_edit_text = this.alipayNumberEdit.getText().toString();
                final String passportNumber_edit_text = this.passportNumberEdit.getText().toString();
                final String bankname_edit_text = this.bankcardNameEdit.getText().toString();
                final String bank_number_edit_text = this.bankcardNumberEdit.getText().toString();
                final String order_phone_number_edit_text = this.orderPhoneNumberEdit.getText().toString();
                final boolean isSelect = this.reappearanceDefault.isSelected();
                // Rejects a form where all nine text fields are empty. The default flag alone does
                // not count as an entry.
                if (TextUtils.isEmpty(phone_number_edit_text) && TextUtils.isEmpty(order_phone_number_edit_text) &&
                        TextUtils.isEmpty(wx_number_edit_text) && TextUtils.isEmpty(email_number_edit_text) && TextUtils.isEmpty(alipayname_number_edit_text) &&
                        TextUtils.isEmpty(alipay_number_edit_text) && TextUtils.isEmpty(passportNumber_edit_text) &&
                        TextUtils.isEmpty(bankname_edit_text) && TextUtils.isEmpty(bank_number_edit_text)) {
                    ToastUtils.showToast("请至少填写一项！");
                    return;
                }
                // An empty phone is allowed, but a non-empty one needs at least 11 characters. For
                // example, "1381234" (7) is rejected and "13812345678" (11) passes. Longer values
                // and non-digit characters are not checked here.
                if (!TextUtils.isEmpty(phone_number_edit_text) && phone_number_edit_text.length() < 11) {
                    ToastUtils.showToast("手机号不能小于11位！");
                    return;
                }

                // Every field is sent. A blank field goes as an empty string rather than being
                // left out of the map.
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("mobile", phone_number_edit_text);
                hashMap.put("mobile2", order_phone_number_edit_text);
                hashMap.put("wxnumber", wx_number_edit_text);
                hashMap.put("email", email_number_edit_text);
                hashMap.put("alipaynumber", alipay_number_edit_text);
                hashMap.put("alipayName", alipayname_number_edit_text);
                hashMap.put("passportNo", passportNumber_edit_text);
                hashMap.put("bankCardNumber", bank_number_edit_text);
                hashMap.put("bankCardName", bankname_edit_text);
                hashMap.put("defaultSetting", isSelect);
                // An empty id means add. Otherwise the id joins the same map and the existing
                // record is edited.
                if (TextUtils.isEmpty(mInfoId)) {
                    mPresenter.addInfo(hashMap);
                } else {
                    hashMap.put("id", mInfoId);
                    mPresenter.editInfo(hashMap);
                }

                break;

            case R.id.reappearance_default:
                // The image's selected state is the only store of the default flag. Commit reads
                // it from here.
                reappearanceDefault.setSelected(!reappearanceDefault.isSelected());
                break;

        }
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        super.showOrHideErrorView(isShow);
    }

    @Override
    public void showOrHideLoading(boolean isShow) {
        super.showOrHideLoading(isShow);
        // Both the null check and the current state are tested, so repeated calls neither show the
        // dialog twice nor dismiss one that is already closed.
        if (isShow) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            //关闭加载动画
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
