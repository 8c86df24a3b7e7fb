/*
 * Tests the label picker by opening its screen directly with one label already chosen. Recommended
 * labels come from a reply server that is shared by the whole class. The test turns recommended
 * labels on and off, adds a typed label, and finishes. It then reads the result code and the
 * chosen list from the activity's shadow. The RecyclerView is measured and laid out by hand, so
 * that its rows exist before they are clicked.
 */
package com.hh.DG11.secret.writereview.lable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LableActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * 选标签（程序里没有入口，从它自己的页面开始）：服务器给推荐标签，带入的标签被点亮，
     * 点推荐标签加入/取消，手输标签加入，完成时交回所选
     */
    @Test
    public void pickLabels() {
        // The chosen labels go in and come back under the same "selectLable" key.
        Intent intent = new Intent().putStringArrayListExtra("selectLable", new ArrayList<>(Arrays.asList("日本药妆")));
        LableActivity activity = Robolectric.buildActivity(LableActivity.class, intent).setup().get();
        RecyclerView others = activity.findViewById(R.id.swipe_recycler_activity_lable_others);
        // Waits for the three recommended labels. The adapter is null until they arrive.
        Replies.await(() -> others.getAdapter() != null && others.getAdapter().getItemCount() == 3);
        // The added-labels header shows, because one label was passed in already chosen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lable_added_text).getVisibility());

        // A 1080 by 600 exact measure and layout makes the RecyclerView create its row views.
        // Without it, getChildAt would return null.
        others.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        others.layout(0, 0, 1080, 600);
        others.getChildAt(1).performClick(); // 选上"免税店攻略"
        others.getChildAt(0).performClick(); // 取消"日本药妆"

        ((EditText) activity.findViewById(R.id.lable_edit_text)).setText("好物");
        activity.findViewById(R.id.lable_edit_add).performClick();
        activity.findViewById(R.id.lable_right_text).performClick();

        // The picker finishes with result code 12.
        assertEquals(12, shadowOf(activity).getResultCode());
        // The chosen list keeps the order of selection: the recommended label picked first, then
        // the typed one. The label that was passed in has been removed.
        assertEquals(Arrays.asList("免税店攻略", "好物"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("selectLable"));
    }
}
