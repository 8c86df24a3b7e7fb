/*
 * Fills the two-column grid inside one right-hand row with third-level categories. It keeps its
 * own isSelect map, starting all false, colours the clicked cell's text with selected_color, and
 * reports that cell's name and id to the listener set by ClassifyRightAdapter.
 */
package com.hh.DG11.destination.mall.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.classes.model.CategoryTreeResponse;

import java.util.HashMap;
import java.util.List;

public class ClassifyRightSecondAdapter extends RecyclerView.Adapter<ClassifyRightSecondAdapter.MyViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<CategoryTreeResponse.ObjBean.SecondCategoryListBeanX.SecondCategoryListBean> mDatas;
    /**
     * Lives only as long as this instance. Because the parent row builds a new adapter on every
     * bind, a highlight here lasts until that row is bound again.
     */
    private final HashMap<Integer, Boolean> isSelect = new HashMap<>();

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private OnItemClickListener mItemClickListener;

    public ClassifyRightSecondAdapter(Context mContext, List<CategoryTreeResponse.ObjBean.SecondCategoryListBeanX.SecondCategoryListBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < this.mDatas.size(); i++) {
            isSelect.put(i, false);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //数据绑定
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the text colour changes here; there is no background highlight as in the left list.
        if (isSelect.get(position)) {
            holder.nameText.setTextColor(this.mContext.getResources().getColor(R.color.selected_color));
        } else {
            holder.nameText.setTextColor(this.mContext.getResources().getColor(R.color.black));
        }
        holder.nameText.setText(mDatas.get(position).categoryName);

        // The whole cell is clickable, not just its text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name and id are read from the bound item and sent up before the highlight
                // moves; a listener must already be set.
                mItemClickListener.onItemClick(mDatas.get(position).categoryName, mDatas.get(position).categoryId);
                // Selecting cell 0 of two yields {0=true, 1=false}, and any other cell in this
                // grid loses its highlight.
                for (int i = 0; i < isSelect.size(); i++) {
                    if (i == position) {
                        isSelect.put(i, true);
                    } else {
                        isSelect.put(i, false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    //加载Item布局
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_classify_right_second, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Position as view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    //自定义ViewHolder，持有控件实例
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name_classify_right_second_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String name, String id);
    }
}
