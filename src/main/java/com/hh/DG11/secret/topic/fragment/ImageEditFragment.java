/*
 * Shows one picture from an upload set and lets the user place, drag and delete labels on it.
 * setImgData and then setIndex must be called before initView and initData run: setIndex takes the
 * picture path from the list, initView loads it with Glide, and initData restores that picture's
 * saved labels. Each label is a DragLabelView added to the container and tracked in
 * mDragLabelViewList. Dropping a label whose centre lies inside the delete icon removes it, and
 * getLabels returns the beans of the labels that are still tracked.
 */
package com.hh.DG11.secret.topic.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.secret.topic.bean.LabelBean;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.widget.DragLabelView.DragLabelView;

import java.util.ArrayList;

public class ImageEditFragment extends BaseFragment {

    @BindView(R.id.iv_pic)
    ImageView mIvPic;
    @BindView(R.id.rl_container)
    RelativeLayout mRlContainer;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;

    private String mImgPath;
    /**
     * Labels currently on the picture, in the order they were added. Its size also sets the
     * starting offset for new tags.
     */
    private final ArrayList<DragLabelView> mDragLabelViewList = new ArrayList<>();
    private ArrayList<UpLoadImageBean> mUpLoadImageList;
    /**
     * Position of this picture in mUpLoadImageList.
     */
    private int index;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_image_edit;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initView() {
        Glide.with(getActivity()).load(mImgPath).into(mIvPic);
    }

    @Override
    public void initData() {
        // Label restore is skipped when no list is set or when index is past the end of the list.
        if (mUpLoadImageList != null && mUpLoadImageList.size() > index) {
            initLabel(mUpLoadImageList.get(index).getLabel());
        }
    }

    /**
     * Places saved labels at their stored positions. A label is complete when it has a name and a
     * type, plus an id unless its type is "place". For example, with [complete, no name,
     * complete], only the first label is shown.
     */
    public void initLabel(final ArrayList<LabelBean> labels) {
        if (labels == null || labels.size() == 0) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            // stop at the first label that is incomplete
            if ((!StringUtils.isEmpty(labels.get(i).getLabelId()) || ("place".equals(labels.get(i).getLabelType()))) && !StringUtils.isEmpty(labels.get(i).getLabelName()) && !StringUtils.isEmpty(labels.get(i).getLabelType())) {

            } else {
                return;
            }
            final DragLabelView labelView = new DragLabelView(getActivity());
            labelView.setLabelBean(labels.get(i));
            labelView.setOnViewMoveListener(new DragLabelView.OnViewMoveListener() {
                @Override
                public void finishViewMove() {
                    // Deletion is decided by the label's centre point, computed from its laid-out
                    // bounds. That point must lie strictly inside the delete icon's rectangle.
                    int y = labelView.getTop() + labelView.getHeight() / 2;
                    int x = labelView.getLeft() + labelView.getWidth() / 2;
                    if (mIvDelete.getTop() < y && y < mIvDelete.getBottom() && mIvDelete.getLeft() < x && x < mIvDelete.getRight()) {
                        mRlContainer.removeView(labelView);
                        mDragLabelViewList.remove(labelView);
                    }
                    // The delete icon is visible only while a drag is in progress, and it is
                    // hidden after every drop whether or not the label was removed.
                    mIvDelete.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onViewMove() {
                    mIvDelete.setVisibility(View.VISIBLE);
                }

            });
            mDragLabelViewList.add(labelView);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Stored X and Y become left and top margins, truncated to whole pixels.
            layoutParams.leftMargin = (int) labelView.getLabelBean().getLabelX();
            layoutParams.topMargin = (int) labelView.getLabelBean().getLabelY();
            labelView.setLabelD(labels.get(i).isLabelD());
            labelView.setLayoutParams(layoutParams);
            mRlContainer.addView(labelView);
        }
    }

    /**
     * Starting positions step with the current label count so new tags do not stack. With 2 labels
     * present, the new one starts at (120, 280). Deleting labels lowers the count, so later tags
     * can reuse a position.
     */
    public void addTag(String labelId, String labelName, String labelType) {
        final DragLabelView labelView = new DragLabelView(getActivity());
        LabelBean labelBean = new LabelBean();
        labelBean.setLabelName(labelName);
        labelBean.setLabelType(labelType);
        labelBean.setLabelId(labelId);
        labelBean.setLabelX(100 + 10 * mDragLabelViewList.size());
        labelBean.setLabelY(200 + 40 * mDragLabelViewList.size());
        labelBean.setLabelD(true);
        labelView.setLabelBean(labelBean);
        labelView.setOnViewMoveListener(new DragLabelView.OnViewMoveListener() {
            @Override
            public void finishViewMove() {
                int y = labelView.getTop() + labelView.getHeight() / 2;
                int x = labelView.getLeft() + labelView.getWidth() / 2;
                if (mIvDelete.getTop() < y && y < mIvDelete.getBottom() && mIvDelete.getLeft() < x && x < mIvDelete.getRight()) {
                    mRlContainer.removeView(labelView);
                    mDragLabelViewList.remove(labelView);
                }
                mIvDelete.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onViewMove() {
                mIvDelete.setVisibility(View.VISIBLE);
            }

        });
        mDragLabelViewList.add(labelView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = (int) labelBean.getLabelX();
        layoutParams.topMargin = (int) labelBean.getLabelY();
        labelView.setLabelD(labelBean.isLabelD());
        labelView.setLayoutParams(layoutParams);
        mRlContainer.addView(labelView);
    }

    /**
     * Builds a new list from the beans held by the tracked views, in the order they were added.
     * Labels removed by dragging are not included.
     */
    public ArrayList<LabelBean> getLabels() {
        ArrayList<LabelBean> labels = new ArrayList<>();
        for(int i = 0; i < mDragLabelViewList.size(); i++) {
            labels.add(mDragLabelViewList.get(i).getLabelBean());
        }
        return labels;
    }

    /**
     * Replaces the shown picture and its stored path. Labels already placed stay where they are.
     */
    public void picCroped(String path) {
        mImgPath = path;
        Glide.with(getActivity()).load(path).into(mIvPic);
    }

    public void setImgData(ArrayList<UpLoadImageBean> list) {
        mUpLoadImageList = list;
    }

    /**
     * The picture URL is read only when a list is already set, so setImgData must be called first.
     * An index outside the list throws here.
     */
    public void setIndex(int mIndex) {
        index = mIndex;
        if (mUpLoadImageList != null) {
            mImgPath = mUpLoadImageList.get(index).getPicUrl();
        }
    }
}
