package com.hh.DG11.pricecomparison.goodslist.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.setting.SelectCountryActivity;
import com.hh.DG11.pricecomparison.SentRequests;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.secret.writereview.WriteReviewActivity;
import com.hh.DG11.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * Jobs 45-50 on the goods detail page: prices per country, refused tips and price reports
 * (favourites, the shopping list, tips and price reports against the server:
 * GoodsDetailWithServerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private static String country(String id) {
        return "{countryId:'" + id + "',chineseName:'" + id + "',currencyType:'X',salesState:'sale',innerMallList:[]}";
    }

    private static final String DETAIL = "{success:true,obj:{addTips:true,comparePriceCountry:['jp','us'],"
            + "skuList:[{id:'s1',name:'Red',lowestCountry:'jp',lowestPrice:80,priceList:[]}],"
            + "skuDetial:{id:'s1',spuId:'p1',name:'Watch',sellPrice:100,priceCommissioner:true,rotateImages:[],"
            + "relevancyGoodList:[" + country("jp") + "," + country("us") + "," + country("fr") + "]}}}";

    private GoodsDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        SentRequests.start();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", "p1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("GoodsDetail", bundle);
        activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        assertEquals("p1", SentRequests.last("/goods/detail.html").get("spuId"));
        activity.refreshGoodsDetailView(GoodsDetailResponse.objectFromData(DETAIL));
    }

    @After
    public void tearDown() throws Exception {
        SentRequests.stop();
    }

    private void login() {
        SharedPreferencesUtils.getInstance(activity).saveToken(true, "token1");
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void chooseCountries(String selectId) {
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("selectId", selectId));
    }

    @Test
    public void globalPricesShowTheComparedCountriesThenTheChosenOnes() {
        RecyclerView countries = activity.findViewById(R.id.swipe_recycler_comparison_activity_goods_detail);
        assertEquals(2, countries.getAdapter().getItemCount());

        login();
        activity.findViewById(R.id.select_country_activity_goods_detail).performClick();
        Intent select = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(SelectCountryActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(Arrays.asList("jp", "us", "fr"), select.getStringArrayListExtra("relevancyList"));

        chooseCountries("fr");
        assertEquals(1, countries.getAdapter().getItemCount());
        chooseCountries("-1");
        assertEquals(3, countries.getAdapter().getItemCount());
    }

    /** 空的心得、空的报价不发出 */
    @Test
    public void emptyTipsAndPriceReportsAreRefused() {
        EditText tip = activity.findViewById(R.id.add_word_edit_content_activity_goods_detail);
        tip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("说说你的心得吧！", ShadowToast.getTextOfLatestToast());
        assertNull(SentRequests.last("/goodTips/addGoodTips.html"));

        activity.findViewById(R.id.ok_comparison_price_activity_goods_detail).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertNull(SentRequests.last("/marketPrice/addGoodR.html"));
    }

    @Test
    public void goodsNoLongerSoldShowsANoticeAndClosesThePage() {
        activity.refreshGoodsDetailView(GoodsDetailResponse.objectFromData("{success:false}"));
        TextView notice = activity.findViewById(R.id.empty_activity_goods_detail);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("亲，该商品目前已经下架啦~", notice.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
    }

    /** 分享面板的“秘密堂”：登录后带着这件商品去写晒单 */
    @Test
    public void shareBoardPostsTheGoodsToTheCommunity() {
        login();
        activity.findViewById(R.id.img_share_title_activity_goods_detail).performClick();
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(Arrays.asList(board.getItems()).contains("秘密堂"));
        board.clickOnItem(Arrays.asList(board.getItems()).indexOf("秘密堂"));
        Intent write = nextStarted();
        assertEquals(WriteReviewActivity.class.getName(), write.getComponent().getClassName());
        assertTrue(write.hasExtra("goodsShare"));
    }
}
