/*
 * Signs in, opens the shopping list from the My menu and walks one goods row through its states,
 * with the server keeping each change. The steps are raising the count, marking the item bought,
 * then deleting it. Each step waits on a view change instead of asserting at once, because every
 * change is shown only after the server answers.
 */
package com.hh.DG11.my.goodscarlist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 购物清单: a goods row still to buy offers the quantity editor and the bought button; a
 * bought row shows the count only; an empty list shows the empty hint.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCarListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Looks row 0 up again on every call, so each check reads what the row shows after the latest
     * reply instead of an earlier View.
     */
    private static View row(RecyclerView list) {
        return ListTestUtil.row(list, 0);
    }

    /** 我的 ▸ 购物清单：加一件，服务器记下新数量；确认已购买后这一行只显示数量；长按删除后清单空了 */
    @Test
    public void countAndBoughtAreKeptByTheServer() {
        Replies.signIn();
        GoodsCarListActivity activity = Screens.start(Screens.myMenu("购物清单"));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_good_car_list);
        Replies.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("资生堂红腰子精华 50ml", ((TextView) row(list).findViewById(R.id.introduction)).getText().toString());
        // While the item is still to buy, the count text is hidden.
        assertEquals(View.GONE, row(list).findViewById(R.id.shoplist_number_count).getVisibility());

        ViewGroup amount = row(list).findViewById(R.id.shop_list_amount);
        // The last child of the quantity box is used as its increase control; the count shows 2
        // only once the server has answered.
        amount.getChildAt(amount.getChildCount() - 1).performClick();
        Replies.await(() -> "2".contentEquals(((TextView) row(list).findViewById(R.id.shoplist_number_count)).getText()));

        row(list).findViewById(R.id.is_buy).performClick();
        // Marking the item bought first asks for confirmation, which is accepted here.
        ListTestUtil.confirmLatestDialog();
        Replies.await(() -> row(list).findViewById(R.id.shop_list_amount).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row(list).findViewById(R.id.shoplist_number_count).getVisibility());

        // A long press asks to delete; after it is confirmed, the emptied list shows the
        // loading-and-retry view.
        row(list).performLongClick();
        ListTestUtil.confirmLatestDialog();
        Replies.await(() -> activity.findViewById(R.id.id_loading_and_retry).getVisibility() == View.VISIBLE);
    }
}
