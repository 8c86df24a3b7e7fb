/*
 * Opens the scanner from the home tab and hands it a code through its own success callback. It
 * checks that the scanner closes and starts the goods page with that code as supplierCode, and
 * that the goods name then loads for that code.
 */
package com.hh.DG11.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.main.Screens;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /**
     * 首页扫码比价：扫到的条码作为商品条码打开商品详情，服务器按条码找到商品。相机是设备，
     * 这里由测试代它把扫到的码交给扫码控件的回调（ScanActivity 自己）
     */
    @Test
    public void scannedCodeOpensTheGoodsOfThatCode() {
        ScanActivity scan = Screens.start(Screens.tap(Screens.main(0).findViewById(R.id.home_scan_icon)));
        scan.onScanQRCodeSuccess("4901872020001");
        // The scanner finishes as soon as it has a code, so the next started intent is the goods
        // detail.
        assertTrue(scan.isFinishing());
        Intent detail = Screens.next();
        assertEquals("4901872020001", detail.getBundleExtra("GoodsDetail").getString("supplierCode"));
        GoodsDetailActivity goods = Screens.start(detail);
        TextView name = goods.findViewById(R.id.name_activity_goods_detail);
        // The name fills in asynchronously; the test waits until it matches the goods the server
        // holds for that code.
        Replies.await(() -> "资生堂红腰子精华 50ml".contentEquals(name.getText()));
    }
}
