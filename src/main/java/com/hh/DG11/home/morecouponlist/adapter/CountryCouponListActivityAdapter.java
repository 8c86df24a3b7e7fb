/*
 * Shows a list of country names and marks one as selected with an underline sized to its name.
 * Selection lives in isSelect, keyed by position, and starts at the first row whenever data is
 * set. A row click first reports the position, the country id and that country's mall list to the
 * listener set through setOnItemClickListener. It then moves the selection and rebinds every row.
 */
package com.hh.DG11.home.morecouponlist.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;

import java.util.List;

/**
 * 优惠券列表国家选择适配器
 */
public class CountryCouponListActivityAdapter extends RecyclerView.Adapter<CountryCouponListActivityAdapter.MyViewHolder> {
    /**
     * Maps each position to whether its underline is shown; position 0 is marked true on
     * construction and on each non-empty refresh.
     */
    private final SparseBooleanArray isSelect = new SparseBooleanArray();
    /**
     * This is the caller's own list; addAllDatas clears and refills it in place.
     */
    private final List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean> mDatas;
    private OnItemClickListener mItemClickListener;
    private final LayoutInflater inflater;
    private final Context mContext;

    public interface OnItemClickListener {
        void onItemClick(int position, String countryId, List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean> couponMallVoList);
    }

    public CountryCouponListActivityAdapter(Context context, List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < mDatas.size(); i++) {
            isSelect.put(i, i == 0);
        }
    }

    public void addAllDatas(List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean> datas) {
        // With null input the list stays empty and only the refresh runs.
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
            for (int i = 0; i < mDatas.size(); i++) {
                isSelect.put(i, i == 0);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView countryName;
        View countryLine;

        public MyViewHolder(View view) {
            super(view);
            countryName = view.findViewById(R.id.coupon_list_item_country);
            countryLine = view.findViewById(R.id.coupon_list_item_country_line);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (isSelect.get(position)) {
            holder.countryLine.setVisibility(View.VISIBLE);
        } else {
            holder.countryLine.setVisibility(View.GONE);
        }
        holder.countryName.setText(mDatas.get(position).getCountryName());
        holder.countryName.post(new Runnable() {
            @Override
            public void run() {
                // 下划线宽度与国家名称一致（需在布局完成后获取宽度）
                holder.countryLine.setMinimumWidth(holder.countryName.getWidth());
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires setOnItemClickListener to have been called first. position is the value
                // captured at bind time; for example, a tap on row 2 of three sets the flags to 0
                // false, 1 false and 2 true.
                mItemClickListener.onItemClick(position, mDatas.get(position).getCountryId(), mDatas.get(position).getCouponMallVoList());
                for (int i = 0; i < isSelect.size(); i++) {
                    isSelect.put(i, i == position);
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_list_item_country, parent, false);

        return new MyViewHolder(view);
    }
}
