/*
 * Renders the lowest-price goods list as a RecyclerView, one row per element of the list passed to
 * the constructor, which is read directly and never copied. An element whose name is "more" is
 * drawn as a fixed image instead of a product. A tap on any row is forwarded to a listener
 * registered through setOnItemClickListener.
 */
package com.hh.DG11.destination.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class DestinationMallLowestGoodsAdapter extends RecyclerView.Adapter<DestinationMallLowestGoodsAdapter.MyViewHolder> {
    /**
     * Shared with the caller; changes to this list show up on the next bind.
     */
    private final List<CountryIndexInfoResponse.ObjBean.GoodsVoListBean> mDatas;
    private final LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;
    private final Context mContext;

    public DestinationMallLowestGoodsAdapter(Context context, List<CountryIndexInfoResponse.ObjBean.GoodsVoListBean> datas){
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
         * For product rows sid receives the goods name, so the "more" row sends the string "more"
         * there.
         */
        void onItemClick(String sid, String countryid, String id, String mallid,String type);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name,priceLocation,price;
        public MyViewHolder(View view){
            super(view);
            image = (ImageView)view.findViewById(R.id.img_recycler_item_destination_mall_fragment_lowest_goods);
            name = (TextView)view.findViewById(R.id.name_recycler_item_destination_mall_fragment_lowest_goods);
            priceLocation = (TextView)view.findViewById(R.id.price_location_recycler_item_destination_mall_fragment_lowest_goods);
            price = (TextView)view.findViewById(R.id.price_recycler_item_destination_mall_fragment_lowest_goods);

        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The "more" row only swaps its image; its name, location and price text are not set.
        if(mDatas.get(position).name.equals("more")){
            // The scale type is set on both branches because a holder's ImageView keeps whatever
            // scale type it was given before.
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtils.loadImage(mContext, R.drawable.more, holder.image);
        }else {
            holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadImage(mContext, ImageUrlUtils.resize(mDatas.get(position).masterImage,holder.image), holder.image);
            holder.name.setText(mDatas.get(position).name);
            if(mDatas.get(position).priceList!=null){
                // Every entry flagged comparePrice overwrites the label, so when several are
                // flagged the last one in the list is shown.
                for (int i = 0; i <mDatas.get(position).priceList.size() ; i++) {
                    if(mDatas.get(position).priceList.get(i).comparePrice){
                        holder.priceLocation.setText(mDatas.get(position).priceList.get(i).priceTypeName);
                    }
                }
            }
            // ratioPrice is turned into a string, formatted by amountFormat and given a ":￥"
            // prefix.
            holder.price.setText(":￥".concat(StringUtils.amountFormat(String.valueOf(mDatas.get(position).ratioPrice))));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's data when the tap happens, using the position captured at bind
                // time.
                mItemClickListener.onItemClick(mDatas.get(position).name,mDatas.get(position).countryId,mDatas.get(position).id,
                        mDatas.get(position).mallId, mDatas.get(position).type);
            }
        });
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_destination_mall_fragment_lowest_goods, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only hands a recycled holder
        // back to the same position and never reuses it for a different row.
        return position;
    }
}
