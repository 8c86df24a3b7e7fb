/*
 * Binds one row per shop into a RecyclerView and sends taps on the row, its card text, its hotline
 * area and its route area to one listener set by the owner. onCreateViewHolder inflates the row,
 * and MyViewHolder looks up its views once. onBindViewHolder then fills the texts and visibility
 * from the shop at that position and attaches click handlers that read the same list.
 * setOnItemClickListener must be called before any row is tapped, because every handler calls the
 * listener directly.
 */
package com.hh.DG11.destination.mall.physicalstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.physicalstore.model.PhysicalStoreResponse;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class PhysicalStoreChildAdapter extends RecyclerView.Adapter<PhysicalStoreChildAdapter.MyViewHolder> {

    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;
    /**
     * Held by reference and not copied, so later changes the caller makes to this list show up in
     * getItemCount and in the next bind.
     */
    private final List<PhysicalStoreResponse.ObjBean.ActualshopsBean> mDatas;

    public PhysicalStoreChildAdapter(Context context, List<PhysicalStoreResponse.ObjBean.ActualshopsBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 定义点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(String id);

        void onItemShopCardClick(String name,String address);

        void onItemHotLineClick(String hotLine);

        void onItemShopGoLineClick(String id);
    }

    /**
     * 设置点击事件回调接口
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Name and address each pass the Chinese field first and the other field second to
        // StringUtils.username, and its result is the text shown.
        holder.nameText.setText(StringUtils.username(mDatas.get(position).shopsChinesename,mDatas.get(position).shopsName));
        holder.addressNameText.setText(StringUtils.username(mDatas.get(position).shopsChineseaddress,mDatas.get(position).shopsAddress));
        // A null range shows the fixed unknown text instead, so range "1.2km" gives "距离  1.2km"
        // and null gives "距离  未知".
        holder.distanceText.setText("距离  ".concat(mDatas.get(position).range!=null ? mDatas.get(position).range : "未知"));
        // The hotline area is set to GONE, taking no space, unless StringUtils.isNotEmpty accepts
        // the hotline.
        holder.shopPhoneLayout.setVisibility(StringUtils.isNotEmpty(mDatas.get(position).hotline) ? View.VISIBLE : View.GONE);
        // Only the last row hides its divider: with 3 shops, position 2 has no divider and
        // positions 0 and 1 keep theirs.
        holder.childDivider.setVisibility(position == mDatas.size() - 1 ? View.GONE : View.VISIBLE);
        holder.shopCardText.setVisibility(StringUtils.isNotEmpty(mDatas.get(position).shopsName) ? View.VISIBLE : View.GONE);
        // This is the same test as the card text, written inverted, so the card and the line
        // beside it always appear or vanish together.
        holder.verticalLine.setVisibility(!StringUtils.isNotEmpty(mDatas.get(position).shopsName) ? View.GONE : View.VISIBLE);

        // Each handler captures the bind-time position and reads the shop from mDatas only when
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(mDatas.get(position).id);
            }
        });

        holder.shopCardText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends shopsName and shopsAddress, not the Chinese fields that may be the ones on
                // screen.
                mItemClickListener.onItemShopCardClick(mDatas.get(position).shopsName,mDatas.get(position).shopsAddress);
            }
        });

        holder.shopPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemHotLineClick(mDatas.get(position).hotline);
            }
        });

        holder.shopGoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same id as a row tap; only the callback differs.
                mItemClickListener.onItemShopGoLineClick(mDatas.get(position).id);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_physical_store_child, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        RelativeLayout addressLayout;
        TextView addressNameText;
        TextView distanceText;
        TextView shopCardText;
        LinearLayout shopGoLayout;
        LinearLayout shopPhoneLayout;
        View childDivider;
        View verticalLine;

        public MyViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.name_physical_store_child);
            addressLayout = view.findViewById(R.id.address_physical_store_child);
            addressNameText = view.findViewById(R.id.address_name_physical_store_child);
            shopCardText = view.findViewById(R.id.shop_card_physical_store_child);
            distanceText = view.findViewById(R.id.shop_distance_text_physical_store_child);
            shopGoLayout = view.findViewById(R.id.shop_go_linear_physical_store_child);
            shopPhoneLayout = view.findViewById(R.id.shop_phone_linear_physical_store_child);
            childDivider = view.findViewById(R.id.child_divider_physical_store_child);
            verticalLine = view.findViewById(R.id.shop_vertical_line_physical_store_child);
        }
    }
}
