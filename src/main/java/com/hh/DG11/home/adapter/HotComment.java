/*
 * Builds one marquee row per hot comment. The avatar is loaded with Glide only when memberIcon is
 * not empty. The comment arrives Base64-encoded and is decoded for display. When replayedName is
 * set, the text is prefixed with 回复, that name and a colon.
 */
package com.hh.DG11.home.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gongwen.marqueen.MarqueeFactory;
import com.hh.DG11.R;
import com.hh.DG11.home.model.HomeResponse;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;

public class HotComment extends MarqueeFactory<LinearLayout, HomeResponse.ObjBean.IndexCommonVoBean.IndexGoodCommonVoListBean> {

    private final LayoutInflater inflater;

    public HotComment(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public LinearLayout generateMarqueeItemView(final HomeResponse.ObjBean.IndexCommonVoBean.IndexGoodCommonVoListBean data) {
        LinearLayout mView = (LinearLayout) inflater.inflate(R.layout.home_hot_comment, null, false);
        CircleImageView icon = mView.findViewById(R.id.home_hot_comment_icon);
        // With no icon the layout's default image stays in place.
        if (StringUtils.isNotEmpty(data.memberIcon)) {
            String newImgUrl = ImageUrlUtils.resize(data.memberIcon, icon);
            Glide.with(mContext).load(newImgUrl).into(icon);
        }
        TextView text = mView.findViewById(R.id.home_hot_comment_text);

        String replayedName = data.replayedName;

        if (replayedName != null && !replayedName.isEmpty()) {
            // The decoded bytes become text in the platform default charset; a comment that is not
            // valid Base64 makes Base64.decode throw IllegalArgumentException.
            text.setText("回复" + data.replayedName + ":" + new String(Base64.decode(data.comment, Base64.DEFAULT)));
        } else {
            text.setText(new String(Base64.decode(data.comment, Base64.DEFAULT)));
        }
        return mView;
    }
}
