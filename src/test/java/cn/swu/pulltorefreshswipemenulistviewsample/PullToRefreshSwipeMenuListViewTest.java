package cn.swu.pulltorefreshswipemenulistviewsample;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.swu.swipemenulistview.SwipeMenuItem;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PullToRefreshSwipeMenuListViewTest {

    @Test
    public void headerIsRowZeroMenusGetDataPositionsAndNoMoreStopsLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshSwipeMenuListView list = new PullToRefreshSwipeMenuListView(activity, null);
        final List<String> calls = new ArrayList<>();
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("a", "b", "c")));
        list.setMenuCreator(menu -> {
            SwipeMenuItem item = new SwipeMenuItem(activity);
            item.setWidth(120);
            item.setTitle("删除");
            menu.addMenuItem(item);
        });
        list.setOnMenuItemClickListener((position, menu, index) -> calls.add("menu " + position + "/" + index));
        list.setXListViewListener(new PullToRefreshSwipeMenuListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("loadMore");
            }
        });
        list.setPullLoadEnable(true);

        ListAdapter adapter = list.getAdapter();
        assertEquals(1 + 3 + 1, adapter.getCount());
        ViewGroup row = (ViewGroup) adapter.getView(2, null, list);
        ViewGroup menuView = (ViewGroup) row.getChildAt(1);
        menuView.getChildAt(0).performClick();

        View footer = adapter.getView(adapter.getCount() - 1, null, list);
        footer.performClick();
        footer.performClick();
        list.stopLoadMore();
        list.noMessageMore();
        footer.performClick();
        assertEquals(Arrays.asList("menu 1/0", "loadMore"), calls);
    }
}
