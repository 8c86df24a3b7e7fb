package com.hh.DG11.pricepraiy.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.hh.DG11.R;
import com.hh.DG11.activity.Goods_List_Activity;
import com.hh.DG11.application.MainallActivity;
import com.hh.DG11.modle.GoodsListUtils;
import com.hh.DG11.utils.net.FakeNetClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The price tab's category grid: the categories come from getCategoryList and a tap opens that
 * category's goods list.
 */
@RunWith(RobolectricTestRunner.class)
public class PricepraityFragmentTest {

    @Test
    public void categoryTapOpensItsGoodsList() throws Exception {
        FakeNetClient server = FakeNetClient.install();
        server.answers.put("/json/getCategoryList.html", "{\"obj\":{\"categoryList\":["
                + "{\"categoryNo\":\"c1\",\"categoryName\":\"美妆\",\"categoryPicUrl\":\"\"},"
                + "{\"categoryNo\":\"c2\",\"categoryName\":\"母婴\",\"categoryPicUrl\":\"\"}]}}");
        MainallActivity activity = Robolectric.buildActivity(MainallActivity.class).setup().get();
        ((android.view.View) activity.findViewById(R.id.btn_price_parity).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        GridView grid = activity.findViewById(R.id.pricepraity_gridview);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Goods_List_Activity.class.getName(), next.getComponent().getClassName());
        GoodsListUtils goods = (GoodsListUtils) next.getSerializableExtra("goodslist");
        assertEquals("PRICEPRAITY", goods.getType());
        assertEquals("c2", goods.getValye());
        assertEquals("母婴", goods.getName());
    }
}
