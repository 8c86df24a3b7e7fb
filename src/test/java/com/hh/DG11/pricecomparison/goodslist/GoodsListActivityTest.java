/*
 * Tests the goods list opened from a category. The first test goes through the price-comparison
 * tab against the reply server, at 320dp width with native graphics so line counts and text widths
 * are real measurements. The other two build GoodsListActivity while the stub server is stopped,
 * so the requests made during setup get no reply, then restart it. They then push hand-built
 * responses into the refresh methods to reach cases the server data does not produce: a third
 * brand picked from the full brand list, and a domestic price not above the lowest.
 */
package com.hh.DG11.pricecomparison.goodslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.main.Screens;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.pricecomparison.goodslist.screen.model.GoodSearchConditionResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * 分类、品牌的商品列表（品牌的从推送进，见 PushEumnTest）：全球比价的分类列出服务器上这个分类的商品，
 * 320dp 宽时排序栏的每个标签都在一行，价格排序先升后降，半宽的格子里价格一行读得全，点商品进详情；国内参考价不高于已知最低价时不显示
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** The first goods row (ads and headers have no goods name). */
    private static View first(RecyclerView goods) {
        // Scans rows by adapter position and returns the first one that has a goods name view,
        // skipping ads and headers. Returns null if no row has one.
        for (int i = 0; i < goods.getAdapter().getItemCount(); i++) {
            View row = HomeTestUtil.item(goods, i);
            if (row.findViewById(R.id.recycler_item_goods_list_name) != null) {
                return row;
            }
        }
        return null;
    }

    private static String firstName(RecyclerView goods) {
        View row = first(goods);
        // Gives an empty string instead of null when there is no goods row, so the equals checks
        // inside the waits keep waiting rather than failing.
        return row == null ? "" : ((TextView) row.findViewById(R.id.recycler_item_goods_list_name)).getText().toString();
    }

    /** 全球比价 ▸ 分类“箱包配饰”：蔻驰托特包一件；“美妆护肤”按价格升序时最便宜的在前，降序时最贵的在前 */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w320dp")
    public void categoryFromThePriceTabListsItsGoodsByPrice() {
        // Screens.main(2) opens the price-comparison tab. Three categories are expected: index 1
        // opens bags and index 0 beauty.
        RecyclerView categories = Screens.main(2).findViewById(R.id.swipe_recycler_fragment_price_comparison_category);
        Replies.await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 3);
        GoodsListActivity bags = Screens.start(Screens.tap(HomeTestUtil.item(categories, 1)));
        RecyclerView bagGoods = bags.findViewById(R.id.swipe_recycler_goods_list_activity);
        Replies.await(() -> bagGoods.getAdapter().getItemCount() > 0);
        assertEquals("蔻驰托特包", firstName(bagGoods));

        GoodsListActivity beauty = Screens.start(Screens.tap(HomeTestUtil.item(categories, 0)));
        RecyclerView goods = beauty.findViewById(R.id.swipe_recycler_goods_list_activity);
        Replies.await(() -> goods.getAdapter().getItemCount() > 0);
        for (TextView label : new TextView[] {beauty.findViewById(R.id.lowest_highest_goods_list_first_text), beauty.findViewById(R.id.new_goods_list_activity),
                beauty.findViewById(R.id.hot_lowest_highest_goods_list), (TextView) ((ViewGroup) beauty.findViewById(R.id.price_lowest_highest_goods_list)).getChildAt(0),
                (TextView) ((ViewGroup) beauty.findViewById(R.id.screen_new_lowest_highest_goods_list)).getChildAt(0)}) {
            // Every sort-bar label must fit on one line at 320dp, including the first child of the
            // price and screen containers. The label's text is the failure message.
            assertEquals(label.getText().toString(), 1, label.getLineCount());
        }
        // The first tap sorts by price ascending, putting 雪肌精化妆水 200ml first. The second tap sorts
        // descending, putting 兰蔻菁纯面霜 60ml first.
        Screens.tap(beauty.findViewById(R.id.price_lowest_highest_goods_list));
        Replies.await(() -> "雪肌精化妆水 200ml".equals(firstName(goods)));
        View cell = first(goods);
        // The cell is measured at exactly half the screen width with unbounded height. The price
        // view must be at least as wide as its measured text and take a single line.
        int half = cell.getResources().getDisplayMetrics().widthPixels / 2;
        cell.measure(View.MeasureSpec.makeMeasureSpec(half, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cell.layout(0, 0, half, cell.getMeasuredHeight());
        TextView price = cell.findViewById(R.id.recycler_item_goods_list_low_price);
        assertTrue(price.getWidth() >= price.getPaint().measureText(price.getText().toString()) && price.getLineCount() == 1);
        Screens.tap(beauty.findViewById(R.id.price_lowest_highest_goods_list));
        Replies.await(() -> "兰蔻菁纯面霜 60ml".equals(firstName(goods)));

        // Tapping the first row of the descending list returns a detail intent carrying goodsId g5
        // in its GoodsDetail bundle.
        Intent detail = Screens.tap(first(goods));
        assertEquals("g5", detail.getBundleExtra("GoodsDetail").getString("goodsId"));
    }

    /** 筛选里两个品牌时，从全部品牌选第三个：它排到最前、是选中的；挤到末位的品牌还能点选（替身的全部品牌都已在筛选里，这里给出列表） */
    @Test
    public void brandFromAllBrandsGoesFirstAndTheLastChipStillPicks() {
        // The page reads its category from a bundle passed under the GOODSLIST extra.
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", "c9");
        bundle.putString("name", "测试");
        bundle.putString("type", "CATEGORY");
        // The server is stopped only while the activity is set up. The finally block restarts it
        // so later tests in the class still have it.
        StubServer.stop();
        GoodsListActivity activity;
        try {
            activity = Robolectric.buildActivity(GoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                    .putExtra("GOODSLIST", bundle)).setup().get();
        } finally {
            StubServer.start();
        }
        // The filter starts with two hot brands, b1 and b2. The full brand list then offers b4
        // (蔻驰) as its only entry.
        activity.refreshGoodSearchConditionView(GoodSearchConditionResponse.objectFromData("{success:true,obj:{categoryTreeVoList:[],"
                + "hotBrandList:[{brandId:'b1',chineseName:'资生堂'},{brandId:'b2',chineseName:'雪花秀'}]}}"));
        activity.refreshGlobalBrandListView(GlobalBrandListResponse.objectFromData("{success:true,obj:["
                + "{brandId:'b4',chineseName:'蔻驰',englishName:'COACH',brandIndex:'A',recommend:''}]}"));
        RecyclerView all = activity.findViewById(R.id.rv_commodity_screen_all_brand);
        // Clicking the first brand in the first group of the full list adds it. That makes three
        // chips, with the new one at position 0 showing its delete mark as selected.
        HomeTestUtil.item(HomeTestUtil.item(all, 0).findViewById(R.id.reycler_item_price_comparison_fragment_global_brand), 0).performClick();
        RecyclerView chips = activity.findViewById(R.id.rv_commodity_screen_brand);
        assertEquals(3, chips.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, HomeTestUtil.item(chips, 0).findViewById(R.id.recycler_item_lowest_highest_goods_list_brand_delete).getVisibility());
        // Chip 2 is the last position. Clicking its brand text must still select it, shown by its
        // delete mark.
        HomeTestUtil.item(chips, 2).findViewById(R.id.recycler_item_lowest_highest_goods_list_brand).performClick();
        assertEquals(View.VISIBLE, HomeTestUtil.item(chips, 2).findViewById(R.id.recycler_item_lowest_highest_goods_list_brand_delete).getVisibility());
    }

    /** 国内参考价不高于已知最低价、又不许显示低价时，国内参考价不显示（替身的商品都许显示，这里给出列表） */
    @Test
    public void domesticPriceNotAboveTheLowestIsHidden() {
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", "c9");
        bundle.putString("name", "测试");
        bundle.putString("type", "CATEGORY");
        StubServer.stop();
        GoodsListActivity activity;
        try {
            activity = Robolectric.buildActivity(GoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                    .putExtra("GOODSLIST", bundle)).setup().get();
        } finally {
            StubServer.start();
        }
        // Both goods have lowestPrice 100 and allowLowPrice false. Bag's sellPrice of 100 is not
        // above the lowest, so its high price is GONE. Hat's 120 is shown as ￥120. The empty
        // second argument is passed as is.
        activity.refreshGoodsListView(GoodsListResponse.objectFromData("{success:true,obj:{hasNext:false,data:["
                + "{id:'g1',name:'Bag',masterImage:'',lowestPrice:100,sellPrice:100,allowLowPrice:false},"
                + "{id:'g2',name:'Hat',masterImage:'',lowestPrice:100,sellPrice:120,allowLowPrice:false}]}}"), "");
        RecyclerView goods = activity.findViewById(R.id.swipe_recycler_goods_list_activity);
        assertEquals(View.GONE, HomeTestUtil.item(goods, 0).findViewById(R.id.recycler_item_goods_list_high_price).getVisibility());
        assertEquals("￥120", ((TextView) HomeTestUtil.item(goods, 1).findViewById(R.id.recycler_item_goods_list_high_price)).getText().toString());
    }
}
