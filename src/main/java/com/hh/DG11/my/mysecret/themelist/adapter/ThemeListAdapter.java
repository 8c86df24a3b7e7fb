/*
 * Shows a list of theme strings in a RecyclerView with each one wrapped in '#' signs, and reports
 * the tapped string to the single listener set through setOnItemClickListener. The adapter keeps
 * the list reference it was given, so changes to that list show once the adapter is told to
 * refresh.
 */
package com.hh.DG11.my.mysecret.themelist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

import java.util.List;

public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.MyViewHolder> {
    private final List<String> mDatas;
    private final LayoutInflater inflater;
    private final Context mContext;
    private OnItemClickListener mItemClickListener;


    public ThemeListAdapter(Context context, List<String> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a recycled holder is only
        // reused for the same position.
        return position;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_theme_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // For example, the string abc is shown as #abc#.
        holder.themeTextView.setText("#" + mDatas.get(position) + "#");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the string that is passed to the
                // listener.
                mItemClickListener.onItemClick(v, mDatas.get(position));
            }
        });
    }

    /**
     * 获取每个item中的控件,viewHolder里面可以放任何和用于缓存的控件
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView themeTextView;

        public MyViewHolder(View view) {
            super(view);
            themeTextView = (TextView) view.findViewById(R.id.tv_theme_list);
        }
    }

    //条目点击监听回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, String data);
    }
}
