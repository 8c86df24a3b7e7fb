/*
 * Screen for changing the user's nickname. The current name arrives as the "username" intent extra
 * and is prefilled with the cursor at its end. The save control validates the field, then sends
 * the stored token and the new nickname through EditUserInfoPresenter; the clear control empties
 * the field and the back control closes the screen. The presenter's reply is always toasted, but
 * only a successful one sets RESULT_OK and closes the screen, so the calling screen can react to a
 * completed rename.
 */
package com.hh.DG11.my.userinfo;

import android.text.TextUtils;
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

public class UpdateNameActivity extends BaseActivity implements View.OnClickListener, IEditUserInfoView<EditUserInfoResponse> {

    private EditText upda_name;
    private ImageView update_username_back;
    private TextView username_coolect;
    private String device_token;
    private EditUserInfoPresenter editUserInfoPresenter;
    private ImageView mClearNameBtn;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_name;
    }

    @Override
    public void initData() {
        String name = getIntent().getStringExtra("username");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra leaves the field as the
        // layout defines it.
        if (!TextUtils.isEmpty(name)) {
            upda_name.setText(name);
            upda_name.setSelection(name.length());
        }
        editUserInfoPresenter = new EditUserInfoPresenter(this);
    }

    @Override
    public void initView() {
        upda_name = (EditText) findViewById(R.id.upda_name);
        update_username_back = (ImageView) findViewById(R.id.update_username_back);
        username_coolect = (TextView) findViewById(R.id.username_coolect);
        username_coolect.setOnClickListener(this);
        update_username_back.setOnClickListener(this);
        mClearNameBtn = (ImageView) findViewById(R.id.clear_name_btn);
        mClearNameBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_username_back:
                finish();
                break;
            case R.id.username_coolect:
                // Checks run in order: blank after trimming, then banned words, then emoji; only
                // text that passes all three is sent. Whitespace-only input, such as three spaces,
                // counts as blank.
                if (TextUtils.isEmpty(upda_name.getText().toString().trim())) {
                    ToastUtils.showToast("快写下你的新名字吧");
                } else if (upda_name.getText().toString().indexOf("艾克米") != -1
                        || upda_name.getText().toString().indexOf("acme") != -1
                        || upda_name.getText().toString().indexOf("代购") != -1
                        || upda_name.getText().toString().indexOf("daigou") != -1
                        || upda_name.getText().toString().indexOf("dai购") != -1
                        || upda_name.getText().toString().indexOf("代gou") != -1
                        || upda_name.getText().toString().indexOf("代g") != -1) {
                    // Reached when any listed word appears as a case-sensitive substring, e.g.
                    // "myacme1" matches "acme" but "ACME" does not.
                    ToastUtils.showToast("昵称不能包含'艾克米'、'acme'、'代购'、'daigou'、'dai购'、'代gou'、'代g'等词汇哦~");
                } else if (StringUtils.containsEmoji(upda_name.getText().toString())) {
                    ToastUtils.showToast("昵称现在还不支持表情");
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", SharedPreferencesUtils.getToken(UpdateNameActivity.this));
                    // The untrimmed text is sent, so surrounding spaces that passed the blank
                    // check still reach the server.
                    map.put("nickName", upda_name.getText().toString());
                    editUserInfoPresenter.loadStart(map);
                }
                break;
            case R.id.clear_name_btn:
                upda_name.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        editUserInfoPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshEditUserInfoView(EditUserInfoResponse editUserInfoResponse) {
        ToastUtils.showToast(editUserInfoResponse.message);
        // A failed reply keeps the screen open with the entered text, so the user can edit it and
        // try again.
        if(editUserInfoResponse.success){
            setResult(RESULT_OK);
            finish();
        }
    }
}
