/*
 * Supermarket all-goods screen that only supplies its layout resource, while initData and initView
 * perform no work.
 */
package com.hh.DG11.destination.mall;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;

/*
 * 描述：超市全部商品界面
 */
public class AllGoodsActivity extends BaseActivity {
    @Override
    public int getLayoutID() {
        return R.layout.activity_all_goods;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
