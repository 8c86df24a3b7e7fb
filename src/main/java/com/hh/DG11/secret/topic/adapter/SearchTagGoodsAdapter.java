/*
 * Lists the goods results of a tag search, one row per item with a fixed goods icon and the item
 * name. Tapping a row posts the choice on the default EventBus under "SELECT_TAG", in the same
 * array shape the brand adapter uses, so one subscriber can handle both kinds.
 */
package com.hh.DG11.secret.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.SearchTagResponseBean;
import com.hh.DG11.secret.topic.holder.SearchTagHolder;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchTagGoodsAdapter extends RecyclerView.Adapter<SearchTagHolder> {

    /**
     * Shared with SearchTagAllAdapter and read in place; its size is the row count.
     */
    private final List<SearchTagResponseBean.ObjBean.GoodsVoListBean.DataBean> mGoodsList;

    public SearchTagGoodsAdapter(List<SearchTagResponseBean.ObjBean.GoodsVoListBean.DataBean> mGoodsList) {
        this.mGoodsList = mGoodsList;
    }

    @Override
    public int getItemCount() {
        return mGoodsList.size();
    }

    @Override
    public void onBindViewHolder(SearchTagHolder holder, final int position) {
        holder.mIvImg.setImageResource(R.drawable.post_goods_img_black);
        holder.mTvText.setText(StringUtils.checkNotNull(mGoodsList.get(position).getName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload is a three-element array of kind marker "goods", item name and item
                // id. The first element is what separates it from a brand selection.
                String[] infoArr = new String[]{"goods",mGoodsList.get(position).getName(),
                mGoodsList.get(position).getId()};
                EventBus.getDefault().post(infoArr, "SELECT_TAG");
            }
        });
    }

    @Override
    public SearchTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchTagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_label, parent, false));
    }
}
