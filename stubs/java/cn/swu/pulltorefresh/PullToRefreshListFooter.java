// Stand-in for the cn.swu pull-to-refresh list's footer (not served): a line telling the
// load-more state, lifted by its bottom margin while the list is pulled up.
package cn.swu.pulltorefresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullToRefreshListFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_NO_MORE = 3;

    private final TextView mText;

    public PullToRefreshListFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mText = new TextView(context);
        mText.setTextColor(0xff666666);
        mText.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(0, pad, 0, pad);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        if (state == STATE_READY) {
            mText.setText("松开载入更多");
        } else if (state == STATE_LOADING) {
            mText.setText("正在加载...");
        } else if (state == STATE_NO_MORE) {
            mText.setText("没有更多数据了");
        } else {
            mText.setText("查看更多");
        }
    }

    public int getBottomMargin() {
        return ((LayoutParams) mText.getLayoutParams()).bottomMargin;
    }

    public void setBottomMargin(int height) {
        LayoutParams lp = (LayoutParams) mText.getLayoutParams();
        lp.bottomMargin = Math.max(0, height);
        mText.setLayoutParams(lp);
    }

    /** 底部可见或隐藏（不可加载更多时隐藏） */
    public void setShown(boolean shown) {
        mText.setVisibility(shown ? VISIBLE : GONE);
    }
}
