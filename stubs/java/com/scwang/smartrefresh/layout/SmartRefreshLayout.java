// Stand-in for SmartRefreshLayout v1 (not served): the served v2 kernel under the v1 names, taking
// v1 listeners, with a plain text header and footer that show the refresh and load-more state.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    static {
        // Any layout created after this class loads that sets no header or footer of its own gets
        // these text components. The creators are static on the v2 kernel, so plain v2 layouts get
        // them too, not only this v1-named one.
        setDefaultRefreshHeaderCreator((context, layout) -> new StateText(context, true));
        setDefaultRefreshFooterCreator((context, layout) -> new StateText(context, false));
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(layout -> listener.onRefresh(SmartRefreshLayout.this));
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(final OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(layout -> listener.onLoadMore(SmartRefreshLayout.this));
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
        super.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onRefresh(SmartRefreshLayout.this);
            }

            @Override
            public void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                listener.onLoadMore(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /** Header and footer: one line of text telling the state. */
    static class StateText extends SimpleComponent implements RefreshHeader, RefreshFooter {
        private final boolean header;
        private final TextView text;
        private boolean noMoreData;

        StateText(Context context, boolean header) {
            super(context, null, 0);
            this.header = header;
            text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextColor(0xff666666);
            text.setTextSize(14);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            text.setText(header ? "下拉刷新" : "上拉加载更多");
        }

        @Override
        public void onStateChanged(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout layout,
                                   @NonNull com.scwang.smart.refresh.layout.constant.RefreshState oldState,
                                   @NonNull com.scwang.smart.refresh.layout.constant.RefreshState newState) {
            if (!header && noMoreData) {
                return;
            }
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    text.setText(header ? "下拉刷新" : "上拉加载更多");
                    break;
                case PullUpToLoad:
                    text.setText("上拉加载更多");
                    break;
                case ReleaseToRefresh:
                    text.setText("释放立即刷新");
                    break;
                case ReleaseToLoad:
                    text.setText("释放立即加载");
                    break;
                case RefreshReleased:
                case Refreshing:
                    text.setText("正在刷新...");
                    break;
                case LoadReleased:
                case Loading:
                    text.setText("正在加载...");
                    break;
                case RefreshFinish:
                    text.setText("刷新完成");
                    break;
                case LoadFinish:
                    text.setText("加载完成");
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            // Only a change of the flag rewrites the text. While the flag is set, the footer's
            // onStateChanged returns early, so the no-more-data text stays until the flag is
            // cleared.
            if (this.noMoreData != noMoreData) {
                this.noMoreData = noMoreData;
                text.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            }
            return true;
        }

        @Override
        public void setPrimaryColors(int... colors) {
            if (colors.length > 0) {
                setBackgroundColor(colors[0]);
            }
        }
    }
}
