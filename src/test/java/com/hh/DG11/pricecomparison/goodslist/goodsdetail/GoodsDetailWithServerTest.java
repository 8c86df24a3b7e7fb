/*
 * Covers the signed-in actions of GoodsDetailActivity against the Replies server: favouriting,
 * adding to the travel shopping list, praising and posting tips, and reporting a domestic price
 * and a scanned barcode. open signs in, launches the page as a goods push and waits until the
 * title is exactly the expected name, so each test starts from a fully loaded page for a known
 * goods id. Outcomes are checked on the same page, on a page reopened afterwards, or on the My
 * menu screens started through Screens. The assertions rest on what the server stores from the
 * calls made earlier in the same test.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.collection.MyCollectionActivity;
import com.hh.DG11.my.goodscarlist.GoodsCarListActivity;
import com.hh.DG11.scan.ScanActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Goods detail against the stand-in server, opened as a goods push opens it: favourites,
 * the travel shopping list, goods tips and a commissioner's price report and
 * barcode.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailWithServerTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * Signs in before starting the page, so it loads as that account sees it.
     */
    private static GoodsDetailActivity open(String goodsId, String name) {
        Replies.signIn();
        GoodsDetailActivity activity = Screens.start(Screens.push("106", goodsId));
        TextView title = activity.findViewById(R.id.name_activity_goods_detail);
        // Waits for the exact name rather than any text, so the page is known to show this goods
        // before the test goes on.
        Replies.await(() -> name.contentEquals(title.getText()));
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of view {@code id} in the rows of a list, in order. */
    private static List<String> texts(RecyclerView list, int id) {
        // Row 0 is requested first so that the list has child views when they are counted. Only
        // rows the RecyclerView has attached are read, so rows never laid out are left out.
        ListTestUtil.row(list, 0);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without the view, such as headers, are skipped rather than counted as blanks.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** 收藏商品后在 我的 ▸ 我的收藏 里看到它；在梅西百货收藏的那件打开的是梅西百货的这件商品 */
    @Test
    public void favouriteShowsInMyCollection() {
        GoodsDetailActivity activity = open("g2", "资生堂悦薇乳液 100ml");
        TextView collect = activity.findViewById(R.id.tc_collect_activity_goods_detail);
        collect.performClick();
        // The label changes to 已收藏 only once the server has answered, so the wait also proves the
        // request went through.
        Replies.await(() -> "已收藏".contentEquals(collect.getText()));

        MyCollectionActivity mine = Screens.start(Screens.myMenu("我的收藏"));
        RecyclerView rows = mine.findViewById(R.id.swip_rv_my_collection);
        Replies.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // The account already has a favourite in the server data; the goods just saved comes
        // second.
        assertEquals(Arrays.asList("兰蔻小黑瓶精华 100ml", "资生堂悦薇乳液 100ml"), texts(rows, R.id.mycollect_detil));

        GoodsDetailActivity inMall = Screens.start(Screens.tap(ListTestUtil.row(rows, 0)));
        // Row 0 was saved in a mall, so tapping it opens that mall's page, whose header ends with
        // the mall name.
        Replies.await(() -> ((TextView) inMall.findViewById(R.id.name_price_mall_activity_goods_detail)).getText().toString().endsWith("梅西百货"));
    }

    /** 加入购物清单（底部弹出的选择）后，我的 ▸ 购物清单 里多了这件商品 */
    @Test
    public void addedGoodsShowInMyTravelList() {
        GoodsDetailActivity activity = open("g9", "雪肌精化妆水 200ml");
        // The tap opens a bottom sheet shown as a popup window; only its add button sends the
        // request.
        Screens.tap(activity.findViewById(R.id.add_shop_car_activity_goods_detail));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        sheet.findViewById(R.id.add_my_shop_add_cart_goods_detail).performClick();
        Replies.await(() -> "已加入购物清单".equals(ShadowToast.getTextOfLatestToast()));

        GoodsCarListActivity list = Screens.start(Screens.myMenu("购物清单"));
        RecyclerView rows = list.findViewById(R.id.swipe_recycler_activity_good_car_list);
        Replies.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // g1 is already on the account's list, and the newly added goods follows it.
        assertEquals(Arrays.asList("资生堂红腰子精华 50ml", "雪肌精化妆水 200ml"), texts(rows, R.id.introduction));
    }

    /** 心得：给别人的心得点赞，写下自己的心得，服务器记下后重新载入，两条都在 */
    @Test
    public void praiseATipAndPostOne() {
        GoodsDetailActivity activity = open("g1", "资生堂红腰子精华 50ml");
        RecyclerView tips = activity.findViewById(R.id.swipe_recycler_add_words_activity_goods_detail);
        Replies.await(() -> tips.getAdapter() != null && tips.getAdapter().getItemCount() > 0);
        View tip = ListTestUtil.row(tips, 0);
        // The praise count starts at 3, so a single click must make it 4.
        assertEquals("3", text(tip, R.id.goods_detail_add_word_item_praise_text));
        tip.findViewById(R.id.goods_detail_add_word_item_praise).performClick();
        // Row 0 is fetched again on every poll, because after the server replies the row may be
        // bound to a different view.
        Replies.await(() -> "4".equals(text(ListTestUtil.row(tips, 0), R.id.goods_detail_add_word_item_praise_text)));

        EditText mine = activity.findViewById(R.id.add_word_edit_content_activity_goods_detail);
        mine.setText("免税店买更便宜");
        // Enter posts the tip; after the server records it the page reloads the tips and shows the
        // more button, and clicking it lists the new tip as the second row.
        mine.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View more = activity.findViewById(R.id.add_words_more_activity_goods_detail);
        Replies.await(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        assertEquals("免税店买更便宜", text(ListTestUtil.row(tips, 1), R.id.goods_detail_add_word_item_content));
    }

    /**
     * 比价专员（示例用户）：还没有国内价格时国内参考价是最便宜商城的人民币价；报的国内价格刷新后显示为国内参考价，扫到的条码随之填进条码框；
     * 确认后服务器记下，再打开商品时条码框是新条码；在银座三越的这件商品里报的国内价格显示为这一页的国内参考价
     */
    @Test
    public void reportASeenPriceAndFixTheBarcodeByScanning() {
        GoodsDetailActivity activity = open("g1", "资生堂红腰子精华 50ml");
        TextView price = activity.findViewById(R.id.interior_price_activity_goods_detail);
        // With no reported domestic price yet, the reference is the cheapest mall's CNY price:
        // 11,500 JPY × 0.048 = 552.
        assertEquals("国内参考价：￥552", price.getText().toString());
        Intent scanning = Screens.tap(activity.findViewById(R.id.upc_scan_activity_goods_detail));
        ScanActivity scan = Screens.start(scanning);
        // The scan result is fed in directly instead of decoding a camera image, and the scan
        // screen's result is then passed to the detail page by hand, since Robolectric does not
        // deliver it between the two activities.
        scan.onScanQRCodeSuccess("4901872029999");
        shadowOf(activity).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        ((EditText) activity.findViewById(R.id.edit_comparison_price_activity_goods_detail)).setText("399");
        activity.findViewById(R.id.ok_comparison_price_activity_goods_detail).performClick();
        // Once the report is stored and the page refreshed, 399 becomes the reference price.
        Replies.await(() -> price.getText().toString().endsWith("￥399"));
        TextView code = activity.findViewById(R.id.upc_edit_content_activity_goods_detail);
        // The scanned code was put into the barcode box when the scan result arrived, before the
        // price report.
        assertEquals("4901872029999", code.getText().toString());
        activity.findViewById(R.id.upc_edit_sure_activity_goods_detail).performClick();
        Replies.await(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()));

        // Opening the goods again reloads it from the server, so the barcode box proves the
        // confirmed code was stored.
        GoodsDetailActivity again = open("g1", "资生堂红腰子精华 50ml");
        assertEquals("4901872029999", text(again.getWindow().getDecorView(), R.id.upc_edit_content_activity_goods_detail));

        // Row 1 of the first country's mall list is the 银座三越 offer, the same mall used in
        // GoodsDetailActivityTest.
        View mall = ListTestUtil.row(ListTestUtil.row(again.findViewById(R.id.swipe_recycler_comparison_activity_goods_detail), 0)
                .findViewById(R.id.swipe_recycler_goods_detail_goods_globe_item), 1);
        GoodsDetailActivity inMall = Screens.start(Screens.tap(mall));
        TextView mallPrice = inMall.findViewById(R.id.interior_priceR_activity_goods_detail);
        Replies.await(() -> text(inMall.getWindow().getDecorView(), R.id.name_price_mall_activity_goods_detail).endsWith("银座三越"));
        ((EditText) inMall.findViewById(R.id.edit_comparison_price_activity_goods_detail)).setText("310");
        inMall.findViewById(R.id.ok_comparison_price_activity_goods_detail).performClick();
        // The mall page shows its reference price in a separate view (interior_priceR), and a
        // price reported there appears in it unchanged.
        Replies.await(() -> "国内参考价：￥310".equals(mallPrice.getText().toString()));
    }
}
