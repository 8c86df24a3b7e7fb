/*
 * Binds one group's currency entries into rows that show a country logo, an abbreviation and a
 * currency type, plus a picture taken from the entry's lowest positive rate.
 * RatioListRecyclerAdapter creates one of these for each group row and passes its own click
 * listener in, so a tap on a row reaches the outer listener with the tapped VoListBean. The list
 * given to the constructor is kept by reference and read again on every bind. The listener must be
 * set before a row is tapped, because the click handler calls it directly.
 */
package com.hh.DG11.home.exchangerate.CurrencyList.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.exchangerate.CurrencyList.model.RatioListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RatioListItemRecyclerAdapter extends RecyclerView.Adapter<
        RatioListItemRecyclerAdapter.MyViewHolder> {

    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Assigned straight from the constructor argument, so changes the caller makes to that list
     * show up on the next bind.
     */
    private final List<RatioListResponse.ObjBean.VoListBean> mDatas;
    private RatioListItemRecyclerAdapter.OnItemClickListener mItemClickListener;
    private final String currencyType;

    public RatioListItemRecyclerAdapter(Context context, List<RatioListResponse.ObjBean.VoListBean> datas, String currencyType) {
        mContext = context;
        mDatas = datas;
        this.currencyType =currencyType;
        inflater = LayoutInflater.from(context);
    }

    // Sorts entries with a positive rate ascending; type 0 returns the lowest rate, otherwise the highest
    private RatioListResponse.ObjBean.VoListBean.RateListBean getVo(List<RatioListResponse.ObjBean.VoListBean.RateListBean> voList,int type){
        // The comparator returns only 1 or -1, never 0, so two entries with the same rate are both
        // kept as separate keys instead of one replacing the other. The map still iterates in
        // ascending rate order.
        TreeMap<Double, RatioListResponse.ObjBean.VoListBean.RateListBean> treeVoListBean = new TreeMap<>(new Comparator<Double>() {
            @Override
            public int compare(Double o1, Double o2) {
                return (o1- o2)>0?1:-1;
            }
        });
        for (RatioListResponse.ObjBean.VoListBean.RateListBean rateListBean : voList){
            // Rates of zero or below are left out, so a list with no positive rate makes the
            // method return null.
            if (rateListBean.rate>0){
                treeVoListBean.put(rateListBean.rate,rateListBean);
            }
        }
        RatioListResponse.ObjBean.VoListBean.RateListBean returnBean = null;
        // Walks the keys in ascending order. For type 0 the first entry is taken and the loop
        // stops; otherwise returnBean is overwritten at each step and ends as the last one. For
        // example, rates 7.1, 0 and 6.9 give 6.9 for type 0 and 7.1 for any other type.
        for(Map.Entry<Double,RatioListResponse.ObjBean.VoListBean.RateListBean> entry : treeVoListBean.entrySet()){
            returnBean = entry.getValue();
            if (type == 0) break;
        }
        return returnBean;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(RatioListItemRecyclerAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RatioListItemRecyclerAdapter.MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext,mDatas.get(position).countryLogo,holder.countryLogoView);
        holder.abbreviationText.setText(mDatas.get(position).abbreviation);
        holder.currencyTypeText.setText(mDatas.get(position).currencyType);
        // Only type 0 is used here, so the icon comes from the lowest positive rate. When there is
        // no such rate, or its pic is empty, the icon view is not touched.
        if (getVo(mDatas.get(position).rateList,0)!=null && StringUtils.isNotEmpty(getVo(mDatas.get(position).rateList,0).pic))
            GlideUtils.loadImage(mContext,getVo(mDatas.get(position).rateList,0).pic,holder.bingoIcon);
        // mItemClickListener is read at click time rather than at bind time, so setting it after
        // binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(mDatas.get(position));
            }
        });
    }

    /**
     * Looks up the four views once per inflated row, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView countryLogoView;
        TextView abbreviationText;
        TextView currencyTypeText;
        ImageView bingoIcon;
        public MyViewHolder(View view) {
            super(view);
            countryLogoView = (ImageView)view.findViewById(R.id.currency_list_child_icon);
            abbreviationText = (TextView)view.findViewById(R.id.currency_list_child_abbreviation);
            currencyTypeText = (TextView)view.findViewById(R.id.currency_list_child_currencyType);
            bingoIcon = (ImageView)view.findViewById(R.id.currency_list_child_bingo);
        }
    }

    @Override
    public RatioListItemRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, while attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_ratio_list_recycler_item, parent, false);
        return new RatioListItemRecyclerAdapter.MyViewHolder(view);

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder made for one position is not reused
        // for another.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(RatioListResponse.ObjBean.VoListBean item);
    }

}
