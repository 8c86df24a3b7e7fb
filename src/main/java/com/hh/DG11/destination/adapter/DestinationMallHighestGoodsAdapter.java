/*
 * Shows goods in a RecyclerView. Each item shows an image, a name, a price-location label and a
 * price. An item named "more" shows only a fixed drawable, stretched to fill the view. A tap on
 * any row sends the item's name, country id, id, mall id and type to the listener. The list is
 * held by reference from the constructor.
 */
package com.hh.DG11.destination.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class DestinationMallHighestGoodsAdapter extends RecyclerView.Adapter<DestinationMallHighestGoodsAdapter.MyViewHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * The list is kept by reference, not copied, so changes made by the caller show only after the
     * adapter is notified.
     */
    private final List<CountryIndexInfoResponse.ObjBean.HightestGoodsVoListBean> mDatas;

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String name, String countryId,String id,String mallId,String type);
    }

    public DestinationMallHighestGoodsAdapter(Context context, List<CountryIndexInfoResponse.ObjBean.HightestGoodsVoListBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // name must not be null, because equals is called on it. For the "more" item only the
        // image is set.
        if (mDatas.get(position).name.equals("more")) {
            // Both branches set a scale type, because the setting stays on the ImageView between
            // binds.
            holder.goodsImage.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.loadImage(mContext, R.drawable.more, holder.goodsImage);
        } else {
            holder.goodsImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadImage(mContext, mDatas.get(position).masterImage, holder.goodsImage);
            holder.goodsName.setText(mDatas.get(position).name);
            // Every price entry whose comparePrice is true writes its priceTypeName to the label,
            // so the last such entry wins. With no such entry, or a null list, the label is not
            // set.
            if (mDatas.get(position).priceList != null) {
                for (int i = 0; i < mDatas.get(position).priceList.size(); i++) {
                    if (mDatas.get(position).priceList.get(i).comparePrice) {
                        holder.priceLocation.setText(mDatas.get(position).priceList.get(i).priceTypeName);
                    }
                }
            }
            // ratioPrice is turned into a string, formatted by StringUtils.amountFormat, and then
            // given a colon and yuan-sign prefix.
            holder.price.setText(":￥".concat(StringUtils.amountFormat(String.valueOf(mDatas.get(position).ratioPrice))));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before a row is
                // tapped; the "more" item reports its fields the same way.
                mItemClickListener.onItemClick(mDatas.get(position).name,mDatas.get(position).countryId,mDatas.get(position).id,mDatas.get(position).mallId,mDatas.get(position).type);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_destination_mall_fragment_lowest_goods, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView priceLocation;
        TextView price;

        public MyViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.img_recycler_item_destination_mall_fragment_lowest_goods);
            goodsName = (TextView) view.findViewById(R.id.name_recycler_item_destination_mall_fragment_lowest_goods);
            priceLocation = (TextView) view.findViewById(R.id.price_location_recycler_item_destination_mall_fragment_lowest_goods);
            price = (TextView) view.findViewById(R.id.price_recycler_item_destination_mall_fragment_lowest_goods);
        }
    }
}
