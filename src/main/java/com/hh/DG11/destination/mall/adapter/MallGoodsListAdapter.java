/*
 * RecyclerView adapter for a supermarket's paged goods list. Each row shows an image, a name, an
 * optional foreign-currency price, an RMB price and a colour-coded score. Callers replace the rows
 * with setDataAll or append a page with addDataAll. The OnItemClickListener callback fires each
 * time a row attaches to the window, which lets the caller decide when to load more. Tapping a row
 * opens GoodsDetailActivity with the row's ids.
 */
package com.hh.DG11.destination.mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * 超市商品列表适配器
 *
 */
public class MallGoodsListAdapter extends RecyclerView.Adapter<MallGoodsListAdapter.MyViewHolder> {

    private final Context mContext;
    /**
     * This is the caller's list itself, not a copy, so setDataAll and addDataAll also change the
     * list the caller passed in.
     */
    private final List<GoodsRPageListResponse.ObjBean.DataBean> mDatas;

    public MallGoodsListAdapter(Context context, List<GoodsRPageListResponse.ObjBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Appends a page and redraws the whole list. It is meant for paging, while setDataAll replaces
     * the contents.
     */
    public void addDataAll(List<GoodsRPageListResponse.ObjBean.DataBean> data) {
        mDatas.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setDataAll(List<GoodsRPageListResponse.ObjBean.DataBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        this.notifyDataSetChanged();
    }

    //创建接口
    public interface OnItemClickListener {
        /**
         * Receives the adapter position of each row as it attaches, for example so the caller can
         * request the next page near the end.
         */
        void onItemBeforeLoadMoreListener(int position);
    }

    //声明接口
    private OnItemClickListener mItemClickListener;

    //设置监听
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The image URL is resized to fit the target ImageView before it is loaded.
        GlideUtils.loadImage(mContext, ImageUrlUtils.resize(mDatas.get(position).masterImage, holder.goodsIcon), holder.goodsIcon);
        //判断国际货币类型，如果是人民币，就不显示国际货币，如果是外币，就显示
        if (mDatas.get(position).currencyType.equals("人民币")) {
            holder.foreignPrice.setVisibility(View.GONE);
        } else {
            holder.foreignPrice.setVisibility(View.VISIBLE);
            // A foreign price of zero or less shows "暂无报价" after the currency name instead of a
            // formatted amount.
            if (mDatas.get(position).displayPrice > 0) {
                holder.foreignPrice.setText(mDatas.get(position).currencyType.concat(": ").concat(StringUtils.amountFormat(String.valueOf(mDatas.get(position).displayPrice))));
            } else {
                holder.foreignPrice.setText(mDatas.get(position).currencyType.concat(": ").concat("暂无报价"));
            }
        }

        // The RMB line is always shown, and it uses the placeholder when ratioPrice is zero or
        // less.
        if (mDatas.get(position).ratioPrice > 0) {
            holder.locationPrice.setText("人民币：".concat(StringUtils.amountFormat(String.valueOf(mDatas.get(position).ratioPrice))));
        } else {
            holder.locationPrice.setText("人民币：暂无报价");
        }
        holder.goodsName.setText(mDatas.get(position).name);

        // The listener captures the position at bind time. On tap it passes goodsId, mallId and
        // goodsType in a bundle sent under the key "GoodsDetail".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", mDatas.get(position).id);
                bundle.putString("mallId", mDatas.get(position).mallId);
                bundle.putString("goodsType", mDatas.get(position).type);
                IntentUtils.startIntent(mContext, GoodsDetailActivity.class, "GoodsDetail", bundle);
            }
        });
        float goodsScore = mDatas.get(position).goodsScore;
        // A score of exactly 10 is printed as an integer, giving "10分". Other scores go through
        // %s, so 7.5 prints as "7.5分".
        if (goodsScore == 10) {
            int tempInt = (int) goodsScore;

            holder.gradeText.setText(String.format(Locale.getDefault(), "%d分", tempInt));
        } else {
            holder.gradeText.setText(String.format("%s分", goodsScore));
        }
        // Both views are made visible again first because holders are recycled, and a holder last
        // hidden for a zero score would otherwise stay hidden.
        holder.gradeText.setVisibility(View.VISIBLE);
        holder.gradeImage.setVisibility(View.VISIBLE);
        // A score of 0 hides the score entirely. Otherwise the bands are: up to 2.9 red, up to 5.9
        // orange, up to 8.9 green, and up to 10 blue. For example, 6.0 shows green.
        if (goodsScore == 0) {
            holder.gradeImage.setVisibility(View.GONE);
            holder.gradeText.setVisibility(View.GONE);
        } else if (0 <= goodsScore && goodsScore <= 2.9) {
            holder.gradeImage.setImageResource(R.drawable.grade_red);
        } else if (goodsScore <= 5.9) {
            holder.gradeImage.setImageResource(R.drawable.grade_orange);
        } else if (goodsScore <= 8.9) {
            holder.gradeImage.setImageResource(R.drawable.grade_green);
        } else if (goodsScore <= 10) {
            holder.gradeImage.setImageResource(R.drawable.grade_blue);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_mall_goods_list, parent, false);
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The callback runs on every attach, including when a row scrolls back into view, so the
        // same position can be reported more than once.
        if (mItemClickListener != null) {
            mItemClickListener.onItemBeforeLoadMoreListener(holder.getAdapterPosition());

        }

    }

    /**
     * Caches the six views of one row so binding does not repeat findViewById.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsIcon;
        TextView goodsName;
        TextView foreignPrice;
        TextView locationPrice;
        TextView gradeText;
        ImageView gradeImage;

        public MyViewHolder(View view) {
            super(view);
            goodsIcon = (ImageView) view.findViewById(R.id.goods_icon_recycler_item_mall_goods_list);
            goodsName = (TextView) view.findViewById(R.id.goods_name_recycler_item_mall_goods_list);
            foreignPrice = (TextView) view.findViewById(R.id.foreign_price_recycler_item_mall_goods_list);
            locationPrice = (TextView) view.findViewById(R.id.location_price_recycler_item_mall_goods_list);
            gradeText = (TextView) view.findViewById(R.id.item_grade_text);
            gradeImage = (ImageView) view.findViewById(R.id.item_grade_img);
        }
    }

}
