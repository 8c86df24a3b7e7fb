package com.hh.DG11.my.message.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.message.delete.model.DeleteMessageResponse;
import com.hh.DG11.my.message.delete.presenter.DeleteMessagePresenter;
import com.hh.DG11.my.message.isread.model.IsReadResponse;
import com.hh.DG11.my.message.isread.presenter.IsReadPresenter;
import com.hh.DG11.my.message.system.model.SystemResponse;
import com.hh.DG11.my.message.system.presenter.SystemPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息通知: unread rows are reported read as they show, a long press deletes, "标记已读" marks all.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    private SystemMessageActivity activity;
    private final List<HashMap<String, Object>> loads = new ArrayList<>();
    private final List<HashMap<String, Object>> reads = new ArrayList<>();
    private final List<HashMap<String, Object>> deletes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        ListTestUtil.setField(activity, "systemPresenter", new SystemPresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> map) {
                loads.add(map);
            }
        });
        ListTestUtil.setField(activity, "isReadPresenter", new IsReadPresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> params) {
                reads.add(params);
            }
        });
        ListTestUtil.setField(activity, "deleteMessagePresenter", new DeleteMessagePresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> params) {
                deletes.add(params);
            }
        });
    }

    @Test
    public void unreadRowIsReportedReadOnceAndLongPressDeletesIt() {
        activity.refreshSystemView(SystemResponse.objectFromData("{\"success\":true,\"obj\":{\"hasNext\":false,\"data\":["
                + "{\"id\":\"m1\",\"content\":\"新版本上线\",\"createtime\":\"2024-05-01 10:00:00\",\"isread\":0},"
                + "{\"id\":\"m2\",\"content\":\"欢迎\",\"createtime\":\"2024-04-01 10:00:00\",\"isread\":1}]}}"));
        assertEquals(View.GONE, activity.findViewById(R.id.noSysMessageRoot).getVisibility());

        RecyclerView list = activity.findViewById(R.id.activity_system_recyclerView);
        View unread = ListTestUtil.row(list, 0);
        assertEquals("新版本上线", ((TextView) unread.findViewById(R.id.systemMessageContent)).getText().toString());
        assertEquals(View.VISIBLE, unread.findViewById(R.id.systemNoResMessage).getVisibility());
        assertEquals(View.GONE, ListTestUtil.row(list, 1).findViewById(R.id.systemNoResMessage).getVisibility());
        assertEquals(1, reads.size());
        assertEquals("m1", reads.get(0).get("msgId"));
        assertEquals(1, reads.get(0).get("msgType"));

        unread.performLongClick();
        ListTestUtil.confirmLatestDialog();
        assertEquals("m1", deletes.get(0).get("msgId"));
        activity.refreshDeleteMessageView(DeleteMessageResponse.objectFromData("{\"success\":true,\"message\":\"删除成功\"}"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, loads.get(loads.size() - 1).get("page"));
    }

    @Test
    public void markAllReadSendsNoIdAndReloadsOnSuccess() throws Exception {
        ListTestUtil.click(activity.findViewById(R.id.right_text));
        assertFalse(reads.get(0).containsKey("msgId"));
        assertEquals(1, reads.get(0).get("msgType"));
        activity.refreshIsReadView(IsReadResponse.objectFromData("{\"success\":true}"));
        assertEquals(1, loads.size());
    }

    @Test
    public void emptyReplyShowsTheNoMessageHint() {
        activity.refreshSystemView(SystemResponse.objectFromData("{\"success\":true,\"obj\":{\"hasNext\":false,\"data\":[]}}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noSysMessageRoot).getVisibility());
    }
}
