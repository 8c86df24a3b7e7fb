/*
 * Handles a notification that the Umeng click activity delivers: it shows the loading layout, then
 * routes the message. With the splash flag set, the message goes to PushEumn in offline mode;
 * otherwise LoadingActivity starts. Any exception is swallowed, and then finish() is skipped.
 */
package com.hh.DG11.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.hh.DG11.R;
import com.hh.DG11.base.LoadingActivity;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

public class OffLinePushActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);

    }

    @Override
    protected void onMessage(UMessage msg) {
        super.onMessage(msg);
        try {
            // With no splash flag stored, the push target is dropped and LoadingActivity opens
            // instead.
            if (!TextUtils.isEmpty(SharedPreferencesUtils.getIsSplashed())){
                SharedPreferencesUtils.getInstance(OffLinePushActivity.this).setAppPath("push");
                // isOffLine=true makes handleUmsgPush start the target at once, with no dialog.
                PushEumn.swichUmengPush(msg,OffLinePushActivity.this,false,true);
            }else {
                IntentUtils.startIntent(OffLinePushActivity.this, LoadingActivity.class);
            }
            finish();
        } catch (Exception e) {
        }
    }

}
