/*
 * Shows the friends the user has entrusted goods to, one row per friend with avatar, "委托 +
 * nickname + の", and an arrow that expands or collapses the friend's goods. The expanded state for
 * each position is kept in upOrDown. Each bind gives the row a new MyEntrustGoodsListAdapter over
 * that friend's goods. Goods callbacks go upward with the outer row position and the friend's user
 * id, or "" when userInfo is null. Analytics events are logged on header expand clicks, on rebinds
 * of expanded rows, and on entrust long presses.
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

public class MyEntrustListAdapter extends RecyclerView.Adapter<MyEntrustListAdapter.MyViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<FriendEntrustListResponse.ObjBean> mDatas;
    private OnItemClickListener mItemClickListener;
    /**
     * Expanded flag for each row position, filled only in the constructor; every position that
     * gets bound needs an entry.
     */
    private final HashMap<Integer, Boolean> upOrDown = new HashMap<>();



    public MyEntrustListAdapter(Context context, List<FriendEntrustListResponse.ObjBean> goodsBeans) {
        this.mContext = context;
        this.mDatas = goodsBeans;
        inflater = LayoutInflater.from(mContext);
        // Needs a non-null list; adds one false entry per row present now, so every row starts
        // collapsed.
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
         * position is the friend row; goodsPosition is the row within that friend's goods list.
         */
        void onItemClick(int position, int goodsPosition);

        void onItemLongDeleteClick(View view, String id, String userId);
        void onItemLongEntrustClick(View view, String id, String userId);

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        //为view通过model赋值
        GlideUtils.loadImage(mContext, (mDatas.get(position).userInfo != null && mDatas.get(position).userInfo.headicon != null) ? mDatas.get(position).userInfo.headicon : R.drawable.default_head, holder.headImage);
        // With nickName "abc" the label reads "委托abcの"; a missing userInfo or nickName puts the
        // text "null" in its place.
        holder.friendNameText.setText("委托" + ((mDatas.get(position).userInfo != null && mDatas.get(position).userInfo.nickName != null) ?
                mDatas.get(position).userInfo.nickName : "null") + "の");

        // In the expanded branch the analytics event is logged on each bind, so any
        // notifyDataSetChanged logs it again for every expanded row.
        if (upOrDown.get(position)) {
            MobclickAgent.onEvent(mContext, "IEntrustShoppingList_entrustFriendLable_click");
            holder.arrowImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.grocerylist_btn_up));
            holder.upLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.goodsList.setVisibility(View.GONE);
                    // The loop only writes when i equals position, so for a position below the map
                    // size it has the same effect as setting that one key to false.
                    for (int i = 0; i < upOrDown.size(); i++) {
                        if (i == position) {
                            upOrDown.put(i, false);
                        }
                    }
                    // Rebinds every row so arrows and click handlers follow the updated flags.
                    notifyDataSetChanged();
                }
            });

        } else {
            holder.arrowImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.grocerylist_btn_dropdown));
            holder.upLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "IEntrustShoppingList_entrustFriendLable_click");
                    holder.goodsList.setVisibility(View.VISIBLE);
                    // Sets only this row's flag to true; other rows keep their own state, so
                    // several friends can be expanded at once.
                    for (int i = 0; i < upOrDown.size(); i++) {
                        if (i == position) {
                            upOrDown.put(i, true);
                        }
                    }
                    notifyDataSetChanged();
                }
            });

        }
        // A fresh nested adapter on each bind ties the goods list to the friend entry now at this
        // position.
        MyEntrustGoodsListAdapter adapter = new MyEntrustGoodsListAdapter(mContext, mDatas.get(position).travelShoppingGoodsVoList);
        holder.goodsList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new MyEntrustGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position2) {
                mItemClickListener.onItemClick(position, position2);
            }

            @Override
            public void onItemLongEntrustClick(View currentView, String id) {
                // Logs the cancel-entrust analytics event before passing the long press on.
                MobclickAgent.onEvent(mContext, "IEntrustShoppingList_leftSlip_cancelDelagate_click");
                // Adds the friend's userInfo.id to the goods infoId, falling back to "" when
                // userInfo is null.
                mItemClickListener.onItemLongEntrustClick(currentView, id, mDatas.get(position).userInfo != null ? mDatas.get(position).userInfo.id : "");
            }

            @Override
            public void onItemLongDeleteClick(View view, String id) {
                // The delete long press carries the same user-id fallback but logs no analytics
                // event.
                mItemClickListener.onItemLongDeleteClick(view, id, mDatas.get(position).userInfo != null ? mDatas.get(position).userInfo.id : "");
            }
        });


    }


    //view是用于显示xml资源文件的，即把xml文件映射成View
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Shares its row layout with FriendEntrustListAdapter.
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
            // Layout manager and divider are attached once per holder, so rebinding never adds
            // another divider.
            goodsList.setLayoutManager(new LinearLayoutManager(mContext));
            goodsList.addItemDecoration(new DefaultItemDecoration(mContext.getResources().getColor(R.color.hui)));
        }
    }



    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep each holder, and the nested adapter it carries, on one
        // friend row.
        return position;
    }

}
