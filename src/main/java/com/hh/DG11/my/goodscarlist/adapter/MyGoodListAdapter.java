/*
 * Shows shopping-cart entries as RecyclerView rows and sends every row action to one
 * OnItemClickListener. onCreateViewHolder inflates the row layout, MyViewHolder looks up its child
 * views once, and onBindViewHolder fills them from the entry at that position, using buyStatus to
 * choose between the read-only count and the editable AmountView. Row taps, long presses, buy-icon
 * taps and amount changes all call the listener directly, so setOnItemClickListener must be called
 * before any row is touched. The list is kept by reference and is not copied.
 */
package com.hh.DG11.my.goodscarlist.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.goodscarlist.model.GoodCarListResponse;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.myview.AmountView;

import java.util.List;

public class MyGoodListAdapter extends RecyclerView.Adapter<MyGoodListAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    /**
     * The caller's later changes to this list appear once the adapter is notified; a null list
     * gives zero rows.
     */
    private final List<GoodCarListResponse.ObjBean> mDatas;

    /**
     * The single receiver for all row events; it is null until setOnItemClickListener is called.
     */
    private OnItemClickListener mItemClickListener;//declare listener

    public MyGoodListAdapter(Context context, List<GoodCarListResponse.ObjBean> datas) {

        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public MyGoodListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_my_good_car_list,
                parent, false);
        MyGoodListAdapter.MyViewHolder holder = new MyGoodListAdapter.MyViewHolder(view);

        return holder;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final MyGoodListAdapter.MyViewHolder holder, final int i) {

        // Every bind sets each view again from the entry, because holders are reused.
        GlideUtils.loadImage(mContext, mDatas.get(i).good.masterImage, holder.icon);
        holder.brandText.setText(mDatas.get(i).good.brandName);
        holder.nameText.setText(mDatas.get(i).good.name);
        // Appending "" turns the int into text; setText(int) would treat the number as a string
        // resource id.
        holder.countText.setText(mDatas.get(i).amount + "");
        holder.amountView.setAmount(mDatas.get(i).amount);

        // Only 0 and 1 are handled. Any other buyStatus leaves the icon, the visibilities and the
        // icon listener as the layout or an earlier bind set them.
        switch (mDatas.get(i).buyStatus) {
            case 0:
                // 未选中
                holder.isBuyIcon.setImageResource(R.drawable.no_buy);
                holder.countText.setVisibility(View.GONE);
                holder.amountView.setVisibility(View.VISIBLE);

                //添加购物车点击事件（选中/未选中购物车商品）
                holder.isBuyIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the entry's infoId rather than its position, so the receiver can
                        // find the item by its id.
                        mItemClickListener.onItemIsBuyClick(v, mDatas.get(i).infoId);
                    }
                });

                break;
            case 1:
                // 选中
                holder.isBuyIcon.setImageResource(R.drawable.is_buy);
                holder.countText.setVisibility(View.VISIBLE);
                holder.amountView.setVisibility(View.GONE);
                break;
        }
        //商品数量
        holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                mItemClickListener.onItemAmountChange(mDatas.get(i).infoId, amount);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastClick.click(view);
                // A tap reports the position captured at bind time; the other events report
                // infoId.
                mItemClickListener.onItemClick(view, i);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                FastClick.click(view);
                mItemClickListener.onItemLongClick(view, mDatas.get(i).infoId);

                // Returning true consumes the long press, so the normal click does not fire
                // afterwards.
                return true;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type makes every row its own view type, so RecyclerView's pool
        // only hands a recycled holder back to the same position.
        return position;
    }

    /**
     * Caches the row's child views so that binding does not search the layout on each call.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView isBuyIcon;
        ImageView goodsStateIcon;
        TextView brandText;
        TextView nameText;
        TextView countText;
        AmountView amountView;

        public MyViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.shoplist_icon);
            isBuyIcon = (ImageView) itemView.findViewById(R.id.is_buy);
            goodsStateIcon = (ImageView) itemView.findViewById(R.id.goods_state);
            brandText = (TextView) itemView.findViewById(R.id.demo_name);
            nameText = (TextView) itemView.findViewById(R.id.introduction);
            countText = (TextView) itemView.findViewById(R.id.shoplist_number_count);

            amountView = (AmountView) itemView.findViewById(R.id.shop_list_amount);
        }
    }


    /*
     * define interface
     */
    public interface
    OnItemClickListener {
        /**
         * position is the adapter index captured when the row was bound.
         */
        void onItemClick(View view, int position);


        void onItemLongClick(View View, String id);

        /*返回该条数据的 infoId
         * */
        void onItemIsBuyClick(View view, String id);

        void onItemAmountChange(String infoId, int amount);
    }
}
