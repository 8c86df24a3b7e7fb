/*
 * Reports which adapter positions of a RecyclerView are on screen, passing each to the listener as
 * a decimal-string id. recordViewShowCount binds the RecyclerView and schedules an immediate
 * report, and afterwards the scroll listener reports again whenever scrolling stops. Both paths
 * share the recorded set, which filters only when isOnce is true.
 */
package com.hh.DG11.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.HashSet;
import java.util.Set;

/**
 * 列表曝光统计：滚动停止时，屏幕上可见的条目（以位置为id）回调一次OnRecyclerExposure；
 * isOnce为true时同一位置只回调一次，recordViewShowCount清除记录并重新统计当前可见的条目
 */
public class ViewShowCountUtils {

    private final boolean isOnce;
    private final OnRecyclerExposureListener mListener;
    /**
     * Holds positions already reported; it is read only when isOnce is set, and it is cleared on
     * each recordViewShowCount so that positions count again after a refresh.
     */
    private final Set<Integer> mRecorded = new HashSet<>();
    private RecyclerView mRecyclerView;

    public ViewShowCountUtils(boolean isOnce, OnRecyclerExposureListener listener) {
        this.isOnce = isOnce;
        this.mListener = listener;
    }

    public void recordViewShowCount(final RecyclerView recyclerView) {
        mRecorded.clear();
        // The reference check adds the scroll listener once per RecyclerView, so repeated calls
        // for the same list do not stack listeners.
        if (mRecyclerView != recyclerView) {
            mRecyclerView = recyclerView;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recordVisible(rv);
                    }
                }
            });
        }
        // Posting waits until the current layout pass has run; before layout the find calls return
        // NO_POSITION and nothing would be reported.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recordVisible(recyclerView);
            }
        });
    }

    private void recordVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int first = RecyclerView.NO_POSITION;
        int last = RecyclerView.NO_POSITION;
        // GridLayoutManager extends LinearLayoutManager, so it takes this branch. Any other layout
        // manager leaves both values at NO_POSITION and reports nothing. Partly visible items
        // count as visible.
        if (layoutManager instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Each span gives its own position: firsts [4,5] and lasts [9,10] give the range 4 to
            // 10. A span with no visible item gives -1, which makes first NO_POSITION and skips
            // the report.
            int[] firsts = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null);
            int[] lasts = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            first = Integer.MAX_VALUE;
            for (int position : firsts) {
                first = Math.min(first, position);
            }
            for (int position : lasts) {
                last = Math.max(last, position);
            }
        }
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return;
        }
        for (int i = first; i <= last; i++) {
            // Without isOnce every visible position is reported on each stop; with isOnce, Set.add
            // returns false for a repeat, so each position is reported once until the next clear.
            if (!isOnce || mRecorded.add(i)) {
                mListener.OnRecyclerExposure(String.valueOf(i));
            }
        }
    }

    public interface OnRecyclerExposureListener {
        void OnRecyclerExposure(String id);
    }
}
