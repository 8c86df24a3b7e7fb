package com.hh.DG11.home.fashion;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.HomeTestUtil;
import com.hh.DG11.home.fashion.model.FashionResponse;
import com.hh.DG11.utils.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 时尚资讯（job 21）：两行标题、点开网页
 */
@RunWith(RobolectricTestRunner.class)
public class FashionActivityTest {

    @Test
    public void listsTheNewsAndOpensThePage() {
        FashionActivity activity = Robolectric.buildActivity(FashionActivity.class).setup().get();
        activity.refreshFashionView(FashionResponse.objectFromData("{\"success\":true,\"obj\":{\"hasNext\":false,\"data\":["
                + "{\"recommendedId\":\"f1\",\"recommendedTitle\":\"春季</br>新品\",\"recommendedPagelink\":\"https://news.example/1\"},"
                + "{\"recommendedId\":\"f2\",\"recommendedTitle\":\"夏季\"}]}}"));
        RecyclerView list = activity.findViewById(R.id.swipe_recycler_activity_fashion);
        View first = HomeTestUtil.item(list, 0);
        assertEquals("春季", ((TextView) first.findViewById(R.id.fashion1Name)).getText().toString());
        assertEquals("新品", ((TextView) first.findViewById(R.id.fashion2Name)).getText().toString());
        assertEquals(View.GONE, HomeTestUtil.item(list, 1).findViewById(R.id.fashion2Name).getVisibility());

        first.performClick();
        assertEquals(WebViewActivity.class.getName(), HomeTestUtil.nextStartedClass());
    }
}
