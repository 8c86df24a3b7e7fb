/*
 * Tangram cell view that shows one image from the cell's "image" parameter inside a vertical,
 * centred LinearLayout. The constructors build the single full-size ImageView; cellInited routes
 * clicks back to the BaseCell and reports exposure. postBindView then loads the image with four
 * per-corner rounding flags, adding an outlined background when the cell's itemType is
 * "multiColumn".
 */
package com.hh.DG11.home.model.TangramCell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.hh.DG11.R;
import com.hh.DG11.utils.GlideUtils;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.ExposureSupport;

/**
 * 这里通过图片地址来展示一个图片，所以直接实现ITangramViewLifeCycle接口
 */
public class ImageViewCell extends LinearLayout implements ITangramViewLifeCycle {

    /**
     * The only child view, created once in init and reused for every bind.
     */
    private ImageView mImgIcon;

    public ImageViewCell(Context context) {
        super(context);
        init();
    }

    public ImageViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageViewCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor, so each way of creating the view ends with the same single
     * ImageView filling the layout.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        mImgIcon = new ImageView(getContext());
        addView(mImgIcon, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public void cellInited(BaseCell baseCell) {
        //通过点击事件的响应
        this.setOnClickListener(baseCell);
        // 实现item运营位的曝光功能
        ServiceManager serviceManager = baseCell.serviceManager;
        if (serviceManager != null) {
            ExposureSupport exposureSupport = serviceManager.getService(ExposureSupport.class);
            if (exposureSupport != null) {
                //调用onTrace实现对当前的ImageViewCell和BaseCell的曝光功能
                exposureSupport.onTrace(ImageViewCell.this, baseCell, baseCell.type);
            }
        }
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        // Each corner flag is read separately and passed straight to GlideUtils, so any
        // combination, such as only the two top corners, can be rounded.
        boolean isCornersLT = baseCell.optBoolParam("cornersLT");
        boolean isCornersRT = baseCell.optBoolParam("cornersRT");
        boolean isCornersLB = baseCell.optBoolParam("cornersLB");
        boolean isCornersRB = baseCell.optBoolParam("cornersRB");
        String imageUrl = baseCell.optStringParam("image");
        if (baseCell.optStringParam("itemType").equals("multiColumn")) {
            //双列模式设置圆角描边
            mImgIcon.setBackground(ContextCompat.getDrawable(this.getContext(), R.drawable.home_coupon_shape));
            // A one-pixel inset on each side keeps the loaded image from covering the outline
            // drawn by the background shape.
            mImgIcon.setPadding(1, 1, 1, 1);
        }
        // Runs on every bind, so a recycled view replaces the previous image with the one for the
        // new cell.
        GlideUtils.loadRoundedCornersCrop(getContext(), imageUrl, mImgIcon, isCornersLT, isCornersRT, isCornersLB, isCornersRB);
    }

    /**
     * Nothing is released on unbind; the next postBindView loads over the current image.
     */
    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
