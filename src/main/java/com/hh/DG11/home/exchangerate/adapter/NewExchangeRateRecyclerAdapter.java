/*
 * Shows payment channels grouped by provider; each row carries a logo, a name, a recommend icon
 * and a nested list of that group's channels with their converted amounts. setDatas fills the
 * groups and changeResultByInput recomputes every child's result from the typed amount. Both
 * rebind all rows, and each bind passes the group's children to the row's own child adapter. getVo
 * ranks groups by lowestRatio so the group with the smallest one can be marked, and a tap on a
 * group named 支付宝 or 微信 opens that app.
 */
package com.hh.DG11.home.exchangerate.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.exchangerate.model.ExchangeRateResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class NewExchangeRateRecyclerAdapter extends RecyclerView.Adapter<NewExchangeRateRecyclerAdapter.MyViewHolder> {


    private final Context mContext;
    /**
     * Owned list of groups; it starts empty and changes only through setDatas.
     */
    private final List<ExchangeRateResponse.ObjBean.RateNewVos> mList = new ArrayList<>();

    public NewExchangeRateRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    // sorting 0: 最低汇率的一项；其他: 最高汇率的一项
    private ExchangeRateResponse.ObjBean.RateNewVos getVo(List<ExchangeRateResponse.ObjBean.RateNewVos> datas, int sorting) {

        // The comparator never returns 0, so groups that share a lowestRatio each keep their own
        // entry instead of replacing one another; only iteration order is used.
        TreeMap<Double, ExchangeRateResponse.ObjBean.RateNewVos> treeMap = new TreeMap<>((o1, o2) -> {
            if (o1 - o2 > 0) {
                return 1;
            } else {
                return -1;
            }
        });

        for (ExchangeRateResponse.ObjBean.RateNewVos data : datas) {
            // Only groups with lowestRatio above 0 take part; if none do, getVo returns null.
            if (data.lowestRatio > 0){
                treeMap.put(data.lowestRatio, data);
            }
        }
        ExchangeRateResponse.ObjBean.RateNewVos vo = null;
        Set<Map.Entry<Double, ExchangeRateResponse.ObjBean.RateNewVos>> entries = treeMap.entrySet();
        // Ascending walk: sorting 0 returns the first, smallest lowestRatio, and any other value
        // returns the last. For 0.95, 0.97 and 0.96, sorting 0 gives the 0.95 group and 1 gives
        // the 0.97 group.
        for (Map.Entry<Double, ExchangeRateResponse.ObjBean.RateNewVos> entry : entries) {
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
        // Commas are removed so 1,000 parses; an empty or non-numeric string throws from
        // BigDecimal.
        money = money.replaceAll(",", "");
        BigDecimal moneyDecimal = new BigDecimal(money);
        for (ExchangeRateResponse.ObjBean.RateNewVos rateNewVos : mList) {
            List<ExchangeRateResponse.ObjBean.VoListBean> mDatas = rateNewVos.rateVos;
            // The child beans are updated in place; the rebind below then passes each group's list
            // to its row's child adapter again.
            for (ExchangeRateResponse.ObjBean.VoListBean data : mDatas) {
                if (data.rate > 0){
                    BigDecimal rateDecimal = new BigDecimal(Double.toString(data.rate));
                    // With isRmbTo the amount is multiplied by the rate, e.g. 500 × 0.138 =
                    // 69.000; otherwise it is divided at scale 3 with HALF_UP, e.g. 100 ÷ 7.2 =
                    // 13.889. Children with a rate of 0 or less keep their old result.
                    if (isRmbTo){
                        data.result = moneyDecimal.multiply(rateDecimal).setScale(3, RoundingMode.HALF_UP).doubleValue();
                    }else {
                        data.result = moneyDecimal.divide(rateDecimal, 3, RoundingMode.HALF_UP).doubleValue();
                    }
                }
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    //拉起支付宝或者微信
    public void openAppByPackageName(final Context context, String appName){
        try {
            // A missing package throws NameNotFoundException, which the catch block turns into a
            // toast.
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
                // NEW_TASK allows starting from a non-activity Context; RESET_TASK_IF_NEEDED lets
                // the system reset an existing task of that app as a launcher start would.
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



    public void setDatas(List<ExchangeRateResponse.ObjBean.RateNewVos> rateVos) {
        mList.clear();
        if (rateVos != null) {
            mList.addAll(rateVos);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        GlideUtils.loadImage(mContext,mList.get(position).logo,holder.icon);
        holder.name.setText(mList.get(position).name);
        holder.recommendIcon.setVisibility(mList.get(position).recommend == 1? View.VISIBLE : View.GONE);
        // The holder's single child adapter is refilled for whichever group this row now shows.
        holder.mNewChildExchangeRateAdapter.setDatas(mList.get(position).rateVos);

        // When no group has a rate or lowestRatio is the same at both ends, no group is marked;
        // otherwise only the group named like the lowest one is marked.
        ExchangeRateResponse.ObjBean.RateNewVos lowestVo = getVo(mList,0);
        // Example: groups with lowestRatio 0.95 and 0.97 mark only the group named like the 0.95
        // one, while two groups both at 0.95 mark none.
        if(lowestVo == null || lowestVo.lowestRatio == getVo(mList,1).lowestRatio){//判定大小相同
            holder.recommendIcon.setVisibility(View.GONE);
        } else if (lowestVo.name.equals(mList.get(position).name)){
            holder.recommendIcon.setVisibility(View.VISIBLE);
        }else {
            holder.recommendIcon.setVisibility(View.GONE);
        }
        // The separator shows under every row except the last.
        holder.line.setVisibility(position != (mList.size() - 1) ? View.VISIBLE : View.GONE);


        // The listener keeps the position from this bind and matches on the group name; the two
        // known names log an analytics event before opening their app, and other names do nothing
        // on tap.
        holder.itemView.setOnClickListener(v -> {

            if (mList.get(position).name.equals("支付宝")){
                MobclickAgent.onEvent(mContext,"ExchangeRate_alipay_click");
                openAppByPackageName(mContext,"com.eg.android.AlipayGphone");
            }else if (mList.get(position).name.equals("微信")){
                MobclickAgent.onEvent(mContext, "ExchangeRate_wx_click");
                openAppByPackageName(mContext,"com.tencent.mm");
            }

        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_exchange_rate_new_first_layout, parent, false);
        return new MyViewHolder(view);
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        ImageView recommendIcon;
        TextView name;
        RecyclerView childList;
        View line;
        /**
         * Created once per holder and kept across recycling, so each row's nested list reuses one
         * adapter.
         */
        private final NewChildExchangeRateAdapter mNewChildExchangeRateAdapter;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.exchange_list_item_icon);
            name = itemView.findViewById(R.id.exchange_list_item_name);
            recommendIcon = itemView.findViewById(R.id.exchange_list_item_recommand);
            childList = itemView.findViewById(R.id.child_list);
            line = itemView.findViewById(R.id.line);

            // The nested list needs a layout manager to lay out its rows; a default
            // LinearLayoutManager stacks them vertically.
            childList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            mNewChildExchangeRateAdapter = new NewChildExchangeRateAdapter(itemView.getContext());

            childList.setAdapter(mNewChildExchangeRateAdapter);

        }


    }

}
