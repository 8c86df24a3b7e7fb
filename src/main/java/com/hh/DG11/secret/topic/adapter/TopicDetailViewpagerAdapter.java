/*
 * Pages through a post's pictures. Each page is a RelativeLayout with the picture filling it and
 * the picture's tag labels overlaid at stored positions. The constructor copies every picture URL
 * into a parallel list of Pic objects once. That list is handed to MyGalleryActivity with the
 * tapped index when a picture is tapped. Each page is its own key object: instantiateItem adds and
 * returns the layout, isViewFromObject compares by identity, and destroyItem removes that same
 * object.
 */
package com.hh.DG11.secret.topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.TopicDetailResponseBean;
import com.hh.DG11.utils.bigbitmap.MyGalleryActivity;
import com.hh.DG11.utils.bigbitmap.Pic;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailViewpagerAdapter extends PagerAdapter {
    private final List<TopicDetailResponseBean.ObjBean.PicInfoListBean> mDataList;
    /**
     * Same order and size as mDataList, so an index in one matches the other, which is what
     * photo_index relies on.
     */
    private final ArrayList<Pic> arrayList;

    public TopicDetailViewpagerAdapter(List<TopicDetailResponseBean.ObjBean.PicInfoListBean> mDataList) {
        this.mDataList = mDataList;
        arrayList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            Pic pic = new Pic();
            pic.setPicUrl(mDataList.get(i).getPicUrl());
            arrayList.add(pic);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull
            Object object) {
        // object is the RelativeLayout returned by instantiateItem, so the cast to View holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    public void initLabel(Context context, List<TopicDetailResponseBean.ObjBean.PicInfoListBean.LabelBean> labelList, RelativeLayout container) {
        // A null or empty label list adds nothing to the page.
        if (labelList != null && labelList.size() != 0) {
            for (int i = 0; i < labelList.size(); i++) {
                // Inflated without a parent, so the XML root's layout params are not applied;
                // explicit params are set below instead.
                View view = View.inflate(context, R.layout.layout_drag_lable_view, null);
                TextView textView = view.findViewById(R.id.tv_text);
                ImageView leftImage = view.findViewById(R.id.iv_left);
                ImageView rightImage = view.findViewById(R.id.iv_right);
                textView.setText(labelList.get(i).getLabelName());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Label coordinates are cast to int, truncating fractions so that 12.7 becomes 12.
                // They serve as pixel margins from the page's top-left corner.
                layoutParams.leftMargin = (int) labelList.get(i).getLabelX();
                layoutParams.topMargin = (int) labelList.get(i).getLabelY();
                // When isLabelD is true the left icon is visible and the right is hidden; when
                // false it is the reverse. INVISIBLE keeps the hidden icon's space, so the label
                // width is the same either way.
                if (labelList.get(i).isLabelD()) {
                    leftImage.setVisibility(View.VISIBLE);
                    rightImage.setVisibility(View.INVISIBLE);
                } else {
                    leftImage.setVisibility(View.INVISIBLE);
                    rightImage.setVisibility(View.VISIBLE);
                }
                view.setLayoutParams(layoutParams);
                container.addView(view);
            }
        }
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        final RelativeLayout relativeLayout = new RelativeLayout(container.getContext());

        // The page must be added to the container here, because a PagerAdapter's instantiateItem
        // is responsible for attaching its own view.
        container.addView(relativeLayout);
        ImageView imageView = new ImageView(container.getContext());
        ViewGroup.LayoutParams imageParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageParam);

        imageView.setBackgroundColor(Color.WHITE);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(container.getContext()).load(mDataList.get(position).getPicUrl()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(container.getContext(), MyGalleryActivity.class);
                intent.putExtra("type", "topic_detail_pic");
                // An ArrayList goes through the Serializable overload of putExtra, so the Pic
                // elements travel serialized inside the intent.
                intent.putExtra("pathArray", arrayList);
                intent.putExtra("photo_index", position);
                container.getContext().startActivity(intent);

            }
        });
        relativeLayout.addView(imageView);
        // Labels are added after the image so they are drawn above it.
        initLabel(container.getContext(), mDataList.get(position).getLabel(), relativeLayout);
        return relativeLayout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because the key object returned by instantiateItem is the page view
        // itself.
        return view == object;
    }

}
