/*
 * Binds goods-comment summaries: brand name, goods name, use count and a circle-cropped master
 * image, passing each value through StringUtils.checkNotNull before display. Tapping a row opens
 * GoodCommentActivity through IntentUtils, with the row's id under the key "id". The list must be
 * non-null because getItemCount calls size on it directly. After setmDataList, the caller must
 * trigger a notify call itself.
 */
package com.hh.DG11.secret.topic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.GoodsCommentListResponsBean;
import com.hh.DG11.secret.topic.activity.GoodCommentActivity;
import com.hh.DG11.secret.topic.holder.GoodsCommentListHolder;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class GoodsCommentListAdapter extends RecyclerView.Adapter<GoodsCommentListHolder> {

    private List<GoodsCommentListResponsBean.ObjBean.DataBean> mDataList;

    public GoodsCommentListAdapter(List<GoodsCommentListResponsBean.ObjBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @NonNull
    @Override
    public GoodsCommentListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new GoodsCommentListHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_comment_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsCommentListHolder holder, final int position) {
        // getBaseGood() is dereferenced without a check, so each row needs a non-null base good.
        holder.mTvTitle.setText(StringUtils.checkNotNull(mDataList.get(position).getBaseGood().getBrandName()));
        holder.mTvContent.setText(StringUtils.checkNotNull(mDataList.get(position).getBaseGood().getName()));
        // The use count becomes text by concatenating an empty string, so 12 becomes "12".
        holder.mTvCount.setText(StringUtils.checkNotNull(mDataList.get(position).getUseCount() + ""));
        GlideUtils.loadCircleCrop(holder.itemView.getContext(), StringUtils.checkNotNull(mDataList.get(position).getBaseGood().getMasterImage()), holder.mIvPic);
        holder.itemView.setOnClickListener(v -> IntentUtils.startIntent(holder.itemView.getContext(), GoodCommentActivity.class, "id", StringUtils.checkNotNull(mDataList.get(position).getId())));
    }

    public List<GoodsCommentListResponsBean.ObjBean.DataBean> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<GoodsCommentListResponsBean.ObjBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }
}
