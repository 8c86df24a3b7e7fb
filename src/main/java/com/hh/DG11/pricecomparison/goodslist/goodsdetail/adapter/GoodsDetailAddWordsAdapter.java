/*
 * Lists the tips written about a goods item, each with author avatar, text, and praise and booing
 * counts. Binding decides from the item's type string whether voting is still allowed. It shows
 * the edit control only for the signed-in user's own tips, and only when the adapter was built
 * with editTips true. Clicks on avatar, edit, praise and booing are passed to the listener with
 * the item's member id, text or id.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class GoodsDetailAddWordsAdapter extends RecyclerView.Adapter<GoodsDetailAddWordsAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final Context mContext;
    /**
     * When false, no tip shows its edit control, even one written by the signed-in user.
     */
    private final boolean editTips;
    public List<GoodsDetailResponse.ObjBean.GoodTipsListBean> mDatas;

    private OnItemClickListener mItemClickListener;

    /**
     * Keeps the caller's list itself rather than a copy, so outside changes show after the next
     * notify.
     */
    public GoodsDetailAddWordsAdapter(Context context, List<GoodsDetailResponse.ObjBean.GoodTipsListBean> data,boolean editTips) {
        mContext = context;
        this.mDatas = data;
        this.editTips=editTips;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be shown before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<GoodsDetailResponse.ObjBean.GoodTipsListBean> list) {
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * The adapter calls every method on this listener without a null check, so it must be set
     * before any of these clicks.
     */
    public interface OnItemClickListener {
        void onItemEditClick(String id);

        void onItemHeadIconClick(String memberId);

        void onItemPraiseClick(String id);

        void onItemBooingClick(String id);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.contentText.setText(mDatas.get(position).text);
        holder.editorIcon.setBorderColor(Color.parseColor("#bfbfbf"));
        GlideUtils.loadImage(mContext,mDatas.get(position).headicon,holder.editorIcon);
        // Edit is shown only when the tip's memberId matches the stored user id and editTips is
        // true.
        boolean loginSelf=mDatas.get(position).memberId.equals(SharedPreferencesUtils.getUserId(mContext)) && editTips;
        holder.editLayout.setVisibility(loginSelf ? View.VISIBLE : View.GONE);

        // Either recorded vote type disables both praise and booing, so a user votes at most once.
        // A null type is treated like any unknown type, with both enabled.
        if(mDatas.get(position).type!=null) {
            if (mDatas.get(position).type.equals("click_praise_no")) {    //already praise
                holder.praiseImage.setImageResource(R.drawable.click_praise);
                holder.booingImage.setImageResource(R.drawable.booing);
                holder.praiseText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.booingLayout.setEnabled(false);
                holder.praiseLayout.setEnabled(false);
            } else if (mDatas.get(position).type.equals("outcry")) {      //already booing
                holder.praiseImage.setImageResource(R.drawable.click_praise_no);
                holder.booingImage.setImageResource(R.drawable.click_booing);
                holder.booingLayout.setEnabled(false);
                holder.praiseLayout.setEnabled(false);
            } else {       //Never praise or booing
                holder.praiseImage.setImageResource(R.drawable.click_praise_no);
                holder.booingImage.setImageResource(R.drawable.booing);
                holder.praiseText.setTextColor(mContext.getResources().getColor(R.color.buaner_title_text_color));
                holder.booingLayout.setEnabled(true);
                holder.praiseLayout.setEnabled(true);
            }
        }else{
            holder.praiseImage.setImageResource(R.drawable.click_praise_no);
            holder.booingImage.setImageResource(R.drawable.booing);
            holder.praiseText.setTextColor(mContext.getResources().getColor(R.color.buaner_title_text_color));
            holder.booingLayout.setEnabled(true);
            holder.praiseLayout.setEnabled(true);
        }

        // The counts come from the item as delivered; a click does not change them here.
        holder.praiseText.setText(String.valueOf(mDatas.get(position).praiseCount));
        holder.booingText.setText(String.valueOf(mDatas.get(position).outcryCount));

        // Each click reads the item at the position captured during this bind.
        holder.editorIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemHeadIconClick(mDatas.get(position).memberId);
            }
        });
        holder.editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit callback receives the tip's text, not its id.
                mItemClickListener.onItemEditClick(mDatas.get(position).text);
            }
        });
        holder.praiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemPraiseClick(mDatas.get(position).id);
            }
        });
        holder.booingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemBooingClick(mDatas.get(position).id);
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_goods_detail_add_words, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Making every position its own view type means a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView editorIcon;
        TextView contentText;
        LinearLayout editLayout;
        LinearLayout deleteLayout;
        LinearLayout praiseLayout;
        ImageView praiseImage;
        TextView praiseText;
        LinearLayout booingLayout;
        ImageView booingImage;
        TextView booingText;

        public MyViewHolder(View view) {
            super(view);
            editorIcon = view.findViewById(R.id.goods_detail_add_word_item_editor_icon);
            contentText = view.findViewById(R.id.goods_detail_add_word_item_content);
            editLayout = view.findViewById(R.id.goods_detail_add_word_item_edit);
            deleteLayout = view.findViewById(R.id.goods_detail_add_word_item_delete);
            booingLayout=view.findViewById(R.id.goods_detail_add_word_item_booing);
            booingImage=view.findViewById(R.id.goods_detail_add_word_item_booing_img);
            booingText=view.findViewById(R.id.goods_detail_add_word_item_booing_text);
            praiseLayout = view.findViewById(R.id.goods_detail_add_word_item_praise);
            praiseImage=view.findViewById(R.id.goods_detail_add_word_item_praise_img);
            praiseText = view.findViewById(R.id.goods_detail_add_word_item_praise_text);
        }
    }

}
