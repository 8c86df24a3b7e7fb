package com.hh.DG11.custom.utils;

import android.content.Context;

import com.hh.DG11.goodslist.fragment.TestCrtt;

/**
 * 侧滑菜单项（已购买、删除、取消委托）：与 TestCrtt 是同一个创建器
 */
public class CeatorItem extends TestCrtt {

	public CeatorItem(Context context) {
		super(context);
	}
}
