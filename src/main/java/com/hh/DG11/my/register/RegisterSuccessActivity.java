/*
 * Runs the second registration step, where the user picks a nickname and a password. These are
 * sent, with the device id and device key read from SharedPreferencesUtils, to RegisterPresenter.
 * When the response succeeds, refreshRegisterView saves the returned token and user fields to
 * SharedPreferencesUtils. It then sets result 10 and finishes, which also closes RegisterActivity
 * through its onActivityResult. On failure, only the server message is shown. An eye icon switches
 * the password field between masked and plain text.
 */
package com.hh.DG11.my.register;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.my.register.model.RegisterResponse;
import com.hh.DG11.my.register.presenter.RegisterPresenter;
import com.hh.DG11.my.register.view.IRegisterView;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener, IRegisterView<RegisterResponse> {
    private RegisterPresenter registerPresenter;
    private ImageView resgier_code_back;
    private ImageView usereigser_hidshow;
    private EditText regier_name;
    private EditText regier_succes_pwd;
    /**
     * True while the password is shown in plain text; it starts false to match the default masked
     * field.
     */
    private boolean flag;
    private Button regier_success_btn;

    @Override
    public int getLayoutID() {
        return R.layout.activity_register_success;
    }

    @Override
    public void initData() {
        registerPresenter = new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        resgier_code_back = findViewById(R.id.resgier_code_back);
        usereigser_hidshow = findViewById(R.id.usereigser_hidshow);
        regier_name = findViewById(R.id.regier_name);
        regier_succes_pwd = findViewById(R.id.regier_succes_pwd);
        regier_success_btn = findViewById(R.id.regier_success_btn);
        resgier_code_back.setOnClickListener(this);
        regier_success_btn.setOnClickListener(this);
        usereigser_hidshow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resgier_code_back:
                FastClick.click(resgier_code_back);
                finish();
                break;
            case R.id.usereigser_hidshow:
                FastClick.click(usereigser_hidshow);
                // Swaps the icon and the transformation method together, so the icon always
                // reflects whether the password is visible.
                if (!flag) {
                    usereigser_hidshow.setImageResource(R.drawable.login_pwd_show);
                    regier_succes_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    flag = true;
                } else {
                    usereigser_hidshow.setImageResource(R.drawable.login_pwd_hide);
                    regier_succes_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    flag = false;
                }
                break;
            case R.id.regier_success_btn:
                FastClick.click(regier_success_btn);
                MobclickAgent.onEvent(this, "register_done_click");
                String regierName = regier_name.getText().toString();
                String regierPwd = regier_succes_pwd.getText().toString();
                // Each field is checked for emptiness only; the first empty one shows its toast
                // and returns before any request.
                if (regierName.isEmpty()) {
                    ToastUtils.showToast("用户名不能为空");
                    return;
                }
                if (regierPwd.isEmpty()) {
                    ToastUtils.showToast("密码不能为空");
                    return;
                }
                // Phone and SMS code are not part of this map; the request carries only the
                // nickname, password, registration type and device identifiers.
                HashMap<String, Object> map = new HashMap<>();
                map.put("nickName", regierName);
                map.put("password", regierPwd);
                map.put("registType", "mobile");
                map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
                map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
                registerPresenter.loadStart(map);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        registerPresenter.detachView();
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
    public void refreshRegisterView(RegisterResponse response) {
        if (response.success) {//注册 成功
            String token = response.id;
            // The token is stored only when the server returns a non-empty id.
            if (token != null && !token.isEmpty()) {
                SharedPreferencesUtils.getInstance(this).saveToken(true, response.id);
            }
            // These fields are read from response.obj without a null check, so a success response
            // must include obj.
            SharedPreferencesUtils.getInstance(this).setMobile(response.obj.mobile);
            // An empty string is written as the last login type.
            SharedPreferencesUtils.getInstance(this).setLastLoginType("");
            SharedPreferencesUtils.getInstance(this).setName(response.obj.nickName);
            SharedPreferencesUtils.getInstance(this).setUserId(response.obj.id);
            SharedPreferencesUtils.getInstance(this).setBcPwd(response.obj.bcpwd);
            SharedPreferencesUtils.getInstance(this).setImNoReadCount(response.obj.noReadMsgCount);
            SharedPreferencesUtils.getInstance(this).setStatus(response.obj.status);
            SharedPreferencesUtils.getInstance(this).setManagerType(response.obj.managerType);
            // Result 10 with an empty intent is the signal RegisterActivity and its caller use to
            // close the registration screens.
            setResult(10, new Intent());
            finish();
        } else {
            // On failure, nothing is stored and the screen stays open so the user can retry.
            ToastUtils.showToast(response.message);
        }
    }
}
