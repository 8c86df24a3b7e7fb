// Stand-in for UMeng push's notification-click activity (not served; a push service): builds the
// message from the "body" extra it is started with, if any, and hands it to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotifyClickActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String body = getIntent() == null ? null : getIntent().getStringExtra("body");
        if (body != null) {
            try {
                onMessage(new UMessage(new JSONObject(body)));
            } catch (Exception e) {
                android.util.Log.e("UmengNotifyClick", String.valueOf(e.getMessage()));
            }
        }
    }

    protected void onMessage(UMessage msg) {
    }
}
