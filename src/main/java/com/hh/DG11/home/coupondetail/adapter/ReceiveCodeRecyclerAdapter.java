/*
 * Lists a coupon's receive codes, labels each one as used, expired or usable, and passes taps and
 * long presses to an OnItemClickListener. When a code's privateTime is positive, the code is
 * masked and its row is disabled while a CountDownTimer shows hours, minutes and seconds. When
 * that timer finishes, the full code is shown and the row is enabled again. Timers are kept in
 * countDownTimerList and the positions that own them in pos; setData cancels and clears both
 * before swapping the data, so a new data set starts its countdowns afresh.
 */
package com.hh.DG11.home.coupondetail.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ReceiveCodeRecyclerAdapter extends RecyclerView.Adapter<ReceiveCodeRecyclerAdapter.MyViewHolder> {
    /**
     * Holds every timer started in onBindViewHolder so that setData can cancel them.
     */
    private final List<CountDownTimer> countDownTimerList = new ArrayList<>();
    /**
     * Positions that have asked for a countdown. A timer is created only while this list is longer
     * than countDownTimerList, so each position starts at most one timer.
     */
    private final List<Integer> pos = new ArrayList<>();
    private final Context mContext;
    private final LayoutInflater inflater;
    /**
     * Applies to every row: unused codes get the expired label and grey text instead of the usable
     * style.
     */
    private final boolean isExpired;
    private List<CouponDetailResponse.ObjBean.ReceiveCodeListBean> mDatas;
    private OnItemClickListener mItemClickListener;

    public ReceiveCodeRecyclerAdapter(Context context, List<CouponDetailResponse.ObjBean.ReceiveCodeListBean> datas, boolean isExpired){
        mContext = context;
        mDatas = datas;
        this.isExpired = isExpired;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return mDatas==null?0:mDatas.size();
    }

    /**
     * Clears the recorded positions and cancels existing timers, so each row with private time
     * starts a fresh countdown when it is bound again.
     */
    public void setData(List<CouponDetailResponse.ObjBean.ReceiveCodeListBean> data){
        mDatas = data;
        for (CountDownTimer timer : countDownTimerList) {
            timer.cancel();
        }
        countDownTimerList.clear();
        pos.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.couponCode.setText(mDatas.get(position).code);
        // Used takes priority over expired: a used code gets the used label whatever isExpired
        // says.
        if (mDatas.get(position).used){
            holder.isUseBtnText.setText("已使用");
            holder.isUseBtnIcon.setVisibility(View.GONE);
            holder.isUseBtn.setBackgroundResource(R.drawable.coupon_have_taken_bg);
        }else{
            if (isExpired){
                holder.isUseBtnText.setText("已失效");
                holder.isUseBtnIcon.setVisibility(View.GONE);
                holder.isUseBtn.setBackgroundResource(R.drawable.coupon_have_taken_bg);
                holder.coupon.setTextColor(mContext.getResources().getColor(R.color.grey));
                holder.couponCode.setTextColor(mContext.getResources().getColor(R.color.grey));
            }else {
                holder.isUseBtnText.setText("使用");
                holder.isUseBtnIcon.setVisibility(View.VISIBLE);
                holder.isUseBtn.setBackgroundResource(R.drawable.coupon_have_not_taken_bg);
                holder.coupon.setTextColor(mContext.getResources().getColor(R.color.text_color));
                holder.couponCode.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }

        }
        /* 倒计时 */
        if (mDatas.get(position).privateTime>0){
            // Disabling the button and the row stops both from reacting to touches until onFinish
            // enables them again.
            holder.isUseBtn.setEnabled(false);
            holder.itemView.setEnabled(false);

            // Keeps the first two characters and masks the rest, so "AB1234" becomes "AB****". The
            // code needs at least two characters, or substring throws.
            String newCouponCode = mDatas.get(position).code.substring(0, 2);
            for (int i=0 ; i< mDatas.get(position).code.length()-2 ; i++){
                newCouponCode += "*";
            }
            holder.couponCode.setText(newCouponCode);//隐藏码文字
            holder.couponCodeLayout.setVisibility(View.VISIBLE);
            // Each position is recorded only once, so rebinding the same row does not grow pos and
            // does not start a second timer.
            if (!pos.contains(position)) {
                pos.add(position);
            }
            if (countDownTimerList.size() < pos.size()) {
                DecimalFormat decimalFormat = new DecimalFormat("######0");
                // privateTime counts seconds. The pattern prints it as a whole number with no
                // grouping, which is parsed back to a long and scaled to milliseconds; for
                // example, 3725 gives a 3,725,000 ms timer that ticks each second.
                CountDownTimer countDownTimer = new CountDownTimer(Long.valueOf(String.valueOf(decimalFormat.format(mDatas.get(position).privateTime))) * 1000, 1000) {
                    @Override
                    public void onTick(long time) {
                        // Turns the remaining milliseconds into whole seconds and splits them. At
                        // 3725 s this gives hour 1, minute 2 and second 5, shown as "01", "02" and
                        // "05"; the modulo wraps hours at 24.
                        time /= 1000;
                        long hour = (time % (24 * 3600)) / 3600;
                        long minute = (time % 3600) / 60;
                        long second = time % 60;

                        holder.couponCodeBg.setText("距离券码可使用剩余: ");

                        // A field shows "00" once it and every larger field are zero, and single
                        // digits get a leading zero.
                        holder.countdownHour.setText(hour<=0? "00":(hour<10?"0"+hour:hour+":"));
                        holder.countdownMinute.setText(minute<=0&&hour<=0?"00":(minute<10?"0"+minute:minute + ""));
                        holder.countdownSecond.setText(second<=0&&minute<=0&&hour<=0?"00":(second<10?"0"+second:second + ""));
                    }

                    @Override
                    public void onFinish() {
                        // The timer keeps the holder and position from the bind that created it.
                        holder.isUseBtn.setEnabled(true);
                        holder.itemView.setEnabled(true);
                        holder.couponCodeLayout.setVisibility(View.GONE);
                        holder.couponCode.setText(mDatas.get(position).code);//显示码文字
                    }
                };
                countDownTimer.start();
                countDownTimerList.add(countDownTimer);
            }
        }else {
            holder.couponCodeLayout.setVisibility(View.GONE);
        }

        holder.isUseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time. The listener must be set through
                // setOnItemClickListener before the first tap, because it is called without a null
                // check.
                mItemClickListener.onItemClick(mDatas.get(position).used, mDatas.get(position).receiveId, position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false leaves the long press unconsumed.
                mItemClickListener.onItemLongClick(mDatas.get(position).code);
                return false;
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_receive_code, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView never reuses a
        // holder bound at one position for a different position.
        return position;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView couponCodeBg;
        LinearLayout couponCodeLayout;
        TextView countdownHour,countdownMinute,countdownSecond;
        TextView coupon,couponCode;
        LinearLayout isUseBtn;
        TextView isUseBtnText;
        ImageView isUseBtnIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            couponCodeBg = itemView.findViewById(R.id.coupon_code_bg);
            couponCodeLayout = itemView.findViewById(R.id.coupon_code_layout);
            countdownHour = itemView.findViewById(R.id.good_detail_countdown_hour);
            countdownMinute = itemView.findViewById(R.id.good_detail_countdown_minute);
            countdownSecond = itemView.findViewById(R.id.good_detail_countdown_second);

            coupon = itemView.findViewById(R.id.coupon);
            couponCode = itemView.findViewById(R.id.coupon_code);
            isUseBtn = itemView.findViewById(R.id.isUseBtn);
            isUseBtnText = itemView.findViewById(R.id.isUseBtn_text);
            isUseBtnIcon = itemView.findViewById(R.id.isUseBtn_icon);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(boolean isUsed, String receiveId, int position);
        void onItemLongClick(String code);
    }
}
