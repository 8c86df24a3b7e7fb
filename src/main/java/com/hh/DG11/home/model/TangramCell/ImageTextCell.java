/*
 * Tangram cell that shows an image above an optional one-line title, both built in code rather
 * than from a layout. cellInited forwards taps to the Tangram cell and, when an ExposureSupport
 * service exists, asks it to trace this view's exposure. postBindView fills the image from the
 * "image" param and the title from "navTitle".
 */
package com.hh.DG11.home.model.TangramCell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hh.DG11.R;
import com.hh.DG11.utils.GlideUtils;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.ExposureSupport;

public class ImageTextCell extends LinearLayout implements ITangramViewLifeCycle {

    private ImageView mImgIcon;
    private TextView mTvTitle;

    public ImageTextCell(Context context) {
        super(context);
        init();
    }

    public ImageTextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageTextCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        mImgIcon = new ImageView(getContext());
        // Lets the image's height follow its aspect ratio across the full width.
        mImgIcon.setAdjustViewBounds(true);
        addView(mImgIcon, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        mTvTitle = new TextView(getContext());
        // Long titles stay on a single line and end in an ellipsis.
        mTvTitle.setSingleLine(true);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        addView(mTvTitle, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
        ServiceManager serviceManager = cell.serviceManager;
        if (null != serviceManager) {
            ExposureSupport exposureSupport = serviceManager.getService(ExposureSupport.class);
            if (exposureSupport != null) {
                // Tracing is skipped without error when there is no service manager or no exposure
                // service.
                exposureSupport.onTrace(this, cell, cell.type);
            }
        }
    }

    @Override
    public void postBindView(BaseCell cell) {
        GlideUtils.loadImage(getContext(),cell.optStringParam("image"), mImgIcon);
        String title = cell.optStringParam("navTitle");
        if (!TextUtils.isEmpty(title)){
            mTvTitle.setVisibility(VISIBLE);
            mTvTitle.setText(title);
        }else{
            // Clears the text as well as hiding it, so a reused view never keeps an earlier item's
            // title.
            mTvTitle.setText("");
            mTvTitle.setVisibility(GONE);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
