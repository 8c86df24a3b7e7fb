/*
 * Shows mall grade entries in a RecyclerView, one row per DataBean. onCreateViewHolder inflates
 * the row layout, MyViewHolder binds its views through ButterKnife, and onBindViewHolder fills the
 * rank badge, logo, name, country, score text and star bar from the entry. The list handed to the
 * constructor is kept and changed in place by addAll and clearDatas, and both refresh the whole
 * list. Row taps go to the listener set with setOnItemClickListener.
 */
package com.hh.DG11.home.mallGrade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.DG11.R;
import com.hh.DG11.home.mallGrade.MallGradeBean;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.myview.MyRatingBar;

import java.util.List;

public class MallGradeAdapter extends RecyclerView.Adapter<MallGradeAdapter.MyViewHolder>{

    private final Context mContext;
    /**
     * The caller's list object, not a copy. The caller therefore sees what addAll and clearDatas
     * do to it, and must pass a list that allows adding and clearing.
     */
    private final List<MallGradeBean.ObjBean.PageDataBean.DataBean> mDatas;


    public MallGradeAdapter(Context context, List<MallGradeBean.ObjBean.PageDataBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void addAll(List<MallGradeBean.ObjBean.PageDataBean.DataBean> datas) {
        // A null or empty page adds nothing, but the refresh below still runs.
        if (datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 清除所有数据
     */
    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener{
        void onItemClick(MallGradeBean.ObjBean.PageDataBean.DataBean data);
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MallGradeBean.ObjBean.PageDataBean.DataBean data = mDatas.get(position);
        // Every branch sets the visibility of both the image and the text because row views are
        // reused; a branch that skipped one would leave the badge of the entry the row showed
        // before. For example, ranking 2 shows the second image and hides the text, while ranking
        // 12 hides the image and shows "12".
        switch (data.getMallRanking()) {
            case 0:
                holder.itemMallGradeRankingImg.setVisibility(View.GONE);
                holder.itemMallGradeRankingText.setVisibility(View.GONE);
                break;
            case 1:
                holder.itemMallGradeRankingImg.setVisibility(View.VISIBLE);
                holder.itemMallGradeRankingText.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, R.mipmap.sign_store_one, holder.itemMallGradeRankingImg);
                break;
            case 2:
                holder.itemMallGradeRankingImg.setVisibility(View.VISIBLE);
                holder.itemMallGradeRankingText.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, R.mipmap.sign_store_two, holder.itemMallGradeRankingImg);
                break;
            case 3:
                holder.itemMallGradeRankingImg.setVisibility(View.VISIBLE);
                holder.itemMallGradeRankingText.setVisibility(View.GONE);
                GlideUtils.loadImage(mContext, R.mipmap.sign_store_thirt, holder.itemMallGradeRankingImg);
                break;
            default:
                holder.itemMallGradeRankingImg.setVisibility(View.GONE);
                holder.itemMallGradeRankingText.setVisibility(View.VISIBLE);
                holder.itemMallGradeRankingText.setText(data.getMallRanking() + "");
                break;
        }
        GlideUtils.loadImage(mContext, data.getMallLogo(), holder.itemMallGradePic);
        holder.itemMallGradeMallName.setText(data.getMallName());
        holder.itemMallGradeMallAddress.setText(data.getCountryName() + "");
        // Cutting the score to an int makes any score from 10.0 up to just under 11 print as
        // "10分", so 10.0 never prints as "10.0分". Other scores print as a float, so 8.5 gives
        // "8.5分".
        double d = data.getScore();
        int temp = (int) d;
        if (temp == 10) {
            holder.itemMallGradeMallGrade.setText("10分");
        } else {
            holder.itemMallGradeMallGrade.setText((float) d + "分");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so it must be set before the first tap,
                // though it may be set after rows are bound.
                mItemClickListener.onItemClick(data);
            }
        });
        // The grade is halved for the star bar, so 7 gives 3.5 and 10 gives 5.
        float v = data.getMallgrade() / 2.0f;
        holder.itemMallGradeStarLevel.setStar(v);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_mall_grade, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The fields are package-private rather than private so that the binding class in this package
     * can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mall_grade_ranking_img)
        ImageView itemMallGradeRankingImg;
        @BindView(R.id.item_mall_grade_ranking_text)
        TextView itemMallGradeRankingText;
        @BindView(R.id.item_mall_grade_pic)
        ImageView itemMallGradePic;
        @BindView(R.id.item_mall_grade_mall_name)
        TextView itemMallGradeMallName;
        @BindView(R.id.item_mall_grade_mall_address)
        TextView itemMallGradeMallAddress;
        @BindView(R.id.item_mall_grade_mall_grade)
        TextView itemMallGradeMallGrade;
        @BindView(R.id.item_mall_grade_star_level)
        MyRatingBar itemMallGradeStarLevel;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
