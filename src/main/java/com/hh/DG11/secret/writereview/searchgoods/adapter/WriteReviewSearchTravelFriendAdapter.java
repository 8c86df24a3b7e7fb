/*
 * Shows one row per friend's entrustment, and each row holds a nested list of that friend's goods
 * drawn by WriterReviewSearchCollectAdapter. On bind, the friend's travel shopping goods are
 * copied into MyCollectionResponse beans so the nested adapter can show them. The nested adapter
 * also receives the selection map stored under the outer row's position. A tap on a nested good
 * reaches this adapter's listener as the pair (outer row, inner good), so setOnItemClickListener
 * has to be called before rows are tapped. The isSelect map is shared with the caller by
 * reference, so the caller can change flags and rebind to refresh the checkmarks.
 */
package com.hh.DG11.secret.writereview.searchgoods.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.collection.collectionlist.model.MyCollectionResponse;
import com.hh.DG11.my.goodscarlist.friendentrustlist.model.FriendEntrustListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.myview.CircleImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WriteReviewSearchTravelFriendAdapter extends RecyclerView.Adapter<WriteReviewSearchTravelFriendAdapter.MyViewHolder> {

    private final List<FriendEntrustListResponse.ObjBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;
    private final Context mContext;

    /**
     * Selection flags are keyed first by outer row position and then by the good's index inside
     * that row; each inner map is passed as is to that row's nested adapter.
     */
    private final HashMap<Integer, HashMap<Integer, Boolean>> isSelect;

    public WriteReviewSearchTravelFriendAdapter(Context context, List<FriendEntrustListResponse.ObjBean >datas, HashMap<Integer, HashMap<Integer, Boolean>> isSelect) {
        this.mContext = context;
        mDatas = datas;
        this.inflater = LayoutInflater.from(context);
        this.isSelect = isSelect;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    /**
     * 进行设置监听事件的方法
     *
     * @param itemClickListener 监听器
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    /**
     * 事件监听接口
     */
    public interface OnItemClickListener {
        /**
         * position1 is the friend row and position2 is the good's index within that row's list.
         */
        void onItemClick(int position1,int position2);

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The avatar and name are set only when userInfo is present; otherwise the holder keeps
        // whatever it showed before.
        if (mDatas.get(position).userInfo != null) {
            GlideUtils.loadImage(mContext, mDatas.get(position).userInfo.headicon, holder.headPic);
            holder.nameText.setText(mDatas.get(position).userInfo.nickName+"の委托");
        }


        // A fresh list is built on every bind. The bean id comes from infoId, followed by the
        // creation date, the name and seven fields of the nested good; the nested adapter reads
        // only the good's fields.
        List<MyCollectionResponse.ObjBean.DataBean> list = new ArrayList<>();
        for (int i =0;i<mDatas.get(position).travelShoppingGoodsVoList.size();i++){
            MyCollectionResponse.ObjBean.DataBean bean = new MyCollectionResponse.ObjBean.DataBean();
            bean.id = mDatas.get(position).travelShoppingGoodsVoList.get(i).infoId;
            bean.createDate =  mDatas.get(position).travelShoppingGoodsVoList.get(i).createDate;
            bean.goodName =  mDatas.get(position).travelShoppingGoodsVoList.get(i).goodName;
            MyCollectionResponse.ObjBean.DataBean.GoodBean dataBean = new MyCollectionResponse.ObjBean.DataBean.GoodBean();
            dataBean.id = mDatas.get(position).travelShoppingGoodsVoList.get(i).good.id;
            dataBean.name = mDatas.get(position).travelShoppingGoodsVoList.get(i).good.name;
            dataBean.mallId = mDatas.get(position).travelShoppingGoodsVoList.get(i).good.mallId;
            dataBean.brandId = mDatas.get(position).travelShoppingGoodsVoList.get(i).good.brandId;
            dataBean.brandName = mDatas.get(position).travelShoppingGoodsVoList.get(i).good.brandName;
            dataBean.goodType = mDatas.get(position).travelShoppingGoodsVoList.get(i).good.goodType;
            dataBean.masterImage = mDatas.get(position).travelShoppingGoodsVoList.get(i).good.masterImage;
            bean.good = dataBean;
            list.add(bean);
        }
        // A new nested adapter is created on each bind and given isSelect.get(position). For
        // example, row 2 gets the inner map stored under key 2, whose keys are indexes into list.
        final WriterReviewSearchCollectAdapter collectAdapter = new WriterReviewSearchCollectAdapter(mContext, list,isSelect.get(position));
        holder.goodsRecyclerView.setAdapter(collectAdapter);
        collectAdapter.notifyDataSetChanged();
        // The anonymous listener captures the outer position, so a tap on the third good of row 1
        // reports onItemClick(1, 2).
        collectAdapter.setOnItemClickListener(new WriterReviewSearchCollectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position1) {
                mItemClickListener.onItemClick(position,position1);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is reused only for
        // the same position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_write_review_search_travel, parent, false);
        return new MyViewHolder(view);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headPic;
        TextView nameText;
        SwipeMenuRecyclerView goodsRecyclerView;


        public MyViewHolder(View view) {
            super(view);
            headPic = view.findViewById(R.id.frides_head_pic);
            nameText = view.findViewById(R.id.frides_name);
            goodsRecyclerView = view.findViewById(R.id.swipe_recycler_friend_entrust_list_item);
            // The layout manager and divider colour are set once per holder here rather than on
            // every bind, so repeated binds do not stack extra decorations.
            goodsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            DefaultItemDecoration itemDecoration = new DefaultItemDecoration(mContext.getResources().getColor(R.color.hui));
            goodsRecyclerView.addItemDecoration(itemDecoration);
        }
    }
}
