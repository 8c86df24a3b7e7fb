/*
 * Binds buy-goods message records to RecyclerView rows. Each row shows the sender avatar, message
 * text and time, goods image, name and amount, an unread mark, and either accept/reject buttons or
 * a final state label. The list is held by reference and read on every bind. Button taps and long
 * presses are forwarded to one OnItemClickListener with the message id, and row attachment with
 * the adapter position. That listener has to be set through setOnItemClickListener before rows are
 * bound or attached, because every callback calls it directly.
 */
package com.hh.DG11.my.message.buygoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.message.buygoods.model.BuyGoodsResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BuyGoodsAdapter extends RecyclerView.Adapter<BuyGoodsAdapter.MyViewHolder> {
    private final Context mContext;
    /**
     * Kept by reference, not copied, so changes made through getDatas followed by a notify call
     * appear on the next bind. It may be null, which counts as zero rows.
     */
    private final List<BuyGoodsResponse.ObjBean.DataBean> mDatas;
    private final LayoutInflater inflater;

    private OnItemClickListener mItemClickListener;

    public BuyGoodsAdapter(Context context, List<BuyGoodsResponse.ObjBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns a fresh empty list when there is no data, so adding to that result changes nothing
     * the adapter reads.
     */
    public List<BuyGoodsResponse.ObjBean.DataBean> getDatas() {
        return mDatas == null ? new ArrayList<>() : mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
         {
            // An isread of 0 marks an unread message; any other value hides the mark.
            if (mDatas.get(position).messageInfo.isread == 0) {
                holder.unreadMark.setVisibility(View.VISIBLE);
            } else {
                holder.unreadMark.setVisibility(View.GONE);
            }
        }

        //头像
        GlideUtils.loadImage(mContext, mDatas.get(position).userInfo.headicon, holder.headIcon);
        //内容
        holder.content.setText(mDatas.get(position).messageInfo.content);
        //日期
        holder.time.setText(StringUtils.StrToDateByTimeZone(mDatas.get(position).messageInfo.createTime));
        //商品图片
        GlideUtils.loadImage(mContext, mDatas.get(position).goodsInfo.masterImage, holder.goodsImage);
        //商品描述
        holder.goodsDetail.setText(mDatas.get(position).goodsInfo.name);
        //物品数量
        holder.amount.setText(String.valueOf(mDatas.get(position).messageInfo.amount));
        //接受/拒绝
        if (mDatas.get(position).messageInfo.isaccept != null) {
            // A non-null isaccept means the request is settled, so the buttons give way to a
            // label. The string is parsed as an int: "1" shows 已接受 in the selected color, "0"
            // shows 已拒绝 and "2" shows 已取消. Other numbers set no text or color.
            holder.actionLayout.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
            int state = Integer.valueOf(mDatas.get(position).messageInfo.isaccept);
            switch (state) {
                case 0:
                    holder.stateText.setText("已拒绝");
                    holder.stateText.setTextColor(mContext.getResources().getColor(R.color.yellow));
                    break;
                case 1:
                    holder.stateText.setText("已接受");
                    holder.stateText.setTextColor(mContext.getResources().getColor(R.color.selected_color));
                    break;
                case 2:
                    holder.stateText.setText("已取消");
                    holder.stateText.setTextColor(mContext.getResources().getColor(R.color.callnum_view));
                    break;
            }
        } else {
            // No answer yet: show the accept/reject buttons and hide the label.
            holder.actionLayout.setVisibility(View.VISIBLE);
            holder.stateText.setVisibility(View.GONE);
        }
        // Each click handler captures the bind-time position and looks up the id in mDatas only
        // when tapped, so it reports whichever record sits at that index at that moment.
        holder.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemOkClick(v, mDatas.get(position).messageInfo.id);
            }
        });
        holder.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemNoClick(v, mDatas.get(position).messageInfo.id);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemLongClick(v, mDatas.get(position).messageInfo.id);
                // Returning false leaves the long press unconsumed, so the view may still handle
                // it further.
                return false;
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView adds the
        // row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_buy_goods, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Fires on every attachment, including re-attachment when scrolling back, so the listener
        // receives repeated positions and decides on its own when to load more.
        mItemClickListener.onItemBeforeLoadMoreListener(holder.getAdapterPosition());//提前加载
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headIcon;//头像
        TextView content;//内容
        TextView time;//日期
        ImageView goodsImage;//商品图片
        TextView goodsDetail;//商品描述
        TextView amount;//物品数量
        ImageView unreadMark;
        RelativeLayout actionLayout;
        TextView stateText;
        TextView okButton, noButton;

        /**
         * Looks each child view up once per holder, so binding only has to set values.
         */
        public MyViewHolder(View view) {
            super(view);
            headIcon = (CircleImageView) view.findViewById(R.id.goodsMessageHeadIcon);
            unreadMark = (ImageView) view.findViewById(R.id.goodsNoResMessage);
            goodsImage = (ImageView) view.findViewById(R.id.goodsMessageIcon);
            content = (TextView) view.findViewById(R.id.goodsMessageContext);
            time = (TextView) view.findViewById(R.id.goodsMessageTime);
            goodsDetail = (TextView) view.findViewById(R.id.goodsMessageDetil);
            amount = (TextView) view.findViewById(R.id.friends_send_shop_num);
            actionLayout = (RelativeLayout) view.findViewById(R.id.relfielres);
            okButton = (TextView) view.findViewById(R.id.btn_okok);
            noButton = (TextView) view.findViewById(R.id.btn_nono);
            stateText = (TextView) view.findViewById(R.id.state);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView builds one holder per position
        // and only hands a holder back to the position it was made for.
        return position;
    }

    /**
     * The host implements these callbacks. The three click methods receive the row's messageInfo
     * id, and onItemBeforeLoadMoreListener receives the adapter position.
     */
    public interface OnItemClickListener {

        void onItemBeforeLoadMoreListener(int position);

        void onItemOkClick(View view, String id);

        void onItemNoClick(View view, String id);

        void onItemLongClick(View view, String id);
    }
}
