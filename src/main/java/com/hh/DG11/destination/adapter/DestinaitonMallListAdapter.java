/*
 * Shows malls as RecyclerView rows and turns taps on each part of a row into calls on one
 * OnItemClickListener. The adapter keeps the caller's list and changes it in place: addAll
 * replaces its contents, addAllNoClear appends a page and removeAllDatas empties it, each followed
 * by a full refresh. onBindViewHolder fills a row from one mall bean and turns its score and price
 * grade into half-star ratings. onViewAttachedToWindow reports each row's position and mall id as
 * the row comes on screen.
 */
package com.hh.DG11.destination.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.myview.MyRatingBar;

import java.util.List;

/**
 * 目的地商城列表（目的地首页、首页商城列表、搜索商城共用）
 */
public class DestinaitonMallListAdapter extends RecyclerView.Adapter<DestinaitonMallListAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * The list given to the constructor, not a copy; the add and remove methods mutate it, so the
     * caller sees the same changes.
     */
    private final List<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean> mDatas;
    /**
     * Optional; every click and attach callback checks it for null, so rows without a listener
     * just ignore taps.
     */
    private OnItemClickListener mItemClickListener;

    public DestinaitonMallListAdapter(Context context, List<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * 替换全部数据
     */
    public void addAll(List<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据（加载更多）
     */
    public void addAllNoClear(List<CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean> datas) {
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 清除所有数据
     */
    public void removeAllDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the constructor was given a null list.
        return mDatas == null ? 0 : mDatas.size();
    }

    public interface OnItemClickListener {
        /**
         * Called each time a row becomes visible, with its adapter position and mall id.
         */
        void onItemAttachedToWindow(int position, String mallId);

        void onItemClick(String mallId, String countryId, String mallName, String countryName);

        void onCouponItemClick(String mallId);

        void onMessageItemClick(String mallId);

        void onPriceGradeItemClick(String mallId, String countryId);

        /**
         * Receives the row's count view so the listener can update that one row without rebinding
         * the list.
         */
        void onPraiseItemClick(String mallId, TextView praiseView);

        /**
         * Carries the mall link, name and config of the tapped mall's reserve label.
         */
        void onItemReserve(String mallLink, String mallName, CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mallConfig);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * 列表项的子控件在创建时保存，侧滑列表会把itemView包一层
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name, englishName, address, noStar, priceIndexNoStar, praiseCount, commentCount, coupon, reserve;
        MyRatingBar ratingBar, priceIndexStar;
        View priceIndexLayout;

        public MyViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.logo_destination_mall_list_item);
            name = view.findViewById(R.id.name_destination_mall_list_item);
            englishName = view.findViewById(R.id.english_name_destination_mall_list_item);
            address = view.findViewById(R.id.address_destination_mall_list_item);
            ratingBar = view.findViewById(R.id.rating_destination_mall_list_item);
            noStar = view.findViewById(R.id.nostar_destination_mall_list_item);
            priceIndexLayout = view.findViewById(R.id.price_index_layout_destination_mall_list_item);
            priceIndexStar = view.findViewById(R.id.price_index_star_destination_mall_list_item);
            priceIndexNoStar = view.findViewById(R.id.price_index_nostar_destination_mall_list_item);
            praiseCount = view.findViewById(R.id.praise_count_destination_mall_list_item);
            commentCount = view.findViewById(R.id.comment_count_destination_mall_list_item);
            coupon = view.findViewById(R.id.coupon_destination_mall_list_item);
            reserve = view.findViewById(R.id.reserve_destination_mall_list_item);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_destination_mall_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean mall = mDatas.get(position);
        // 没有logo时不做尺寸转换，直接显示占位图
        GlideUtils.loadImage(mContext, TextUtils.isEmpty(mall.getMallLogo()) ? mall.getMallLogo() : ImageUrlUtils.resize(mall.getMallLogo(), holder.logo), holder.logo);
        holder.name.setText(mall.getMallName());
        holder.englishName.setText(mall.getEnglishName());
        holder.address.setText(mall.getAddress());

        // 综合评分为0表示暂无评分，否则10分制折半为星级
        if (mall.getScore() == 0) {
            holder.noStar.setVisibility(View.VISIBLE);
            holder.ratingBar.setVisibility(View.GONE);
        } else {
            holder.noStar.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.VISIBLE);
            // Example: a score of 7 becomes 3.5 stars; dividing by 2.0 keeps the half star that
            // integer division would drop.
            holder.ratingBar.setStar((float) (mall.getScore() / 2.0));
        }
        // 价格指数同样规则
        if (mall.getMallgrade() == 0) {
            holder.priceIndexNoStar.setVisibility(View.VISIBLE);
            holder.priceIndexStar.setVisibility(View.GONE);
        } else {
            holder.priceIndexNoStar.setVisibility(View.GONE);
            holder.priceIndexStar.setVisibility(View.VISIBLE);
            // Example: a grade of 9 gives 4.5 stars on the price-index bar.
            holder.priceIndexStar.setStar(mall.getMallgrade() / 2.0f);
        }

        // 点赞数只写数字，点赞结果返回后由页面在此数字上加减
        holder.praiseCount.setText(String.valueOf(mall.getPraiseCount()));
        // The filled icon needs both a logged-in user and a praised mall, so a logged-out user
        // always sees the empty icon even when the bean says praised.
        boolean praised = SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext) && mall.isPraise();
        holder.praiseCount.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext,
                praised ? R.drawable.new_praisebutton_selected : R.drawable.new_praisebutton), null, null, null);
        holder.commentCount.setText(String.valueOf(mall.getCommentCount()));

        if (mall.getDiscountCouponCount() > 0) {
            holder.coupon.setVisibility(View.VISIBLE);
            // Example: 3 coupons show "3张优惠券"; a count of 0 or less hides the label.
            holder.coupon.setText(mall.getDiscountCouponCount() + "张优惠券");
        } else {
            holder.coupon.setVisibility(View.GONE);
        }
        holder.reserve.setVisibility(mall.isReserve() ? View.VISIBLE : View.GONE);

        // Listeners are set again on every bind so they capture the mall now at this position,
        // replacing those left by the holder's previous mall; mItemClickListener is read only at
        // click time, so a listener set after binding still works.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(mall.getMallId(), mall.getCountryId(), mall.getMallName(), mall.getCountryName());
            }
        });
        holder.coupon.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onCouponItemClick(mall.getMallId());
            }
        });
        holder.commentCount.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onMessageItemClick(mall.getMallId());
            }
        });
        holder.priceIndexLayout.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onPriceGradeItemClick(mall.getMallId(), mall.getCountryId());
            }
        });
        holder.praiseCount.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Hands over holder.praiseCount itself so the callback can change this row's count
                // and icon.
                mItemClickListener.onPraiseItemClick(mall.getMallId(), holder.praiseCount);
            }
        });
        holder.reserve.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemReserve(mall.getMallLink(), mall.getMallName(), mall.getMallConfig());
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition gives -1 when the holder has no valid position, for example while its
        // removal is pending, and the list may have shrunk since binding; both cases skip the
        // callback.
        int position = holder.getAdapterPosition();
        if (mItemClickListener != null && position >= 0 && position < mDatas.size()) {
            mItemClickListener.onItemAttachedToWindow(position, mDatas.get(position).getMallId());
        }
    }
}
