/*
 * Shows the goods of the user's own entrusted list with the same row layout as the friend goods
 * list. It adds a status label whose text, icon and colour follow buyStatus: 0 unbought, 1 bought,
 * 2 entrusted. Bought rows report a long press through onItemLongDeleteClick and entrusted rows
 * through onItemLongEntrustClick; unbought rows have no long press. Every row click reports its
 * position. The listener must be set before use, because the handlers call it without a null
 * check. MyEntrustListAdapter creates one of these for each row and adds the row's user id to each
 * callback.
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

public class MyEntrustGoodsListAdapter extends RecyclerView.Adapter<MyEntrustGoodsListAdapter.MyViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list itself; a null list yields zero rows through getItemCount.
     */
    private final List<FriendEntrustListResponse.ObjBean.TravelShoppingGoodsVoListBean> mDatas;
    private OnItemClickListener mItemClickListener;

    public MyEntrustGoodsListAdapter(Context context, List<FriendEntrustListResponse.ObjBean.TravelShoppingGoodsVoListBean> goodsBeans) {
        this.mContext = context;
        this.mDatas = goodsBeans;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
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
         * Long press on an entry that is still entrusted (status 2); id is its infoId.
         */
        void onItemLongEntrustClick(View view, String id);
        /**
         * Long press on an entry already bought (status 1); id is its infoId.
         */
        void onItemLongDeleteClick(View view, String id);

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        //为view通过model赋值
        GlideUtils.loadImage(mContext, mDatas.get(position).good.masterImage, holder.goodsImage);
        holder.brandText.setText(mDatas.get(position).good.brandName);
        holder.goodsNameText.setText(mDatas.get(position).good.name);
        holder.countText.setText(String.valueOf(mDatas.get(position).amount));
        // The AmountView gets the amount but stays hidden, so the count is shown only as text.
        holder.amountView.setAmount(mDatas.get(position).amount);
        holder.amountView.setVisibility(View.GONE);
        // Each listed status makes the label visible and sets its text, icon and colour; any other
        // value leaves the label and icon as the layout or an earlier bind left them.
        switch (mDatas.get(position).buyStatus) {
            case 0:
                holder.stateText.setVisibility(View.VISIBLE);
                holder.stateText.setText("未购买");
                holder.buyStatusImage.setImageResource(R.drawable.me_nottobuy);
                // Unbought entries use selected_color, bought ones hui and entrusted ones yellow,
                // so the colour alone shows the state.
                holder.stateText.setTextColor(mContext.getResources().getColor(R.color.selected_color));
                break;
            case 1:
                holder.stateText.setVisibility(View.VISIBLE);
                holder.stateText.setText("已购买");
                holder.buyStatusImage.setImageResource(R.drawable.me_bought);
                holder.stateText.setTextColor(mContext.getResources().getColor(R.color.hui));
                // Only bought entries get this long press, which reports the entry for deletion.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mItemClickListener.onItemLongDeleteClick(v, mDatas.get(position).infoId);
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
                break;
            case 2:
                holder.stateText.setVisibility(View.VISIBLE);
                holder.stateText.setText("委托中");
                holder.buyStatusImage.setImageResource(R.drawable.me_buying);
                holder.stateText.setTextColor(mContext.getResources().getColor(R.color.yellow));
                // Entrusted entries get their own long press, which reports the entry through the
                // entrust callback rather than the delete one.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mItemClickListener.onItemLongEntrustClick(v, mDatas.get(position).infoId);
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
                break;
        }


        // Set for every status, after any long-press handler, so a plain click always reports the
        // row position.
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

        // Same layout as FriendEntrustGoodsListAdapter; this holder also uses its shop_state
        // label.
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
        TextView stateText;
        AmountView amountView;


        /**
         * Looks up each child view once per holder, including stateText, which the friend goods
         * holder does not read.
         */
        public MyViewHolder(View view) {
            super(view);
            goodsImage = (ImageView) view.findViewById(R.id.shoplist_icon);
            buyStatusImage = (ImageView) view.findViewById(R.id.is_buy);
            goodsStateImage = (ImageView) view.findViewById(R.id.goods_state);
            brandText = (TextView) view.findViewById(R.id.demo_name);
            goodsNameText = (TextView) view.findViewById(R.id.introduction);
            countText = (TextView) view.findViewById(R.id.shoplist_number_count);
            stateText = (TextView) view.findViewById(R.id.shop_state);
            amountView = (AmountView) view.findViewById(R.id.shop_list_amount);


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position as view type keeps each holder, with its status label and long-press handler,
        // on a single row.
        return position;
    }


}
