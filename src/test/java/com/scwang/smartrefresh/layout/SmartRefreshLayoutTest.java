package com.scwang.smartrefresh.layout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmartRefreshLayoutTest {
    private SmartRefreshLayout layout;
    private final List<String> calls = new ArrayList<>();
    private RefreshLayout given;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new SmartRefreshLayout(activity, null);
        layout.addView(new View(activity), new ViewGroup.LayoutParams(-1, -1));
        activity.setContentView(layout);
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                calls.add("refresh");
                given = refreshLayout;
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                calls.add("loadMore");
                given = refreshLayout;
            }
        });
        ShadowLooper.idleMainLooper();
    }

    private void settle() {
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Test
    public void refreshCallsTheV1ListenerWithTheLayoutAndFinishEndsIt() {
        assertTrue(layout.autoRefresh());
        settle();
        assertEquals("refresh", calls.get(0));
        assertSame(layout, given);
        assertSame(RefreshState.Refreshing, layout.getState());
        layout.finishRefresh();
        settle();
        assertNotEquals(RefreshState.Refreshing, layout.getState());
    }

    @Test
    public void loadMoreIsEnabledByTheListenerAndStopsWithNoMoreData() {
        assertTrue(layout.autoLoadMore());
        settle();
        assertEquals("loadMore", calls.get(0));
        assertSame(RefreshState.Loading, layout.getState());
        layout.finishLoadMore();
        settle();
        assertNotEquals(RefreshState.Loading, layout.getState());

        layout.setNoMoreData(true);
        settle();
        assertFalse(layout.autoLoadMore());
        assertEquals(1, calls.size());
    }
}
