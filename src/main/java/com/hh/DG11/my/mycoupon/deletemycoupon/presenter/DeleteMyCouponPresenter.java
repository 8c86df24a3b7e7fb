/*
 * Connects the delete-coupon view to DeleteMyCouponService. loadStart or loadConfig adds session
 * and device fields to the request map and fires the request. The anonymous callback then shows or
 * hides the view's loading state and passes a successful result on. detachView clears the view
 * reference, so replies that arrive later are dropped.
 */
package com.hh.DG11.my.mycoupon.deletemycoupon.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.mycoupon.deletemycoupon.model.DeleteMyCouponResponse;
import com.hh.DG11.my.mycoupon.deletemycoupon.model.DeleteMyCouponService;
import com.hh.DG11.my.mycoupon.deletemycoupon.view.IDeleteMyCouponView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class DeleteMyCouponPresenter implements IDeleteMyCouponPresenter {


    /**
     * This becomes null after detachView or with the no-argument constructor, which is why every
     * callback checks it first.
     */
    private IDeleteMyCouponView mIDeleteMyCouponView;


    public DeleteMyCouponPresenter() {

    }

    public DeleteMyCouponPresenter(IDeleteMyCouponView IDeleteMyCouponView) {
        this.mIDeleteMyCouponView = IDeleteMyCouponView;
    }

    @Override
    public void detachView() {
        if (mIDeleteMyCouponView != null) {
            mIDeleteMyCouponView = null;
        }
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> hashMap) {
        // Writes into the caller's map in place and overwrites any keys with the same names. A map
        // reused between calls therefore keeps these fields.
        hashMap.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        hashMap.put("version", MyApplication.packageInfo().versionName);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        DeleteMyCouponService.getDeleteMyCouponService()
                .getConfig(hashMap, new NetCallBack<DeleteMyCouponResponse>() {
                    @Override
                    public void onNetStart() {
                        if (mIDeleteMyCouponView != null) {
                            mIDeleteMyCouponView.showOrHideLoading(true);
                        }
                    }

                    // Failure only hides the loading indicator; the view is not told why the
                    // request failed.
                    @Override
                    public void onNetFail(DeleteMyCouponResponse deleteMyCouponResponse) {
                        if (mIDeleteMyCouponView != null) {
                            mIDeleteMyCouponView.showOrHideLoading(false);
                        }
                    }

                    // Success hides loading before refreshing, so the view shows the result with
                    // the indicator already off.
                    @Override
                    public void onNetSuccess(DeleteMyCouponResponse deleteMyCouponResponse) {
                        if (mIDeleteMyCouponView != null) {
                            mIDeleteMyCouponView.showOrHideLoading(false);
                            mIDeleteMyCouponView.refreshDeleteMyCouponView(deleteMyCouponResponse);
                        }
                    }
                });

    }

    @Override
    public void loadStart(HashMap<String, Object> hashMap) {
        loadConfig(hashMap);
    }
}
