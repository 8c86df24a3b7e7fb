package com.hh.DG11.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hh.DG11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The update prompt MainActivity shows when the server has a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

    private static final String URL = "https://download.example/app.apk";

    @Test
    public void forcedUpdateCannotBeDismissedAndStaysAfterUpdating() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtil.showVersionDialog(activity, Arrays.asList("修复问题"), URL, "1");
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertEquals(View.GONE, dialog.findViewById(R.id.version_dialog_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.version_dialog_update).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(URL, started.getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void optionalUpdateCanBePostponed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtil.showVersionDialog(activity, Arrays.asList("新功能"), URL, "0");
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.version_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmDialogCallsBackOnlyOnConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] confirmed = {false};
        DialogUtil.showAlertDialog(activity, "确认删除？", () -> confirmed[0] = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.alert_dialog_left).performClick();
        assertFalse(confirmed[0]);

        DialogUtil.showAlertDialog(activity, "确认删除？", () -> confirmed[0] = true);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_right).performClick();
        assertTrue(confirmed[0]);
    }
}
