/*
 * Settings screen with a reminder toggle, a cache-size label with a cache-clear action, links to
 * other screens, and logout. The reminder state is stored in preferences as "1" or "-1", and the
 * toggle also sets Constant.IS_ACCEPT_NOTIFYCATION. initData writes to views found in initView, so
 * initView must run first. Logout goes confirm dialog, network check, exitLogin request, then
 * refreshExitLoginView. On success that clears the stored account fields and the third-party
 * authorization and finishes. The dialer path only places a call when the CALL_PHONE permission is
 * already granted.
 */
package com.hh.DG11.my.setting;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.setting.exitlogin.model.ExitLoginResponse;
import com.hh.DG11.my.setting.exitlogin.presenter.ExitLoginPresenter;
import com.hh.DG11.my.setting.exitlogin.view.IExitLoginView;
import com.hh.DG11.utils.DataCleanManager;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, IExitLoginView<ExitLoginResponse> {

    /**
     * Logout button, shown only while a user is logged in.
     */
    private Button coloe_app;
    private ImageView push_start;
    private TextView text_clear_hc;
    /**
     * Formatted cache size shown in text_clear_hc; read again after every clear.
     */
    private String ClearData;
    private ExitLoginPresenter exitLoginPresenter;
    /**
     * A no-op callback for deleteOauth. Being static, it holds no reference to an activity
     * instance.
     */
    private static final UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        exitLoginPresenter = new ExitLoginPresenter(this);
        // Only "-1" means off. Any other stored value, including an unset one, is shown as on and
        // saved as "1", so the toggle in onClick only ever sees "1" or "-1".
        if ("-1".equals(SharedPreferencesUtils.getPushState())) {
            // 提醒按钮状态
            push_start.setImageResource(R.drawable.me_btn_off);
            SharedPreferencesUtils.getInstance(this).setPushState("-1");
        } else {
            push_start.setImageResource(R.drawable.me_btn_on);
            SharedPreferencesUtils.getInstance(this).setPushState("1");
        }
        try {
            // If the size lookup throws, the label keeps its layout text.
            ClearData = DataCleanManager.getTotalCacheSize(this);
            text_clear_hc.setText(ClearData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The logout button's visibility follows the login state when the screen is set up.
        if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
            login();
        } else {
            noLogin();
        }
    }

    @Override
    public void initView() {

        RelativeLayout about_jessica;
        RelativeLayout set_authority;
        RelativeLayout rel_clear_data;
        RelativeLayout rel_feedbakc;
        RelativeLayout rel_set_select_country;
        ImageView set_back;
        coloe_app = (Button) findViewById(R.id.coloe_app);
        push_start = (ImageView) findViewById(R.id.push_start);
        text_clear_hc = (TextView) findViewById(R.id.text_clear_hc);
        about_jessica = (RelativeLayout) findViewById(R.id.about_jessica);
        set_authority = (RelativeLayout) findViewById(R.id.set_authority);
        rel_set_select_country = (RelativeLayout) findViewById(R.id.set_select_country);
        rel_clear_data = (RelativeLayout) findViewById(R.id.rel_clear_data);
        rel_feedbakc = (RelativeLayout) findViewById(R.id.rel_feedbakc);
        set_back = (ImageView) findViewById(R.id.set_back);

        set_authority.setOnClickListener(this);
        set_back.setOnClickListener(this);
        coloe_app.setOnClickListener(this);
        push_start.setOnClickListener(this);
        text_clear_hc.setOnClickListener(this);
        about_jessica.setOnClickListener(this);
        rel_clear_data.setOnClickListener(this);
        rel_feedbakc.setOnClickListener(this);
        rel_set_select_country.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.coloe_app:// 退出登录
                // Only the right-hand button acts; the request needs a network, so without one
                // exitLogin is not called.
                DialogUtil.showAlertDialog(SettingActivity.this, "您确定退出吗？", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        if (NetUtils.isNetworkAvailable(SettingActivity.this)) {
                            exitLogin();
                        } else {
                            NetUtils.isNetWorkConnected(SettingActivity.this);
                        }

                    }
                });
                break;
            case R.id.about_jessica:// 关于
                IntentUtils.startIntent(this, AboutActivity.class);
                break;
            case R.id.push_start:// 提醒设置
                // Flips between "1" and "-1" and updates the icon and the global notification flag
                // together.
                if ("1".equals(SharedPreferencesUtils.getPushState())) {
                    push_start.setImageResource(R.drawable.me_btn_off);
                    SharedPreferencesUtils.getInstance(this).setPushState("-1");
                    Constant.IS_ACCEPT_NOTIFYCATION = false;
                } else {
                    push_start.setImageResource(R.drawable.me_btn_on);
                    SharedPreferencesUtils.getInstance(this).setPushState("1");
                    Constant.IS_ACCEPT_NOTIFYCATION = true;
                }
                break;
            case R.id.rel_clear_data:// 缓存数据
                DialogUtil.showAlertDialog(SettingActivity.this, "是否清除图片缓存", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        try {
                            // Glide needs clearDiskCache off the main thread and clearMemory on
                            // it, hence the split.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    Glide.get(SettingActivity.this).clearDiskCache();
                                }
                            }).start();
                            Glide.get(SettingActivity.this).clearMemory();

                            // The app cache directory is emptied first, then clearAllCache runs,
                            // and only then is the size read again for the label.
                            clearCaches(getCacheDir());
                            DataCleanManager.clearAllCache(SettingActivity.this);
                            ClearData = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                            text_clear_hc.setText(ClearData);
                            ToastUtils.showToast("缓存清除成功~");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.rel_feedbakc:// 意见反馈
                // Feedback needs a login; otherwise the login screen opens.
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    IntentUtils.startIntent(this, FeedBackActivity.class);
                } else {
                    IntentUtils.startIntent(this, LoginActivity.class);
                }
                break;
            case R.id.set_authority://权限设置
                IntentUtils.startIntent(SettingActivity.this, PermissionListActivity.class);
                break;
            case R.id.set_select_country://设置接受国家/地区消息
                if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    // No extras are passed, so SelectCountryActivity runs in upload mode and saves
                    // the choice on the server.
                    startActivity(new Intent(this, SelectCountryActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.set_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 清除缓存方法
     */
    private void clearCaches(File dir) {
        // Deletes only the direct children; File.delete fails on a non-empty subdirectory, so such
        // folders stay.
        if (dir == null || !dir.isDirectory()) {
            return;
        } else {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 联系客服
     */
    private void call() {
        // The dialog title is the service phone number from preferences.
        DialogUtil.showAlertDialog(this, SharedPreferencesUtils.getServicePhone(), "取消", "呼叫", new DialogUtil.DialogClickAllListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                // The intent dials the same number that the dialog shows, read from preferences.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + SharedPreferencesUtils.getServicePhone()));
                /*
                 * 检测自身的权限看否被允许
                 */
                if (ContextCompat.checkSelfPermission(SettingActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("您已禁止拨打电话权限，请前往权限管理设置");
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 110 is handled here; a grant goes on to call(), and other codes go to
        // the superclass.
        if (requestCode == 110) {
            // 如果请求被取消，则结果数组为空
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call();
            } else {
                ToastUtils.showToast("拨号权限被禁止，请重新设置");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        // The device token is sent with the login token.
        params.put("deviceId", SharedPreferencesUtils.getInstance(this).getDeviceToken());
        exitLoginPresenter.loadStart(params);
    }

    private void login() {
        coloe_app.setVisibility(View.VISIBLE);
    }

    private void noLogin() {
        coloe_app.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 网络含有请求，退出销毁请求
        exitLoginPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void refreshExitLoginView(ExitLoginResponse exitLoginResponse) {
        ToastUtils.showToast(exitLoginResponse.message);
        if (exitLoginResponse.success) {
            // The account fields are cleared before deleteOauth. The last-login type is not
            // cleared, so deleteOauth can still read it.
            SharedPreferencesUtils.getInstance(this).saveToken(false, "");
            SharedPreferencesUtils.getInstance(this).setMobile("");
            SharedPreferencesUtils.getInstance(this).setUserId("");
            SharedPreferencesUtils.getInstance(this).setName("");
            SharedPreferencesUtils.getInstance(this).setBcPwd("");
            SharedPreferencesUtils.getInstance(this).setImNoReadCount(0);
            SharedPreferencesUtils.getInstance(this).setStatus("");
            SharedPreferencesUtils.getInstance(this).setManagerType("");
            //删除授权信息
            deleteOauth();
            finish();
        }
    }

    /**
     * 删除第三方授权信息
     */
    public void deleteOauth() {
        // A missing login type means no third-party authorization to remove.
        String lastLoginType = SharedPreferencesUtils.getLastLoginType();
        if (TextUtils.isEmpty(lastLoginType)) {
            return;
        }
        // Each known login-type code maps to its SHARE_MEDIA platform; unknown values are ignored.
        switch (lastLoginType) {
            case "qq":
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case "wx":
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case "wb":
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, umAuthListener);
                break;
            default:
                break;
        }
    }
}
