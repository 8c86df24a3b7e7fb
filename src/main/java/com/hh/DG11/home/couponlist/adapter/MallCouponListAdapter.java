/*
 * Binds a list of coupon records into RecyclerView rows, showing the mall logo, an optional corner
 * badge, the first received code, the claim count, the value, the scope and the date range. Each
 * row's end time is parsed to choose between two looks: an expired look with grey text, an expired
 * badge and a long-click forwarded to the listener, or an active look whose background and colours
 * depend on the coupon source and whether it was received. Taps are passed with the row position
 * to an OnItemClickListener, which must be set through setOnItemClickListener before the user
 * touches a row, because both click handlers call it without a null check.
 */
package com.hh.DG11.home.couponlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.couponlist.countrycouponlist.model.CountryCouponListResponse;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MallCouponListAdapter extends RecyclerView.Adapter<MallCouponListAdapter.MyViewHolder> {

    /**
     * This is the caller's list itself, not a copy; getItemCount and every bind read it directly,
     * so changes made to it appear on the next bind.
     */
    private final List<CountryCouponListResponse.ObjBean.DataBean> mDatas;
    private final Context mContext;
    /**
     * Stays null until setOnItemClickListener is called, yet both click handlers in
     * onBindViewHolder dereference it.
     */
    private OnItemClickListener mItemClickListener;

    public MallCouponListAdapter(Context mContext, List<CountryCouponListResponse.ObjBean.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows, so onBindViewHolder never runs against it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // A null cornerPic changes nothing and leaves the icon as the layout or an earlier bind
        // left it; only an empty string hides it.
        if (mDatas.get(position).cornerPic != null) {
            if (mDatas.get(position).cornerPic.isEmpty()) {
                holder.cornerIcon.setVisibility(View.GONE);
            } else {
                holder.cornerIcon.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(
                        mContext,
                        mDatas.get(position).cornerPic,
                        holder.cornerIcon
                );
            }
        }
        GlideUtils.loadImage(
                mContext,
                mDatas.get(position).mallLogo,
                holder.couponIcon
        );

        // The code line appears only for private coupons (isPrivate == 1) that have at least one
        // received code, and the first code fills the coupon_code2 format. With three codes, the
        // first is shown and the "more" icon becomes visible; with one code, the icon is hidden.
        if (mDatas.get(position).receiveCodeList != null && mDatas.get(position).receiveCodeList.size() > 0 && mDatas.get(position).isPrivate == 1) {
            holder.couponCode.setText(String.format(mContext.getString(R.string.coupon_code2),
                    mDatas.get(position).receiveCodeList.get(0).code));
            holder.couponCode.setVisibility(View.VISIBLE);
            if (mDatas.get(position).receiveCodeList != null && mDatas.get(position).receiveCodeList.size() > 1) {
                holder.couponCodeMore.setVisibility(View.VISIBLE);
            } else {
                holder.couponCodeMore.setVisibility(View.GONE);
            }
        } else {
            holder.couponCode.setVisibility(View.GONE);
            holder.couponCodeMore.setVisibility(View.GONE);
        }
        // The claim count goes through StringUtils.getBigNumber as a string and then gets the "已领"
        // prefix.
        holder.receiveCount.setText(String.format("已领%s", StringUtils.getBigNumber(String.valueOf(mDatas.get(position).couponReceiveCount))));
        holder.mallName.setText(mDatas.get(position).mallName);
        holder.couponValue.setText(mDatas.get(position).typeValue);
        holder.useScope.setText(mDatas.get(position).trialObjectValue);

        // 只显示日期部分
        String startParts[] = mDatas.get(position).startTime.split(" ");
        // Keeps the text before the first space, which for the "yyyy-MM-dd HH:mm:ss" form parsed
        // below is the yyyy-MM-dd part. A null startTime or endTime throws a NullPointerException
        // here.
        String endParts[] = mDatas.get(position).endTime.split(" ");
        holder.useDate.setText(String.format("%s~%s", startParts[0], endParts[0]));

        Calendar now;
        try {
            now = Calendar.getInstance();
            // Parses with the default locale and time zone. A ParseException skips both styling
            // branches, but the click listener below is still attached.
            now.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(mDatas.get(position).endTime));
            // The row counts as expired only when the current time is strictly later than the end
            // time; an exact match still counts as active.
            if (System.currentTimeMillis() > now.getTimeInMillis()) {
                holder.itemView.setBackgroundResource(R.drawable.dis_coupon_bg);
                holder.expiredImage.setVisibility(View.VISIBLE);
                holder.expiredImage.setImageResource(R.drawable.coupon_expired_logo);
                int color = mContext.getResources().getColor(R.color.login_view_color);
                holder.couponCode.setTextColor(color);
                holder.receiveCount.setTextColor(color);
                holder.couponValue.setTextColor(color);
                holder.mallName.setTextColor(color);
                holder.useScope.setTextColor(color);
                holder.useDate.setTextColor(color);
                // A long-click listener is attached only on expired rows; the active branch never
                // attaches one here.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        FastClick.click(v);
                        // mItemClickListener must be set before the user interacts with the item.
                        // Returning true consumes the long click, so no normal click follows.
                        mItemClickListener.onItemLongClick(v, position);
                        return true;
                    }
                });
            } else {
                // A couponSource of 1 selects the outlets background and uses text_color for the
                // scope and value. Any other value uses coupon_bg, muted scope text and the
                // shoplist_RMB_text value colour.
                boolean isOutlets = mDatas.get(position).couponSource == 1;
                int outletsBg = isOutlets ? R.drawable.outlets_bg : R.drawable.coupon_bg;
                holder.itemView.setBackgroundResource(outletsBg);
                // 是否领取过
                if (mDatas.get(position).haveReceived) {
                    // The received badge reuses the same ImageView as the expired badge and
                    // differs only in its drawable.
                    holder.expiredImage.setVisibility(View.VISIBLE);
                    holder.expiredImage.setImageResource(R.drawable.coupon_has_received);
                } else {
                    holder.expiredImage.setVisibility(View.GONE);
                }
                int unEnabledColor = mContext.getResources().getColor(R.color.buaner_text_color);
                int color = mContext.getResources().getColor(R.color.text_color);
                holder.couponCode.setTextColor(unEnabledColor);
                holder.receiveCount.setTextColor(unEnabledColor);
                holder.useScope.setTextColor(isOutlets ? color : unEnabledColor);
                holder.useDate.setTextColor(unEnabledColor);
                holder.mallName.setTextColor(color);
                holder.couponValue.setTextColor(isOutlets ? color : mContext.getResources().getColor(R.color.shoplist_RMB_text));
            }
        } catch (ParseException e) {
            // A failed parse is only logged, so the row keeps whatever background, badge and
            // colours the layout or an earlier bind gave it.
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                // The position is captured at bind time, so this guard skips the call if the list
                // has shrunk below it since then.
                if (position < mDatas.size()) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });

    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_my_coupon_list, parent, false);

        return new MyViewHolder(root);
    }

    // 每个位置使用单独的 viewType
    @Override
    public int getItemViewType(int position) {

        // RecyclerView reuses a holder only for a matching view type, so a holder made for one
        // position is never rebound to another, and every new position inflates its own row.
        return position;
    }

    /**
     * The position passed to both methods is the one captured when the row was bound, not a fresh
     * adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Looks up each child view once at creation so binds don't repeat findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView cornerIcon;
        ImageView couponIcon;
        TextView receiveCount;
        TextView couponCode;
        ImageView couponCodeMore;
        TextView mallName;
        TextView couponValue;
        TextView useScope;
        TextView useDate;
        ImageView expiredImage;

        MyViewHolder(View view) {
            super(view);
            cornerIcon = (ImageView) view.findViewById(R.id.coupon_recIcon);
            couponIcon = (ImageView) view.findViewById(R.id.coupon_Icon);
            receiveCount = (TextView) view.findViewById(R.id.coupon_receiveCount);
            couponCode = (TextView) view.findViewById(R.id.couponCode);
            couponCodeMore = (ImageView) view.findViewById(R.id.couponCode_more);
            mallName = (TextView) view.findViewById(R.id.mall_name);
            couponValue = (TextView) view.findViewById(R.id.coupon_value);
            useScope = (TextView) view.findViewById(R.id.use_scope);
            useDate = (TextView) view.findViewById(R.id.use_date);
            expiredImage = (ImageView) view.findViewById(R.id.coupon_expired_img);

        }
    }

}
