/*
 * Binds one department's contact list to a RecyclerView, with one row per setInfo entry showing
 * the contact name and email behind Chinese labels.
 */
package com.hh.DG11.my.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.business.model.BusinessResponse;

public class BusinessAdapter extends RecyclerView.Adapter<BusinessAdapter.MyViewHolder> {
    
    private final Context mContext;
    private final BusinessResponse.ObjBean mDatas;
    private final LayoutInflater inflater;

    public BusinessAdapter(Context mContext, BusinessResponse.ObjBean data){
        super();
        this.mContext = mContext;
        this.mDatas = data;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null department yields an empty list; otherwise the row count is the size of setInfo.
        return mDatas==null ? 0 : mDatas.setInfo.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The prefixes are the Chinese labels for contact and email, followed by the entry's
        // value; a null value is concatenated as the text null.
        holder.nameView.setText("联系人："+mDatas.setInfo.get(position).contact);

        holder.emailView.setText("邮箱："+mDatas.setInfo.get(position).email);


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_business, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position){
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position it was created for.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView emailView;

        public MyViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.business_activity_name);
            this.emailView = (TextView) view.findViewById(R.id.business_activity_email);

        }
    }
}
