/*
 * Gives every RecyclerView item the same inset on all four sides, half of the configured space, so
 * two neighbouring items end up a full space apart.
 */
package com.hh.DG11.utils.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格/瀑布流每个条目四周留出space/2像素的空白，相邻条目之间为space
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division drops an odd pixel: a space of 5 gives insets of 2, so neighbours sit 4
        // pixels apart.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
