/*
 * Handles push messages from the Umeng push SDK by parsing the "body" extra as JSON into a
 * UMessage, recording a click with UTrack, and posting a custom notification that opens
 * UserLoginActivity when tapped. onMessage picks the launch Intent from the message's
 * "messageType" extra and passes it with the message to showNotification, which fills a
 * RemoteViews layout with the title and text and posts it under a fixed id. Any exception thrown
 * while parsing or posting is caught in onMessage and logged, so the service never fails on a bad
 * message.
 */
package com.hh.DG11.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.hh.DG11.R;
import com.hh.DG11.activity.UserLoginActivity;
import com.umeng.common.message.Log;
import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {
    private static final String TAG = "MyPushIntentService";

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        try {
            // The whole payload arrives as one JSON string; malformed JSON makes the JSONObject
            // constructor throw, which the catch below logs, and no notification is posted.
            String message = intent.getStringExtra("body");// 获取对象转换为jsonObject对象
            UMessage msg = new UMessage(new JSONObject(message));
            boolean isClickOrDismissed = true;
            if (isClickOrDismissed) {
                Toast.makeText(context, "TM真的进来了", 2000).show();
                //完整统计用户点击行为(必须的代码)
                UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                // Only "shopMessage" and "sysMessage" get a toast; any other value, or a missing
                // key, keeps the default intent below.
                String messageType = msg.extra.get("messageType");// 获取键值信息
                // The default Intent is built before the type check, so an unknown or missing type
                // still opens UserLoginActivity. FLAG_ACTIVITY_NEW_TASK is set because the
                // activity is launched from a service context rather than from an existing
                // activity task.
                Intent mIntent = new Intent(context, UserLoginActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Both known types rebuild the same target with the same flags, so they differ
                // from the default only in the toast they show.
                if ("shopMessage".equals(messageType)) {
                    mIntent = new Intent(context, UserLoginActivity.class);
                    Toast.makeText(context, "shopMessage", 2000).show();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("sysMessage".equals(messageType)) {
                    mIntent = new Intent(context, UserLoginActivity.class);
                    Toast.makeText(context, "sysMessage", 2000).show();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                showNotification(context, msg, mIntent);
            } else {
                Toast.makeText(context, "TD真的进来了", 2000).show();
                //统计用户忽略通知的行为
                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                String messageType = msg.extra.get("type");// 获取键值信息
                String typeId = msg.extra.get("type_id");// 获取键值信息
                Intent mIntent = null;
                if ("shopMessage".equals(messageType)) {
                    mIntent = new Intent(context, UserLoginActivity.class);
                    Toast.makeText(context, "shopMessage", 2000).show();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if ("sysMessage".equals(messageType)) {
                    mIntent = new Intent(context, UserLoginActivity.class);
                    Toast.makeText(context, "sysMessage", 2000).show();
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                PendingIntent.getActivity(context, 0,
                        mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } catch (Exception e) {
            // Logging here swallows the failure so the service returns normally after a bad
            // message.
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Called from onMessage inside its try block, so any exception here is logged there. mContext
     * supplies the PendingIntent, and this service's own context supplies the NotificationManager
     * and the package name for the layout.
     */
    public void showNotification(Context mContext, UMessage msg, Intent mIntent) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                mContext);
        mBuilder.setAutoCancel(true);
        // build() runs before the icon, sound, layout and intent are set, so those are written
        // straight onto the Notification's public fields instead of through the builder.
        Notification mNotification = mBuilder.build();
        mNotification.icon = R.drawable.logo;
        // The |= operator adds sound and vibration to the default bits without clearing any
        // already set.
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;
        // The custom layout replaces the standard content, so msg.title and msg.text show only
        // through these two text views.
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(),
                R.layout.notification_view);
        mRemoteViews.setImageViewResource(R.id.notification_large_icon,
                R.drawable.logo);
        mRemoteViews.setTextViewText(R.id.notification_title, msg.title);
        mRemoteViews.setTextViewText(R.id.notification_text, msg.text);
        mNotification.contentView = mRemoteViews;
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every push and
        // replaces its extras with the newest Intent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(mContext, 0,
                mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Plain assignment replaces any flags build() set, leaving only auto-cancel, so a tap
        // dismisses the notification.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
        mNotification.contentIntent = mPendingIntent;
        // The fixed id 103 makes each new push replace the previous notification instead of adding
        // another one.
        mNotificationManager.notify(103, mNotification);
    }
}
