/*
 * Connects a shopping-list view to the add request. loadConfig, which loadStart also calls, adds
 * the session and device fields to the caller's map and sends it through
 * GoodsDetailAddShoppingListService. The callbacks then switch the view's loading indicator and
 * refresh it. The view is held in one field that detachView clears. All three callbacks check it
 * for null, so replies that arrive after detach are dropped. With the no-argument constructor the
 * view is null: requests still go out, but nothing is shown.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.model.GoodsDetailAddShoppingListResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.model.GoodsDetailAddShoppingListService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.view.IGoodsDetailAddShoppingListView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsDetailAddShoppingListPresenter implements IGoodsDetailAddShoppingListPresenter {

	/**
	 * This is the raw interface type, so refresh accepts the response without a generic check.
	 */
	private IGoodsDetailAddShoppingListView mIGoodsDetailAddShoppingListView;

	@Override
	public void detachView() {
		if (mIGoodsDetailAddShoppingListView != null) {
			mIGoodsDetailAddShoppingListView = null;
		}
	}

	public GoodsDetailAddShoppingListPresenter(IGoodsDetailAddShoppingListView iGoodsDetailAddShoppingListView) {
		mIGoodsDetailAddShoppingListView = iGoodsDetailAddShoppingListView;
	}

	public GoodsDetailAddShoppingListPresenter() {

	}

	@Override
	public void loadConfig(HashMap<String, Object> params){
		// The caller's map is changed in place, and these five keys overwrite any entries of the
		// same name. A null map throws before any request is made.
		params.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
		params.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
		params.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
		params.put("version", MyApplication.packageInfo().versionName);
		params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
		GoodsDetailAddShoppingListService.getGoodsDetailAddShoppingListService().getConfig(params, new NetCallBack<GoodsDetailAddShoppingListResponse>() {

			@Override
			public void onNetStart() {
				// This runs synchronously inside getConfig, before the call is queued.
				if (mIGoodsDetailAddShoppingListView != null) {
					mIGoodsDetailAddShoppingListView.showOrHideLoading(true);
				}
			}

			@Override
			public void onNetSuccess(GoodsDetailAddShoppingListResponse goodsDetailAddShoppingListResponse) {
				// The loading indicator is hidden before the view is refreshed, so the refresh
				// sees the finished state.
				if (mIGoodsDetailAddShoppingListView != null) {
					mIGoodsDetailAddShoppingListView.showOrHideLoading(false);
					mIGoodsDetailAddShoppingListView.refreshGoodsDetailAddShoppingListView(goodsDetailAddShoppingListResponse);
				}
			}

			@Override
			public void onNetFail(GoodsDetailAddShoppingListResponse goodsDetailAddShoppingListResponse) {
				if (mIGoodsDetailAddShoppingListView != null) {
					mIGoodsDetailAddShoppingListView.showOrHideLoading(false);
				}
			}
		});
	}

	@Override
	public void loadStart(HashMap<String, Object> params) {
		loadConfig(params);
	}

	@Override
	public void loadDetail() {

	}

}
