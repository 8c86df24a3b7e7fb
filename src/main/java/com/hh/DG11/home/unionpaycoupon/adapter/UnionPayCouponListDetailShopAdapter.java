/*
 * Lists the stores where a coupon can be used, one row per StoreInfoVoListBean, showing a combined
 * store title, an address and a phone icon. Tapping the icon hands that store's mobileNumber to
 * the OnItemClickListener, leaving the action to the host. The listener must be set before a tap,
 * since the click handler calls it without a null check.
 */
package com.hh.DG11.home.unionpaycoupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class UnionPayCouponListDetailShopAdapter extends RecyclerView.Adapter<UnionPayCouponListDetailShopAdapter.MyViewHolder>{
    private final Context mContext;

    private final List<CouponDetailResponse.ObjBean.StoreInfoVoListBean> mDatas;

    private OnItemClickListener mItemClickListener;
    /**
     * 自定义的Item的点击事件
     *
     */
    public interface OnItemClickListener {
        void onItemClick(String phone);
    }
    private final LayoutInflater inflater;
    /**
     * 构造方法
     * @param context 上下文
     * @param datas 显示数据
     */
    public UnionPayCouponListDetailShopAdapter(Context context, List<CouponDetailResponse.ObjBean.StoreInfoVoListBean> datas){
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called on it.
        return mDatas==null?0:mDatas.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only reused for the same row and no
        // state from another store carries over.
        return position;
    }
    public void setOnItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The title joins brand and store names with a hyphen, e.g. "Mall-Store 3". A null part
        // turns into the text "null" through Java string concatenation.
        holder.shopNameText.setText(mDatas.get(position).mallBrandName+"-"+mDatas.get(position).storeInfoName);
        holder.addressText.setText(mDatas.get(position).address);
        // The phone icon is visible only when StringUtils.isNotEmpty accepts the number; otherwise
        // it is GONE and takes no layout space.
        holder.phoneButton.setVisibility(StringUtils.isNotEmpty(mDatas.get(position).mobileNumber)?View.VISIBLE:View.GONE);

        holder.phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured as final at bind time, and the number is read from
                // mDatas when the tap happens.
                mItemClickListener.onItemClick(mDatas.get(position).mobileNumber);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_union_pay_coupon_detail_shop, parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView shopNameText;
        LinearLayout addressLayout;
        TextView addressText;
        ImageView phoneButton;
        View dashLine;

        public MyViewHolder(View view) {
            super(view);
            shopNameText = (TextView) view.findViewById(R.id.unionpay_shop_name);
            addressLayout = (LinearLayout) view.findViewById(R.id.unionpay_shop_adressroot);
            addressText = (TextView) view.findViewById(R.id.unionpay_shop_adress);
            phoneButton = (ImageView) view.findViewById(R.id.unionpay_shop_phone);
            dashLine = view.findViewById(R.id.unionpay_shop_dashline);
        }
    }
}
