/*
 * Builds one ViewPager page per membership card, showing its background image and title in a theme
 * color parsed from the card's hex string. For the card marked current, the page also shows the
 * expiry date, an experience progress bar and a hint line. instantiateItem inflates and fills a
 * fresh page each time, and that page view is itself the key that isViewFromObject compares and
 * destroyItem removes. setCardList swaps the list in two notify rounds so old pages are dropped
 * before new ones are built, and getCurrentCardId maps a page index back to a card id.
 */
package com.hh.DG11.my.vipLevel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.PagerAdapter;

import com.hh.DG11.R;
import com.hh.DG11.my.vipExp.MyExpActivity;
import com.hh.DG11.my.vipLevel.VipLevelBean;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;

import java.util.List;

public class VipLevelVPagerAdapter extends PagerAdapter {
    /**
     * Null until setCardList is called; until then getCount reports zero pages.
     */
    private List<VipLevelBean.ObjDTO.CardListDTO> mCardList;

    private View initViewPagerItem(final Context context, int position) {
        VipLevelBean.ObjDTO.CardListDTO cardListDTO = mCardList.get(position);
        // Inflated with no parent; instantiateItem adds it to the pager afterwards.
        View vpItem = View.inflate(context, R.layout.vp_vip_level_item, null);
        ImageView vipLevelBg = vpItem.findViewById(R.id.vip_level_bg);
        TextView vipLevelLevel = vpItem.findViewById(R.id.vip_level_level);
        TextView vipLevelCurrent = vpItem.findViewById(R.id.vip_level_current);
        Group group = vpItem.findViewById(R.id.group);
        TextView vipLevelDate = vpItem.findViewById(R.id.vip_level_date);
        TextView vipLevelTime = vpItem.findViewById(R.id.vip_level_time);
        FrameLayout vipLevelBarLayout = vpItem.findViewById(R.id.my_vip_level_bar_layout);
        TextView vipNextLevelInfo = vpItem.findViewById(R.id.vip_next_level_info);
        ImageView vipNextIcon = vpItem.findViewById(R.id.vip_next_icon);
        GlideUtils.loadCornersCrop6(context, cardListDTO.img, vipLevelBg);
        vipLevelLevel.setText(cardListDTO.title);
        //粗体 比普通字体字符部粗一点
        vipLevelLevel.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The card color is a hex string without the hash; Color.parseColor throws
        // IllegalArgumentException if the result is not a valid color, which fails the whole page.
        int color = Color.parseColor("#" + cardListDTO.color);
        vipLevelLevel.setTextColor(color);
        vipLevelCurrent.setTextColor(color);
        GradientDrawable currentDrawable = new GradientDrawable();
        currentDrawable.setShape(GradientDrawable.RECTANGLE);
        currentDrawable.setCornerRadius(6);
        // The outline is half a dp wide, converted to pixels, and drawn in the card color.
        currentDrawable.setStroke((int) DeviceUtils.dpToPixel(context, 0.5f), color);
        vipLevelCurrent.setBackground(currentDrawable);
        vipLevelTime.setTextColor(color);
        vipNextLevelInfo.setTextColor(color);
        vipNextIcon.setColorFilter(color);
        vipLevelDate.setTextColor(color);
        // Without detail, the group, date, bar and hint keep the layout's defaults.
        if (cardListDTO.detail != null) {
            // 描述信息
            if (!TextUtils.isEmpty(cardListDTO.detail.desc)) {
                vipNextLevelInfo.setText(cardListDTO.detail.desc);
            }
            // 是否为当前等级
            if (cardListDTO.detail.current) {
                group.setVisibility(View.VISIBLE);
                // 日期
                if (!TextUtils.isEmpty(cardListDTO.detail.expiration)) {
                    vipLevelDate.setText(String.format("有效期：%s", cardListDTO.detail.expiration));
                }
                // 进度条
                setProgressBarStyle(context, vipLevelBarLayout, cardListDTO.color
                        , cardListDTO.barColor, cardListDTO.detail.totalExp
                        , cardListDTO.detail.currentExp);
                // 进度条下方小提示文字
                if (!TextUtils.isEmpty(cardListDTO.detail.content)) {
                    vipLevelTime.setText(cardListDTO.detail.content);
                    vipLevelTime.setVisibility(View.VISIBLE);
                } else {
                    vipLevelTime.setText("");
                    vipLevelTime.setVisibility(View.INVISIBLE);
                }
            } else {
                // INVISIBLE keeps the group's space, so a non-current page has the same layout as
                // the current one.
                group.setVisibility(View.INVISIBLE);
            }
        }
        // Set on every page whatever the detail holds, and opens MyExpActivity.
        vipNextLevelInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FastClick.click(v);
                IntentUtils.startIntent(context, MyExpActivity.class);
            }
        });
        return vpItem;
    }

    private void setProgressBarStyle(Context context, FrameLayout vipLevelBarLayout, String color, String barColor, int totalExp, int currentExp) {
        // Clearing first leaves exactly one bar in the container, even if this runs again on the
        // same page.
        vipLevelBarLayout.removeAllViews();
        // bar根(加载一个seekbar布局)
        SeekBar bar = (SeekBar) LayoutInflater.from(context).inflate(R.layout.seekbar_item_layout, null);
        vipLevelBarLayout.addView(bar);

        int thumbPaintColor = Color.parseColor("#" + color);
        int barPaintColor = Color.parseColor("#" + barColor);
        // Prefixing 4A makes an eight-digit ARGB value, the card color at alpha 0x4A (about 29%),
        // used for the thumb ring. This works only when color has six hex digits, since eight
        // would give ten and parseColor throws.
        int thumbPointColor = Color.parseColor("#4A" + color);
        //1.滑块
        GradientDrawable thumbDrawable = new GradientDrawable();
        thumbDrawable.setShape(GradientDrawable.OVAL);
        thumbDrawable.setCornerRadius((int) DeviceUtils.dpToPixel(context, 3));
        thumbDrawable.setSize((int) DeviceUtils.dpToPixel(context, 8), (int) DeviceUtils.dpToPixel(context, 8));
        thumbDrawable.setColor(thumbPaintColor);
        thumbDrawable.setStroke((int) DeviceUtils.dpToPixel(context, 3), thumbPointColor);
        bar.setThumb(thumbDrawable);
        //2.背景
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        bgDrawable.setCornerRadius(6);
        bgDrawable.setColor(barPaintColor);
        //3.进度条
        GradientDrawable progressDrawable = new GradientDrawable();
        progressDrawable.setShape(GradientDrawable.RECTANGLE);
        progressDrawable.setCornerRadius(6);
        progressDrawable.setColor(thumbPaintColor);
        //裁剪
        ClipDrawable clipDrawable = new ClipDrawable(progressDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
        // 合并
        LayerDrawable bgLayerDrawable = new LayerDrawable(new Drawable[]{bgDrawable, clipDrawable});
        bar.setProgressDrawable(bgLayerDrawable);
        // 进度
        bar.setMax(totalExp);
        bar.setProgress(currentExp);
        // Disabled so the bar only displays progress and cannot be dragged.
        bar.setEnabled(false);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mCardList == null ? 0 : mCardList.size();
    }

    /**
     * Returns 0 when the list is unset or item is past its end.
     */
    public int getCurrentCardId(int item) {
        if (mCardList != null && mCardList.size() > item) {
            return mCardList.get(item).cardId;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Only an empty list makes the pager drop its pages on notifyDataSetChanged; otherwise the
        // default keeps existing pages in place.
        if (mCardList != null && mCardList.size() == 0) {
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The returned page view is also the key object passed back to isViewFromObject and
        // destroyItem.
        View view = initViewPagerItem(container.getContext(), position);
        container.addView(view);
        return view;
    }

    public void setCardList(List<VipLevelBean.ObjDTO.CardListDTO> cardList) {
        // The first notify, with the old list emptied, makes getItemPosition return POSITION_NONE
        // so the pager removes stale pages; the second builds pages from the new list. clear()
        // empties the list object the caller passed in earlier.
        if (mCardList != null && mCardList.size() > 0) {
            mCardList.clear();
            notifyDataSetChanged();
        }
        this.mCardList = cardList;
        notifyDataSetChanged();
    }

}
