/*
 * Asks the launcher to pin a home-screen shortcut that starts the given intent, or shows a toast
 * when pinning is unsupported.
 */
package com.hh.DG11.utils;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * 添加桌面快捷方式
 */
public class ShortcutManagerUtils {

    public static void addShortcut(Context context, String name, int iconRes, Intent intent) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ToastUtils.showToast("当前桌面不支持添加快捷方式");
            return;
        }
        // Shortcut intents must carry an action or building the shortcut fails, so ACTION_VIEW is
        // set when none is given.
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_VIEW);
        }
        // name serves as both id and label, so pinning the same name targets the same shortcut id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(context, name)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithResource(context, iconRes))
                .setIntent(intent)
                .build();
        // With a null callback, the app is not told whether the user accepted.
        ShortcutManagerCompat.requestPinShortcut(context, info, null);
    }
}
