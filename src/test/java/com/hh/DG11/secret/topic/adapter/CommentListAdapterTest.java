/*
 * Shows two comments through CommentListAdapter, one with commentStatus 1 and one with
 * commentStatus 0. It does this once for an ordinary reader and once with the manager type set to
 * communityAdmin, and checks the text and shield controls on each row. The manager type is written
 * before the adapter is created, and both rows are laid out, so their view holders exist when
 * read.
 */
package com.hh.DG11.secret.topic.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.CommentListBean;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentListAdapterTest {

    /** "5L2g5aW9" 是 "你好" 的 Base64；第二条含敏感词，已被屏蔽 */
    private static final String COMMENTS = "["
            + "{\"id\":\"1\",\"memberId\":\"m2\",\"memberName\":\"乙\",\"commentContent\":\"5L2g5aW9\",\"commentStatus\":1},"
            + "{\"id\":\"2\",\"memberId\":\"m3\",\"memberName\":\"丙\",\"commentContent\":\"5L2g5aW9\",\"commentStatus\":0}]";

    /**
     * Each call uses a new plain Activity and stores the manager type before parsing COMMENTS with
     * Gson into a list of CommentListBean.DataBean. The explicit 1080x4000 measure and layout bind
     * both rows.
     */
    private RecyclerView show(String managerType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferencesUtils.getInstance(activity).setManagerType(managerType);
        List<CommentListBean.DataBean> data = new Gson().fromJson(COMMENTS, new TypeToken<List<CommentListBean.DataBean>>() {
        }.getType());
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new CommentListAdapter(activity, data));
        activity.setContentView(recyclerView, new FrameLayout.LayoutParams(1080, 4000));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView;
    }

    private static String text(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
        // throw here; the 4000-pixel height keeps both rows on screen.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * 屏蔽的评论对普通用户只显示已被屏蔽，没有屏蔽按钮；社区管理员看得到原文和“已屏蔽”，其余评论可屏蔽
     * （替身不列出屏蔽的评论；回复和删除见 TopicDetailActivityTest）
     */
    @Test
    public void shieldedCommentsForReadersAndAdmins() {
        // An empty manager type is the ordinary-reader case: the shielded row shows only the
        // notice, and the normal row has no shield control.
        RecyclerView list = show("");
        assertEquals("该帖子包含敏感词汇,已被屏蔽。", text(list, 1, R.id.commentcontext));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.single_detil_comment_shield).getVisibility());

        list = show("communityAdmin");
        // An admin sees the original text of the shielded comment, marked "已屏蔽"; the normal
        // comment offers "屏蔽".
        assertEquals("你好", text(list, 1, R.id.commentcontext));
        assertEquals("已屏蔽", text(list, 1, R.id.single_detil_comment_shield_text));
        assertEquals("屏蔽", text(list, 0, R.id.single_detil_comment_shield_text));
    }
}
