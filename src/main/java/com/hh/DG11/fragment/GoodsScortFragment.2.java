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
 * Shows one of two tabs, a sort list or a brand list, in the pricepraityfram container and marks
 * the active tab with btn_select_color while the other gets hui.
 */
public class GoodsScortFragment extends CenterFragment implements
		View.OnClickListener {

	private TextView TextView_Scort, TextView_Brand;
	private View view, View_Scort, View_Brand;
	private RelativeLayout find_course;
	private String kid;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.global_price_fragment, container, false);
		getInit();
		getViewFdid();
		return view;
	}

	private void getInit() {
		// A missing "kid" argument leaves this null and parseInt then throws, so callers must
		// always pass it as a numeric string.
		kid = this.getArguments().getString("kid");

	}

	private void getViewFdid() {
		TextView_Scort = (TextView) view.findViewById(R.id.TextView_Scort);
		TextView_Brand = (TextView) view.findViewById(R.id.TextView_Brand);
		View_Scort = view.findViewById(R.id.View_Scort);
		View_Brand = view.findViewById(R.id.View_Brand);

		find_course = (RelativeLayout) view.findViewById(R.id.find_course);
		// Only "1" (sort) and "2" (brand) pick a starting tab; any other number leaves the
		// container empty and both tabs uncoloured until a tab is clicked.
		switch (Integer.parseInt(kid)) {
		case 1:
			changeView(R.id.pricepraityfram, -4,
					getFragment(PricepraityFragment.class));
			changeColor(0);
			break;
		case 2:
			changeView(R.id.pricepraityfram, -4,
					getFragment(BrandFragment.class));
			changeColor(1);
			break;

		default:
			break;
		}
		// Listeners are attached after the initial tab is shown.
		setViewClick();
	}

	private void setViewClick() {
		TextView_Scort.setOnClickListener(this);
		TextView_Brand.setOnClickListener(this);
		find_course.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_course:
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
		default:
			break;
		}
	}

	/**
	 * 0 selects the sort tab and 1 selects the brand tab; any other value changes no colour.
	 */
	private void changeColor(int id) {
		switch (id) {
		case 0:
			View_Scort
					.setBackgroundColor(getResources().getColor(R.color.btn_select_color));
			View_Brand
					.setBackgroundColor(getResources().getColor(R.color.hui));
			TextView_Scort.setTextColor(getResources().getColor(R.color.btn_select_color));
			TextView_Brand.setTextColor(getResources().getColor(R.color.hui));
			break;
		case 1:
			View_Scort
					.setBackgroundColor(getResources().getColor(R.color.hui));
			View_Brand
					.setBackgroundColor(getResources().getColor(R.color.btn_select_color));
			TextView_Scort.setTextColor(getResources().getColor(R.color.hui));
			TextView_Brand.setTextColor(getResources().getColor(R.color.btn_select_color));
			break;

		default:
			break;
			
		}

	}

	/**
	 * Umeng page timing: onPageStart must pair with the onPageEnd in onPause under the same page
	 * name.
	 */
	@Override
	public void onResume() {
		/**
		 * 友盟统计;
		 */
		MobclickAgent.onPageStart("GoodsScortFragment");
		MobclickAgent.onResume(getActivity()); // 统计时长
		L.e("onResume--------");
		super.onResume();

	};

	@Override
	public void onPause() {
		/**
		 * 友盟统计;
		 */
		MobclickAgent.onPageEnd("GoodsScortFragment");
		MobclickAgent.onPause(getActivity());
		L.e("onPause--------");
		super.onPause();
	}

	@Override
	public <T> void onNewDataComming(T data) {

	}

	@Override
	protected void findView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setListener() {

	}

	/**
	 * Uses 0 for sort and 1 for brand, unlike the "kid" argument, which uses 1 and 2.
	 */
	public void toFrag(int vid) {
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

		default:
			break;
		}
	}

}
