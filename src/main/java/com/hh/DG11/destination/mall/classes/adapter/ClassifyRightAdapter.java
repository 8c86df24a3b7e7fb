/*
 * Drives the right-hand list of second-level categories. Each row shows a header name and a nested
 * two-column grid of its children, built by a fresh ClassifyRightSecondAdapter on every bind.
 * Clicks on a header or on any grid cell both reach this adapter's OnItemClickListener as a name
 * and id pair. Header clicks also move this adapter's single text highlight.
 */
package com.hh.DG11.destination.mall.classes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.destination.mall.classes.model.CategoryTreeResponse;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

public class ClassifyRightAdapter extends RecyclerView.Adapter<ClassifyRightAdapter.MyViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<CategoryTreeResponse.ObjBean.SecondCategoryListBeanX> mDatas;
    /**
     * Maps each row index to its header highlight flag. Every entry starts false, so no header is
     * highlighted until one is clicked.
     */
    private final HashMap<Integer, Boolean> isSelect = new HashMap<>();

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private OnItemClickListener mItemClickListener;

    public ClassifyRightAdapter(Context mContext, List<CategoryTreeResponse.ObjBean.SecondCategoryListBeanX> mDatas) {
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
        if (isSelect.get(position)) {
            holder.nameText.setTextColor(this.mContext.getResources().getColor(R.color.selected_color));
        } else {
            holder.nameText.setTextColor(this.mContext.getResources().getColor(R.color.black));
        }
        holder.nameText.setText(mDatas.get(position).categoryName);

        // The layout manager and child adapter are replaced on each bind, so any selection inside
        // the grid is lost whenever this row is bound again, including after the
        // notifyDataSetChanged below.
        holder.secondRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        ClassifyRightSecondAdapter secondAdapter = new ClassifyRightSecondAdapter(mContext, mDatas.get(position).secondCategoryList);
        holder.secondRecycler.setAdapter(secondAdapter);
        secondAdapter.notifyDataSetChanged();
        // Grid cell clicks are passed up unchanged with the cell's own name and id, through the
        // same listener that header clicks use.
        secondAdapter.setOnItemClickListener(new ClassifyRightSecondAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String name, String id) {
                mItemClickListener.onItemClick(name,id);
            }
        });

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the listener is told first and the highlight moves afterwards. Only the
                // header text is clickable, not the whole row.
                mItemClickListener.onItemClick(mDatas.get(position).categoryName,mDatas.get(position).categoryId);
                // Clicking header 1 of three gives {0=false, 1=true, 2=false}; the map's size
                // comes from the list given to the constructor.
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_classify_right, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * One view type per position, so each row's holder with its nested grid is only reused at its
     * own position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    //自定义ViewHolder，持有控件实例
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        SwipeMenuRecyclerView secondRecycler;

        public MyViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.name_classify_right_item);
            secondRecycler = (SwipeMenuRecyclerView) itemView.findViewById(R.id.swipe_recycler_classify_right_item);
        }
    }

    /**
     * Receives the categoryName and categoryId strings as read from the response.
     */
    public interface OnItemClickListener {
        void onItemClick(String name,String id);
    }

}
