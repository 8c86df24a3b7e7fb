/*
 * Binds a caller-owned list of attention entries to rows of recyclerview_item_attention. Each row
 * shows the avatar, a display name, an optional fan count and location, and one of two
 * follow-state buttons. The adapter reads the list by index when it binds a row and again when a
 * row is clicked. Every tap is passed with the entry's id to the listener given to
 * setOnItemClickListener. That listener must be set before any row is tapped, because each click
 * handler calls it directly.
 */
package com.hh.DG11.my.mysecret.attention.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.attention.model.AttentionResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.MyViewHolder> {
    private final LayoutInflater inflater;
    private final List<AttentionResponse.ObjBean.DataBean> mDatas;
    /**
     * When true, rows show the fan count, location icon and location text. When false, all three
     * are set to GONE so they take no space in the row.
     */
    private final Boolean showAddress;

    private final Context mContext;

    public AttentionAdapter(Context context, List<AttentionResponse.ObjBean.DataBean> list, Boolean showAddress) {
        mContext = context;
        this.mDatas  = list;
        inflater = LayoutInflater.from(context);
        this.showAddress = showAddress;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested until a list is present.
        return mDatas == null ? 0 : mDatas.size();
    }
    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }
    /**
     * Callbacks for the three tap targets. Each receives the tapped view and the entry's id
     * string.
     */
    public interface OnItemClickListener {
        void onItemAttentionedClick(View view,String id);
        void onItemAttentionClick(View view,String id);
        void onItemClick(View view,String id);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null entry skips the whole bind, so the row keeps whatever the holder already showed.
        if (mDatas.get(position) != null) {
            GlideUtils.loadImage(mContext,mDatas.get(position).headicon,holder.avatar);

            // A non-empty remark name wins over the nickname. For example, remarkName "" with
            // nickName "nick" shows "nick".
            holder.nameText.setText(StringUtils.isNotEmpty(mDatas.get(position).remarkName) ? mDatas.get(position).remarkName : mDatas.get(position).nickName);

            if (showAddress){
                holder.fansCountText.setVisibility(View.VISIBLE);
                holder.locationIcon.setVisibility(View.VISIBLE);
                holder.locationText.setVisibility(View.VISIBLE);
                // The fan count is appended to a fixed label. A count absent from the JSON shows
                // as 0.
                holder.fansCountText.setText("粉丝:"+mDatas.get(position).fansCount);
                // An address that is null or empty is replaced by a fixed placeholder text.
                holder.locationText.setText(mDatas.get(position).address == null || mDatas.get(position).address.isEmpty() ? "未知" :mDatas.get(position).address);
            }else {
                holder.fansCountText.setVisibility(View.GONE);
                holder.locationIcon.setVisibility(View.GONE);
                holder.locationText.setVisibility(View.GONE);
            }
            // attentionType selects the button. "concern" and "mutualconcern" show the followed
            // button, and "noconcern" shows the follow button. Any other value leaves both
            // buttons' visibility and listeners as they were.
            switch (mDatas.get(position).attentionType){
                case "concern":
                case "mutualconcern":
                    holder.attentionedButton.setVisibility(View.VISIBLE);
                    holder.attentionButton.setVisibility(View.GONE);
                    holder.attentionedButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The entry is looked up again at click time, so the id comes from
                            // whatever the list holds at this index when the button is tapped.
                            mItemClickListener.onItemAttentionedClick(v,mDatas.get(position).id);
                        }
                    });
                   break;
                case "noconcern":
                    holder.attentionedButton.setVisibility(View.GONE);
                    holder.attentionButton.setVisibility(View.VISIBLE);
                    holder.attentionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mItemClickListener.onItemAttentionClick(v,mDatas.get(position).id);
                        }
                    });
                   break;
            }
            // The whole row reports onItemClick on its own, separate from the button listeners.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v,mDatas.get(position).id);
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_attention, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. A holder created for one index
        // is then only reused for that same index.
        return position;
    }

    /**
     * Looks up the row's child views once, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView fansCountText,nameText,locationText;
        ImageView locationIcon,attentionButton,attentionedButton;


        public MyViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.my_friend_icon);
            fansCountText = view.findViewById(R.id.my_friend_fans_count);
            nameText = view.findViewById(R.id.my_friend_name);
            locationIcon = view.findViewById(R.id.my_friend_location_icon);
            attentionButton = view.findViewById(R.id.my_friend_attention);
            attentionedButton = view.findViewById(R.id.my_friend_attentioned);
            locationText = view.findViewById(R.id.my_friend_location);
        }
    }
}
