/*
 * Shows the travel shopping list page, which hosts one of two child list fragments in myheFram
 * behind a pair of tabs. init looks up the views, loads TestMyGoodsListFragment, registers click
 * handlers and builds a filter popup through doBusiness. The popup's three entries send a local
 * broadcast with action "com.csoe.MyShopListFragment" and a buyStatus extra, and rename the title
 * to match the chosen filter. Tapping the title toggles the popup, and the tab handlers swap the
 * child fragment and recolour the tab text and underlines.
 */
package com.hh.DG11.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.goodslist.fragment.HeShopListFragment;
import com.hh.DG11.goodslist.fragment.TestMyGoodsListFragment;
import com.hh.DG11.utils.L;
import com.umeng.analytics.MobclickAgent;

/**
 * goodslist页面
 *
 */
public class GoodsListFragment extends CenterFragment implements
		View.OnClickListener,AdapterView.OnItemClickListener {
	/**
	 * Underline views paired with the course and teacher tab labels. The selected tab gets
	 * btn_select_color and the other gets hui.
	 */
	private View view_course, view_teacher;
	private TextView course, teacher, lv_title_name;
	private PopupWindow popupWindow;
	private View view;
	private View lv_root;
	private ImageView my_mysplist_back;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.my_goods_list, container, false);
		init();
		return view;

	}
	/**
	 * The title click listener is registered before doBusiness builds the popup. No click can
	 * arrive until onCreateView returns, so popupWindow exists by the time onClick runs.
	 */
	private void init() {
		lv_root = view.findViewById(R.id.lv_root);
		course = (TextView) view.findViewById(R.id.btn_course);
		my_mysplist_back = (ImageView) view.findViewById(R.id.my_mysplist_back);
		// The back arrow is hidden, leaving no back control on this page.
		my_mysplist_back.setVisibility(View.INVISIBLE);
		teacher = (TextView) view.findViewById(R.id.btn_teacher);
		lv_title_name = (TextView) view.findViewById(R.id.lv_title_name);
		view_course = view.findViewById(R.id.view_course);
		view_teacher = view.findViewById(R.id.view_teacher);
		// 加载我的课程
		changeView(R.id.myheFram, -4,getFragment(TestMyGoodsListFragment.class));

		course.setOnClickListener(this);
		teacher.setOnClickListener(this);
		lv_title_name.setOnClickListener(this);
		doBusiness();

	}
	@Override
	protected void findView() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void initData() {

	}

	public <T> void onNewDataComming(T data) {

	}
	public void doBusiness() {
		initPopupWindow();
	}
	
	private void initPopupWindow() {
		// 注册弹出框
		View contentView = View.inflate(getActivity(),
				R.layout.pop_goods_car_select, null);
		// The three filter entries, in order: all, not bought and bought.
		TextView lv_all = (TextView) contentView.findViewById(R.id.lv_all);
		TextView lv_wei = (TextView) contentView.findViewById(R.id.lv_wei);
		TextView lv_yi = (TextView) contentView.findViewById(R.id.lv_yi);
		RelativeLayout lv_pop_root = (RelativeLayout)contentView.findViewById(R.id.lv_pop_root);
		// Tapping the popup's root layout outside the three entries closes the popup.
		lv_pop_root.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				
			}
		});
		//全部
		lv_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Receivers registered for this action with LocalBroadcastManager get buyStatus ""
				// for the unfiltered list. The other entries send "0" and "1", and each also sets
				// the title text shown to the user.
				Intent intent=new Intent();
				intent.setAction("com.csoe.MyShopListFragment");
				intent.putExtra("buyStatus", "");
				LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
				lv_title_name.setText("旅行购物单");
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				
			}
		});
		//未购买
		lv_wei.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setAction("com.csoe.MyShopListFragment");
				intent.putExtra("buyStatus", "0");
				LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
				lv_title_name.setText("未购买");
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				
			}
		});
		//已购买
		lv_yi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setAction("com.csoe.MyShopListFragment");
				intent.putExtra("buyStatus", "1");
				LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
				lv_title_name.setText("已购买");
				if(popupWindow.isShowing()){
					popupWindow.dismiss();
				}
				
			}
		});
		
		// 下面3个步骤弹出pop
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(true);//这个很重要
		// Sets a background so that, on older platform releases, the focusable popup can be
		// dismissed by back presses and outside taps.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Loads TestMyGoodsListFragment and highlights the first tab. The btn_teacher case below
		// mirrors this with HeShopListFragment and the colours swapped.
		case R.id.btn_course:
			MobclickAgent.onEvent(getActivity(),
					"TravelList_MineLable_click");
			changeView(R.id.myheFram, -4,
					getFragment(TestMyGoodsListFragment.class));
			view_course.setBackgroundColor(getResources().getColor(
					R.color.btn_select_color));
						view_teacher.setBackgroundColor(getResources().getColor(
					R.color.hui));
			course.setTextColor(getResources().getColor(R.color.btn_select_color));
			teacher.setTextColor(getResources().getColor(R.color.hui));

			break;
		case R.id.btn_teacher:
			MobclickAgent.onEvent(getActivity(), "TravelList_friendDelegate_click");
			changeView(R.id.myheFram,
					-4,
					getFragment(HeShopListFragment.class));
			view_course.setBackgroundColor(getResources().getColor(R.color.hui));
						view_teacher.setBackgroundColor(getResources().getColor(
					R.color.btn_select_color));
			course.setTextColor(getResources().getColor(R.color.hui));
			teacher.setTextColor(getResources().getColor(R.color.btn_select_color));

			break;
			case R.id.lv_title_name:
				//点击筛选按钮
				MobclickAgent.onEvent(getActivity(),"TravelList_transitionBuyStatus_click");
				// Toggles the popup: it opens below the title, shifted 1 pixel right, when hidden,
				// and closes when already showing.
				if(popupWindow!=null&&!popupWindow.isShowing()){
					popupWindow.showAsDropDown(view,1, 0);
				}else{
					popupWindow.dismiss();
				}
				
				
				break;
		}

	}
	@Override
	public void onResume() {
		MobclickAgent.onPageStart("GoodsListFragment");
		MobclickAgent.onResume(getActivity());
		L.e("onResume--------");
		super.onResume();
	}
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("GoodsListFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
	}
	/**
	 * Item clicks are accepted but do nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		
	}
}
