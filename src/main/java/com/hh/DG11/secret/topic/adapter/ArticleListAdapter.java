/*
 * Shows articles as cards in a staggered grid. Each card's height comes from the screen width and
 * from whether its first picture is long. A card shows the author, the decoded title or body text,
 * a cover image, a view count and an optional link button. A tap on the card opens the post
 * detail, and a tap on the link button opens an in-app web page. The list is shared with the
 * caller through getData and setData, and fromPlace is read only at tap time. Each bind reports
 * its position to the optional listener so the caller can load more before reaching the end.
 */
package com.hh.DG11.secret.topic.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.DG11.R;
import com.hh.DG11.care.ResponseBean.ArticleBean;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.secret.topic.holder.ArticleListHolder;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.webview.WebViewActivity;

import java.util.List;

public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListHolder> {
    /**
     * The list is held by reference, not copied. When the caller changes it or calls setData, the
     * caller must notify the adapter itself.
     */
    private List<ArticleBean> mDataList;
    private final Context context;
    /**
     * Card heights in pixels, computed once from the screen width when the adapter is built.
     */
    private final int shortPicH;
    private final int longPicH;
    private OnItemClickListener mItemClickListener;
    private String fromPlace = "";

    public List<ArticleBean> getData() {
        return mDataList;
    }

    public String getFromPlace() {
        return fromPlace;
    }



    public ArticleListAdapter(Context context, List<ArticleBean> mDataList) {
        this.mDataList = mDataList;
        this.context=context;
        int mScreenWidth = DeviceUtils.getScreenWidth(context);
        // Half the screen width minus 30dp of gaps gives one column's width, and 70dp is added for
        // the text rows. At 1080px, with dpToPixel giving 90 and 210, this is 990 / 2 + 210 = 705.
        shortPicH = (mScreenWidth - (int) DeviceUtils.dpToPixel(context, 30)) / 2 + (int) DeviceUtils.dpToPixel(context, 70);
        // A long card's picture is one and a half column widths tall. With integer division, 990 /
        // 2 / 2 * 3 = 741, and adding 210 gives 951.
        longPicH = (mScreenWidth - (int) DeviceUtils.dpToPixel(context, 30)) / 2 / 2 * 3 + (int) DeviceUtils.dpToPixel(context, 70);
    }
    /**
     * The sizing is the same as in the two-argument constructor; this one also keeps the listener
     * that receives each bound position.
     */
    public ArticleListAdapter(Context context, List<ArticleBean> mDataList,OnItemClickListener mItemClickListener) {
        this.mItemClickListener=mItemClickListener;
        this.mDataList = mDataList;
        this.context=context;
        int mScreenWidth = DeviceUtils.getScreenWidth(context);
        shortPicH = (mScreenWidth - (int) DeviceUtils.dpToPixel(context, 30)) / 2 + (int) DeviceUtils.dpToPixel(context, 70);
        longPicH = (mScreenWidth - (int) DeviceUtils.dpToPixel(context, 30)) / 2 / 2 * 3 + (int) DeviceUtils.dpToPixel(context, 70);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setData(List<ArticleBean> mListBean) {
        this.mDataList = mListBean;
    }

    @Override
    public void onBindViewHolder(ArticleListHolder holder, final int position) {
        final ArticleBean articleBean = mDataList.get(position);
        // The cast requires the RecyclerView to use a StaggeredGridLayoutManager. The new height
        // takes effect at this card's next layout pass.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.mRlContainer.getLayoutParams();
        List<ArticleBean.PicInfoListBean> picInfoList = articleBean.getPicInfoList();
        // An article with no pictures uses the short height.
        boolean hasPic = picInfoList != null && !picInfoList.isEmpty();
        layoutParams.height = hasPic && picInfoList.get(0).isLongPic() ? longPicH : shortPicH;
        holder.mTvName.setText(articleBean.getUserInfo().getNickName());
        // Title and content arrive Base64-encoded. The title wins when both are present, and the
        // bytes are turned into text with the platform default charset.
        if(StringUtils.isNotEmpty(articleBean.getTitleName())){
            holder.mTvContent.setText(new String(Base64.decode(articleBean.getTitleName(), Base64.DEFAULT)));
        }else if(StringUtils.isNotEmpty(articleBean.getContent())){
            holder.mTvContent.setText(new String(Base64.decode(articleBean.getContent(), Base64.DEFAULT)));
        }
        // The play icon is only updated when the article has at least one picture.
        if (mDataList.get(position).getPicInfoList() != null && mDataList.get(position).getPicInfoList().size() > 0) {
            holder.itemSecretPlay.setVisibility(mDataList.get(position).getPicInfoList().get(0).isPostVideo() ? View.VISIBLE : View.GONE);
        }

        GlideUtils.loadCircleCrop(context, articleBean.getUserInfo().getHeadicon(), holder.mIvHeadPic);
        // The link button is shown only when both a label and a URL exist.
        if(TextUtils.isEmpty(articleBean.getButtonName())||TextUtils.isEmpty(articleBean.getThirdUrl())){
            holder.tvAttentionGoodLink.setVisibility(View.GONE);
        }else{
            holder.tvAttentionGoodLink.setVisibility(View.VISIBLE);
            holder.tvAttentionGoodLink.setText(articleBean.getButtonName());

        }
        holder.tvAttentionGoodLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(articleBean.getThirdUrl())){
                    WebViewActivity.newInstance(context,articleBean.getThirdUrl(),articleBean.getButtonName(),false);
                }
            }
        });
        Glide.with(context)
                .asBitmap()
                .load(hasPic ? picInfoList.get(0).getPicUrl() : null)
                .apply(new RequestOptions()
                        .centerCrop())
                .into(holder.mIvPic);
        // The tap opens the post with a Bundle naming this list and the row, so that the list can
        // drop the post when it is deleted there.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putString("FROMPLACE", fromPlace);
                mBundle.putString("id", articleBean.getId());
                mBundle.putInt("POSITION", position);
                IntentUtils.startIntent(context, TopicDetailActivity.class, "BUNDLE", mBundle);
            }
        });
        // The verified badge shows only when the author's manager type equals
        // officialcertification. checkNotNull keeps the equals call off a null value.
        holder.mIvV.setVisibility(StringUtils.checkNotNull(mDataList.get(position).getUserInfo().getManagerType()).equals("officialcertification") ? View.VISIBLE : View.GONE);

        // Status 0 shows the shield overlay, and any other status hides it.
        holder.mRlSheild.setVisibility(articleBean.getStatus()!=0?View.GONE:View.VISIBLE);
        holder.mTvCheckNum.setText(StringUtils.checkNumTransform(mDataList.get(position).getClickCount()));

        // This runs on every bind, so the caller can compare the position with getItemCount and
        // start loading the next page early.
        if (mItemClickListener != null) {
            mItemClickListener.onItemBeforeLoadMoreListener(position);
        }
    }

    /**
     * The value is read when a card is tapped, so a value set after binding still goes into the
     * Bundle.
     */
    public void setFromPlace(String fromPlace) {
        this.fromPlace = fromPlace;
    }

    @Override
    public ArticleListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention_content, parent, false));
    }

    public interface OnItemClickListener {
       void onItemBeforeLoadMoreListener(int position);
    }
}
