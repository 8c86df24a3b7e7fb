/*
 * Inner list adapter that shows one text row per channel in a group, with the channel type as the
 * title and its converted result as the value. The outer group adapter gives each of its row
 * holders one instance and refills it through setDatas on each bind.
 */
package com.hh.DG11.home.exchangerate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.exchangerate.model.ExchangeRateResponse;
import com.hh.DG11.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class NewChildExchangeRateAdapter extends RecyclerView.Adapter<NewChildExchangeRateAdapter.MyViewHolder> {


    private final Context mContext;
    /**
     * Owned copy; setDatas replaces its contents, and a null list leaves it empty.
     */
    private final List<ExchangeRateResponse.ObjBean.VoListBean> mList = new ArrayList<>();

    public NewChildExchangeRateAdapter(Context context) {
        this.mContext = context;
    }



    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setDatas(List<ExchangeRateResponse.ObjBean.VoListBean> voList) {
        mList.clear();
        if (voList != null) {
            mList.addAll(voList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        
        holder.title.setText(mList.get(position).type);
        // Only rows with a lineColor recolor the value; parseColor throws on text it cannot read.
        if (mList.get(position).lineColor != null){
            holder.value.setTextColor(Color.parseColor(mList.get(position).lineColor));
        }
        // A result of exactly 0, including one never computed, shows a dash; otherwise
        // StringUtils.num formats the Double.toString text.
        if (mList.get(position).result == 0){
            holder.value.setText("——");
        }else {
            holder.value.setText(StringUtils.num(Double.toString(mList.get(position).result)));

        }


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       // Inflates with the stored Context and uses the parent only for layout params, without
       // attaching to it.
       View view = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_rate_new_second_layout, parent , false);
       

        return new MyViewHolder(view);
    }



    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView value;
        TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.second_title);
            value = itemView.findViewById(R.id.second_value);
        }
    }
}
