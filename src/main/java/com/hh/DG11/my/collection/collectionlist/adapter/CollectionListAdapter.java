/*
 * Binds a list of collected goods to RecyclerView rows, showing each good's image, brand and name
 * and a sold-out badge. The off-shelf test depends on mallId: with no mallId an off-shelf good has
 * goodsStatus "0", and with one it has "off_shelf". The same test runs at bind time for the badge
 * and again at click time, where an off-shelf row shows a toast instead of reaching the registered
 * listener.
 */
package com.hh.DG11.my.collection.collectionlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionResponse;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ToastUtils;

import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter<CollectionListAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so the caller's later changes to the list show after a notify
     * call.
     */
    private final List<MyCollectionResponse.ObjBean.DataBean> mDatas;
    private final Context mContext;

    /**
     * Set through setOnItemClickListener; onClick calls it directly for any row that is not off
     * shelf.
     */
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    public CollectionListAdapter(Context mContext, List<MyCollectionResponse.ObjBean.DataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {

        GlideUtils.loadImage(mContext, mDatas.get(position).good.masterImage, myViewHolder.icon);
        myViewHolder.nameView.setText(mDatas.get(position).good.brandName);
        myViewHolder.detailView.setText(mDatas.get(position).good.name);
        // Reset first so a reused holder does not keep a badge from an earlier bind; the checks
        // below only ever turn it on.
        myViewHolder.soldOutIcon.setVisibility(View.GONE);
        // Example: mallId empty and goodsStatus "0" shows the badge, while mallId set and
        // goodsStatus "0" does not, since that branch only matches "off_shelf".
        if (TextUtils.isEmpty(mDatas.get(position).good.mallId)) {
            if (!TextUtils.isEmpty(mDatas.get(position).good.goodsStatus) && mDatas.get(position).good.goodsStatus.equals("0")) {
                myViewHolder.soldOutIcon.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(mDatas.get(position).good.goodsStatus) && mDatas.get(position).good.goodsStatus.equals("off_shelf")) {
                myViewHolder.soldOutIcon.setVisibility(View.VISIBLE);
            }
        }

        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);

                // Repeats the badge test so an off-shelf row stops here with a toast and the
                // listener is never told.
                if (TextUtils.isEmpty(mDatas.get(position).good.mallId)) {
                    if (!TextUtils.isEmpty(mDatas.get(position).good.goodsStatus) && mDatas.get(position).good.goodsStatus.equals("0")) {
                        ToastUtils.showToast("已下架");
                        return;
                    }

                } else {
                    if (!TextUtils.isEmpty(mDatas.get(position).good.goodsStatus) && mDatas.get(position).good.goodsStatus.equals("off_shelf")) {
                        ToastUtils.showToast("已下架");
                        return;
                    }

                }

                // position is the value captured at bind time, not re-read from the holder.
                mItemClickListener.onItemClick(v, position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item_collection_list, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nameView;
        TextView detailView;
        ImageView soldOutIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.mycollect_icon);
            nameView = itemView.findViewById(R.id.mycollect_name);
            detailView = itemView.findViewById(R.id.mycollect_detil);
            soldOutIcon = itemView.findViewById(R.id.mycollect_sold_out_icon);
        }
    }
}
