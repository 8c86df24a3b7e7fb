package com.hh.DG11.base;

import android.os.Bundle;

import com.hh.DG11.R;
import com.hh.DG11.main.fragment.PriceComparisonFragment;

/**
 * 全球比价独立页（打开类型 215/219/220）：承载 PriceComparisonFragment，
 * 把 isBrand（0 分类，1 品牌，3 全部品牌）交给它选择标签
 */
public class PriceComparisonActivity extends BaseActivity {

    @Override
    public int getLayoutID() {
        return R.layout.activity_price_comparison;
    }

    @Override
    public void initView() {
        Bundle bundle = new Bundle();
        // A missing extra defaults to 0 (category). As a fragment argument, the value survives
        // recreation.
        bundle.putInt("isBrand", getIntent().getIntExtra("isBrand", 0));
        PriceComparisonFragment fragment = new PriceComparisonFragment();
        fragment.setArguments(bundle);
        // replace keeps a single fragment in the container even if the Activity is recreated and
        // initView runs again.
        getSupportFragmentManager().beginTransaction().replace(R.id.price_comparison_container, fragment).commit();
    }

    @Override
    public void initData() {
    }
}
