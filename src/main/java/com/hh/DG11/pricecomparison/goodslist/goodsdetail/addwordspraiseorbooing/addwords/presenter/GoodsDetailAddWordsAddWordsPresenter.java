/*
 * Connects the add-words view to its request. loadConfig, which loadStart also calls, adds the
 * session and device fields to the caller's map and sends it through
 * GoodsDetailAddWordsAddWordsService. The callbacks switch the view's loading indicator and pass a
 * successful response to the refresh method. detachView clears the single view field. All three
 * callbacks check it for null, so replies that arrive after detach change nothing. The no-argument
 * constructor leaves the view null: requests still go out, but nothing is shown.
 */
package com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.model.GoodsDetailAddWordsAddWordsResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.model.GoodsDetailAddWordsAddWordsService;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.view.IGoodsDetailAddWordsAddWordsView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class GoodsDetailAddWordsAddWordsPresenter implements IGoodsDetailAddWordsAddWordsPresenter {

	/**
	 * This is the raw interface type, so refresh accepts the response without a generic check.
	 */
	private IGoodsDetailAddWordsAddWordsView mIGoodsDetailAddWordsAddWordsView;

	@Override
	public void detachView() {
		if (mIGoodsDetailAddWordsAddWordsView != null) {
			mIGoodsDetailAddWordsAddWordsView = null;
		}
	}

	public GoodsDetailAddWordsAddWordsPresenter(IGoodsDetailAddWordsAddWordsView iGoodsDetailAddWordsAddWordsView) {
		mIGoodsDetailAddWordsAddWordsView = iGoodsDetailAddWordsAddWordsView;
	}

	public GoodsDetailAddWordsAddWordsPresenter() {

	}

	@Override
	public void loadConfig(HashMap<String, Object> params){
		// The caller's map is changed in place, and these five keys replace any entries of the
		// same name. A null map throws before any request is made.
		params.put("token",SharedPreferencesUtils.getToken(MyApplication.instance));
		params.put("deviceId",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
		params.put("deviceKey",SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
		params.put("version", MyApplication.packageInfo().versionName);
		params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
		GoodsDetailAddWordsAddWordsService.getGoodsDetailAddWordsAddWordsService().getConfig(params, new NetCallBack<GoodsDetailAddWordsAddWordsResponse>() {

			@Override
			public void onNetStart() {
				// This runs synchronously inside getConfig, before the call is queued.
				if (mIGoodsDetailAddWordsAddWordsView != null) {
					mIGoodsDetailAddWordsAddWordsView.showOrHideLoading(true);
				}
			}

			@Override
			public void onNetSuccess(GoodsDetailAddWordsAddWordsResponse goodsDetailAddWordsAddWordsResponse) {
				// The loader is hidden before the refresh, so the view shows the result in its
				// finished state.
				if (mIGoodsDetailAddWordsAddWordsView != null) {
					mIGoodsDetailAddWordsAddWordsView.showOrHideLoading(false);
					mIGoodsDetailAddWordsAddWordsView.refreshGoodsDetailAddWordsAddWordsView(goodsDetailAddWordsAddWordsResponse);
				}
			}

			@Override
			public void onNetFail(GoodsDetailAddWordsAddWordsResponse goodsDetailAddWordsAddWordsResponse) {
				if (mIGoodsDetailAddWordsAddWordsView != null) {
					mIGoodsDetailAddWordsAddWordsView.showOrHideLoading(false);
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
