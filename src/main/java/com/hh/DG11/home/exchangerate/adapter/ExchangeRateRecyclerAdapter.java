/*
 * Binds a flat list of payment channels to exchange-rate rows that show an icon, a name, the unit
 * rate and a converted amount, and opens the matching payment app when a row is tapped. setDatas
 * fills the list and changeResultByInput recomputes each row's result from the typed amount; both
 * rebind every row. During binding, getVo picks the items with the lowest and highest positive
 * rate, so the lowest-rate channel's row can carry the recommend icon.
 */
package com.hh.DG11.home.exchangerate.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.exchangerate.model.ExchangeRateResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ExchangeRateRecyclerAdapter extends RecyclerView.Adapter<ExchangeRateRecyclerAdapter.MyViewHolder> {


    private final Context mContext;
    /**
     * Owned copy of the rows; it starts empty and fills only through setDatas.
     */
    private final List<ExchangeRateResponse.ObjBean.VoListBean> mDatas = new ArrayList<>();

    public ExchangeRateRecyclerAdapter(Context context, List<ExchangeRateResponse.ObjBean.VoListBean> datas) {
        this.mContext = context;
    }

    // sorting 0: 汇率最低的一项；其他: 汇率最高的一项
    private ExchangeRateResponse.ObjBean.VoListBean getVo(List<ExchangeRateResponse.ObjBean.VoListBean> datas, int sorting) {

        // The comparator never returns 0, so equal rates never overwrite each other: each item
        // with a positive rate gets its own entry, and a tie is placed before the earlier entry.
        // Lookups by key would never match; only iteration order is used.
        TreeMap<Double, ExchangeRateResponse.ObjBean.VoListBean> treeMap = new TreeMap<>((o1, o2) -> {
            if (o1 - o2 > 0) {
                return 1;
            } else {
                return -1;
            }
        });

        for (ExchangeRateResponse.ObjBean.VoListBean data : datas) {
            if (data.rate > 0){
                treeMap.put(data.rate, data);
            }
        }
        ExchangeRateResponse.ObjBean.VoListBean vo = null;
        Set<Map.Entry<Double, ExchangeRateResponse.ObjBean.VoListBean>> entries = treeMap.entrySet();
        // Entries run in ascending rate; sorting 0 stops at the first and any other value walks to
        // the last. For rates 6.9, 7.1 and 7.0, sorting 0 yields the 6.9 item and 1 yields the 7.1
        // item; with no positive rate the result stays null.
        for (Map.Entry<Double, ExchangeRateResponse.ObjBean.VoListBean> entry : entries) {
            vo = entry.getValue();
            if (sorting == 0) {
                break;
            }
        }
        return vo;
    }

    /**
     * 根据输入框金额改变结果
     * @param money
     */
    public void changeResultByInput(String money, boolean isRmbTo) {
        // Commas are stripped so grouped input such as 1,000 parses; an empty or non-numeric
        // string makes the BigDecimal constructor throw.
        money = money.replaceAll(",", "");
        BigDecimal moneyDecimal = new BigDecimal(money);
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).rate > 0){
                // Double.toString gives the short decimal form of the rate, so the BigDecimal
                // holds 7.2 rather than the binary expansion of that double.
                BigDecimal rateDecimal = new BigDecimal(Double.toString(mDatas.get(i).rate));
                // With isRmbTo the amount is multiplied by the rate, e.g. 1000 × 0.138 = 138.000;
                // otherwise it is divided at scale 3 with HALF_UP, e.g. 100 ÷ 7.2 = 13.889. Rows
                // whose rate is 0 or less keep their previous result.
                if (isRmbTo){
                    mDatas.get(i).result = moneyDecimal.multiply(rateDecimal).setScale(3, RoundingMode.HALF_UP).doubleValue();
                }else {
                    mDatas.get(i).result = moneyDecimal.divide(rateDecimal, 3, RoundingMode.HALF_UP).doubleValue();
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    //拉起支付宝或者微信
    public void openAppByPackageName(final Context context, String appName){
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // leads to the toast in the catch block.
            PackageInfo pi = context.getPackageManager().getPackageInfo(appName, 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.setPackage(pi.packageName);
            PackageManager pManager = context.getPackageManager();
            List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent, 0);

            // A package with no MAIN activity leaves ri null, so nothing is started.
            ResolveInfo ri = apps.isEmpty() ? null : apps.iterator().next();
            if (ri != null ) {
                String packageName = ri.activityInfo.packageName;
                String className = ri.activityInfo.name;

                Intent intent = new Intent(Intent.ACTION_MAIN);
                // NEW_TASK lets startActivity work from a non-activity Context;
                // RESET_TASK_IF_NEEDED lets the system reset an existing task of that app as a
                // launcher start would.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                ComponentName cn = new ComponentName(packageName, className);

                intent.setComponent(cn);
                context.startActivity(intent);
            }

        } catch (PackageManager.NameNotFoundException e) {

            if ("com.eg.android.AlipayGphone".equals(appName)) {
                ToastUtils.showToast("请安装支付宝！");
            } else if ("com.tencent.mm".equals(appName)) {
                ToastUtils.showToast("请安装微信！");
            }
            e.printStackTrace();
        }
    }



    public void setDatas(List<ExchangeRateResponse.ObjBean.VoListBean> voList) {
        mDatas.clear();
        if (voList != null) {
            mDatas.addAll(voList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext,mDatas.get(position).pic,holder.icon);
        holder.name.setText(mDatas.get(position).type);
        if (mDatas.get(position).rate == 0){
            holder.oneRate.setText("——");
        }else {
            BigDecimal oneRate = new BigDecimal(Double.toString(mDatas.get(position).rate));
            holder.oneRate.setText(oneRate.toString());
        }

        // Only rows with a lineColor recolor the amount; parseColor throws
        // IllegalArgumentException for text it cannot read.
        if (mDatas.get(position).lineColor != null){
            holder.hundredRate.setTextColor(Color.parseColor(mDatas.get(position).lineColor));
        }
        if (mDatas.get(position).result == 0){
            holder.hundredRate.setText("——");
        }else {
            holder.hundredRate.setText(StringUtils.num(Double.toString(mDatas.get(position).result)));
            // Compares the results of the lowest-rate and highest-rate items: if they are equal no
            // row is marked, otherwise only the row whose type matches the lowest-rate item shows
            // the recommend icon.
            if(getVo(mDatas,0).result == getVo(mDatas,1).result){//判定大小相同
                holder.recommendIcon.setVisibility(View.GONE);
            } else if (getVo(mDatas,0).type.equals(mDatas.get(position).type)){
                holder.recommendIcon.setVisibility(View.VISIBLE);
            }else {
                holder.recommendIcon.setVisibility(View.GONE);
            }

        }

        // The separator is hidden only under the last row.
        holder.line.setVisibility(position < (mDatas.size() -1)?View.VISIBLE:View.GONE);

        // The lambda keeps the position of this bind; a tap on a type named 支付宝 or 微信 logs an
        // analytics event and opens Alipay or WeChat, and other types do nothing.
        holder.itemView.setOnClickListener(v -> {

            if (mDatas.get(position).type.equals("支付宝")){
                MobclickAgent.onEvent(mContext,"ExchangeRate_alipay_click");
                openAppByPackageName(mContext,"com.eg.android.AlipayGphone");
            }else if (mDatas.get(position).type.equals("微信")){
                MobclickAgent.onEvent(mContext, "ExchangeRate_wx_click");
                openAppByPackageName(mContext,"com.tencent.mm");
            }

        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_exchange_rate_recycler, parent, false);


        return new MyViewHolder(view);
    }

    /**
     * Holds the row's views, looked up once per inflated layout.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        ImageView recommendIcon;
        TextView name;
        TextView hundredRate;
        TextView oneRate;
        View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.exchange_list_item_icon);
            name = itemView.findViewById(R.id.exchange_list_item_name);
            recommendIcon = itemView.findViewById(R.id.exchange_list_item_recommand);
            hundredRate = itemView.findViewById(R.id.exchange_list_item_hundred);
            oneRate = itemView.findViewById(R.id.exchange_list_item_one);
            line = itemView.findViewById(R.id.exchange_list_item_line);
        }
    }

}
