/*
 * RecyclerView adapter listing contacts with avatar, display name, mobile and a follow toggle,
 * reporting clicks through OnItemClickListener with the item's id. The toggle state lives in each
 * Link's attentionType: a click reports to the listener, changes that field locally and calls
 * notifyItemChanged. onBindViewHolder then redraws the row and attaches the listener for the
 * opposite button. Because getItemViewType returns the position, each row gets its own view type,
 * so a holder is only ever rebound for the same position.
 */
package com.hh.DG11.my.addfriend.searchcontentresolveradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.contentresolver.Link;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class SearchContentResolverAdapter extends RecyclerView.Adapter<SearchContentResolverAdapter.MyViewHolder> {
    private final LayoutInflater inflater;

    private OnItemClickListener mItemClickListener;
    private final Context mContext;
    /**
     * Held by reference, not copied: attentionType changes made here are visible to the list's
     * owner, and changes the owner makes to the list need a notify call.
     */
    private final List<Link> mDatas;

    public SearchContentResolverAdapter(Context context, List<Link> datas) {
        mContext = context;
        mDatas = datas;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, mDatas.get(position).getHeadicon(), holder.icon);
        holder.nameText.setText(StringUtils.username(mDatas.get(position).getRemarkName(), mDatas.get(position).getNickName()));
        holder.mobileText.setVisibility(View.VISIBLE);
        holder.mobileText.setText(mDatas.get(position).getMobile());

        // Values other than the three handled leave the buttons' visibility untouched and attach
        // no toggle listener.
        switch (mDatas.get(position).getAttentionType()) {
            case "concern":
            case "mutualconcern":
                holder.attentionedButton.setVisibility(View.VISIBLE);
                holder.attentionButton.setVisibility(View.GONE);
                // The click flips the buttons at once without waiting for the server, and records
                // the new state on the data item so the rebind binds the other button's listener.
                holder.attentionedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemAttentionedClick(v, mDatas.get(position).getId());

                        holder.attentionedButton.setVisibility(View.GONE);
                        holder.attentionButton.setVisibility(View.VISIBLE);
                        // Toggling back from here sets "concern", so a row that started as
                        // "mutualconcern" returns as "concern" after two clicks.
                        mDatas.get(position).setAttentionType("noconcern");
                        notifyItemChanged(position);
                    }
                });
                break;
            case "noconcern":
                holder.attentionedButton.setVisibility(View.GONE);
                holder.attentionButton.setVisibility(View.VISIBLE);
                holder.attentionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the follow before the local state changes. The listener must be
                        // set before any click, as it is called without a null check.
                        mItemClickListener.onItemAttentionClick(v, mDatas.get(position).getId());

                        holder.attentionedButton.setVisibility(View.VISIBLE);
                        holder.attentionButton.setVisibility(View.GONE);
                        mDatas.get(position).setAttentionType("concern");
                        notifyItemChanged(position);
                    }
                });
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row clicks report the id of the item at the position captured at bind time.
                mItemClickListener.onItemClick(v, mDatas.get(position).getId());
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder inflates the contact row layout without attaching it; RecyclerView adds it
        // to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_content_resolver, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own holder pool, so recycled holders are reused only for the
        // same row.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String id);

        void onItemAttentionClick(View view, String id);

        void onItemAttentionedClick(View view, String id);
    }


    /**
     * Caches the row's child views once per inflation so binding skips findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView icon;
        TextView nameText;
        TextView mobileText;
        ImageView attentionButton;
        ImageView attentionedButton;


        public MyViewHolder(View view) {
            super(view);

            icon = (CircleImageView) view.findViewById(R.id.fridesIcon);
            nameText = (TextView) view.findViewById(R.id.findfridesName);
            mobileText = (TextView) view.findViewById(R.id.findfridesMobile);
            attentionButton = (ImageView) view.findViewById(R.id.findfrides_attentione);
            attentionedButton = (ImageView) view.findViewById(R.id.findfrides_attentioned);
        }

    }

}
