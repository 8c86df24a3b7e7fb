/*
 * Shows friends who have entrusted goods to the user, one row per friend with avatar, "nickname +
 * の委托" and an arrow that expands or collapses that friend's goods. The expanded flag for each row
 * lives in upOrDown, keyed by adapter position. Each bind gives the row a fresh
 * FriendEntrustGoodsListAdapter over that friend's travelShoppingGoodsVoList. Goods callbacks are
 * passed upward with the friend row's position and the friend's user id, or "" when userInfo is
 * null.
 */
package com.hh.DG11.my.goodscarlist.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.myview.CircleImageView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.HashMap;
import java.util.List;

public class FriendEntrustListAdapter extends RecyclerView.Adapter<FriendEntrustListAdapter.MyViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<FriendEntrustListResponse.ObjBean> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * Expanded flag for each row position; true shows the up arrow and makes the next header click
     * collapse. Every position that gets bound needs an entry here.
     */
    private final HashMap<Integer, Boolean> upOrDown = new HashMap<>();



    public FriendEntrustListAdapter(Context context, List<FriendEntrustListResponse.ObjBean> goodsBeans) {
        this.mContext = context;
        this.mDatas = goodsBeans;
        inflater = LayoutInflater.from(mContext);
        // Entries are only added here, one false per row present at construction (three rows give
        // keys 0, 1 and 2). This line also needs the list to be non-null, although getItemCount
        // tolerates null.
        for (int i = 0; i < mDatas.size(); i++) {
            upOrDown.put(i, false);
        }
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
         * position is the friend row; goodsPosition is the row inside that friend's nested goods
         * list.
         */
        void onItemClick(int position, int goodsPosition);
        void onItemLongClick(View currentView, String goodsInfoId, String userId);
        /**
         * userId is the friend's userInfo.id, or "" when the friend row has no userInfo.
         */
        void onItemIsBuyClick(View currentView, String goodsInfoId, String userId);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        //为view通过model赋值
        if (mDatas.get(position).userInfo != null) {
            GlideUtils.loadImage(mContext, mDatas.get(position).userInfo.headicon, holder.headImage);
            holder.friendNameText.setText(mDatas.get(position).userInfo.nickName + "の委托");
        }
        // Auto-unboxes the stored flag; the expanded branch sets the up arrow and a click handler
        // that collapses.
        if (upOrDown.get(position)) {
            holder.arrowImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.grocerylist_btn_up));
            holder.upLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same analytics event is logged for both collapse and expand clicks.
                    MobclickAgent.onEvent(mContext, "FriendDelegateList_friendLable_click");
                    // goodsList visibility is set only in these click handlers, never from
                    // upOrDown during bind, so it changes at once while the flag is flipped for
                    // the rebind.
                    holder.goodsList.setVisibility(View.GONE);
                    upOrDown.put(position, !upOrDown.get(position));
                    // Rebinds every row so the arrow and the click handler match the flipped flag.
                    notifyDataSetChanged();
                }
            });

        } else {
            holder.arrowImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.grocerylist_btn_dropdown));
            holder.upLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "FriendDelegateList_friendLable_click");
                    holder.goodsList.setVisibility(View.VISIBLE);
                    upOrDown.put(position, !upOrDown.get(position));
                    notifyDataSetChanged();
                }
            });

        }
        // A new nested adapter is built on every bind, so the goods shown always come from the
        // friend entry at this position.
        FriendEntrustGoodsListAdapter adapter = new FriendEntrustGoodsListAdapter(mContext, mDatas.get(position).travelShoppingGoodsVoList);
        holder.goodsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new FriendEntrustGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position2) {
                // Joins the outer friend position with the inner goods position so the listener
                // can find the exact goods entry.
                mItemClickListener.onItemClick(position, position2);
            }

            @Override
            public void onItemIsBuyClick(View currentView, String id) {
                // Adds the friend's id to the inner infoId, with "" when userInfo is missing.
                mItemClickListener.onItemIsBuyClick(currentView, id,mDatas.get(position).userInfo!=null?mDatas.get(position).userInfo.id:"");
            }

            @Override
            public void onItemLongClick(View currentView, String id) {
                mItemClickListener.onItemLongClick(currentView, id,mDatas.get(position).userInfo!=null?mDatas.get(position).userInfo.id:"");
            }
        });


    }


    //view是用于显示xml资源文件的，即把xml文件映射成View
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses the same row layout as MyEntrustListAdapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_friend_entrust_list, parent, false);

        return new MyViewHolder(view);
    }


    //获取view中的布局内容
    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout upLayout;
        CircleImageView headImage;
        TextView friendNameText;
        ImageView arrowImage;
        SwipeMenuRecyclerView goodsList;


        public MyViewHolder(View view) {
            super(view);
            upLayout = (LinearLayout) view.findViewById(R.id.up);
            headImage = (CircleImageView) view.findViewById(R.id.frides_head_pic);
            friendNameText = (TextView) view.findViewById(R.id.frides_name);
            arrowImage = (ImageView) view.findViewById(R.id.image_zk);
            goodsList = view.findViewById(R.id.swipe_recycler_friend_entrust_list_item);
            // The layout manager and divider are set once per holder here; adding the decoration
            // during bind would stack another divider on each rebind.
            goodsList.setLayoutManager(new LinearLayoutManager(mContext));
            goodsList.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.hui)));
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder and its nested list stay tied to one
        // friend row.
        return position;
    }

}
