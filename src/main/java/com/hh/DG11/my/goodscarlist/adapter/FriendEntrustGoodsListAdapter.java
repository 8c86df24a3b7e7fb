/*
 * Shows the goods of one friend's entrusted list as RecyclerView rows, each with image, brand,
 * name and amount as text. The buy-status icon and the gestures a row answers both depend on
 * buyStatus. Row clicks, status-icon taps (status 0) and long presses (status 1) go out through
 * OnItemClickListener. The handlers call that listener without a null check, so
 * setOnItemClickListener must be called before the user can touch a row. FriendEntrustListAdapter
 * creates one of these for each friend row and passes a callback that adds the friend's position
 * and user id.
 */
package com.hh.DG11.my.goodscarlist.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.myview.AmountView;

import java.util.List;

public class FriendEntrustGoodsListAdapter extends RecyclerView.Adapter<FriendEntrustGoodsListAdapter.MyViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list itself rather than a copy, so later changes to that list show after
     * a notify call; a null list gives zero rows.
     */
    private final List<FriendEntrustListResponse.ObjBean.TravelShoppingGoodsVoListBean> mDatas;
    /**
     * Stays null until setOnItemClickListener is called, and every handler set in onBindViewHolder
     * calls it.
     */
    private OnItemClickListener mItemClickListener;

    public FriendEntrustGoodsListAdapter(Context context, List<FriendEntrustListResponse.ObjBean.TravelShoppingGoodsVoListBean> goodsBeans) {
        this.mContext = context;
        this.mDatas = goodsBeans;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which indexes mDatas, is never
        // reached for it.
        return mDatas == null ? 0 : mDatas.size();
    }


    //处理item的点击事件（在onBindViewHolder中为其设置事件时进行使用）
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //Adapter中的item的点击事件回调接口
    public interface OnItemClickListener {
        /**
         * position is the adapter position captured when the row was bound.
         */
        void onItemClick(View view, int position);

        /**
         * id is the infoId of the long-pressed goods entry.
         */
        void onItemLongClick(View view, String id);

        void onItemIsBuyClick(View view, String id);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        //为view通过model赋值
        GlideUtils.loadImage(mContext, mDatas.get(position).good.masterImage, holder.goodsImage);
        holder.brandText.setText(mDatas.get(position).good.brandName);
        holder.goodsNameText.setText(mDatas.get(position).good.name);
        holder.countText.setText(String.valueOf(mDatas.get(position).amount));
        // The AmountView is given the amount but kept hidden; the amount is shown only through
        // countText.
        holder.amountView.setAmount(mDatas.get(position).amount);
        holder.amountView.setVisibility(View.GONE);
        // Status 0 shows no_buy and makes the icon tappable; status 1 shows is_buy and adds a long
        // press on the whole row. Any other value sets no icon or extra listener.
        switch (mDatas.get(position).buyStatus) {
            case 0:
                holder.buyStatusImage.setImageResource(R.drawable.no_buy);
                holder.countText.setVisibility(View.VISIBLE);
                holder.amountView.setVisibility(View.GONE);
                holder.buyStatusImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time to look up the entry's infoId
                        // when the tap happens.
                        mItemClickListener.onItemIsBuyClick(v,mDatas.get(position).infoId);
                    }
                });

                break;
            case 1:
                holder.buyStatusImage.setImageResource(R.drawable.is_buy);
                holder.countText.setVisibility(View.VISIBLE);
                holder.amountView.setVisibility(View.GONE);

                // The long press is only set for bought entries, so unbought rows react to a plain
                // click and the icon tap alone.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        FastClick.click(v);
                        mItemClickListener.onItemLongClick(v, mDatas.get(position).infoId);
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
                break;

        }


        // Set for every status, so any row click reports its position whatever the buy state.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                mItemClickListener.onItemClick(v, position);

            }
        });

    }


    //view是用于显示xml资源文件的，即把xml文件映射成View
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_my_good_car_list, parent, false);
        return new MyViewHolder(view);
    }


    //获取view中的布局内容
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;
        ImageView buyStatusImage;
        ImageView goodsStateImage;
        TextView brandText;
        TextView goodsNameText;
        TextView countText;
        AmountView amountView;


        /**
         * Looks up each child view once per holder, so binding only sets values.
         */
        public MyViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.shoplist_icon);
            buyStatusImage = (ImageView) view.findViewById(R.id.is_buy);
            goodsStateImage = (ImageView) view.findViewById(R.id.goods_state);
            brandText = (TextView) view.findViewById(R.id.demo_name);
            goodsNameText = (TextView) view.findViewById(R.id.introduction);
            countText = (TextView) view.findViewById(R.id.shoplist_number_count);
            amountView = (AmountView) view.findViewById(R.id.shop_list_amount);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder built for one row is never reused for
        // another position and its listeners and icon stay with that row.
        return position;
    }


}
