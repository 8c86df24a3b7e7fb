package com.hh.DG11.pricecomparison.goodslist.goodsdetail.entrustfriends;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.hh.DG11.pricecomparison.SentRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Job 48: ask a friend to buy goods for me (EntrustFriendsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class EntrustFriendsActivityTest {

    @Before
    public void setUp() throws Exception {
        SentRequests.start();
    }

    @After
    public void tearDown() throws Exception {
        SentRequests.stop();
    }

    private static View laidOutChild(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    @Test
    public void friendsAreListedByLetterAndTheChosenOneGetsTheGoods() {
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", "s1");
        bundle.putInt("buyCount", 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EntrustFriendsActivity.class).putExtra("EntrustFriends", bundle);
        EntrustFriendsActivity activity = Robolectric.buildActivity(EntrustFriendsActivity.class, intent).setup().get();
        assertEquals("mutualattention", SentRequests.last("/member/memberListByType.html").get("friendType"));

        activity.refreshAttentionView(AttentionResponse.objectFromData("{success:true,obj:{data:["
                + "{id:'f2',nickName:'Bob',nameIndex:'B'},{id:'f1',nickName:'Amy',nameIndex:'A',remarkName:'Aunt'}]}}"));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_activity_entrust_friend).getVisibility());
        RecyclerView sections = activity.findViewById(R.id.swipe_recycler_my_friends_list_activity_entrust_friend);
        // one section per letter A..Z and #
        assertEquals(27, sections.getAdapter().getItemCount());
        ViewGroup sectionB = (ViewGroup) laidOutChild(sections, 1);
        laidOutChild((RecyclerView) sectionB.findViewById(R.id.reycler_item_price_comparison_fragment_global_brand), 0).performClick();

        Map<String, String> sent = SentRequests.last("/travelshopping/addShoppingList.html");
        assertEquals("f2", sent.get("friendId"));
        assertEquals("s1", sent.get("skuId"));
        assertEquals("3", sent.get("buyCount"));
    }
}
