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

    /** "5L2g5aW9" 是 "你好" 的 Base64；第二条回复第一条，第三条含敏感词 */
    private static final String COMMENTS = "["
            + "{\"id\":\"1\",\"memberId\":\"me\",\"memberName\":\"甲\",\"commentContent\":\"5L2g5aW9\",\"commentStatus\":1},"
            + "{\"id\":\"2\",\"memberId\":\"m2\",\"memberName\":\"乙\",\"replyedId\":\"me\",\"replayedName\":\"甲\",\"commentContent\":\"5L2g5aW9\",\"commentStatus\":1},"
            + "{\"id\":\"3\",\"memberId\":\"m3\",\"memberName\":\"丙\",\"commentContent\":\"5L2g5aW9\",\"commentStatus\":0}]";

    private RecyclerView show(String managerType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPreferencesUtils.getInstance(activity).setUserId("me");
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
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** 回复显示"回复 对象：内容"，顶层评论只显示内容；只有自己的评论可删；敏感评论对普通用户隐藏 */
    @Test
    public void replyNestingAndSensitiveComment() {
        RecyclerView list = show("");
        assertEquals("你好", text(list, 0, R.id.commentcontext));
        assertEquals("回复甲：你好", text(list, 1, R.id.commentcontext));
        assertEquals("该帖子包含敏感词汇,已被屏蔽。", text(list, 2, R.id.commentcontext));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commentdeltet).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.commentdeltet).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.single_detil_comment_shield).getVisibility());
    }

    /** 社区管理员看得到敏感评论原文，并看到屏蔽状态 */
    @Test
    public void adminSeesShieldedComment() {
        RecyclerView list = show("communityAdmin");
        assertEquals("你好", text(list, 2, R.id.commentcontext));
        assertEquals("已屏蔽", text(list, 2, R.id.single_detil_comment_shield_text));
        assertEquals("屏蔽", text(list, 0, R.id.single_detil_comment_shield_text));
    }
}
