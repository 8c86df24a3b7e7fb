/*
 * Lets the user edit their display name: the field is prefilled with the stored user name, and the
 * confirm view hands a non-empty name to UserInfoUtils.initDate under the key "username". An empty
 * name shows an error toast instead, and the back image closes the screen. Umeng page tracking is
 * started in onResume and ended in onPause.
 */
package com.hh.DG11.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.UserInfoUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;

public class UpdateNameActivity extends MyBaseActivity implements View.OnClickListener {
    private EditText upda_name;
    private ImageView update_username_back;
    private TextView username_coolect;
    private SharedPreferencesUtils shareutils;
    private String device_token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JessicaApplication.getInstance().addActivity(this);
        setContentView(R.layout.he_update_name);
        PushAgent.getInstance(this).onAppStart();
        PushAgent.getInstance(this).onAppStart();
        device_token = UmengRegistrar.getRegistrationId(this);
        init();
    }

    private void init() {
        shareutils = new SharedPreferencesUtils(this);
        upda_name = (EditText) findViewById(R.id.upda_name);
        update_username_back = (ImageView) findViewById(R.id.update_username_back);
        upda_name.setText(SharedPreferencesUtils.getUserName(this));
        // Places the cursor after the prefilled name so typing continues from its end.
        upda_name.setSelection(SharedPreferencesUtils.getUserName(this).length());
        username_coolect = (TextView) findViewById(R.id.username_coolect);
        username_coolect.setOnClickListener(this);
        update_username_back.setOnClickListener(this);// 返回点击事件
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_username_back:
                finish();
                break;

            case R.id.username_coolect:
                // A non-empty name is passed to initDate together with the preferences helper
                // created in init and this activity as the listener and context, keyed by
                // "username".
                if (StringUtils.isNotEmpty(upda_name.getText().toString())) {
                    UserInfoUtils.initDate(shareutils, "username", this, "username", upda_name.getText().toString(), this, null);
                } else {
                    ToastUtils.showErrorTip("快写下你的新名字吧~", this);

                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //此方法是记录用户的打开activity的名称，启动了一次当前Activity就会加1
        MobclickAgent.onPageStart("UpdateNameActivity");
        //此方法是记录用户页面打开的时间
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the page-tracking session opened in onResume, using the same page name as
        // onPageStart.
        MobclickAgent.onPageEnd("UpdateNameActivity");
        MobclickAgent.onPause(this);
    }
}
