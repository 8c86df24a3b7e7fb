/*
 * Renders the popular-mall list as a RecyclerView with each mall's logo, name, two star ratings,
 * and praise and comment counts. Each row gets several click targets. A tap on the whole row and
 * taps on the praise icon or praise count are forwarded to the registered OnItemClickListener.
 * Taps on the comment icon or comment count open the mall comment screen directly with the mall
 * id. The adapter keeps no state besides the list handed to its constructor and that listener, and
 * it never changes praise data itself; the caller must update the list and rebind.
 */
package com.hh.DG11.destination.adapter;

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
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.mall.marketcomment.MarketCommentActivity;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.myview.MyRatingBar;

import java.util.List;

public class DestinationMallPopularMallAdapter extends RecyclerView.Adapter<DestinationMallPopularMallAdapter.MyViewHolder> {
    private final List<CountryIndexInfoResponse.ObjBean.MallListBean> mDatas;
    private final LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;
    private final Context mContext;

    public DestinationMallPopularMallAdapter(Context context, List<CountryIndexInfoResponse.ObjBean.MallListBean> datas){
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnItemClickListener {
        /**
         * Receives the mall id, country id and mall name of the tapped row.
         */
        void onItemClick(String id, String countryid, String name);

        /**
         * Receives only the mall id; whatever the praise action does is left to the implementer.
         */
        void onPraiseItemClick(String id);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name, comprehensive, priceIndexNoStar, noStar, praiseCount, commentCount;
        MyRatingBar ratingBar, priceIndexStar;
        ImageView praiseIcon, commentIcon;

        public MyViewHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.logo_recycler_item_destination_mall_fragment_popular_mall);
            name = (TextView) view.findViewById(R.id.name_recycler_item_destination_mall_fragment_popular_mall);
            comprehensive = (TextView) view.findViewById(R.id.comprehensive_recycler_item_destination_mall_fragment_popular_mall);
            ratingBar = (MyRatingBar) view.findViewById(R.id.rating_recycler_item_destination_mall_fragment_popular_mall);
            priceIndexStar = (MyRatingBar) view.findViewById(R.id.price_index_star_item);
            priceIndexNoStar = (TextView) view.findViewById(R.id.price_index_nostar_item);
            noStar = (TextView) view.findViewById(R.id.nostar_recycler_item_destination_mall_fragment_popular_mall);
            praiseIcon = (ImageView) view.findViewById(R.id.praise_count_icon_recycler_item_destination_mall_fragment_popular_mall);
            praiseCount = (TextView) view.findViewById(R.id.praise_count_recycler_item_destination_mall_fragment_popular_mall);
            commentIcon = (ImageView) view.findViewById(R.id.comment_count_icon_recycler_item_destination_mall_fragment_popular_mall);
            commentCount = (TextView) view.findViewById(R.id.comment_count_recycler_item_destination_mall_fragment_popular_mall);
        }
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.name.setText(mDatas.get(position).mallName);

        // Despite its name, hasScore is true only when the score is zero, and in that case the
        // text placeholder is shown instead of the stars.
        boolean hasScore = false;
        if (mDatas.get(position).comprehensiveScore == 0) {
            hasScore = true;
        }
        holder.noStar.setVisibility(hasScore ? View.VISIBLE : View.GONE);
        holder.ratingBar.setVisibility(hasScore ? View.GONE : View.VISIBLE);
        if (!hasScore) {
            // The star value is half the score, passed through a string and back to a float; for
            // example a score of 8 gives 4 stars.
            holder.ratingBar.setStar(Float.valueOf(String.valueOf(mDatas.get(position).comprehensiveScore/2)));
        }

        // Same zero-means-placeholder rule and halving as the comprehensive score, applied to
        // mallgrade for the price-index stars.
        boolean hasMallgrade = false;
        if (mDatas.get(position).mallgrade == 0) {
            hasMallgrade = true;
        }
        holder.priceIndexNoStar.setVisibility(hasMallgrade ? View.VISIBLE : View.GONE);
        holder.priceIndexStar.setVisibility(hasMallgrade ? View.GONE : View.VISIBLE);
        if (!hasMallgrade) {
            holder.priceIndexStar.setStar(Float.valueOf(String.valueOf(mDatas.get(position).mallgrade/2)));
        }

        holder.praiseCount.setText(String.valueOf(mDatas.get(position).praiseCount));
        holder.commentCount.setText(String.valueOf(mDatas.get(position).commentCount));

        // The filled praise icon needs three things: a logged-in user, the row's praise flag set,
        // and a praise count of at least 1. Anything else shows the empty icon.
        if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
            if (mDatas.get(position).praise && mDatas.get(position).praiseCount >= 1) {
                holder.praiseIcon.setImageResource(R.drawable.click_praise);
            } else {
                holder.praiseIcon.setImageResource(R.drawable.click_praise_no);
            }
        }else {
            holder.praiseIcon.setImageResource(R.drawable.click_praise_no);
        }

        GlideUtils.loadImage(mContext, ImageUrlUtils.resize(mDatas.get(position).popularPic,holder.logo), holder.logo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mall id is passed as the first argument and the name last, matching the
                // interface's (id, countryid, name) order.
                mItemClickListener.onItemClick(mDatas.get(position).mallId, mDatas.get(position).countryId, mDatas.get(position).mallName);
            }
        });


        // The comment count and comment icon both start MarketCommentActivity with the mall id
        // under the "mallId" key, without going through the listener.
        holder.commentCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mDatas.get(position).mallId);
                IntentUtils.startIntent(mContext, MarketCommentActivity.class, "MarketComment", bundle);
            }
        });

        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mDatas.get(position).mallId);
                IntentUtils.startIntent(mContext, MarketCommentActivity.class, "MarketComment", bundle);
            }
        });

        // The praise icon and praise count both call onPraiseItemClick. The icon and the number
        // shown only change after the caller updates the list and the row is bound again.
        holder.praiseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onPraiseItemClick(mDatas.get(position).mallId);
            }
        });

        holder.praiseCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onPraiseItemClick(mDatas.get(position).mallId);
            }
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_destination_mall_fragment_popular_mall, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only recycled
        // for the position it was first bound to.
        return position;
    }
}
