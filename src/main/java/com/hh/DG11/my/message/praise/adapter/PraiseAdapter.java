/*
 * Binds each praise message in the supplied list to a row showing the sender's avatar and display
 * name, an optional single picture, the message text, an unread dot and a relative time. The text
 * is shown as stored when type is 5 and Base64-decoded for any other type. Taps on the avatar,
 * taps on the row and long presses all go to the one listener given to setOnItemClickListener. The
 * handlers call that listener directly, so it has to be set before rows can be tapped.
 */
package com.hh.DG11.my.message.praise.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.message.praise.model.PraiseResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.List;

public class PraiseAdapter extends RecyclerView.Adapter<PraiseAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so rows show whatever the owner puts in this list once it
     * notifies the adapter.
     */
    private final List<PraiseResponse.ObjBean.DataBean> mDatas;
    private final LayoutInflater inflater;
    private final Context mContext;
    private OnItemClickListener mItemClickListener;
    /**
     * Chooses how content is rendered: 5 means plain text, and any other value means Base64.
     */
    private final int type;

    public PraiseAdapter(Context context, List<PraiseResponse.ObjBean.DataBean> datas, int type) {
        mContext = context;
        mDatas = datas;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return (mDatas == null) ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GlideUtils.loadImage(mContext, mDatas.get(position).userInfo.headicon, holder.userIcon);
        // Both branches set visibility, so a reused holder never keeps the previous row's picture
        // state.
        if (mDatas.get(position).picUrl != null) {
            GlideUtils.loadImage(mContext, mDatas.get(position).picUrl.picUrl, holder.singleIcon);
            holder.singleIconLayout.setVisibility(View.VISIBLE);
        } else {
            holder.singleIconLayout.setVisibility(View.GONE);
        }
        // With a remark name, both names go to StringUtils.username; otherwise the nickname is
        // shown alone.
        if (mDatas.get(position).userInfo.remarkName != null)
            holder.userName.setText(StringUtils.username(mDatas.get(position).userInfo.remarkName, mDatas.get(position).userInfo.nickName));
        else
            holder.userName.setText(mDatas.get(position).userInfo.nickName);
        if (type == 5) {
            holder.detail.setText(mDatas.get(position).content);
        } else {
            // Decoded with the default Base64 flags and turned into text with the platform
            // charset; for example "aGk=" shows as "hi".
            holder.detail.setText(new String(Base64.decode(mDatas.get(position).content, Base64.DEFAULT)));
        }

        if (mDatas.get(position).isread == 0) {
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the dot's space in the layout; any isread value other than 0 counts
            // as read.
            holder.unreadDot.setVisibility(View.INVISIBLE);
        }
        holder.time.setText(StringUtils.getReleaseStringOfPlaza(mDatas.get(position).createtime));

        holder.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the sender's user id; position is the one captured when this row was
                // bound.
                mItemClickListener.onItemIconClick(v, mDatas.get(position).userInfo.id);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the message's own id, not the sender's.
                mItemClickListener.onItemLongClick(v, mDatas.get(position).id);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView userIcon;
        ImageView singleIcon;
        RelativeLayout singleIconLayout;
        ImageView unreadDot;
        TextView userName;
        TextView detail;
        TextView time;

        public MyViewHolder(View view) {
            super(view);

            userIcon = (CircleImageView) view.findViewById(R.id.user_praise_icon);
            singleIconLayout = (RelativeLayout) view.findViewById(R.id.rel_praise_single_icon);
            singleIcon = (ImageView) view.findViewById(R.id.praise_single_icon);
            unreadDot = (ImageView) view.findViewById(R.id.praiseNoResMessage);
            userName = (TextView) view.findViewById(R.id.user_praise_name);
            detail = (TextView) view.findViewById(R.id.user_praise_detil);
            time = (TextView) view.findViewById(R.id.user_praise_time);
        }
    }

    @Override
    public PraiseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_praise, parent, false);
        return new PraiseAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so holders are only
        // reused for the same position.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemIconClick(View view, String uId);

        void onItemLongClick(View v, String id);
    }

}
