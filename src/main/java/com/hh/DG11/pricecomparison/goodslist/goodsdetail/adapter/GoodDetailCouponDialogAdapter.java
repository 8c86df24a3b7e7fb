/*
 * Shows the coupon and discount dialog as a list with one card per activity bean, each card
 * holding its own nested lists. The outer adapter keeps a private copy of the beans. Each bind
 * fills the card's step text, price-step info, promotions, coupons and web coupons from one bean,
 * and hides any section with nothing to show. A single click listener is shared by the outer title
 * click and the nested coupon lists. It must be set before holders are created, because each
 * holder receives it once at construction.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.morecouponlist.adapter.CouponListSecondAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.adapter.GoodsDetailCouponH5Adapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model.DiscountCouponActivityListResponse;
import com.hh.DG11.utils.StringUtils;

import java.util.ArrayList;

public class GoodDetailCouponDialogAdapter extends RecyclerView.Adapter<GoodDetailCouponDialogAdapter.MyViewHolder>  {

    /**
     * Owned by the adapter and replaced as a whole by addAllData; positions index straight into
     * it.
     */
    private final ArrayList<DiscountCouponActivityListResponse.ObjBean> mList = new ArrayList<>();
    /**
     * Read at click time for the title's price-step click, but handed to each nested coupon
     * adapter only when a holder is built.
     */
    private CouponListSecondAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Copies the caller's elements, so later changes to the caller's list do not reach the adapter
     * until this is called again.
     */
    public void addAllData(ArrayList<DiscountCouponActivityListResponse.ObjBean> lsit) {
        mList.clear();
        mList.addAll(lsit);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(CouponListSecondAdapter.OnItemClickListener OnItemClickListener) {
        mOnItemClickListener = OnItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DiscountCouponActivityListResponse.ObjBean bean = mList.get(position);
        holder.couponTitle.setText(bean.title);
        holder.couponTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.getContext(),bean.drawableId),
                null,null,null);
        // Without steps, both step views are hidden so a recycled card does not keep text from an
        // earlier bean.
        if(bean.stepList!=null && bean.stepList.size()>0) {
            String title = "";
            StringBuilder content = new StringBuilder();
            // The title is the first non-empty step title; for example, titles "", "Step", "Other"
            // give "Step". Every non-empty description is added to the content.
            for (int i = 0; i < bean.stepList.size(); i++) {
                if (!TextUtils.isEmpty(bean.stepList.get(i).title) && TextUtils.isEmpty(title)) {
                    title = bean.stepList.get(i).title;
                }
                if (!TextUtils.isEmpty(bean.stepList.get(i).cnDescription)) {
                    content.append(bean.stepList.get(i).cnDescription);
                    // A newline follows each description except the one at the last index;
                    // descriptions "x" and "y" give "x\ny".
                    content.append(i < bean.stepList.size() - 1 ? "\n" : "");
                }
            }
            if (!TextUtils.isEmpty(title)) {
                holder.stepTitle.setVisibility(View.VISIBLE);
                holder.stepTitle.setText(title);
            } else {
                holder.stepTitle.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(content.toString())) {
                holder.stepContent.setVisibility(View.VISIBLE);
                holder.stepContent.setText(content.toString());
            } else {
                holder.stepContent.setVisibility(View.GONE);
            }
        } else {
            holder.stepTitle.setVisibility(View.GONE);
            holder.stepContent.setVisibility(View.GONE);
        }

        // The nested adapter is refilled on every bind, and its item count decides whether the
        // price-step block is shown.
        holder.priceStepInfoAdapter.addAllData(bean.priceStepInfoVo);
        holder.mPriceStepInfoLayout.setVisibility(holder.priceStepInfoAdapter.getItemCount()==0 ? View.GONE : View.VISIBLE);
        // The price text is written only when inLandPrice is positive; a value of zero or less is
        // not written.
        if(bean.inLandPrice>0){
            holder.mStepInfoPrice.setText(StringUtils.amountFormat(String.valueOf(bean.inLandPrice)));
        }

        // When price steps exist, the title gets a trailing info icon and becomes clickable.
        // Otherwise it shows only the bean's own leading drawable.
        if (holder.priceStepInfoAdapter.getItemCount() > 0) {
            holder.couponTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.getContext(),bean.drawableId),
                    null,ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.icon_price_step_info),null);
            holder.couponTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        mOnItemClickListener.onPriceStepInfoClick();
                    }
                }
            });
            // With four or more steps the scrollbar stays visible as a hint that the row scrolls.
            // With fewer it fades out, and a duration of zero makes it vanish at once.
            holder.mMOptimalpriceStepInfoRecycler.setScrollbarFadingEnabled(holder.priceStepInfoAdapter.getItemCount() >= 4 ? false : true);
            holder.mMOptimalpriceStepInfoRecycler.setScrollBarFadeDuration(0);
        } else {
            holder.couponTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(holder.itemView.getContext(),bean.drawableId),
                    null,null,null);
        }

        // The promotion, coupon and web-coupon lists each follow the same pattern: refill the
        // nested adapter, then hide the list when it has no items.
        holder.promotionsAdapter.addAllData(bean.promotionsInfoList);
        holder.promotionTextList.setVisibility(holder.promotionsAdapter.getItemCount()==0 ? View.GONE : View.VISIBLE);

        holder.couponListAdapter.addAllData(bean.couponList);
        holder.couponList.setVisibility(holder.couponListAdapter.getItemCount()==0 ? View.GONE : View.VISIBLE);

        holder.h5CouponAdapter.addAllData(bean.h5ActivityList);
        holder.h5CouponList.setVisibility(holder.h5CouponAdapter.getItemCount()==0 ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.good_detail_coupon_dialog_layout_item, parent, false);
        // The listener is taken at this moment, so a listener set later does not reach the nested
        // coupon lists of holders that already exist.
        return new MyViewHolder(view,mOnItemClickListener);
    }

    /**
     * Each holder creates its four nested adapters and layout managers once. Binds only swap their
     * data.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView couponTitle;
        TextView stepTitle;
        TextView stepContent;
        private final TextView mStepInfoPrice;
        private final RecyclerView mMOptimalpriceStepInfoRecycler;
        private final ConstraintLayout mPriceStepInfoLayout;
        RecyclerView promotionTextList;
        RecyclerView couponList;
        RecyclerView h5CouponList;
        GoodsDetailCouponH5Adapter h5CouponAdapter;
        GoodsDetailMallPromotionsAdapter promotionsAdapter;
        PriceStepInfoAdatper priceStepInfoAdapter;
        CouponListSecondAdapter couponListAdapter;

        public MyViewHolder(View itemView, CouponListSecondAdapter.OnItemClickListener OnItemclick) {
            super(itemView);
            couponTitle = itemView.findViewById(R.id.dialog_optimal_coupon_title);
            stepTitle = itemView.findViewById(R.id.dialog_optimal_step_list_title);
            stepContent = itemView.findViewById(R.id.dialog_optimal_step_list_content);
            mStepInfoPrice=itemView.findViewById(R.id.price);
            mMOptimalpriceStepInfoRecycler = itemView.findViewById(R.id.dialog_optimal_price_step_info_list);
            mPriceStepInfoLayout=itemView.findViewById(R.id.price_step_info_list_layout);

            promotionTextList=itemView.findViewById(R.id.dialog_optimal_promotion_text_list);
            couponList=itemView.findViewById(R.id.dialog_optimal_coupon_list);
            h5CouponList=itemView.findViewById(R.id.dialog_optimal_h5_coupon_list);

            priceStepInfoAdapter = new PriceStepInfoAdatper(itemView.getContext());
            mMOptimalpriceStepInfoRecycler.setAdapter(priceStepInfoAdapter);
            // The price-step list scrolls horizontally; the other nested lists use the default
            // vertical layout.
            mMOptimalpriceStepInfoRecycler.setLayoutManager(new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.HORIZONTAL, false));

            couponListAdapter = new CouponListSecondAdapter(itemView.getContext());
            couponList.setAdapter(couponListAdapter);
            couponList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            couponListAdapter.setOnItemClickListener(OnItemclick);

            h5CouponAdapter = new GoodsDetailCouponH5Adapter(itemView.getContext(), new ArrayList<>());
            h5CouponList.setAdapter(h5CouponAdapter);
            h5CouponList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            promotionsAdapter = new GoodsDetailMallPromotionsAdapter();
            promotionTextList.setAdapter(promotionsAdapter);
            promotionTextList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        }
    }
}
