/*
 * Tangram cell that shows one mall product from the JSON in itemData: image, name, an optional
 * foreign-currency price, a yuan price and a coloured score badge. Each postBindView sets every
 * view from the freshly parsed bean, and no state is kept between binds. Taps are forwarded to the
 * Tangram cell set as listener in cellInited.
 */
package com.hh.DG11.home.model.TangramCell;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.StringUtils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

import java.util.Locale;

public class GoodRItemViewCell extends LinearLayout implements ITangramViewLifeCycle {


    ImageView icon;
    TextView nameText;
    TextView foreignPriceText;
    TextView locationPriceText;
    ImageView gradeImage;
    TextView gradeText;

    public GoodRItemViewCell(Context context) {
        super(context);
        init();
    }

    public GoodRItemViewCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GoodRItemViewCell(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.recyclerview_item_mall_goods_list,
                this, true);
        icon = rootView.findViewById(R.id.goods_icon_recycler_item_mall_goods_list);
        nameText = rootView.findViewById(R.id.goods_name_recycler_item_mall_goods_list);
        foreignPriceText = rootView.findViewById(R.id.foreign_price_recycler_item_mall_goods_list);
        locationPriceText = rootView.findViewById(R.id.location_price_recycler_item_mall_goods_list);
        gradeText = rootView.findViewById(R.id.item_grade_text);
        gradeImage = rootView.findViewById(R.id.item_grade_img);
    }


    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void postBindView(BaseCell cell) {
        Gson gson = new Gson();
        GoodsRPageListResponse.ObjBean.DataBean dataBean = gson.fromJson(cell.optStringParam("itemData"), GoodsRPageListResponse.ObjBean.DataBean.class);
        GlideUtils.loadImage(getContext(), ImageUrlUtils.resize(dataBean.masterImage, icon), icon);
        // The foreign price line is hidden when the currency is yuan. Otherwise it reads
        // "<currency>: <amount>", or the no-quote text when displayPrice is 0 or less.
        if (dataBean.currencyType.equals("人民币")) {
            foreignPriceText.setVisibility(View.GONE);
        } else {
            foreignPriceText.setVisibility(View.VISIBLE);
            if (dataBean.displayPrice > 0)
                foreignPriceText.setText(dataBean.currencyType.concat(": ").concat(StringUtils.amountFormat(String.valueOf(dataBean.displayPrice))));
            else
                foreignPriceText.setText(dataBean.currencyType.concat(": ").concat("暂无报价"));
        }
        // The same rule applies to the yuan price: a ratioPrice of 0 or less shows the no-quote
        // text.
        if (dataBean.ratioPrice > 0) {
            locationPriceText.setText("人民币：".concat(StringUtils.amountFormat(String.valueOf(dataBean.ratioPrice))));
        } else {
            locationPriceText.setText("人民币：暂无报价");
        }
        nameText.setText(dataBean.name);
/***综合评分为10.0时显示取整数，10*/
        if (dataBean.goodsScore == 10.0) {
            // Exactly 10.0 prints as "10分"; other values print through %s, e.g. 7.5 gives "7.5分".
            gradeText.setText(String.format(Locale.getDefault(), "%d分", (int) dataBean.goodsScore));
        } else {
            gradeText.setText(String.format("%s分", dataBean.goodsScore));
        }
        // Made visible first, because a reused view may have hidden them for an earlier zero
        // score.
        gradeText.setVisibility(View.VISIBLE);
        gradeImage.setVisibility(View.VISIBLE);
//评分为0时不显示标签
        if (dataBean.goodsScore == 0) {
            gradeImage.setVisibility(View.GONE);
            gradeText.setVisibility(View.GONE);
            //判断显示哪种颜色，每种对应显示的分数
            //评分不高于2.9 显示红色
        } else if (dataBean.goodsScore >= 0 && dataBean.goodsScore <= 2.9) {
            gradeImage.setImageResource(R.drawable.grade_red);
            //评分不高于5.9 显示橙色
        } else if (dataBean.goodsScore <= 5.9) {
            gradeImage.setImageResource(R.drawable.grade_orange);
            //评分不高于8.9 显示绿色
        } else if (dataBean.goodsScore <= 8.9) {
            gradeImage.setImageResource(R.drawable.grade_green);
            //评分不高于10.0 显示蓝色
        } else if (dataBean.goodsScore <= 10) {
            gradeImage.setImageResource(R.drawable.grade_blue);
        }
    }

    /**
     * Nothing to release here, since binding starts no running work.
     */
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
