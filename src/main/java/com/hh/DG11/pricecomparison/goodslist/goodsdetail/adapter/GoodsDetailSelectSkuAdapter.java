/*
 * Lists a product's SKUs as tappable names and keeps the current selection in the isSelect map,
 * keyed by position. The constructor marks the entry whose id equals skuId. A tap reports the
 * position to the listener, then moves the mark to the tapped row and rebinds all rows, so the
 * selected name is drawn disabled and in yellow. selectPosition reads the same map.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.utils.FastClick;

import java.util.HashMap;
import java.util.List;

public class GoodsDetailSelectSkuAdapter extends RecyclerView.Adapter<GoodsDetailSelectSkuAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Keys are positions 0 to size-1, filled once in the constructor; the map is not rebuilt when
     * mDatas changes, so it matches the list size at construction.
     */
    private final HashMap<Integer, Boolean> isSelect = new HashMap<>();
    public List<GoodsDetailResponse.ObjBean.SkuListBean> mDatas;
    private OnItemClickListener mItemClickListener;

    public GoodsDetailSelectSkuAdapter(Context context, List<GoodsDetailResponse.ObjBean.SkuListBean> datas, String skuId) {
        this.mContext = context;
        this.mDatas = datas;
        // Needs a non-null list and skuId. E.g. ids ["a","b","c"] with skuId "b" give {0=false,
        // 1=true, 2=false}; if no id matches, every entry is false.
        for (int i = 0; i < mDatas.size(); i++) {
            if (skuId.equals(mDatas.get(i).id)) {
                isSelect.put(i, true);
            } else {
                isSelect.put(i, false);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Returns the last index marked true, or 0 when none is, so a skuId with no match reads as the
     * first SKU.
     */
    public int selectPosition() {
        int position = 0;
        for (int i = 0; i < isSelect.size(); i++) {
            if (isSelect.get(i)) {
                position = i;
            }
        }
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public GoodsDetailSelectSkuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_goods_detail_select_sku, parent, false);
        return new GoodsDetailSelectSkuAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {
        viewHolder.nameText.setText(mDatas.get(position).name);
        // Posted so it runs after layout, when the TextView has a measured height; on a view not
        // yet laid out, getHeight would still return 0.
        viewHolder.nameText.post(new Runnable() {
            @Override
            public void run() {
                viewHolder.skuContainer.setMinimumHeight(viewHolder.nameText.getHeight());
            }
        });
        // A disabled view does not run its click listener, so the selected SKU cannot be tapped
        // again.
        if (isSelect.get(position)) {
            // 禁用状态
            viewHolder.nameText.setEnabled(false);
            // 设置选中状态的字体颜色
            viewHolder.nameText.setTextColor(mContext.getResources().getColor(R.color.yellow));
        } else {
            // 启用状态
            viewHolder.nameText.setEnabled(true);
            viewHolder.nameText.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
        viewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       FastClick.click(v);
                                                       // The listener runs before the selection moves, so
                                                       // calling selectPosition inside it still returns the
                                                       // previous position.
                                                       mItemClickListener.onItemClick(position);

                                                       // 更新各position的选择状态
                                                       for (int i = 0; i < isSelect.size(); i++) {
                                                           if (i == position) {
                                                               isSelect.put(i, true);
                                                           } else {
                                                               isSelect.put(i, false);
                                                           }
                                                       }
                                                       // A full rebind is needed because both the old and
                                                       // the new selected rows change appearance.
                                                       notifyDataSetChanged();
                                                   }
                                               }
        );
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        RelativeLayout skuContainer;

        public MyViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.name_goods_detail_select_sku_item);
            skuContainer = (RelativeLayout) view.findViewById(R.id.rl_goods_detail_select_sku_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
