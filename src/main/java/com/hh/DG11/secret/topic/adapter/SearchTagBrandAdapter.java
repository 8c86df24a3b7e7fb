/*
 * Lists the brand results of a tag search, one row per brand with a fixed brand icon and the brand
 * name. Tapping a row broadcasts the choice on the default EventBus under the "SELECT_TAG" tag
 * instead of calling a listener, so whichever subscriber registers for that tag handles the
 * selection.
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

public class SearchTagBrandAdapter extends RecyclerView.Adapter<SearchTagHolder> {

    /**
     * Shared with SearchTagAllAdapter and read in place, so changes made by the owner show after a
     * notify.
     */
    private final List<SearchTagResponseBean.ObjBean.BrandListBean.DataBeanX> mBrandList;

    public SearchTagBrandAdapter(List<SearchTagResponseBean.ObjBean.BrandListBean.DataBeanX> mBrandList) {
        this.mBrandList = mBrandList;
    }

    @Override
    public int getItemCount() {
        return mBrandList.size();
    }

    @Override
    public void onBindViewHolder(SearchTagHolder holder, final int position) {
        holder.mIvImg.setImageResource(R.drawable.post_brand_img_black);
        holder.mTvText.setText(StringUtils.checkNotNull(mBrandList.get(position).getBrandName()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload is a three-element array of kind marker "brand", brand name and
                // brand id. The goods adapter posts the same shape with "goods", so subscribers
                // tell the two apart by the first element.
                String[] infoArr = new String[]{"brand",mBrandList.get(position).getBrandName(),
                        mBrandList.get(position).getBrandId()};
                EventBus.getDefault().post(infoArr, "SELECT_TAG");
            }
        });
    }

    @Override
    public SearchTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchTagHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_label, parent, false));
    }
}
