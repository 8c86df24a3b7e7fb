/*
 * Opens the calorie page from the My tab against the reply server. It checks the balance, the
 * first two records of the all-records tab, and a typed search. The records live in a
 * MyCalorieFragment found by its position argument, and the search runs with the second condition
 * tab selected.
 */
package com.hh.DG11.my.vipCalorie;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 卡路里返现 */
@RunWith(RobolectricTestRunner.class)
public class MyCalorieActivityTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Returns the fragment whose position argument is 0, the all-records tab, or null if none
     * matches. Every MyCalorieFragment must have arguments, or getInt fails.
     */
    private static MyCalorieFragment allRecords(MyCalorieActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyCalorieFragment && fragment.getArguments().getInt("position") == 0) {
                return (MyCalorieFragment) fragment;
            }
        }
        return null;
    }

    /** 我的 ▸ 卡路里：余额两位小数；到账的正数只带一个 "+"，审核中的提现显示“处理中”；输入文字搜索只留名称或原因含它的记录 */
    @Test
    public void serverRecordsAndTypedSearch() {
        Replies.startServer();
        try {
            Replies.signIn();
            MyCalorieActivity activity = Screens.start(Screens.tap(Screens.main(3).findViewById(R.id.my_calorie_title)));
            // The balance is looked up through the decor view and waited on, because it arrives
            // from the server formatted to two decimals.
            Replies.await(() -> "58.50".equals(text(activity.getWindow().getDecorView(), R.id.my_calorie_count)));
            RecyclerView list = allRecords(activity).getView().findViewById(R.id.my_calorie_recycler_list);
            Replies.await(() -> list.getAdapter().getItemCount() == 3);
            // The list is measured and laid out by hand at 1080 by 1920 so getChildAt returns
            // bound rows. Row 0 is a credit shown as +5, and row 1 a pending withdrawal shown as
            // 处理中.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals("+5", text(list.getChildAt(0), R.id.item_calorie_count));
            assertEquals("处理中", text(list.getChildAt(1), R.id.item_calorie_count));

            TabLayout conditions = activity.findViewById(R.id.my_calorie_condition_tablayout);
            // The condition tabs are built from server data, so the test waits for both before
            // selecting index 1.
            Replies.await(() -> conditions.getTabCount() == 2);
            conditions.getTabAt(1).select();
            ((EditText) activity.findViewById(R.id.my_calorie_search_edit)).setText("签到");
            // Searching 签到 cuts the three records down to the single one whose name or reason
            // contains it.
            HomeTestUtil.click(activity.findViewById(R.id.my_calorie_search_search));
            Replies.await(() -> list.getAdapter().getItemCount() == 1);
        } finally {
            Replies.stopServer();
        }
    }
}
