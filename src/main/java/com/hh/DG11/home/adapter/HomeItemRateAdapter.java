/*
 * Shows at most three rate entries from a list the caller supplies, each row with the entry's type
 * as its name, its result when positive, and a marker icon. The marker goes on rows whose type
 * matches the entry with the smallest positive rate. getVo finds that entry again on every bind,
 * searching the whole list, including entries past the third. addAll replaces the list contents in
 * place, and taps on any row go to one shared View.OnClickListener.
 */
package com.hh.DG11.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.model.ItemDataType.HomeRateListBean;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomeItemRateAdapter extends RecyclerView.Adapter<HomeItemRateAdapter.MyViewHolder> {

    /**
     * Kept by reference: addAll clears and refills this same list object, so the caller's list
     * changes too.
     */
    private final List<HomeRateListBean.VoListBean> mDatas;
    private View.OnClickListener mItemClickListener;

    public HomeItemRateAdapter(List<HomeRateListBean.VoListBean> datas) {
        this.mDatas = datas;
    }

    /**
     * 找到利率最小的一项（只考虑利率大于0的）
     */
    private HomeRateListBean.VoListBean getVo(List<HomeRateListBean.VoListBean> rateList) {
        // Sorted ascending by rate, so the first entry is the minimum. Equal rates share one key
        // and put replaces the value, so among ties the last item in list order wins; e.g. rates
        // 0.5, 0, 0.3 (type A), 0.3 (type B) give {0.3: B, 0.5: ...} and B is returned.
        TreeMap<Double, HomeRateListBean.VoListBean> map = new TreeMap<>(new Comparator<Double>() {

            @Override
            public int compare(Double o1, Double o2) {
                if (o1 - o2 > 0) {
                    return 1;
                } else if (o1.equals(o2)) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        for (HomeRateListBean.VoListBean item : rateList) {
            if (item.getRate() > 0) {
                map.put(item.getRate(), item);
            }
        }
        // The loop returns on its first pass with the lowest key; an empty map, where no rate is
        // above 0, falls through to null.
        Iterator<Map.Entry<Double, HomeRateListBean.VoListBean>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Double, HomeRateListBean.VoListBean> entry = iterator.next();
            return entry.getValue();
        }
        return null;
    }

    /**
     * 添加数据
     */
    public void addAll(List<HomeRateListBean.VoListBean> rateList) {
        // If rateList is this same list object, clear empties it before addAll runs, so the
        // adapter ends up empty.
        mDatas.clear();
        mDatas.addAll(rateList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows; otherwise the count is capped, e.g. 5 entries show only the
        // first 3.
        return mDatas == null ? 0 : Math.min(mDatas.size(), 3);
    }

    //设置回调接口
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder hold, final int position) {
        hold.nameText.setText(mDatas.get(position).getType());
        // A zero or negative result leaves the value text as the layout or an earlier bind left
        // it.
        if (mDatas.get(position).getResult() > 0) {
            hold.valueText.setText(String.valueOf(mDatas.get(position).getResult()));
        }
        // getVo returns null when no rate is positive, and the icon is then hidden.
        HomeRateListBean.VoListBean vo = getVo(mDatas);
        hold.changeIcon.setVisibility(vo != null && vo.getType().equals(mDatas.get(position).getType()) ? View.VISIBLE : View.INVISIBLE);
        hold.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must be
                // called before any row can be tapped.
                mItemClickListener.onClick(v);
            }
        });
    }

    @NonNull
    @Override
    public HomeItemRateAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rate_item_payment_item, parent, false);

        return new HomeItemRateAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder made for one position is never rebound
        // to another.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView valueText;
        ImageView changeIcon;

        MyViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.recycler_item_home_fragment_item_name);
            valueText = view.findViewById(R.id.recycler_item_home_fragment_item_value);
            changeIcon = view.findViewById(R.id.recycler_item_home_fragment_item_change);
        }
    }
}
