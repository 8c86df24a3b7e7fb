/*
 * Binds a member's posts to RecyclerView rows: author, "#topic#" tag plus body text, images, label
 * chips, goods, counts, and praise/collect state. Every tap is passed to one OnItemClickListener,
 * which receives ids and flags rather than the data objects. The constructor's hideHeadLayout flag
 * selects one of two row layouts. When set, the author header is hidden and a bottom bar shows the
 * date and, for the signed-in user's own posts, a delete icon. When clear, the header shows avatar
 * and a follow button. Praise and collect taps update counts and icons locally from per-holder 0/1
 * flags that onBindViewHolder seeds from the data.
 */
package com.hh.DG11.my.mysecret.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hh.DG11.R;
import com.hh.DG11.my.mysecret.globalexposurepagelistbymemberid.model.GlobalExposurePageListByMemberIdResponse;
import com.hh.DG11.utils.DensityUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.myview.CircleImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class GlobalExposurePageListByMemberIdAdapter extends RecyclerView.Adapter<GlobalExposurePageListByMemberIdAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    private final Context mContext;
    private final List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean> mDatas;
    /**
     * Also forwarded as the hideHead argument of onItemTagClick, so the listener knows which mode
     * produced a tag tap.
     */
    private final boolean mHideHeadLayout;
    /**
     * Every click handler calls this without a null check, so it must be set before any row is
     * tapped.
     */
    private OnItemClickListener mItemClickListener;
    private final int attention = 0;

    public GlobalExposurePageListByMemberIdAdapter(Context context, List<GlobalExposurePageListByMemberIdResponse.ObjBean.DataBean> datas, boolean hideHeadLayout) {
        this.mContext = context;
        this.mDatas = datas;
        this.inflater = LayoutInflater.from(context);
        this.mHideHeadLayout = hideHeadLayout;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }


    //声明接口回调
    public interface OnItemClickListener {

        //点击item时调用
        void onItemClick(String id);

        //收藏的点击事件
        void onItemCollectClick(String id, boolean collect);

        //评论的点击事件
        void onItemCommentClick(String id);

        //点赞的点击事件
        void onItemPraiseClick(String id);

        //顶部标签的点击事件
        void onItemTagClick(boolean isGlobal, boolean hideHead, String userId, String tagTitle);

        //关注布局的点击事件
        void onItemAttentionClick(int position, String condition, String dataId, String attentionType);

        //头像的点击事件
        void onItemHeadIconClick(String userId);

        //删除item的点击事件
        void onItemDeleteClick(String id);

        //商品的点击事件
        void onItemGoodsClick(String condition, String id, String type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The same address fills both the header location and the personal-mode bottom bar,
        // because only one of the two is visible at a time.
        if (mDatas.get(position).positionAddress != null) {
            holder.locationName.setText(mDatas.get(position).positionAddress);
            holder.personAddress.setText(mDatas.get(position).positionAddress);
        }
        //设置昵称，有备注时按备注显示
        if (mDatas.get(position).userInfo.remarkName != null) {
            // A remark name is present here, so StringUtils.username decides between the remark
            // and the nickname.
            holder.nickNameTitle.setText(StringUtils.username(mDatas.get(position).userInfo.remarkName, mDatas.get(position).userInfo.nickName));
        } else {
            holder.nickNameTitle.setText(mDatas.get(position).userInfo.nickName);
        }
        //标签的点击事件
        holder.tagTitle.setText("");
        // The topic is wrapped in hashes; for example, subnames "Tips" gives "#Tips#" in front of
        // the body text.
        String tagTitle = "#" + mDatas.get(position).subnames + "#";
        String titleContent = StringUtils.replaceBr(mDatas.get(position).content);
        //设置成可以点击的文字
        final SpannableString spannableString1 = new SpannableString(tagTitle);
        //设置点击事件
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mItemClickListener.onItemTagClick(false, mHideHeadLayout, mDatas.get(position).userInfo.id, mDatas.get(position).subnames);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.yellow));    //设置文字颜色
                ds.setUnderlineText(false);      //设置是否有下划线
            }
        }, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spannableString2 = new SpannableString(titleContent);
        // The field is cleared first and the tag is appended before the body. Only the tag part
        // carries a ClickableSpan, so only it reacts to taps.
        holder.tagTitle.append(spannableString1);
        holder.tagTitle.append(spannableString2);
        // ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
        holder.tagTitle.setMovementMethod(LinkMovementMethod.getInstance());

        // The view count is shown with a text suffix; the other three counts are bare numbers.
        holder.footCount.setText(mDatas.get(position).clickCount + "次浏览");
        holder.collectCount.setText(String.valueOf(mDatas.get(position).collectCount));
        holder.commentCount.setText(String.valueOf(mDatas.get(position).commentCount));
        holder.praiseCount.setText(String.valueOf(mDatas.get(position).praiseCount));

        if (mDatas.get(position).createTime != null) {
            holder.releaseTime.setVisibility(View.VISIBLE);
            holder.releaseTime.setText(StringUtils.getReleaseStringOfPlaza(mDatas.get(position).createTime));
        } else {
            holder.releaseTime.setVisibility(View.GONE);
        }

        // The column count follows the image count: one image gives one column, two or four give
        // two columns, and any other count gives three. For example, four images form a 2×2 grid,
        // while five form rows of three. The same number is passed to GlobalImageListAdapter.
        if (mDatas.get(position).picInfoList != null) {
            holder.imageListRecycler.setVisibility(View.VISIBLE);
            //单图，双图显示不同的列数
            int num = 3;
            if (mDatas.get(position).picInfoList.size() == 1) {
                num = 1;
                holder.imageListRecycler.setLayoutManager(new GridLayoutManager(mContext, 1));
            } else if (mDatas.get(position).picInfoList.size() == 2 || mDatas.get(position).picInfoList.size() == 4) {
                num = 2;
                holder.imageListRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                num = 3;
                holder.imageListRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            GlobalImageListAdapter adapter = new GlobalImageListAdapter(mContext, mDatas.get(position).picInfoList, num
                    , false);
            holder.imageListRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new GlobalImageListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    // Tapping any image opens the post, the same as tapping the row; the image
                    // index is not forwarded.
                    mItemClickListener.onItemClick(mDatas.get(position).id);
                }
            });
        } else {
            holder.imageListRecycler.setVisibility(View.GONE);
        }
        if (mDatas.get(position).lableNames != null) {
            holder.tagListScroll.setVisibility(View.VISIBLE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.tagListRecycler.setLayoutManager(linearLayoutManager);
            // Labels arrive as one comma-separated string; for example, "a,b" becomes two chips.
            // Each chip reports isGlobal true with its own label text.
            String[] splitLabel = mDatas.get(position).lableNames.split(",");
            GlobalLableNamesAdapter adapter = new GlobalLableNamesAdapter(mContext, splitLabel);
            holder.tagListRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new GlobalLableNamesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, String themeTag) {
                    mItemClickListener.onItemTagClick(true, mHideHeadLayout, mDatas.get(position).userInfo.id, themeTag);
                }
            });
        } else {
            holder.tagListScroll.setVisibility(View.GONE);
        }
        // The goods strip appears only for a non-null, non-empty list.
        if (mDatas.get(position).goodsList != null && mDatas.get(position).goodsList.size() > 0) {
            holder.singleGridList.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.goodsListRecycler.setLayoutManager(linearLayoutManager);
            GlobalGoodsListAdapter adapter = new GlobalGoodsListAdapter(mContext, mDatas.get(position).goodsList);
            holder.goodsListRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new GlobalGoodsListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, String id, String type, String code) {
                    // The three values from the goods adapter are forwarded in the order they
                    // arrive.
                    mItemClickListener.onItemGoodsClick(id, type, code);
                }
            });
        } else {
            holder.singleGridList.setVisibility(View.GONE);
        }
        //点赞、收藏状态：已点为1，其余为0
        if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
            if (mDatas.get(position).praise && mDatas.get(position).praiseCount > 0) {
                holder.praiseIcon.setImageResource(R.drawable.button_favour_yes);
                holder.praise = 1;
            } else {
                holder.praiseIcon.setImageResource(R.drawable.button_favour_no);
                holder.praise = 0;
            }
            if (mDatas.get(position).favorite && mDatas.get(position).collectCount > 0) {
                holder.collectIcon.setImageResource(R.drawable.icon_favorite_clicked);
                holder.collection = 1;
            } else {
                holder.collectIcon.setImageResource(R.drawable.icon_favorite);
                holder.collection = 0;
            }
        } else {
            holder.praiseIcon.setImageResource(R.drawable.button_favour_no);
            holder.collectIcon.setImageResource(R.drawable.icon_favorite);
        }

        //status为0时显示印章
        holder.invitationSealLayout.setVisibility((mDatas.get(position).status == 0) ? View.VISIBLE : View.GONE);

        // Personal mode: header hidden, bottom bar with date and delete icon shown.
        if (mHideHeadLayout) {
            holder.headLayout.setVisibility(View.GONE);
            holder.personalBottomLayout.setVisibility(View.VISIBLE);
            if (mDatas.get(position).createTime != null) {
                holder.createTime.setText(StringUtils.getReleaseStringOfPlaza(mDatas.get(position).createTime));
            }
            //只有自己的信息才显示删除按钮
            if ((mDatas.get(position).userInfo.id).equals(
                    SharedPreferencesUtils.getUserId(mContext))) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.deleteIcon.setVisibility(View.GONE);
            }
            // Tapping the seal opens the post only for the signed-in user's own posts; for others
            // it does nothing.
            holder.invitationSealLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((mDatas.get(position).userInfo.id).equals(
                            SharedPreferencesUtils.getUserId(mContext))) {
                        mItemClickListener.onItemClick(mDatas.get(position).id);
                    }
                }
            });
        } else {
            holder.headLayout.setVisibility(View.VISIBLE);
            holder.personalBottomLayout.setVisibility(View.GONE);
            // In both login branches the follow button is sized to 60×30 dp, converted to pixels
            // by DensityUtil.
            ViewGroup.LayoutParams layoutParams = holder.attentionLabel.getLayoutParams();
            if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                holder.attentionLabel.setVisibility(View.VISIBLE);
                layoutParams.width = DensityUtil.dip2px(mContext, 60);
                layoutParams.height = DensityUtil.dip2px(mContext, 30);
                holder.attentionLabel.setLayoutParams(layoutParams);
                // Chooses the button image: the delete-style image for your own posts, and
                // otherwise attended or not by comparing attentionType with "noconcern". A null
                // attentionType shows as not attended.
                if ((mDatas.get(position).userInfo.id).equals(SharedPreferencesUtils.getUserId(mContext))) {
                    //自己的信息
                    holder.attentionLabel.setImageResource(R.drawable.globalshow_btn_deleted);
                } else if (mDatas.get(position).userInfo.attentionType != null && !(mDatas.get(position).userInfo.attentionType).equals("noconcern")) {
                    //已关注
                    holder.attentionLabel.setImageResource(R.drawable.global_sungocar_btn_attentioned);
                } else {
                    //未关注
                    holder.attentionLabel.setImageResource(R.drawable.global_sungocar_btn_attention);
                }
            } else {
                // Signed out, the button always shows the plain follow image regardless of
                // attentionType.
                holder.attentionLabel.setVisibility(View.VISIBLE);
                layoutParams.width = DensityUtil.dip2px(mContext, 60);
                layoutParams.height = DensityUtil.dip2px(mContext, 30);
                holder.attentionLabel.setLayoutParams(layoutParams);
                holder.attentionLabel.setImageResource(R.drawable.global_sungocar_btn_attention);
            }
            // Without an avatar URL the default head image is shown instead of loading through
            // Glide.
            if (mDatas.get(position).userInfo.headicon != null) {
                GlideUtils.loadImage(mContext, mDatas.get(position).userInfo.headicon, holder.headIcon);
            } else {
                holder.headIcon.setImageResource(R.drawable.default_head);
            }
        }

        holder.collectRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toggles from the row's collection flag. The count shown is the server
                // count plus one while collected, so repeated taps switch between N+1 and N, never
                // N+2. For example, a server count of 5 shows 6 after the first tap and 5 after
                // the second.
                if (holder.collection == 0) {
                    // The boolean sent to onItemCollectClick is the state before the tap: false
                    // when collecting and true when removing.
                    holder.collection = 1;
                    holder.collectIcon.setImageResource(R.drawable.icon_favorite_clicked);
                    holder.collectCount.setText(String.valueOf(mDatas.get(position).collectCount + 1));
                    //表示收藏
                    mItemClickListener.onItemCollectClick(mDatas.get(position).id, false);
                } else if (holder.collection == 1) {
                    holder.collection = 0;
                    holder.collectIcon.setImageResource(R.drawable.icon_favorite);
                    holder.collectCount.setText(String.valueOf(mDatas.get(position).collectCount));
                    //表示取消收藏
                    mItemClickListener.onItemCollectClick(mDatas.get(position).id, true);
                }
            }
        });

        holder.commentRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemCommentClick(mDatas.get(position).id);
            }
        });

        holder.praiseRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praise toggles its icon and count the same way as collect, shown as N+1 or N.
                // Unlike collect, the listener gets only the post id on every tap, whichever way
                // the toggle went.
                if (holder.praise == 0) {
                    holder.praise = 1;
                    holder.praiseIcon.setImageResource(R.drawable.button_favour_yes);
                    holder.praiseCount.setText(String.valueOf(mDatas.get(position).praiseCount + 1));
                } else if (holder.praise == 1) {
                    holder.praise = 0;
                    holder.praiseIcon.setImageResource(R.drawable.button_favour_no);
                    holder.praiseCount.setText(String.valueOf(mDatas.get(position).praiseCount));
                }
                mItemClickListener.onItemPraiseClick(mDatas.get(position).id);
            }
        });

        holder.attentionLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // attentionType is read from the data at tap time. This adapter never changes it,
                // so the listener receives the bound value plus the position in order to update
                // the row.
                mItemClickListener.onItemAttentionClick(position
                        , mDatas.get(position).userInfo.id
                        , mDatas.get(position).id
                        , mDatas.get(position).userInfo.attentionType);
            }
        });

        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemHeadIconClick(mDatas.get(position).userInfo.id);
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemDeleteClick(mDatas.get(position).id);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(mDatas.get(position).id);
            }
        });

    }

    //创建ViewHolder
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated against the parent with attachToRoot false, because RecyclerView
        // attaches it itself.
        View myView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .recyclerview_item_global_exposure_page_list_by__member_id, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    /**
     * Holds the row's views plus two 0/1 flags, praise and collection, which hold each row's
     * toggle state between taps.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout headLayout;
        CircleImageView headIcon;
        TextView nickNameTitle;
        //用户类型
        ImageView userTypeIcon;
        TextView releaseTime;
        TextView locationName;
        ImageView attentionLabel;
        RelativeLayout personalBottomLayout;
        TextView createTime;
        TextView personAddress;
        ImageView deleteIcon;
        SwipeMenuRecyclerView imageListRecycler;
        TextView tagTitle;
        TextView footCount;
        HorizontalScrollView tagListScroll;
        SwipeMenuRecyclerView tagListRecycler;
        LinearLayout singleGridList;
        SwipeMenuRecyclerView goodsListRecycler;
        LinearLayout collectRoot;
        ImageView collectIcon;
        TextView collectCount;
        LinearLayout commentRoot;
        ImageView commentIcon;
        TextView commentCount;
        LinearLayout praiseRoot;
        ImageView praiseIcon;
        TextView praiseCount;
        RelativeLayout invitationSealLayout;
        /**
         * 1 means active; onBindViewHolder seeds the flags when signed in and the tap handlers
         * flip them.
         */
        int praise = 0;
        int collection = 0;

        public MyViewHolder(View view) {
            super(view);
            headLayout = view.findViewById(R.id.head_layout);
            headIcon = view.findViewById(R.id.head_icon);
            nickNameTitle = view.findViewById(R.id.nick_name_title);
            userTypeIcon = view.findViewById(R.id.user_type_icon);
            releaseTime = view.findViewById(R.id.release_time);
            locationName = view.findViewById(R.id.location_name);
            attentionLabel = view.findViewById(R.id.attention_label);
            personalBottomLayout = view.findViewById(R.id.personal_sun_cargo_buttom_layout);
            createTime = view.findViewById(R.id.create_time);
            personAddress = view.findViewById(R.id.person_address);
            deleteIcon = view.findViewById(R.id.del_suncargo_icon);
            imageListRecycler = view.findViewById(R.id.swipe_recycler_global_image_list);
            tagTitle = view.findViewById(R.id.tag_title);
            footCount = view.findViewById(R.id.suncargo_foot_count);
            tagListScroll = view.findViewById(R.id.hor_scroll_global_tag_list);
            tagListRecycler = view.findViewById(R.id.swipe_recycler_global_tag_list);
            singleGridList = view.findViewById(R.id.single_grid_list);
            goodsListRecycler = view.findViewById(R.id.swipe_recycler_global_goods_list);
            collectRoot = view.findViewById(R.id.collect_root);
            collectIcon = view.findViewById(R.id.collect_icon);
            collectCount = view.findViewById(R.id.collect_count);
            commentRoot = view.findViewById(R.id.comment_root);
            commentIcon = view.findViewById(R.id.suncargo_comment_icon);
            commentCount = view.findViewById(R.id.suncargo_comment_count);
            praiseRoot = view.findViewById(R.id.parise_root);
            praiseIcon = view.findViewById(R.id.suncargo_praise_icon);
            praiseCount = view.findViewById(R.id.suncargo_praise_count);
            invitationSealLayout = view.findViewById(R.id.my_personpage_invitation_white_seal);
        }
    }
}
