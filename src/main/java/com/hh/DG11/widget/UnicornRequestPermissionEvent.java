/*
 * Handles permission-request events from the Unicorn SDK by explaining the purpose to the user
 * before the request goes on. Scene type 10 only shows a toast on the stored application context.
 * Every other type opens a two-button dialog whose buttons complete the SDK's EventCallback: the
 * left button intercepts and the right button reports success with the same entry. onDenyEvent
 * returns true for every input.
 */
package com.hh.DG11.widget;

import android.content.Context;
import android.widget.Toast;

import com.hh.DG11.utils.DialogUtil;
import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

public class UnicornRequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {
    private final Context mApplicationContext;

    public UnicornRequestPermissionEvent(Context applicationContext) {
        this.mApplicationContext = applicationContext;
    }

    @Override
    public void onEvent(RequestPermissionEventEntry eventEntry, Context context, EventCallback<RequestPermissionEventEntry> callback) {
        int scenesType = eventEntry.getScenesType();
        // This branch never calls the callback, so neither success nor interception is reported
        // for it.
        if (scenesType == 10) {
            Toast.makeText(mApplicationContext, "适配Android13,没有通知栏权限,需要给通知栏权限", Toast.LENGTH_SHORT).show();
        } else {
            String pop_title = "使用目的";
            // Scene types not matched below keep this empty content and still get the dialog,
            // showing only the title.
            String pop_content = "";
            if (scenesType == 7) {
                pop_content = "拍照需授权获取您的拍摄照片或录制视频的权限，拒绝该权限不影响APP其它功能正常使用";
            } else if (scenesType == 6) {
                pop_content = "选择本地图片需授权访问设备上的照片、视频、音频的权限，拒绝该权限不影响APP其它功能正常使用";
            } else if (scenesType == 4) {
                pop_content = "选择本地视频需授权访问设备上的照片、视频、音频的权限，拒绝该权限不影响APP其它功能正常使用";
            } else if (scenesType == 8) {
                pop_content = "发送语音消息需授权获取您的录音的权限，拒绝该权限不影响APP其它功能正常使用";
            } else if (scenesType == 1) {
                pop_content = "拍摄视频需授权拍摄照片或录制视频以及录制音频的权限，拒绝该权限不影响APP其它功能正常使用";
            }
            // The dialog uses the context passed with the event, while the toast above uses the
            // stored application context.
            DialogUtil.showCenterPop(context, pop_title, pop_content, "取消", "确定", new DialogUtil.DialogClickAllListener() {
                @Override
                public void onLeftClick() {
                    //注意切记：如果是拒绝了权限，调用该方法，参考Unicorn相关事件的EventCallback。
                    callback.onInterceptEvent();
                }

                @Override
                public void onRightClick() {
                    //注意切记：如果是同意了权限，调用该方法，参考Unicorn相关事件的EventCallback。
                    callback.onProcessEventSuccess(eventEntry);
                }
            });
        }
    }

    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry eventEntry) {
        return true;
    }
}
