package com.hh.DG11.my.goodscarlist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.goodscarlist.changestatus.presenter.ChangeStatusPresenter;
import com.hh.DG11.my.goodscarlist.editcount.presenter.EditCountPresenter;
import com.hh.DG11.my.goodscarlist.model.GoodCarListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * 旅行便笺: a goods row still to buy offers the quantity editor and the bought button; a bought
 * row shows the count only.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsCarListActivityTest {

    private static final String LIST = "{\"success\":true,\"obj\":["
            + "{\"infoId\":\"11\",\"amount\":2,\"buyStatus\":0,\"good\":{\"id\":\"g1\",\"name\":\"面霜\",\"brandName\":\"甲\"}},"
            + "{\"infoId\":\"12\",\"amount\":3,\"buyStatus\":1,\"good\":{\"id\":\"g2\",\"name\":\"香水\",\"brandName\":\"乙\"}}]}";

    @Test
    public void markingAGoodBoughtAsksTheServerAfterConfirmation() throws Exception {
        GoodsCarListActivity activity = Robolectric.buildActivity(GoodsCarListActivity.class).setup().get();
        final HashMap<String, Object> sent = new HashMap<>();
        ListTestUtil.setField(activity, "changeStatusPresenter", new ChangeStatusPresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> params) {
                sent.putAll(params);
            }
        });
        activity.refreshGoodCarListView(GoodCarListResponse.objectFromData(LIST));

        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_good_car_list);
        View toBuy = ListTestUtil.row(list, 0);
        View bought = ListTestUtil.row(list, 1);
        assertEquals(View.VISIBLE, toBuy.findViewById(R.id.shop_list_amount).getVisibility());
        assertEquals(View.GONE, toBuy.findViewById(R.id.shoplist_number_count).getVisibility());
        assertEquals(View.GONE, bought.findViewById(R.id.shop_list_amount).getVisibility());
        assertEquals("3", ((TextView) bought.findViewById(R.id.shoplist_number_count)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.id_loading_and_retry).getVisibility());

        toBuy.findViewById(R.id.is_buy).performClick();
        ListTestUtil.confirmLatestDialog();
        assertEquals("11", sent.get("infoId"));
        assertEquals("my", sent.get("entrustType"));
    }

    @Test
    public void changingTheQuantitySendsTheNewCount() throws Exception {
        GoodsCarListActivity activity = Robolectric.buildActivity(GoodsCarListActivity.class).setup().get();
        final HashMap<String, Object> sent = new HashMap<>();
        ListTestUtil.setField(activity, "editCountPresenter", new EditCountPresenter(activity) {
            @Override
            public void loadStart(HashMap<String, Object> params) {
                sent.putAll(params);
            }
        });
        activity.refreshGoodCarListView(GoodCarListResponse.objectFromData(LIST));

        View toBuy = ListTestUtil.row((RecyclerView) activity.findViewById(R.id.swipe_recycler_activity_good_car_list), 0);
        ViewGroup amount = toBuy.findViewById(R.id.shop_list_amount);
        amount.getChildAt(amount.getChildCount() - 1).performClick();
        assertEquals("11", sent.get("infoId"));
        assertEquals(3, sent.get("buyCount"));
    }

    @Test
    public void emptyListShowsTheEmptyHint() {
        GoodsCarListActivity activity = Robolectric.buildActivity(GoodsCarListActivity.class).setup().get();
        activity.refreshGoodCarListView(GoodCarListResponse.objectFromData("{\"success\":true,\"obj\":[]}"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_loading_and_retry).getVisibility());
    }
}
