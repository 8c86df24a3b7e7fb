/*
 * Tangram cell that shows a 40 dp back-to-top icon aligned to the end edge. Clicks are forwarded
 * to the Tangram cell, which decides what a tap does.
 */
package com.hh.DG11.home.model.TangramCell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.hh.DG11.R;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.GlideUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class HomeToTopCell extends LinearLayout implements ITangramViewLifeCycle {


    private ImageView mImgIcon;

    public HomeToTopCell(Context context) {
        super(context);
        init();
    }

    public HomeToTopCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeToTopCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.END);
        mImgIcon = new ImageView(getContext());
        // The size is fixed in code at 40 dp each way, converted through Dp2PxUtils, so no layout
        // file is involved.
        addView(mImgIcon,   Dp2PxUtils.dip2px(getContext(), 40), Dp2PxUtils.dip2px(getContext(), 40));
    }


    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Loads the same bundled drawable on every bind, without a placeholder, because the cell
        // carries no data.
        GlideUtils.loadImageNoPlaceholder(getContext(), R.drawable.home_back_top, mImgIcon);
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
