/*
 * Vertical letter index that draws its labels as evenly spaced text: A to Z then '#', or the list
 * given to setIndexList. A touch or drag maps the finger's height to a label. The bar then asks
 * the attached ListView's adapter, through SectionIndexer, for the first row of that letter and
 * selects it. Header rows in the ListView are counted, so the jump lands on the intended row.
 */
package com.hh.DG11.utils.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 右侧字母索引条：按下或滑动到某个字母时，列表滚动到该字母的第一条（列表的Adapter需实现SectionIndexer）
 */
public class SideBar extends View {

    /**
     * Labels are drawn top to bottom; only the first character of a label is used as the section
     * key.
     */
    private List<String> indexList = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    private ListView listView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 12sp, scaled by the user's font setting through scaledDensity.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    /**
     * 只显示有数据的字母
     */
    public void setIndexList(List<String> indexList) {
        // The list is copied, so later changes to the caller's list do not change what is drawn or
        // hit-tested.
        this.indexList = new ArrayList<>(indexList);
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexList.isEmpty()) {
            // Touches are always consumed, even when there are no labels, so they never fall
            // through to views behind the bar.
            return true;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Each label owns an equal band of the height. With 27 labels on a 540px bar, y = 100
            // gives 100 / 540 * 27 = 5, which is the label "F".
            int index = (int) (event.getY() / getHeight() * indexList.size());
            // The index is clamped because a drag can move above or below the view, which would
            // give a negative or too-large index.
            index = Math.max(0, Math.min(indexList.size() - 1, index));
            scrollToSection(indexList.get(index));
        }
        return true;
    }

    private void scrollToSection(String letter) {
        if (listView == null || letter.length() == 0) {
            return;
        }
        ListAdapter adapter = listView.getAdapter();
        int headerCount = 0;
        // ListView wraps its adapter in a HeaderViewListAdapter when headers or footers exist.
        // Unwrapping reaches the SectionIndexer, and the header count is added back to the
        // position.
        if (adapter instanceof HeaderViewListAdapter) {
            headerCount = ((HeaderViewListAdapter) adapter).getHeadersCount();
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof SectionIndexer) {
            // The letter's character code is passed as the section, which matches adapters such as
            // JessicaIndexedAdapter. The '#' label passes 35.
            int position = ((SectionIndexer) adapter).getPositionForSection(letter.charAt(0));
            // -1 means no row starts with that letter, so the list stays where it is.
            if (position != -1) {
                listView.setSelection(position + headerCount);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indexList.isEmpty()) {
            return;
        }
        float itemHeight = (float) getHeight() / indexList.size();
        for (int i = 0; i < indexList.size(); i++) {
            // Each label is centered in its band. A third of the text size is added to shift the
            // baseline down, so the glyphs sit near the band's middle.
            canvas.drawText(indexList.get(i), getWidth() / 2f, itemHeight * i + itemHeight / 2 + paint.getTextSize() / 3, paint);
        }
    }
}
