/*
 * Shows a row of SKU thumbnail images and marks the one whose id matches a given SKU id as
 * selected. setDataAll fills the list and works out each position's selection, and binding applies
 * that flag and loads the image.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodDetailSkuSimpleAdapter extends RecyclerView.Adapter<GoodDetailSkuSimpleAdapter.MViewHodler> {

    private final List<GoodsDetailResponse.ObjBean.SkuListBean> mDatas = new ArrayList<>();
    /**
     * Returns the live internal list, not a copy.
     */
    public List<GoodsDetailResponse.ObjBean.SkuListBean> getDatas(){
        return  mDatas;
    }
    /**
     * Selection flag keyed by position and rebuilt on each setDataAll. Keys beyond the current
     * size are never read, because getItemCount limits the positions.
     */
    private final HashMap<Integer,Boolean> isSelect=new HashMap<>();

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * skuId must be non-null since equals is called on it. For ids a, b, c and skuId "b", the map
     * becomes 0→false, 1→true, 2→false.
     */
    public void setDataAll(List<GoodsDetailResponse.ObjBean.SkuListBean> list,String skuId) {
        mDatas.clear();
        if(list!=null && list.size()>0) {
            mDatas.addAll(list);
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if(skuId.equals(mDatas.get(i).id)){
                isSelect.put(i, true);
            }else{
                isSelect.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MViewHodler holder, int position) {
        // The selected state lets the image's state-dependent background mark the chosen SKU.
        holder.mSkuSimpleImg.setSelected(isSelect.get(position));
        GlideUtils.loadImage(holder.itemView.getContext(),mDatas.get(position).masterImage,holder.mSkuSimpleImg);
    }

    @NonNull
    @Override
    public MViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.good_detail_sku_simple_item_layout, parent, false);
        return new MViewHodler(view);
    }

    static class MViewHodler extends RecyclerView.ViewHolder {
        private final ImageView mSkuSimpleImg;

        public MViewHodler(@NonNull View itemView) {
            super(itemView);
            mSkuSimpleImg=itemView.findViewById(R.id.sku_simple_img);
        }
    }
}
