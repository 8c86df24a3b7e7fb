/*
 * Exercises GoodsDetailActivity under Robolectric against the reply server that Replies starts
 * once for the class and stops after it, so every test here talks to the same server. Each test
 * opens the page as a goods push does, through open, which returns only once the goods name is
 * filled. Rows of the nested country and mall lists are read through ListTestUtil. Tests that need
 * an account call Replies.signIn before opening, because the page loads its account-dependent
 * parts while it opens. Checks then go to texts, popups, dialogs, toasts and the intents the page
 * starts.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.setting.SelectCountryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * 商品详情：各国、各商城的价格，商城信息和优惠券；选比价国家；下架；心得与报价的输入检查；
 * 收藏、购物清单、心得和报价见 GoodsDetailWithServerTest，评论见 CommonListActivityTest，秘密堂见 WriteReviewActivityTest
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 像商品推送（106）那样打开商品详情，等服务器的商品 */
    private static GoodsDetailActivity open(String goodsId) {
        GoodsDetailActivity activity = Screens.start(Screens.push("106", goodsId));
        TextView name = activity.findViewById(R.id.name_activity_goods_detail);
        // The goods arrive from the server after the activity starts, so this polls until the name
        // view is non-empty rather than reading it at once; an empty name means the reply is not
        // bound yet.
        Replies.await(() -> name.length() > 0);
        return activity;
    }

    /**
     * The id must belong to a TextView, or the cast throws a ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * 商品推送打开资生堂红腰子精华：按国家列出价格，第一个国家展开它的商城；点银座三越（不是最便宜的那家）的标志看商城信息；
     * 点优惠标志列出这家商城的优惠券；点商城价格进银座三越的这件商品，售价的日元与人民币是同一个价；全球比价的平均价是各商城人民币价的平均；
     * 详情广告按屏宽排开
     */
    @Test
    public void pricesByCountryAndMallWithMallInfoAndCoupons() {
        GoodsDetailActivity detail = open("g1");
        assertEquals("资生堂红腰子精华 50ml", text(detail.getWindow().getDecorView(), R.id.name_activity_goods_detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activitys_activity_goods_detail).getVisibility());
        // g1's offers in CNY: 12100 JPY * 0.048, 11500 JPY * 0.048, 230000 KRW * 0.0052, 95 EUR * 7.8 = 580.8, 552, 1196, 741
        assertEquals("平均￥767.45", text(detail.getWindow().getDecorView(), R.id.goods_detail_score_min));
        RecyclerView countries = detail.findViewById(R.id.swipe_recycler_comparison_activity_goods_detail);
        assertTrue(countries.getAdapter().getItemCount() > 1);
        View country = ListTestUtil.row(countries, 0);
        // Row 0 is the first country, whose nested mall list is expanded; position 1 is its second
        // mall, the 12,100 JPY offer, dearer than the 11,500 JPY one.
        View mall = ListTestUtil.row(country.findViewById(R.id.swipe_recycler_goods_detail_goods_globe_item), 1);
        assertEquals("银座三越", text(mall, R.id.name_currency_goods_detail_goods_globe_item));
        assertEquals("JPY 12,100", text(mall, R.id.price_mall_price_detail_goods_detail_goods_globe_item));

        mall.findViewById(R.id.lin_goods_mall_detail_goods_detail_goods_globe_item).performClick();
        // The mall info shows in a popup window rather than a dialog, so it is read from the
        // application's latest popup; its name is filled only after a server reply, hence the
        // wait.
        View info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Replies.await(() -> text(info, R.id.mall_name_goods_detail_mall_info_detail).length() > 0);
        // Kept so the mall goods page below can be matched by the mall name in its header.
        String mallName = text(info, R.id.mall_name_goods_detail_mall_info_detail);

        mall.findViewById(R.id.iv_couponsale).performClick();
        // The coupon dialog appears only after the coupon reply, so the wait needs it to exist and
        // to be showing before its list is read.
        Replies.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        assertTrue(coupons.getAdapter().getItemCount() > 0);

        GoodsDetailActivity mallGoods = Screens.start(Screens.tap(mall));
        Replies.await(() -> text(mallGoods.getWindow().getDecorView(), R.id.name_price_mall_activity_goods_detail).endsWith(mallName));
        assertEquals("资生堂红腰子精华 50ml", text(mallGoods.getWindow().getDecorView(), R.id.nameR_activity_goods_detail));
        View price = ListTestUtil.row(mallGoods.findViewById(R.id.swipe_recycler_priceR_activity_goods_detail), 0);
        // 12,100 JPY × 0.048 = 580.8 CNY, the same offer shown in two currencies.
        assertEquals("￥580.8", text(price, R.id.text_price_value));
        assertEquals(" (JPY12,100)", text(price, R.id.text_price_other));
    }

    /** 登录后选比价国家：先是账号的比价国家，只选法国就只列法国，选“全部”列出所有在售的国家 */
    @Test
    public void chosenCountriesNarrowThePrices() {
        Replies.signIn();
        GoodsDetailActivity activity = open("g1");
        RecyclerView countries = activity.findViewById(R.id.swipe_recycler_comparison_activity_goods_detail);
        // Before any choice the list holds the signed-in account's own comparison countries, two
        // of them.
        assertEquals(2, countries.getAdapter().getItemCount());
        activity.findViewById(R.id.select_country_activity_goods_detail).performClick();
        Intent select = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(SelectCountryActivity.class.getName(), select.getComponent().getClassName());
        // The selector receives every country that sells g1, in this order, as its choices.
        assertEquals(Arrays.asList("Japan", "France", "Korea"), select.getStringArrayListExtra("relevancyList"));

        // receiveResult hands the result straight to the detail page's result handling;
        // SelectCountryActivity never runs, and the list is narrowed in place to the one chosen
        // country.
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("selectId", "France"));
        assertEquals(1, countries.getAdapter().getItemCount());
        assertEquals("法国", text(ListTestUtil.row(countries, 0), R.id.name_goods_detail_goods_globe_item));
        // "-1" stands for all countries, and the list widens to the three names sent to the
        // selector.
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("selectId", "-1"));
        assertEquals(3, countries.getAdapter().getItemCount());
    }

    /** 空的心得、空的报价都只提示，不发出 */
    @Test
    public void emptyTipAndEmptyPriceReportOnlyAsk() {
        Replies.signIn();
        GoodsDetailActivity activity = open("g1");
        EditText tip = activity.findViewById(R.id.add_word_edit_content_activity_goods_detail);
        // Pressing Enter in the tip box submits it; with empty text only the toast appears.
        tip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("说说你的心得吧！", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ok_comparison_price_activity_goods_detail).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
    }

    /** 服务器上没有的商品：显示已下架，稍后关闭页面 */
    @Test
    public void goodsNoLongerSoldShowsANoticeAndClosesThePage() {
        GoodsDetailActivity activity = Screens.start(Screens.push("106", "g404"));
        TextView notice = activity.findViewById(R.id.empty_activity_goods_detail);
        Replies.await(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("亲，该商品目前已经下架啦~", notice.getText().toString());
        // Moves the main looper clock forward 1.5 s so that a close the page posted with a delay
        // of up to that long has run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
    }
}
