/*
 * Shows the coupons a user has received. Each row switches between an unused form (code, validity
 * range, barcode and QR image) and a used or expired form (code, status label and an optional
 * rebate link). Once the list has more than three entries, the row count is capped by itemCount,
 * so a host can show three rows and later expand with setItemCount plus its own refresh. Barcode
 * and QR images arrive as text listing signed byte values; they are parsed into a byte array and
 * turned into bitmaps through BitmapORByte. Long presses and rebate taps go to the one
 * OnItemClickListener, which must be set before either can happen.
 */
package com.hh.DG11.home.unionpaycoupon.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;
import com.hh.DG11.utils.BitmapORByte;
import com.hh.DG11.utils.StringUtils;

import java.util.List;

public class UnionPayCouponListDetailUsableAdapter extends RecyclerView.Adapter<UnionPayCouponListDetailUsableAdapter.MyViewHolder>{
    private final Context mContext;

    private final List<CouponDetailResponse.ObjBean.MyUnionPayCouponVoListBean> mDatas;

    private OnItemClickListener mItemClickListener;
    /**
     * 自定义的Item的点击事件
     *
     */
    public interface OnItemClickListener {
        void onItemLongClick(String couponNo);
        void onItemRebate(String url);
    }
    private final LayoutInflater inflater;
    /**
     * 构造方法
     * @param context 上下文
     * @param datas 显示数据
     */
    public UnionPayCouponListDetailUsableAdapter(Context context, List<CouponDetailResponse.ObjBean.MyUnionPayCouponVoListBean> datas){
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Starts at 3, the collapsed row count, and is consulted only when the list holds more than
     * three entries.
     */
    private int itemCount = 3;
    @Override
    public int getItemCount() {
        // Example: 5 entries give itemCount (3 by default, or 5 after setItemCount(5)), while 2
        // entries give 2 whatever itemCount holds.
        if (null != mDatas) {
            if (mDatas.size() > 3) {
                return itemCount;
            } else {
                return mDatas.size();
            }
        }
        return 0;
    }

    /**
     * Only stores the value without notifying, so the caller must refresh the adapter for the new
     * count to show. The value is not checked against the list size.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
    @Override
    public int getItemViewType(int position) {
        // A per-position view type keeps each holder tied to one row, so listeners and visibility
        // set for one coupon are not reused for another.
        return position;
    }
    public void setOnItemClickListener(OnItemClickListener mItemClickListener){
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Status 0 shows the usable panel. Any other value shows the used panel, where 1 and 2
        // each choose a status label.
        if(mDatas.get(position).status == 0){//未使用
            holder.usableLayout.setVisibility(View.VISIBLE);
            holder.usedLayout.setVisibility(View.GONE);

            holder.usableCodeText.setText(mDatas.get(position).thirdCouponCode);
            // The validity range is built from the start and end timestamps, each formatted by
            // StringUtils.longToDate and joined with a tilde.
            holder.validityText.setText("有效期："+ StringUtils.longToDate(mDatas.get(position).validStartDate)+"～"+StringUtils.longToDate(mDatas.get(position).validEndDate));
            // 图片以byte数组字符串传来，这里直接解析
            String strings = mDatas.get(position).barImgByte;
            // The first and last characters are dropped. For example, "[12, -7, 0]" becomes "12,
            // -7, 0", which splits into three parts and trims to the bytes {12, -7, 0}. This needs
            // a non-null string of at least two characters.
            strings = strings.substring(1, strings.length()-1);
            String[] temp;
            temp = strings.split(",");
            byte[] b = new byte[temp.length];
            for(int i=0;i<temp.length;i++)
            {
                // Byte.parseByte accepts only -128 to 127. A value such as 200 throws
                // NumberFormatException and aborts the bind.
                b[i] = Byte.parseByte(temp[i].trim());
            }
            Bitmap bitmap = BitmapORByte.BytetoBimap(b);
            holder.barcodeImage.setImageBitmap(bitmap);


            // The QR image text goes through the same strip, split, trim and parse steps as the
            // barcode above.
            String strings2 = mDatas.get(position).qcImgByte;
            strings2 = strings2.substring(1, strings2.length()-1);
            String[] temp2;
            temp2 = strings2.split(",");
            byte[] b2 = new byte[temp2.length];
            for(int i=0;i<temp2.length;i++)
            {
                b2[i] = Byte.parseByte(temp2[i].trim());
            }
            Bitmap bitmap2 = BitmapORByte.BytetoBimap(b2);
            holder.qrCodeImage.setImageBitmap(bitmap2);
        }else{
            holder.usableLayout.setVisibility(View.GONE);
            holder.usedLayout.setVisibility(View.VISIBLE);

            holder.usedCodeText.setText(mDatas.get(position).thirdCouponCode);

            // The rebate label is made visible when either URL is non-empty, for status 1 and
            // status 2 alike.
            if (StringUtils.isNotEmpty(mDatas.get(position).rebateUnionUrl)|| StringUtils.isNotEmpty(mDatas.get(position).rebateUnionDetailUrl)){
                holder.rebateText.setVisibility(View.VISIBLE);
            }else{
                holder.rebateText.setVisibility(View.GONE);
            }
            if(mDatas.get(position).status == 1){
                holder.usedStatusText.setText("已使用");
                // When both URLs are set, the second setText runs last and its label wins, while
                // the click handler below sends rebateUnionUrl first.
                if (StringUtils.isNotEmpty(mDatas.get(position).rebateUnionUrl)){
                    holder.rebateText.setText("申请返现");
                }
                if (StringUtils.isNotEmpty(mDatas.get(position).rebateUnionDetailUrl)){
                    holder.rebateText.setText("查看明细");
                }
                // Only status 1 gets a click handler on the rebate label. An expired row can show
                // the label, but it has no handler from this bind.
                holder.rebateText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StringUtils.isNotEmpty(mDatas.get(position).rebateUnionUrl)){
                            mItemClickListener.onItemRebate(mDatas.get(position).rebateUnionUrl);
                        }else if(StringUtils.isNotEmpty(mDatas.get(position).rebateUnionDetailUrl)){
                            mItemClickListener.onItemRebate(mDatas.get(position).rebateUnionDetailUrl);
                        }
                    }
                });
            }else if(mDatas.get(position).status == 2){
                // Status values other than 0, 1 and 2 leave the status label as the layout
                // inflated it.
                holder.usedStatusText.setText("已失效");
            }

            // The long press is registered only in the used or expired branch and passes receiveId
            // to the listener. Returning false reports the event as not consumed.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mItemClickListener.onItemLongClick(mDatas.get(position).receiveId);
                    return false;
                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_union_pay_coupon_detail_usable, parent,false);
        return new MyViewHolder(view);
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        LinearLayout usableLayout;
        TextView usableCodeText;
        ImageView barcodeImage;
        ImageView qrCodeImage;
        TextView validityText;
        LinearLayout usedLayout;
        TextView usedCodeText;
        TextView usedStatusText;
        TextView rebateText;
        public MyViewHolder(View view) {
            super(view);
            usableLayout = (LinearLayout) view.findViewById(R.id.union_pay_detail_usable);
            usableCodeText = (TextView) view.findViewById(R.id.union_pay_detail_usable_code);
            barcodeImage = (ImageView) view.findViewById(R.id.union_pay_detail_usable_barcode);
            qrCodeImage = (ImageView) view.findViewById(R.id.union_pay_detail_usable_QRcode);
            validityText = (TextView) view.findViewById(R.id.union_pay_detail_usable_validity);

            usedLayout = (LinearLayout) view.findViewById(R.id.union_pay_detail_used);
            usedCodeText = (TextView) view.findViewById(R.id.union_pay_detail_used_code);
            usedStatusText = (TextView) view.findViewById(R.id.union_pay_detail_used_txt);
            rebateText = (TextView) view.findViewById(R.id.union_pay_detail_rebate_text);
        }
    }
}
