/*
 * Shows a guide screen, then after a countdown closes itself and asks WeChat to open the mini
 * program named in the wxapi extra. newInstance opens the screen. initData builds the timer only
 * when the extra is non-empty, onResume starts it and onDestroy cancels it, so without the extra
 * the screen just stays open.
 */
package com.hh.DG11.my.guide;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.utils.CountDownTimerUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * description:小程序引导页
 */
public class AppletsGuideActivity extends BaseActivity {

    private CountDownTimerUtils mCountDownTimerUtils;

    public static void newInstance(Context context, String wxapi) {
        Intent intent = new Intent(context, AppletsGuideActivity.class);
        // Read as "name" or "name,path"; see sendWXAPIByGuide.
        intent.putExtra("wxapi", wxapi);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_applets_guide;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        final String wxapi = getIntent().getStringExtra("wxapi");
        if (wxapi != null && !TextUtils.isEmpty(wxapi)) {
            mCountDownTimerUtils = new CountDownTimerUtils(1500L);
            mCountDownTimerUtils.setCountdownListener(new CountDownTimerUtils.OnCountdownListener() {
                @Override
                public void onFinish() {
                    //销毁页面
                    finish();
                    // finish only schedules the close, so this call still runs on the live
                    // activity.
                    sendWXAPIByGuide(wxapi);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCountDownTimerUtils != null) {
            // Runs on every resume, so returning to the screen calls start again on the same
            // timer.
            mCountDownTimerUtils.start();
        }
    }

    /**
     * @describe 唤醒微信小程序并携带参数
     */
    public void sendWXAPIByGuide(String wxapi) {
        // For example, "abc,pages/home?id=1" gives userName "abc" and path "pages/home?id=1". With
        // no comma only userName is set, parts after the second are ignored, and "," splits to an
        // empty array, which leaves both unset.
        String[] splitStr = wxapi.split(",");
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if (splitStr.length > 0) {

            req.userName = splitStr[0]; // 填小程序原始id

            if (splitStr.length > 1) {
                req.path = splitStr[1];//拉起小程序页面的可带参路径，不填默认拉起小程序首页
            }
        }

        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
