/*
 * Shows system messages in a RecyclerView; each row has the content, a formatted time and an
 * unread mark. The adapter reports two events to one listener: a long press with the message id,
 * and each row's attachment with its position, so the owner can load more early.
 */
package com.hh.DG11.my.message.system.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.message.system.model.SystemResponse;
import com.hh.DG11.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists system messages; the list passed in is held, not copied, so changes show after a notify
 * call.
 */
public class SystemAdapter extends RecyclerView.Adapter<SystemAdapter.MyViewHolder> {
    private final Context mContext;
    private final List<SystemResponse.ObjBean.DataBean> mDatas;
    /**
     * Must be set before rows are attached or long-pressed, because both callbacks call it without
     * a null check.
     */
    private OnItemClickListener mItemClickListener;

    public SystemAdapter(Context context, List<SystemResponse.ObjBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public List<SystemResponse.ObjBean.DataBean> getDatas() {
        // A null list yields a new empty list, so additions to that result do not reach the
        // adapter.
        return mDatas == null ? new ArrayList<>() : mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_item_system, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // isread 0 shows the unread dot
        if (mDatas.get(position).isread == 0) {
            holder.unreadMark.setVisibility(View.VISIBLE);
        } else {
            holder.unreadMark.setVisibility(View.GONE);
        }
        //内容
        holder.content.setText(mDatas.get(position).content);
        //日期
        holder.time.setText(StringUtils.StrToDateByTimeZone(mDatas.get(position).createtime));
        // The listener is set again on every bind to capture this row's position. Returning false
        // leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The id is read at press time from the current list, at the position captured
                // when the row was bound.
                mItemClickListener.onItemLongClick(v, mDatas.get(position).id);
                return false;
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter is
        // updating, so the listener may receive -1.
        mItemClickListener.onItemBeforeLoadMoreListener(holder.getAdapterPosition());//提前加载
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView content;//内容
        TextView time;//日期
        ImageView unreadMark;

        public MyViewHolder(View view) {
            super(view);
            content = (TextView) view.findViewById(R.id.systemMessageContent);
            time = (TextView) view.findViewById(R.id.systemMessageTime);
            unreadMark = (ImageView) view.findViewById(R.id.systemNoResMessage);
        }
    }

    public interface OnItemClickListener {

        void onItemBeforeLoadMoreListener(int position);

        void onItemLongClick(View v, String id);
    }
}
