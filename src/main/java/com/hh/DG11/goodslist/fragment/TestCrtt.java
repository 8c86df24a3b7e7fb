/*
 * Builds swipe-out action buttons for rows of a swipe menu list, each 60 dp wide on a fixed
 * background color. The two getCreator methods return a new SwipeMenuCreator that adds one button
 * whenever the list builds a row's menu, and they also store it in creator. The create and menu
 * methods instead add buttons straight to a menu the caller already holds. dp2px converts the
 * width using the context's display density.
 */
package com.hh.DG11.goodslist.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import cn.swu.swipemenulistview.SwipeMenu;
import cn.swu.swipemenulistview.SwipeMenuCreator;
import cn.swu.swipemenulistview.SwipeMenuItem;

import com.hh.DG11.R;

public class TestCrtt {
	 /**
	  * Holds only the most recently built creator, because each getCreator call overwrites it.
	  */
	 SwipeMenuCreator creator;
	 Context context;
	 public TestCrtt(Context context){
		 this.context=context;
	 }
	/*
	 * 删除
	 */
	public SwipeMenuCreator getCreatorDetelt(){
		 creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem deleteItem = new SwipeMenuItem(context);
				deleteItem.setBackground(new ColorDrawable(Color.rgb(229,126,23)));
				deleteItem.setWidth(dp2px(60));
				// This delete button shows only an icon, while createMenuDel gives delete a text
				// title instead.
				deleteItem.setIcon(R.drawable.ic_delete);
				menu.addMenuItem(deleteItem);
			}
		};
		return creator;
	}
	/*
	 * 已购买
	 */
	public SwipeMenuCreator getCreatorEdit(){
		 creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				SwipeMenuItem openItem = new SwipeMenuItem(context);
				openItem.setBackground(new ColorDrawable(Color.rgb(201,
						201, 206)));
				openItem.setWidth(dp2px(60));
				openItem.setTitle("已购买");
				openItem.setTitleSize(18);
				openItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(openItem);
			}
		};
		return creator;
	}
	
	public void createMenuBack(SwipeMenu menu) {
		SwipeMenuItem backItem = new SwipeMenuItem(context);
		backItem.setBackground(new ColorDrawable(Color.rgb(230,126,237)));
		backItem.setWidth(dp2px(60));
		// The title size is 12 here, smaller than the 18 used by the other buttons, which is
		// likely because this title is longer.
		backItem.setTitle("取消委托");
		backItem.setTitleSize(12);
		backItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(backItem);
	}
	public void createMenuDel(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(context);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(229,126,23)));
		deleteItem.setWidth(dp2px(60));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
	public void createMenuUpdate(SwipeMenu menu) {
		SwipeMenuItem openItem = new SwipeMenuItem(context);
		openItem.setBackground(new ColorDrawable(Color.rgb(201,
				201, 206)));
		openItem.setWidth(dp2px(60));
		openItem.setTitle("已购买");
		openItem.setTitleSize(18);
		openItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(openItem);
	}
	/**
	 * Adds two buttons to the same menu, in this order: purchased, then delete.
	 */
	public void menuUpdateAdd(SwipeMenu menu) {
		SwipeMenuItem openItem = new SwipeMenuItem(context);
		openItem.setBackground(new ColorDrawable(Color.rgb(201,
				201, 206)));
		openItem.setWidth(dp2px(60));
		openItem.setTitle("已购买");
		openItem.setTitleSize(18);
		openItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(openItem);
		
		SwipeMenuItem deleteItem = new SwipeMenuItem(context);
		deleteItem.setBackground(new ColorDrawable(Color.rgb(229,126,23)));
		deleteItem.setWidth(dp2px(60));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(18);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
	/**
	 * applyDimension multiplies by the display density and the cast drops the fraction. For
	 * example, at density 2.0, 60 dp gives 120 px; at 2.625 it gives 157.5, which becomes 157.
	 */
	public int dp2px(int dp) {
		return (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
						.getDisplayMetrics());
	}
}
