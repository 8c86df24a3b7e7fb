/*
 * Binds Link rows into a list view, reusing inflated rows through a ViewHolder stored as each
 * row's tag. A row shows its catalog header only when nameIndex is not "-1". It also shows a
 * display name built from the remark and nick names, the mobile number, one of two follow buttons
 * chosen by attentionType, and the headicon loaded with Glide. Clicks on the row and on either
 * button pass the Link id to the listener from setOnItemClickListener, which the handlers call
 * without a null check, so it must be set before the user can click.
 */
package com.hh.DG11.utils.contentresolver;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.attention.adapter.AttentionAdapter;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

import java.util.ArrayList;

/**
 * 应用Pinned的Indexer快速定位的Adapter例程.
 */
public class MyLinkAdapter extends JessicaIndexedAdapter<Link> {

    /**
     * Points at the holder of the most recently bound row; getView reassigns it on every call.
     */
    private ViewHolder viewHolder;
    private boolean netFalg;
    /**
     * Typed as AttentionAdapter.OnItemClickListener; getView's handlers call its onItemClick,
     * onItemAttentionClick and onItemAttentionedClick.
     */
    private AttentionAdapter.OnItemClickListener mItemClickListener;

    public MyLinkAdapter(ArrayList<Link> objects, Context context) {
        super(objects, context);
        // Calls toString on the list, which prints every field of every Link, so objects must not
        // be null.
        Log.d("post", "linkData:" + objects.toString());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Link entity = data.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.link_people_list, null);
            viewHolder.catalog = (TextView) convertView
                    .findViewById(R.id.contactitem_catalog);
            viewHolder.icon = (CircleImageView) convertView
                    .findViewById(R.id.contactitem_icon);
            viewHolder.attentionButton = (ImageView) convertView
                    .findViewById(R.id.contactbtn_attention);
            viewHolder.attentionedButton = (ImageView) convertView
                    .findViewById(R.id.contactbtn_attentioned);
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.contactitem_name);
            viewHolder.detail = (TextView) convertView
                    .findViewById(R.id.contactitem_detil);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A group's first row, for example one with nameIndex "B", gets its header shown. Rows
        // carrying "-1" hide it, which also clears a header left visible on a recycled view.
        if (!"-1".equals(entity.getNameIndex())) {
            String firstSpell = JessicaIndexedAdapter.converterToFirstSpell(entity
                    .getNameIndex());
            viewHolder.catalog.setText(firstSpell);
            viewHolder.catalog.setVisibility(View.VISIBLE);
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }
        viewHolder.name.setText(StringUtils.username(entity.getRemarkName(), entity.getNickName()));
        viewHolder.detail.setText(entity.getMobile());
        // Only the exact value "noconcern" shows the follow button; any other value, null
        // included, shows the already-followed one.
        if ("noconcern".equals(entity.getAttentionType())) {
            viewHolder.attentionButton.setVisibility(View.VISIBLE);
            viewHolder.attentionedButton.setVisibility(View.GONE);
        } else {
            viewHolder.attentionButton.setVisibility(View.GONE);
            viewHolder.attentionedButton.setVisibility(View.VISIBLE);
        }
        // Listeners are reattached on every bind, so a recycled row reports the current entity's
        // id rather than the one it showed before.
        viewHolder.attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemAttentionClick(v, entity.getId());
            }
        });
        viewHolder.attentionedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemAttentionedClick(v, entity.getId());
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(v, entity.getId());
            }
        });
        Glide.with(context).load(entity.getHeadicon()).into(viewHolder.icon);
        return convertView;
    }

    static class ViewHolder {
        TextView catalog,// 目录
                detail,//备注联系方式
                name;//备注姓名
        CircleImageView icon;
        ImageView attentionButton, attentionedButton;

    }

    public void setOnItemClickListener(AttentionAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemAttentionClick(View view, String id);

        void onItemClick(View view, String id);

        void onItemAttentionedClick(View view, String id);
    }
}
