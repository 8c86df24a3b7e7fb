/*
 * Shows a shopping list screen with two tabs that swap fragments into R.id.myheFram, and a title
 * that opens a drop-down filter by purchase status. The first tab's fragment is loaded on create.
 * Picking a filter sends a local broadcast with the "com.csoe.MyShopListFragment" action and a
 * "buyStatus" of "", "0" or "1", then renames the title and closes the popup. The popup is built
 * once during init, and the title click only shows it.
 */
package com.hh.DG11.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.DG11.R;
import com.hh.DG11.application.JessicaApplication;
import com.hh.DG11.application.MyBaseActivity;
import com.hh.DG11.goodslist.fragment.HeShopListFragment;
import com.hh.DG11.goodslist.fragment.TestMyGoodsListFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class Goods_Car_List_Activity extends MyBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private TextView teacher;
	private TextView course;
	private View view_teacher;
	private View view_course;
	private TextView lv_title_name;
	private ImageView my_mysplist_back;
	private View lv_root;
	/**
	 * Built once by initPopupWindow during onCreate and reused for every title click.
	 */
	private PopupWindow popupWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.my_goods_list);
		PushAgent.getInstance(this).onAppStart();
		// Registers this screen in the application's activity list.
		JessicaApplication.getInstance().addActivity(this);
		init();
	}
	
	private void init() {
		lv_root = findViewById(R.id.lv_root);
		course = (TextView) findViewById(R.id.btn_course);
		teacher = (TextView) findViewById(R.id.btn_teacher);
		lv_title_name = (TextView) findViewById(R.id.lv_title_name);
		my_mysplist_back = (ImageView) findViewById(R.id.my_mysplist_back);
		view_course = findViewById(R.id.view_course);
		view_teacher = findViewById(R.id.view_teacher);
		
			// Only the fragment is set here; the tab indicator colors start from whatever the
			// layout defines.
			changeView(R.id.myheFram, getFragment(TestMyGoodsListFragment.class));
		
		course.setOnClickListener(this);
		teacher.setOnClickListener(this);
		my_mysplist_back.setOnClickListener(this);
		lv_title_name.setOnClickListener(this);
		// Must run inside onCreate, because the title listener set just above assumes popupWindow
		// already exists when it is clicked.
		doBusiness();
	}
	public void doBusiness() {
		//初始化筛选购买状态的popupWindow
		initPopupWindow();
	}
	
	/**
	 * 初始化筛选购买状态的popupWindow
	 */
	private void initPopupWindow() {
		View contentView = View.inflate(this, R.layout.pop_goods_car_select, null);
		TextView lv_all = (TextView) contentView.findViewById(R.id.lv_all);
		TextView lv_wei = (TextView) contentView.findViewById(R.id.lv_wei);
		TextView lv_yi = (TextView) contentView.findViewById(R.id.lv_yi);
		RelativeLayout lv_pop_root = (RelativeLayout) contentView.findViewById(R.id.lv_pop_root);
		
		// A tap on the popup's root area, outside its three options, just closes it with no filter
		// change.
		lv_pop_root.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (popupWindow.isShowing()) {
					  popupWindow.dismiss();
					  }
				
			}
		});
		
		// An empty buyStatus asks listeners to show every item; only receivers registered with
		// LocalBroadcastManager for this action in this process get it.
		lv_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setAction("com.csoe.MyShopListFragment");
				intent.putExtra("buyStatus","");
				LocalBroadcastManager.getInstance(Goods_Car_List_Activity.this).sendBroadcast(intent);
				lv_title_name.setText("旅行购物清单");
				if (popupWindow.isShowing()) {
					  popupWindow.dismiss();
					  }
			}
		});
		// "0" asks for the items not yet bought, and the title switches to match.
		lv_wei.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setAction("com.csoe.MyShopListFragment");
				intent.putExtra("buyStatus","0");
				LocalBroadcastManager.getInstance(Goods_Car_List_Activity.this).sendBroadcast(intent);
				lv_title_name.setText("未购买");
				if (popupWindow.isShowing()) {
					  popupWindow.dismiss();
					  }
			}
		});
		// "1" asks for the items already bought.
		lv_yi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setAction("com.csoe.MyShopListFragment");
				intent.putExtra("buyStatus","1");
				LocalBroadcastManager.getInstance(Goods_Car_List_Activity.this).sendBroadcast(intent);
				lv_title_name.setText("已购买");
				if (popupWindow.isShowing()) {
					  popupWindow.dismiss();
					  }
			}
		});
		
		// 购买状态筛选的popupWindow
		popupWindow = new PopupWindow(
				contentView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(false);
		 // A focusable popup takes key input, so the back key closes it before it reaches the
		 // activity.
		 popupWindow.setFocusable(true);
		 popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lv_title_name:
			
			// Drops the popup just below the title, shifted 1 pixel to the right.
			popupWindow.showAsDropDown(v, 1, 0);
			break;
		case R.id.my_mysplist_back:
			finish();
			break;
			
			
			
		// Each tab loads its fragment, then gives itself btn_select_color for text and underline
		// while the other tab gets hui text and a bookings_color underline.
		case R.id.btn_course:
			changeView(R.id.myheFram, getFragment(TestMyGoodsListFragment.class));
			view_course.setBackgroundColor(getResources().getColor(R.color.btn_select_color));
			view_teacher.setBackgroundColor(getResources().getColor(R.color.bookings_color));
			course.setTextColor(getResources().getColor(R.color.btn_select_color));
			teacher.setTextColor(getResources().getColor(R.color.hui));
			break;
		// Same steps as the first tab with the roles swapped, loading HeShopListFragment.
		case R.id.btn_teacher:
			changeView(R.id.myheFram, getFragment(HeShopListFragment.class));
			view_course.setBackgroundColor(getResources().getColor(R.color.bookings_color));
			view_teacher.setBackgroundColor(getResources().getColor(R.color.btn_select_color));
			course.setTextColor(getResources().getColor(R.color.hui));
			teacher.setTextColor(getResources().getColor(R.color.btn_select_color));
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("Goods_Car_List_Activity"); //统计页面
	    MobclickAgent.onResume(this);   
	}
	 
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("Goods_Car_List_Activity");
	    MobclickAgent.onPause(this);
	}
}
