/*
 * Presenter that adds session and device fields to a request map, starts the linked-people check
 * through CheckLinkPeopleService and forwards progress and the raw response string to the attached
 * view. Every callback checks the view for null, so after detachView a late reply is dropped
 * instead of reaching a destroyed view.
 */
package com.hh.DG11.my.addfriend.checklinkpeople.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.addfriend.checklinkpeople.model.CheckLinkPeopleService;
import com.hh.DG11.my.addfriend.checklinkpeople.view.ICheckLinkPeopleView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class CheckLinkPeoplePresenter implements ICheckLinkPeoplePresenter {
    /**
     * Stays null with the no-argument constructor, in which case requests still run but nothing is
     * shown.
     */
    private ICheckLinkPeopleView mICheckLinkPeopleView;

    public CheckLinkPeoplePresenter() {
    }

    public CheckLinkPeoplePresenter(ICheckLinkPeopleView iCheckLinkPeopleView) {
        mICheckLinkPeopleView = iCheckLinkPeopleView;
    }

    @Override
    public void loadStart(HashMap<String, Object> map) {
        loadConfig(map);
    }

    @Override
    public void loadDetail() {

    }

    @Override
    public void loadConfig(HashMap<String, Object> map) {

        // Writes into the caller's own map, so these five keys replace any values the caller put
        // under the same names.
        map.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        map.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        map.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        map.put("version", MyApplication.packageInfo().versionName);
        map.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));

        CheckLinkPeopleService.getCheckLinkPeopleService().getConfig(map, new NetCallBack<String>() {
            @Override
            public void onNetStart() {
                if (mICheckLinkPeopleView != null) {
                    mICheckLinkPeopleView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetSuccess(String checkLinkPeopleResponse) {

                if (mICheckLinkPeopleView != null) {
                    mICheckLinkPeopleView.showOrHideLoading(false);
                    // The view is held as a raw type, so the String is passed unchecked to
                    // whatever type argument the view implementation uses.
                    mICheckLinkPeopleView.refreshCheckLinkPeopleView(checkLinkPeopleResponse);
                }

            }

            @Override
            public void onNetFail(String checkLinkPeopleResponse) {
                if (mICheckLinkPeopleView != null) {
                    mICheckLinkPeopleView.showOrHideLoading(false);
                }
            }
        });
    }

    @Override
    public void detachView() {
        if (mICheckLinkPeopleView != null) {
            mICheckLinkPeopleView = null;
        }
    }
}
