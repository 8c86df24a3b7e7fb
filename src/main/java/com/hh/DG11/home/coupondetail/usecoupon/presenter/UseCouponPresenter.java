/*
 * Fetches a use-coupon configuration over the network and hands it to an attached view. loadStart
 * only delegates to loadConfig. loadConfig adds session, device, version and source-path fields to
 * the caller's map before calling the service. The callback toggles the view's loading indicator
 * and, on success, passes the response to refreshUseCouponView. Each callback checks the view
 * reference first, so once detachView clears it, late responses change nothing.
 */
package com.hh.DG11.home.coupondetail.usecoupon.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.home.coupondetail.usecoupon.model.UseCouponResponse;
import com.hh.DG11.home.coupondetail.usecoupon.model.UseCouponService;
import com.hh.DG11.home.coupondetail.usecoupon.view.IUseCouponView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class UseCouponPresenter implements IUseCouponPresenter {

    private IUseCouponView mIUseCouponView;

    public UseCouponPresenter(IUseCouponView useCouponView) {
        mIUseCouponView = useCouponView;
    }

    /**
     * With this constructor the view stays null, so every callback skips its UI updates.
     */
    public UseCouponPresenter() {

    }

    @Override
    public void loadStart(HashMap<String,Object> map) {
        loadConfig(map);
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIUseCouponView != null){
            mIUseCouponView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String,Object> map) {

        // The caller's map is changed in place, and any existing keys with these names are
        // overwritten.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        UseCouponService.getUseCouponService().getConfig(map, new NetCallBack<UseCouponResponse>() {
            @Override
            public void onNetStart() {
                if (mIUseCouponView != null)
                    mIUseCouponView.showOrHideLoading(true);
            }

            @Override
            public void onNetFail(UseCouponResponse bean) {
                if (mIUseCouponView != null)
                    mIUseCouponView.showOrHideLoading(false);
            }

            @Override
            public void onNetSuccess(UseCouponResponse couponDetailResponse) {
                // The loading indicator is hidden before the view is refreshed with the response.
                if (mIUseCouponView != null) {
                    mIUseCouponView.showOrHideLoading(false);
                    mIUseCouponView.refreshUseCouponView(couponDetailResponse);
                }
            }
        });
    }
}
