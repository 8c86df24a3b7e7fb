/*
 * Lets the user change the display name shown for another member and send it to the server.
 * initView binds the back button, save button and text field, and initData then fills the field
 * from the "userInfo" bundle using StringUtils.username(remarkName, nickName). On save the text
 * must be non-empty and free of emoji. It is then sent through AddAttentionPresenter only when
 * isFriend is set; otherwise the screen just closes. The presenter answers in
 * refreshAddAttentionView, which closes the screen only on success.
 */
package com.hh.DG11.my.mysecret;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.mysecret.addattention.model.AddAttentionResponse;
import com.hh.DG11.my.mysecret.addattention.presenter.AddAttentionPresenter;
import com.hh.DG11.my.mysecret.addattention.view.IAddAttentionView;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

/**
 * 类的介绍：编辑备注
 */
public class EditRemarkNameActivity extends BaseActivity implements View.OnClickListener,
        IAddAttentionView<AddAttentionResponse> {

    private ImageView back;
    private TextView save;
    private EditText edit;
    private AddAttentionPresenter addAttentionPresenter;
    private boolean isFriend;
    private String userId;
    private String nickName;
    private String remarkName;

    /**
     * 编辑备注
     */
    private void editRemarkName() {
        // The text is read here at send time, after onClick has validated the same field, so the
        // map always carries a non-empty, emoji-free remarkName.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getToken(this));
        map.put("memberId", userId);
        map.put("remarkName", edit.getText().toString());
        // The result does not come back here; it arrives later in refreshAddAttentionView.
        addAttentionPresenter.loadStart(map);
    }

    @Override
    public void initData() {
        addAttentionPresenter = new AddAttentionPresenter(this);
        // Without the bundle, userId stays null and isFriend stays false, so a later save only
        // closes the screen.
        Bundle bundle = getIntent().getBundleExtra("userInfo");
        if (bundle != null) {
            userId = bundle.getString("userId");
            remarkName = bundle.getString("remarkName");
            nickName = bundle.getString("nickName");
            isFriend = bundle.getBoolean("isFriend");
            // This writes into edit, so it depends on initView having bound that field first.
            edit.setText(StringUtils.username(remarkName, nickName));
        }
    }

    @Override
    public void initView() {
        back = findViewById(R.id.update_not_name_back);
        save = findViewById(R.id.ok_not_name);
        edit = findViewById(R.id.not_name);
        back.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_not_name_back:
                finish();
                break;

            case R.id.ok_not_name:
               // Only a zero-length string is rejected; text made of spaces passes this check.
               if (edit.getText().toString().isEmpty()) {
                    ToastUtils.showToast("快给你的好友起个名字吧");
                    return;
                }

                if (StringUtils.containsEmoji(edit.getText().toString())){
                    ToastUtils.showToast("昵称现在还不支持表情");
                    return;
                }

                // For a non-friend the edited text is dropped and nothing is sent.
                if (isFriend) {
                    //如果是好友，就编辑备注
                    editRemarkName();
                }else {
                    //如果不是好友就直接关闭
                    finish();
                }
                break;

            default:
                break;
        }
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_edit_remark_name;
    }

    @Override
    protected void onDestroy() {
        addAttentionPresenter.detachView();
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
    public void refreshAddAttentionView(AddAttentionResponse model) {
        // On failure the screen stays open and shows no message, so the user can retry.
        if (model.success) {
            finish();
        }
    }
}
