/*
 * Opens a goods page from a push and follows it to the add-to-list sheet and on to the friend
 * picker. It then picks the first friend under the first letter and expects the picker to close
 * with a success toast. Friend sections are RecyclerViews nested inside a RecyclerView, so their
 * children exist only after a forced measure and layout.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.entrustfriends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntrustFriendsActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Measures and lays out the list at a fixed 1080x1920 so it creates child views; before this,
     * getChildAt finds no children. index counts attached child views, not adapter positions.
     */
    private static View laidOutChild(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    /** 商品详情 ▸ 加入清单 ▸ 委托好友：按字母列出互相关注的好友，选中的好友收到委托 */
    @Test
    public void chosenFriendGetsTheGoods() {
        Replies.signIn();
        // Starts the goods page from the intent Screens.push builds for type "106" and value "g9";
        // the title filling in shows that the goods data has loaded.
        GoodsDetailActivity goods = Screens.start(Screens.push("106", "g9"));
        TextView title = goods.findViewById(R.id.name_activity_goods_detail);
        Replies.await(() -> title.getText().length() > 0);
        Screens.tap(goods.findViewById(R.id.add_shop_car_activity_goods_detail));
        // The add button opens a PopupWindow rather than an activity, so the sheet is read from
        // the application shadow's latest popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EntrustFriendsActivity activity = Screens.start(Screens.tap(sheet.findViewById(R.id.add_my_friends_add_cart_goods_detail)));

        RecyclerView sections = activity.findViewById(R.id.swipe_recycler_my_friends_list_activity_entrust_friend);
        // The empty view turning GONE is the sign that the friend list has loaded.
        Replies.await(() -> activity.findViewById(R.id.empty_activity_entrust_friend).getVisibility() == View.GONE);
        // one section per letter A..Z and #
        assertEquals(27, sections.getAdapter().getItemCount());
        ViewGroup sectionA = (ViewGroup) laidOutChild(sections, 0);
        // The first child of section A's inner list is its first friend; clicking it sends the
        // request and should close the picker.
        laidOutChild((RecyclerView) sectionA.findViewById(R.id.reycler_item_price_comparison_fragment_global_brand), 0).performClick();
        Replies.await(activity::isFinishing);
        assertEquals("已委托好友代购", ShadowToast.getTextOfLatestToast());
    }
}
