/*
 * Fills a grid of country labels from a list of SelectCountry items and lets each label toggle its
 * item's checked state. getView reuses recycled cells through a holder kept in the view tag. It
 * shows the hot-country image only for hot entries. Checked items are painted white on black, and
 * the rest dark grey on a drawable background. A click flips the item's flag and calls
 * notifyDataSetChanged, so the grid redraws and every cell reads its colours again from the model.
 */
package com.hh.DG11.my.setting.selectcountry.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hh.DG11.R;
import com.hh.DG11.my.setting.selectcountry.model.SelectCountry;

import java.util.ArrayList;
import java.util.List;

public class GridTextAdapter extends BaseAdapter {
    private List<SelectCountry> countries = new ArrayList<>();
    private final Context mContext;

    public GridTextAdapter(Context context, List<SelectCountry> countries) {
        this.mContext = context;
        // The list is kept by reference, so checked flags toggled here are seen by whoever passed
        // it in. Changes made elsewhere appear on the next redraw.
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gridview_txt, null);
            hodler = new ViewHodler();
            hodler.mTvType = (TextView) convertView.findViewById(R.id.tv_item_goods_type);
            hodler.imgType = (ImageView) convertView.findViewById(R.id.img_type);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        final SelectCountry selectCountry = countries.get(position);
        hodler.mTvType.setText(selectCountry.getName());
        hodler.imgType.setVisibility(selectCountry.isHotCountry() ? View.VISIBLE : View.GONE);
        if (selectCountry.ischeck()) {
            hodler.mTvType.setTextColor(Color.parseColor("#ffffff"));
            hodler.mTvType.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        } else {
            hodler.mTvType.setTextColor(Color.parseColor("#4d4d4d"));
            hodler.mTvType.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.selectcoutry_solid));
        }
        hodler.mTvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCountry.setIscheck(!selectCountry.ischeck());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private class ViewHodler {
        private TextView mTvType;
        private ImageView imgType;
    }
}
