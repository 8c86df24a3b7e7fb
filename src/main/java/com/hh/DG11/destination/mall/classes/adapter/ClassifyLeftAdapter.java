/*
 * Drives the left-hand list of top-level categories and highlights at most one row. isSelect maps
 * each row index to its highlight flag. The constructor highlights row 0. A row click moves the
 * highlight, reports the index through OnItemClickListener and repaints every row, and
 * onBindViewHolder turns each flag into background and text colours.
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

public class ClassifyLeftAdapter extends RecyclerView.Adapter<ClassifyLeftAdapter.MyViewHolder> {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final List<CategoryTreeResponse.ObjBean> mDatas;
    /**
     * Keyed by adapter position. It is filled once in the constructor, so it covers only the rows
     * present then, and click handling loops over its size rather than the current list size.
     */
    private final HashMap<Integer, Boolean> isSelect = new HashMap<>();

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private OnItemClickListener mItemClickListener;

    public ClassifyLeftAdapter(Context mContext, List<CategoryTreeResponse.ObjBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.inflater = LayoutInflater.from(mContext);
        // With three categories this yields {0=true, 1=false, 2=false}; an empty list leaves the
        // map empty and nothing highlighted.
        for (int i = 0; i < this.mDatas.size(); i++) {
            if (i == 0) {
                isSelect.put(i, true);
            } else {
                isSelect.put(i, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //数据绑定
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A selected row gets a white background with selected_color text; every other row gets
        // bg_color behind black text.
        if (isSelect.get(position)) {
            holder.nameText.setBackgroundColor(this.mContext.getResources().getColor(R.color.white));
            holder.nameText.setTextColor(this.mContext.getResources().getColor(R.color.selected_color));
        } else {
            holder.nameText.setBackgroundColor(this.mContext.getResources().getColor(R.color.bg_color));
            holder.nameText.setTextColor(this.mContext.getResources().getColor(R.color.black));
        }
        holder.nameText.setText(mDatas.get(position).categoryName);
        //RecyclerView的onClick
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking row 2 of three rewrites the map to {0=false, 1=false, 2=true}.
                for (int i = 0; i < isSelect.size(); i++) {
                    if (i == position) {
                        isSelect.put(i, true);
                    } else {
                        isSelect.put(i, false);
                    }
                }
                // setOnItemClickListener must have been called before any click, since the
                // listener is invoked directly; it hears the click before the repaint below.
                mItemClickListener.onItemClick(position);
                notifyDataSetChanged();
            }
        });
    }

    //加载Item布局
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_classify_left, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused at the
     * same position.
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
            nameText = (TextView) itemView.findViewById(R.id.name_classify_left_item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
