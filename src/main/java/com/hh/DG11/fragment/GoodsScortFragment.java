/*
 * Shows the lowest-global-price page, which hosts a price-sort list or a brand list in
 * pricepraityfram behind two tabs. onCreateView reads the "kid" argument and picks the first child
 * fragment and tab highlight from it. The tab clicks and the public toFrag method then switch
 * between the two children, and changeColor keeps the tab colours in step. A search bar opens
 * NavFindActivity.
 */
package com.hh.DG11.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.core.fragment.CenterFragment;
import com.hh.DG11.R;
import com.hh.DG11.activity.NavFindActivity;
import com.hh.DG11.pricepraiy.fragment.BrandFragment;
import com.hh.DG11.pricepraiy.fragment.PricepraityFragment;
import com.hh.DG11.utils.L;
import com.umeng.analytics.MobclickAgent;

/**
 * 全球最低价
 * 
 */
public class GoodsScortFragment extends CenterFragment implements
		View.OnClickListener {
	private TextView TextView_Scort, TextView_Brand;
	private View View_Scort, View_Brand;
	private View view;
	private RelativeLayout find_course;
	/**
	 * Tab selector passed in the arguments as a string. "1" selects price sort and "2" selects
	 * brand.
	 */
	private String kid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.global_price_fragment, container,
				false);
		getInit();
		getViewFdid();
		return view;

	}

	private void getInit() {
		// The fragment must be created with arguments that hold "kid". Missing arguments or a
		// missing or non-numeric value make the parse in getViewFdid throw, and view creation
		// fails.
		kid = getArguments().getString("kid");
	}

	private void getViewFdid() {
		TextView_Scort = (TextView) view.findViewById(R.id.TextView_Scort);
		TextView_Brand = (TextView) view.findViewById(R.id.TextView_Brand);
		View_Scort = view.findViewById(R.id.View_Scort);
		View_Brand = view.findViewById(R.id.View_Brand);
		find_course = (RelativeLayout) view.findViewById(R.id.find_course);
		// For example, kid "2" reaches case 2, which loads BrandFragment and calls changeColor(1).
		// Any value other than 1 or 2 loads no child and highlights no tab.
		switch (Integer.parseInt(kid)) {
		case 1:
			// 加载为价格
			changeView(R.id.pricepraityfram, -4,
					getFragment(PricepraityFragment.class));
			changeColor(0);
			break;
		case 2:
			changeView(R.id.pricepraityfram, -4,
					getFragment(BrandFragment.class));
			changeColor(1);
			break;
		}
		setViewClick();
	}

	private void setViewClick() {
		TextView_Scort.setOnClickListener(this);
		TextView_Brand.setOnClickListener(this);
		find_course.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.find_course:
			// Opens the search screen as a separate activity, leaving this fragment's state
			// unchanged.
			startActivity(new Intent(getActivity(), NavFindActivity.class));
			break;

		case R.id.TextView_Scort:
			MobclickAgent.onEvent(getActivity(), "Global_sort_click");
			changeView(R.id.pricepraityfram, -4,
					getFragment(PricepraityFragment.class));
			changeColor(0);
			break;

		case R.id.TextView_Brand:
			MobclickAgent.onEvent(getActivity(), "Global_brand_click");
			changeView(R.id.pricepraityfram, -4,
					getFragment(BrandFragment.class));
			changeColor(1);
			break;
		}
	}

	/**
	 * Index 0 highlights the sort tab and greys the brand tab, and index 1 does the reverse. Any
	 * other value leaves the colours unchanged.
	 */
	private void changeColor(int id) {
		switch (id) {
		case 0:
			View_Scort.setBackgroundColor(getResources().getColor(
					R.color.btn_select_color));
			View_Brand.setBackgroundColor(getResources().getColor(R.color.hui));
			TextView_Scort.setTextColor(getResources().getColor(
					R.color.btn_select_color));
			TextView_Brand.setTextColor(getResources().getColor(R.color.hui));

			break;

		case 1:
			View_Scort.setBackgroundColor(getResources().getColor(R.color.hui));
			View_Brand.setBackgroundColor(getResources().getColor(
					R.color.btn_select_color));
			TextView_Scort.setTextColor(getResources().getColor(R.color.hui));
			TextView_Brand.setTextColor(getResources().getColor(
					R.color.btn_select_color));
			break;
		}
	}
	@Override
	public void onResume() {
		MobclickAgent.onPageStart("GoodsScortFragment");
		MobclickAgent.onResume(getActivity());
		L.e("onResume--------");
		super.onResume();
	}
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("GoodsScortFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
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

	// 全球最低价跳转fragment
	public void toFrag(int vid) {
		// Indexes here start at 0, unlike kid, so toFrag(1) matches kid "2" and shows the brand
		// list.
		switch (vid) {
		case 0:
			changeView(R.id.pricepraityfram, -4,
					getFragment(PricepraityFragment.class));
			changeColor(0);
			break;

		case 1:
			changeView(R.id.pricepraityfram, -4,
					getFragment(BrandFragment.class));
			changeColor(1);
			break;
		}
	}
}
