/*
 * Robolectric tests of MallActivity against the reply server. The first test walks from the
 * destination tab's mall list into a mall, checks its name, likes, tabs and goods, collapses and
 * restores the app bar, and follows the goods, introduction and review entries. The second feeds
 * the goods refresh a reply without obj directly. Views are checked by text, visibility and
 * rendered pixels.
 */
package com.hh.DG11.destination.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * 商城首页：目的地（日本）点银座三越，商城信息、分类标签和第一个分类的商品来自服务器；
 * 头部收起后点回到顶部，头部重新露出、按钮隐藏；点商品进这家商城的这件商品；商城介绍；未登录写点评先去登录
 */
@RunWith(RobolectricTestRunner.class)
public class MallActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** True when the view draws as one colour only, as the collapsed header's scrim paints it. */
    private static boolean blank(View view) {
        // createBitmap rejects a zero width or height, so the view must be laid out before this is
        // called.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Each pixel is compared with the first; one differing pixel means the view shows content.
        for (int pixel : pixels) {
            if (pixel != pixels[0]) {
                return false;
            }
        }
        return true;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void destinationMallShowsItsInfoCategoriesAndGoods() {
        MainActivity main = Screens.main(1);
        RecyclerView malls = main.findViewById(R.id.destination_mall_recyclerview);
        Replies.await(() -> malls.getAdapter().getItemCount() > 1);
        MallActivity mall = Screens.start(Screens.tap(HomeTestUtil.item(malls, 0)));
        RecyclerView goods = mall.findViewById(R.id.swipe_recycler_goods_list_mall_activity);
        Replies.await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        assertEquals("银座三越", text(mall, R.id.market_name_one_mall_activity));
        assertEquals("12赞", text(mall, R.id.praise_count_mall_activity));
        assertTrue(((TabLayout) mall.findViewById(R.id.tab_mall_activity)).getTabCount() > 0);
        AppBarLayout bar = mall.findViewById(R.id.bar_layout_mall_activity);
        CollapsingToolbarLayout header = (CollapsingToolbarLayout) bar.getChildAt(0);
        // The scrim must exist, since the blank check on the collapsed header relies on it
        // covering the content.
        assertNotNull(header.getContentScrim());
        View goTop = mall.findViewById(R.id.go_top_mall_activity);
        // Collapses without animation; idling for a second lets the scrim fade in and the go-top
        // button appear.
        bar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Collapsed: go-top shows and the header is one colour.
        assertTrue(goTop.getVisibility() == View.VISIBLE && blank(header));
        Screens.tap(goTop);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Go-top expands the bar again: the button hides and the header content shows through.
        assertEquals(View.GONE, goTop.getVisibility());
        assertFalse(blank(header));
        TextView name = HomeTestUtil.item(goods, 0).findViewById(R.id.goods_name_recycler_item_mall_goods_list);
        // A non-zero width shows the name was laid out, not just set.
        assertTrue(name.getText().length() > 0 && name.getWidth() > 0);
        GoodsDetailActivity inMall = Screens.start(Screens.tap(HomeTestUtil.item(goods, 0)));
        // The detail screen's price line ends with the mall name, so the goods opened within this
        // mall.
        Replies.await(() -> text(inMall, R.id.name_price_mall_activity_goods_detail).endsWith("银座三越"));

        MarketInfoActivity info = Screens.start(Screens.tap(mall.findViewById(R.id.market_introduce_mall_activity)));
        Replies.await(() -> text(info, R.id.address_market_info_activity).length() > 0);
        assertEquals("银座三越", text(info, R.id.name_market_info_activity));

        // While signed out, the write-review tap targets LoginActivity; only the intent's class is
        // checked.
        assertEquals(LoginActivity.class.getName(), Screens.tap(mall.findViewById(R.id.write_common_mall_activity)).getComponent().getClassName());
    }

    /** 商品页回复 success 却没有 obj：商城页不崩，第一页为空 */
    @Test
    public void goodsPageWithoutObjLeavesAnEmptyList() {
        MallActivity mall = Screens.start(Screens.push("108", "Japan,m1,,银座三越,日本"));
        RecyclerView goods = mall.findViewById(R.id.swipe_recycler_goods_list_mall_activity);
        Replies.await(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // A reply with success true but no obj must clear the already filled list instead of
        // keeping old rows or crashing.
        mall.refreshGoodsRPageListView(GoodsRPageListResponse.objectFromData("{\"success\":true,\"reCode\":\"200\"}"));
        assertEquals(0, goods.getAdapter().getItemCount());
    }
}
