/*
 * Tangram cell that shows a title and an optional "more" label taken from the first two entries of
 * the cell's "itemData" JSON list, using a layout inflated into this vertical LinearLayout.
 * cellInited makes the whole cell clickable through the BaseCell and reports exposure.
 * postBindView resets both views and then fills them from the parsed list, ignoring entries after
 * the second.
 */
package com.hh.DG11.home.model.TangramCell;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hh.DG11.R;
import com.hh.DG11.home.model.ItemDataType.HomeItemTypeBean;
import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.tangram.support.ExposureSupport;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 标题的cell
 */
public class TitleTextViewCell extends LinearLayout implements ITangramViewLifeCycle {

    private String text, more;
    private View mView;
    private TextView mTvTitle, mTvMore;

    public TitleTextViewCell(Context context) {
        super(context);
        init();
    }

    public TitleTextViewCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleTextViewCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        //找到布局
        mView = LayoutInflater.from(getContext()).inflate(R.layout.home_cell_title, this);
        mTvTitle = mView.findViewById(R.id.home_title_cell_title);
        mTvMore = mView.findViewById(R.id.home_title_cell_more);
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
                //调用onTrace实现对当前的TitleTextViewCell和BaseCell的曝光功能
                exposureSupport.onTrace(TitleTextViewCell.this, baseCell, baseCell.type);
            }
        }
    }

    @Override
    public void postBindView(BaseCell baseCell) {
        //得到数据
        String mItemData = baseCell.optStringParam("itemData");
        //实例化解析器
        Type head = new TypeToken<ArrayList<HomeItemTypeBean>>() {
        }.getType();
        // The list is parsed again on every bind because the previous data is not cached.
        ArrayList<HomeItemTypeBean> homeItemTypeBeans = new Gson().fromJson(mItemData, head);
        // The view is reused across binds, so both texts are reset first; an empty or missing
        // "itemData" (null here) leaves the title empty and the "more" view hidden.
        mTvTitle.setText("");
        mTvMore.setVisibility(View.GONE);
        if (null != homeItemTypeBeans && homeItemTypeBeans.size() > 0) {
            // Example: entries with texts "Hot" and "" show "Hot" as the title with "more" hidden;
            // "" and "All" leave the title empty and show "All". Entries from the third on change
            // nothing.
            for (int i = 0; i < homeItemTypeBeans.size(); i++) {
                String text = homeItemTypeBeans.get(i).getText();
                if (!TextUtils.isEmpty(text)) {//文字不为空，才展示
                    if (i == 0) {//默认第一个是标题
                        mTvTitle.setText(text);
                    } else if (i == 1) {
                        mTvMore.setVisibility(View.VISIBLE);
                        mTvMore.setText(text);
                    }
                } else {//没有数据隐藏view
                    // An empty "more" text keeps the view hidden, as does a single-entry list.
                    if (i == 1) {
                        mTvMore.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Nothing needs undoing on unbind because postBindView resets both views itself.
     */
    @Override
    public void postUnBindView(BaseCell baseCell) {

    }
}
