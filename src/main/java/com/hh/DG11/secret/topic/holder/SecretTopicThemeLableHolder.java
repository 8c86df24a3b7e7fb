/*
 * Caches the single picture view of a theme label row, so the adapter only loads an image into
 * mIvPic on bind.
 */
package com.hh.DG11.secret.topic.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;

/**
 * Row of item_theme_lable: a theme label picture.
 */
public class SecretTopicThemeLableHolder extends RecyclerView.ViewHolder {

    public ImageView mIvPic;

    public SecretTopicThemeLableHolder(View itemView) {
        super(itemView);
        mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
    }
}
