package com.hh.DG11.my.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.Replies;
import com.hh.DG11.my.collection.addcollection.model.AddCollectionResponse;
import com.hh.DG11.my.collection.addcollection.presenter.AddCollectionPresenter;
import com.hh.DG11.my.collection.addcollection.view.IAddCollectionView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CollectionWithServerTest {

    @BeforeClass
    public static void startServer() {
        Replies.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Replies.stopServer();
    }

    /** 收藏商品后，我的收藏列表里出现该商品 */
    @Test
    public void addedFavouriteShowsInMyCollection() {
        Replies.signIn();
        AtomicReference<AddCollectionResponse> added = new AtomicReference<>();
        HashMap<String, Object> goods = new HashMap<>();
        goods.put("skuId", "g2");
        goods.put("mallId", "m1");
        new AddCollectionPresenter(new IAddCollectionView<AddCollectionResponse>() {
            @Override
            public void showOrHideLoading(boolean show) {
            }

            @Override
            public void showOrHideErrorView(boolean show) {
            }

            @Override
            public void refreshAddCollectionView(AddCollectionResponse response) {
                added.set(response);
            }
        }).loadStart(goods);
        Replies.await(() -> added.get() != null);
        assertTrue(added.get().success);

        MyCollectionActivity list = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.swip_rv_my_collection);
        Replies.await(() -> rows.getChildCount() > 1);
        assertEquals("资生堂悦薇乳液 100ml", ((TextView) rows.getChildAt(1).findViewById(R.id.mycollect_detil)).getText().toString());
    }
}
