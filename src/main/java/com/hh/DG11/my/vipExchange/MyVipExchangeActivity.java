/*
 * Screen for redeeming a membership code. newInstance passes an optional code in the "code" extra,
 * and initData prefills the field with it. On submit the code is checked for being non-empty, the
 * network is checked, and the code is posted with the session and device fields. A parsed reply
 * shows the server message; on success it posts a refresh event tagged "MY_VIP_CENTER_REFRESH" and
 * closes the screen.
 */
package com.hh.DG11.my.vipExchange;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 权益兑换：输入兑换码兑换会员等级；链接打开时带入兑换码
 */
public class MyVipExchangeActivity extends BaseActivity implements View.OnClickListener {
    private EditText vipExchangeEdit;

    /**
     * code may be null or empty. initData then leaves the field blank.
     */
    public static void newInstance(Context context, String code) {
        Intent intent = new Intent(context, MyVipExchangeActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_vip_exchange;
    }

    @Override
    public void initView() {
        vipExchangeEdit = findViewById(R.id.vip_exchange_edit);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.vip_exchange_commit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        String code = getIntent().getStringExtra("code");
        // isEmpty treats both null and "" as absent, so only a real code overwrites the field.
        if (!TextUtils.isEmpty(code)) {
            vipExchangeEdit.setText(code);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.vip_exchange_commit:
                FastClick.click(v);
                // Trimming makes an input of only spaces count as empty, which shows the prompt
                // toast instead of sending a request.
                String code = vipExchangeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入兑换码");
                    return;
                }
                if (NetUtils.isNetworkAvailable(this)) {
                    convertCode(code);
                } else {
                    NetUtils.isNetWorkConnected(this);
                }
                break;
            default:
                break;
        }
    }

    private void convertCode(String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("code", code);
        // The token, device and version fields are the same set the other requests here add to
        // their parameter maps.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        // The loading state is shown before the request is queued, and both callbacks hide it
        // first.
        showOrHideLoading(true);
        ApiGenerator.getApiService().convertCode(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                showOrHideLoading(false);
                // A non-2xx or empty reply only hides the loading state, with no message to the
                // user.
                if (response.isSuccessful() && response.body() != null && !response.body().equals("")) {
                    VipExchangeBean bean;
                    try {
                        bean = VipExchangeBean.objectFromData(response.body());
                    } catch (RuntimeException e) {
                        // An unparsable reply is dropped. Loading has already been hidden above.
                        return;
                    }
                    convertCodeBack(bean);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showOrHideLoading(false);
            }
        });
    }

    /**
     * 兑换成功后通知会员中心刷新并关闭
     */
    private void convertCodeBack(VipExchangeBean bean) {
        if (bean == null) {
            return;
        }
        ToastUtils.showToast(bean.message);
        // Only success closes the screen. On failure the screen stays open with the server message
        // shown, so the code can be edited and sent again.
        if (bean.success) {
            // The posted Message carries no data; the tag alone identifies the event.
            EventBus.getDefault().post(new Message(), "MY_VIP_CENTER_REFRESH");
            finish();
        }
    }
}
