/*
 * Screen for editing the user's signature. The current value arrives as the "signature" intent
 * extra and is placed in the text field with the cursor at its end, and a watcher shows a live
 * character count. Tapping confirm rejects text containing emoji with a toast; otherwise it sends
 * the stored token and the field's text through EditUserInfoPresenter. When the presenter reports
 * back, the server message is toasted and the screen closes whatever the outcome, while the back
 * control just closes it. The presenter is created in initData and detached in onDestroy.
 */
package com.hh.DG11.my.userinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.userinfo.edituserinfo.model.EditUserInfoResponse;
import com.hh.DG11.my.userinfo.edituserinfo.presenter.EditUserInfoPresenter;
import com.hh.DG11.my.userinfo.edituserinfo.view.IEditUserInfoView;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

/**
 * @类描述 个性签名
 */
public class SignatureActivity extends BaseActivity implements View.OnClickListener, IEditUserInfoView<EditUserInfoResponse> {


    private EditText upda_signstute;
    private ImageView upda_signstute_back;
    private TextView upda_signstute_ok;
    private SharedPreferencesUtils shareutils;
    private String signature;
    private EditUserInfoPresenter editUserInfoPresenter;
    private TextView start_id;

    @Override
    public int getLayoutID() {
        return R.layout.activity_signature;
    }

    @Override
    public void initData() {

        // initData reads upda_signstute, so initView must already have bound the views.
        editUserInfoPresenter = new EditUserInfoPresenter(this);
        signature = getIntent().getStringExtra("signature");

        // A null extra and an empty extra both leave the field blank; otherwise the cursor moves
        // to the end, e.g. a 12-character signature gets selection 12.
        if (signature == null || "".equals(signature)) {
            upda_signstute.setText("");

        } else {
            upda_signstute.setText(signature);
            upda_signstute.setSelection(signature.length());
        }


        // Registered after the prefill, so setting the initial text does not update the counter.
        upda_signstute.addTextChangedListener(textWatcher);
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts String.length() of the whole field, i.e. UTF-16 code units, not just the edit
            // that fired the callback.
            int number = upda_signstute.getText().toString().length();
            start_id.setText(String.valueOf(number));
        }
    };

    @Override
    public void initView() {
        upda_signstute = (EditText) findViewById(R.id.upda_signstute);
        start_id = (TextView) findViewById(R.id.start_id);
        upda_signstute_back = (ImageView) findViewById(R.id.upda_signstute_back);
        upda_signstute_ok = (TextView) findViewById(R.id.upda_signstute_ok);
        upda_signstute_ok.setOnClickListener(this);
        upda_signstute_back.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upda_signstute_back:
                finish();
                break;
            case R.id.upda_signstute_ok:
                if (StringUtils.containsEmoji(upda_signstute.getText().toString())) {
                    ToastUtils.showToast("现在还不支持表情");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", SharedPreferencesUtils.getToken(this));
                    map.put("signature", upda_signstute.getText().toString());
                    editUserInfoPresenter.loadStart(map);
                }
                break;
        }


    }

    @Override
    protected void onDestroy() {
        editUserInfoPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshEditUserInfoView(EditUserInfoResponse editUserInfoResponse) {
        ToastUtils.showToast(editUserInfoResponse.message);
        finish();
    }
}
