/*
 * Builds a signed request for the add-collection screen and reflects its progress on an attached
 * view. A caller creates the presenter with a view, calls loadStart, which just delegates to
 * loadConfig, and calls detachView when the screen goes away. The network callbacks read the view
 * field at the moment they run, so once it is detached they do nothing.
 */
package com.hh.DG11.my.collection.addcollection.presenter;

import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.NetCallBack;
import com.hh.DG11.my.collection.addcollection.model.AddCollectionResponse;
import com.hh.DG11.my.collection.addcollection.model.AddCollectionService;
import com.hh.DG11.my.collection.addcollection.view.IAddCollectionView;
import com.hh.DG11.utils.SharedPreferencesUtils;

import java.util.HashMap;

public class AddCollectionPresenter implements IAddCollectionPresenter{
    /**
     * Null when built with the no-argument constructor or after detachView; every callback checks
     * it before touching the view.
     */
    private IAddCollectionView mIAddCollectionView;
    @Override
    public void loadDetail() {

    }

    @Override
    public void detachView() {
        if (mIAddCollectionView != null){
            mIAddCollectionView = null;
        }
    }

    @Override
    public void loadConfig(HashMap<String, Object> params) {
        // Adds the session and device fields into the caller's own map, so a key the caller
        // already set under one of these five names is replaced.
        params.put("token", SharedPreferencesUtils.getToken(MyApplication.instance));
        params.put("deviceId", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceId());
        params.put("deviceKey", SharedPreferencesUtils.getInstance(MyApplication.instance).getDeviceToken());
        params.put("version", MyApplication.packageInfo().versionName);
        params.put("jf", SharedPreferencesUtils.getAppPath(MyApplication.instance));
        AddCollectionService.getMyCollectionService().getConfig(params, new NetCallBack<AddCollectionResponse>() {
            @Override
            public void onNetStart() {
                if (mIAddCollectionView!=null){
                    mIAddCollectionView.showOrHideLoading(true);
                }
            }

            @Override
            public void onNetFail(AddCollectionResponse errCode) {
                if (mIAddCollectionView!=null){
                    mIAddCollectionView.showOrHideLoading(false);
                }
            }

            @Override
            public void onNetSuccess(AddCollectionResponse addCollectionResponse) {
                // A failed call only hides the loading indicator; the view is not refreshed and no
                // error view is shown.
                if (mIAddCollectionView!=null){
                    mIAddCollectionView.showOrHideLoading(false);
                    mIAddCollectionView.refreshAddCollectionView(addCollectionResponse);
                }
            }
        });
    }

    public AddCollectionPresenter(IAddCollectionView mIAddCollectionView) {
        this.mIAddCollectionView = mIAddCollectionView;
    }



    @Override
    public void loadStart(HashMap<String, Object> params) {
        loadConfig(params);
    }

    public AddCollectionPresenter(){

    }
}
