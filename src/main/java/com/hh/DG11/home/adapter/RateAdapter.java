/*
 * Feeds an endlessly scrolling list of currency pairs: the item count is Integer.MAX_VALUE and
 * each position maps back into the data with i % mDatas.size(), so the pairs repeat in order. Each
 * bound card shows both country logos and currency codes, plus a horizontal inner list that a new
 * HomeItemRateAdapter builds from the pair's rate entries. A tap records an analytics event and
 * hands a ready Intent for ExchangeRateActivity to the OnItemClickListener, which decides how to
 * start it.
 */
package com.hh.DG11.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.home.model.HomeResponse;
import com.hh.DG11.home.model.ItemDataType.HomeRateListBean;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RateAdapter extends RecyclerView.Adapter<RateAdapter.MyViewHolder> {

    /**
     * Must hold at least one pair whenever a card is bound, since with an empty list every i %
     * mDatas.size() throws ArithmeticException.
     */
    private final List<HomeResponse.ObjBean.IndexRatioThirdRateVoBean.RatioThirdRateVoListBean> mDatas;
    private final Context mContext;
    private final LayoutInflater inflater;
    private OnItemClickListener mItemClickListener;


    public RateAdapter(Context mContext, List<HomeResponse.ObjBean.IndexRatioThirdRateVoBean.RatioThirdRateVoListBean> data) {
        this.mContext = mContext;
        this.mDatas = data;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder hold, final int i) {
        // With 3 pairs, position 7 binds pair 7 % 3 = 1, the second one, and position 3 binds the
        // first again.
        GlideUtils.loadImage(MyApplication.instance, ImageUrlUtils.resize(mDatas.get(i % mDatas.size()).originalCountryLogo, hold.originalIcon), hold.originalIcon);
        hold.originalText.setText(mDatas.get(i % mDatas.size()).originalCurrency);
        GlideUtils.loadImage(MyApplication.instance, ImageUrlUtils.resize(mDatas.get(i % mDatas.size()).targetCountryLogo, hold.targetIcon), hold.targetIcon);
        hold.targetText.setText(mDatas.get(i % mDatas.size()).targetCurrency);

        // The inner list shows this pair's rate entries, copied into the rate bean type that
        // HomeItemRateAdapter takes; a pair without voList shows none.
        List<HomeRateListBean.VoListBean> rateList = new ArrayList<>();
        List<HomeResponse.ObjBean.IndexRatioThirdRateVoBean.RatioThirdRateVoListBean.VoListBean> voList = mDatas.get(i % mDatas.size()).voList;
        for (int index = 0; voList != null && index < voList.size(); index++) {
            HomeRateListBean.VoListBean voListBean = new HomeRateListBean.VoListBean();
            voListBean.setRate(voList.get(index).rate);
            voListBean.setResult(voList.get(index).result);
            voListBean.setPic(voList.get(index).pic);
            voListBean.setType(voList.get(index).type);
            rateList.add(voListBean);
        }
        // A new inner adapter and layout manager are made on every bind, so no inner list state
        // carries over between cards.
        final HomeItemRateAdapter adapter = new HomeItemRateAdapter(rateList);
        hold.listView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        hold.listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Umeng analytics event is counted once per tap, before the Intent is built.
                MobclickAgent.onEvent(mContext, "home_ExchangeRate_click");

                Bundle bundle = new Bundle();
                // The currency codes are read at tap time from the list as it is then, and packed
                // into a Bundle stored under the extra key exchangeRate.
                bundle.putString("originalCurrency", mDatas.get(i % mDatas.size()).originalCurrency);
                bundle.putString("targetCurrency", mDatas.get(i % mDatas.size()).targetCurrency);
                Intent intent = new Intent(mContext, ExchangeRateActivity.class);
                intent.putExtra("exchangeRate", bundle);
                // Called without a null check, so setOnItemClickListener must be called before a
                // card can be tapped.
                mItemClickListener.onItemClick(intent);
            }
        };
        // The same listener is set on the card and the inner list, so tapping a rate entry
        // behaves like tapping the card.
        hold.itemView.setOnClickListener(onClickListener);
        adapter.setOnItemClickListener(onClickListener);
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_rate_marquee, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The real data size matters only through the modulo in onBindViewHolder.
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps a holder from being rebound at a different position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView originalIcon;
        TextView originalText;
        ImageView targetIcon;
        TextView targetText;
        SwipeMenuRecyclerView listView;

        public MyViewHolder(View view) {
            super(view);
            originalIcon = view.findViewById(R.id.home_fragment_item_rate_original_icon);
            originalText = view.findViewById(R.id.home_fragment_item_rate_original_text);
            targetIcon = view.findViewById(R.id.home_fragment_item_rate_target_icon);
            targetText = view.findViewById(R.id.home_fragment_item_rate_target_text);
            listView = view.findViewById(R.id.home_fragment_item_rate_list);
        }
    }

    //回调接口
    public interface OnItemClickListener {
        /**
         * Receives the Intent built for the tapped pair; starting it is left to the implementer.
         */
        void onItemClick(Intent intent);
    }
}
