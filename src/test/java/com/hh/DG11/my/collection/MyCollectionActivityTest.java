/*
 * Builds a collection reply as hand-written JSON, passes it to refreshMyCollectionView and reads
 * the sold-out badge on each row; no server is used.
 */
package com.hh.DG11.my.collection;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.ListTestUtil;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的收藏: saved goods off the shelf are badged ("0" for global goods, "off_shelf" for a
 * mall's goods); the stand-in's goods are all on the shelf (saving and listing against it:
 * GoodsDetailWithServerTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    /**
     * Returns one saved-item JSON object whose outer id and goods id match. For example, item("2",
     * "m1", "off_shelf") gives a good with id 2, name n2, mallId m1 and goodsStatus off_shelf.
     */
    private static String item(String id, String mallId, String status) {
        return "{\"id\":\"" + id + "\",\"good\":{\"id\":\"" + id + "\",\"name\":\"n" + id + "\",\"mallId\":\"" + mallId
                + "\",\"goodsStatus\":\"" + status + "\"}}";
    }

    @Test
    public void savedGoodsAreListedWithOffShelfBadges() {
        MyCollectionActivity activity = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        // Three items cover the badge cases. Item 1 has an empty mallId and status 0 and is
        // badged; item 2 is a mall good marked off_shelf and is badged; item 3 is a mall good with
        // status 0 and gets no badge.
        activity.refreshMyCollectionView(MyCollectionResponse.objectFromData("{\"success\":true,\"obj\":{\"hasNext\":false,\"data\":["
                + item("1", "", "0") + "," + item("2", "m1", "off_shelf") + "," + item("3", "m1", "0") + "]}}"));

        // The loading-and-retry view is gone once a non-empty list has been shown.
        assertEquals(View.GONE, activity.findViewById(R.id.id_loading_and_retry).getVisibility());
        RecyclerView list = activity.findViewById(R.id.swip_rv_my_collection);
        assertEquals(View.VISIBLE, ListTestUtil.row(list, 0).findViewById(R.id.mycollect_sold_out_icon).getVisibility());
        assertEquals(View.VISIBLE, ListTestUtil.row(list, 1).findViewById(R.id.mycollect_sold_out_icon).getVisibility());
        assertEquals(View.GONE, ListTestUtil.row(list, 2).findViewById(R.id.mycollect_sold_out_icon).getVisibility());
    }
}
