/*
 * RecyclerView adapter for the service rows: each row shows an icon loaded through Glide and a
 * title, and a tap passes the row's goTo and title to the listener the activity sets. The adapter
 * keeps a reference to the list it is given rather than copying it.
 */
package com.hh.DG11.my.servicelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hh.DG11.R;

import java.util.List;

public class ServiceListActivityAdapter extends RecyclerView.Adapter<ServiceListActivityAdapter.MyViewHolder> {

    private final List<ServiceListResponse> mDatas;
    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;

    public ServiceListActivityAdapter(Context mContext, List<ServiceListResponse> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String goTo, String titleName);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // icon may be an Integer drawable id or a URL String, and Glide's load(Object) accepts
        // both.
        Glide.with(mContext).load(mDatas.get(position).icon).into(holder.iconView);
        holder.titleView.setText(mDatas.get(position).title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the item at the position captured at bind time; the listener must be set
                // before any row is tapped.
                mItemClickListener.onItemClick(mDatas.get(position).goTo, mDatas.get(position).title);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_list_item, parent, false);
        return new MyViewHolder(rootView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so holders are not recycled
        // between different positions.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;

        public MyViewHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.service_list_item_img);
            titleView = itemView.findViewById(R.id.service_list_item_title);
        }
    }
}
