/*
 * Covers the frequent-traveller list under the My tab against the Replies server. The list starts
 * with one stored entry, grows to two once the editor commits and its result reaches the list, and
 * drops back to one after a delete is confirmed. A second test opens the list in select mode and
 * checks that the tapped entry's id comes back as the activity result. The server runs once for
 * the whole class, so the add-and-delete test leaves the store at one entry again.
 */
package com.hh.DG11.my.reappearance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReappearanceInfoActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Counts the items in the list's adapter. The adapter must already be set, or this throws.
     */
    private static int rows(ReappearanceInfoActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.reappearance_list)).getAdapter().getItemCount();
    }

    /** 我的 ▸ 常用信息（菜单 226）：列出填写了的项；新增一条后列表多一条，确认删除后回到一条 */
    @Test
    public void addAndDeleteATraveller() {
        Replies.signIn();
        ReappearanceInfoActivity list = Screens.start(Screens.myMenu("常用信息"));
        Replies.await(() -> rows(list) == 1);
        RecyclerView rows = list.findViewById(R.id.reappearance_list);
        assertEquals("手机号：13800000001\n邮箱：traveller@mail.example\n护照号：E12345678",
                ((TextView) HomeTestUtil.item(rows, 0).findViewById(R.id.item_reappearance_info)).getText().toString());

        list.findViewById(R.id.reappearance_add).performClick();
        // The add button starts the editor for a result. Keeping that Intent lets the result be
        // delivered later against the same request.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        ReappearanceInfoEditActivity edit = Screens.start(add);
        ((EditText) edit.findViewById(R.id.wx_number_edit)).setText("wx_travel");
        Screens.tap(edit.findViewById(R.id.commit_btn));
        Replies.await(edit::isFinishing);
        // The editor is a separately built activity, so its finish is not routed back here. The
        // test hands the list RESULT_OK for the saved Intent, and that is what leads to the reload
        // to two rows.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        Replies.await(() -> rows(list) == 2);

        // 删除先确认：取消则留着
        HomeTestUtil.item(rows, 1).findViewById(R.id.item_reappearance_delete).performClick();
        // The left button cancels. Idling the looper lets any work from that click run, so a count
        // of 2 shows nothing was removed.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows(list));
        HomeTestUtil.item(rows, 1).findViewById(R.id.item_reappearance_delete).performClick();
        // Tapping the right-hand button confirms the delete this time.
        ListTestUtil.confirmLatestDialog();
        Replies.await(() -> rows(list) == 1);
    }

    /** 网页选人（选择模式）：点一条把它的 id 交回 */
    @Test
    public void selectModeHandsBackTheId() {
        Replies.signIn();
        ReappearanceInfoActivity activity = Robolectric.buildActivity(ReappearanceInfoActivity.class,
                new Intent().putExtra("isSelect", true)).setup().get();
        Replies.await(() -> rows(activity) == 1);
        HomeTestUtil.item(activity.findViewById(R.id.reappearance_list), 0).performClick();
        // The result code and Intent are read from the shadow after the row tap. "a1" is the id of
        // the single stored entry.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("a1", shadowOf(activity).getResultIntent().getStringExtra("id"));
    }
}
