/*
 * Lists the physical stores of one mall and lets the user open a store's detail page, show its
 * name card, search for it on a web map or phone its hotline. initData reads the mall and country
 * from the launching intent's PhysicalStore bundle, creates the presenter and sends the request
 * built by physicalStore. The presenter answers through refreshPhysicalStoreView, which builds the
 * list adapter and wires the item clicks. Phoning goes through a permission step: the number waits
 * in mPendingPhone until onRequestPermissionsResult grants access, and call checks the permission
 * once more before dialing.
 */
package com.hh.DG11.destination.mall.physicalstore;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.mall.physicalstore.adapter.PhysicalStorePresentAdapter;
import com.hh.DG11.destination.mall.physicalstore.model.PhysicalStoreResponse;
import com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.PhysicalStoreDetailActivity;
import com.hh.DG11.destination.mall.physicalstore.presenter.PhysicalStorePresenter;
import com.hh.DG11.destination.mall.physicalstore.view.IPhysicalStoreView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

public class PhysicalStoreActivity extends BaseActivity implements View.OnClickListener, IPhysicalStoreView<PhysicalStoreResponse> {

    private Bundle physicalStore;
    private ImageView back;
    private TextView title;
    private LinearLayout emptyPhysicalStoreActivity;
    private SwipeMenuRecyclerView swipeRecyclerPhysicalStoreActivity;
    private LinearLayout error;
    private TextView tryAgain;
    private String mallId;
    private String countryId;
    private PhysicalStorePresenter physicalStorePresenter;
    private String mallName;
    private String countryName;
    private Snackbar snackbar;
    /**
     * Number chosen in the hotline dialog, kept so the call can be placed after the permission
     * reply arrives.
     */
    private String mPendingPhone;

    // 定义权限请求码
    public static final int CALL_PHONE = 0;

    /**
     * Uses title, which is found in initView, so initView must have run first. Without the
     * PhysicalStore bundle nothing is read and no request is sent, and the presenter stays unset.
     */
    @Override
    public void initData() {

        physicalStore = getIntent().getBundleExtra("PhysicalStore");
        if (physicalStore != null) {
            countryId = physicalStore.getString("countryId");
            countryName = physicalStore.getString("countryName");
            mallId = physicalStore.getString("mallId");
            mallName = physicalStore.getString("mallName");
            title.setText(mallName);
            physicalStorePresenter = new PhysicalStorePresenter(this);
            physicalStore();
        }
    }

    /**
     * Builds the request with the mall and country ids, plus the stored longitude as x and
     * latitude as y only when each is non-empty, so the server never receives a blank coordinate.
     * The retry button also calls this and resends the same ids.
     */
    private void physicalStore() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);
        map.put("countryId", countryId);
        String x = SharedPreferencesUtils.getLocLongitude();
        if (!StringUtils.isEmpty(x)) {
            map.put("x", x);
        }
        String y = SharedPreferencesUtils.getLocLatitude();
        if (!StringUtils.isEmpty(y)) {
            map.put("y", y);
        }
        physicalStorePresenter.loadStart(map);
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title_text);
        emptyPhysicalStoreActivity = (LinearLayout) findViewById(R.id.empty_physical_store_activity);
        error = (LinearLayout) findViewById(R.id.network_err_layout);
        tryAgain = (TextView) findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);
        swipeRecyclerPhysicalStoreActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_physical_store_activity);
        // A vertical linear layout manager is set here, before any adapter arrives in
        // refreshPhysicalStoreView.
        swipeRecyclerPhysicalStoreActivity.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_physical_store;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.net_try_agin:
                physicalStore();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        physicalStorePresenter.detachView();
        super.onDestroy();
    }

    // 向用户提示权限的申请
    private void applyPhonePermission(String phone) {
        // Stored before the permission check because onRequestPermissionsResult receives no phone
        // number and dials this one instead.
        mPendingPhone = phone;
        // 检查拨打电话权限
        snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content));
        // A true result means a permission request or prompt is shown, so the call is not placed
        // now; it is placed once the permission is granted.
        if (RequestPermissionsUtils.checkPermissionCallPhone(this, snackbar)) {
            return;
        } else {
            call(phone);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The snackbar created in applyPhonePermission is dismissed whatever the outcome.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        switch (requestCode) {
            case CALL_PHONE:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before the first entry is read. A grant dials the pending number; any
                // other result shows a toast saying the phone permission is denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    if (null != mPendingPhone) {
                        call(mPendingPhone);
                    }
                } else {
                    // Permission Denied
                    ToastUtils.showToast("电话权限被禁止，请重新设置");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void call(String phone) {
        // ACTION_CALL dials at once without the dialer screen and needs the CALL_PHONE permission.
        // The check below skips startActivity when the permission is not held, so the tap does
        // nothing instead of throwing a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);//直接拨打电话
        intent.setData(Uri.parse("tel:" + phone));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    public void refreshPhysicalStoreView(PhysicalStoreResponse physicalStoreResponse) {
        // An unsuccessful response changes nothing on screen: neither the list nor the empty view
        // is updated.
        if (physicalStoreResponse.success) {
            List<PhysicalStoreResponse.ObjBean> obj = physicalStoreResponse.obj;
            // A null or empty store list shows the empty view. Otherwise a new adapter replaces
            // any previous one, so each retry rebuilds the whole list.
            if (obj != null && obj.size() > 0) {
                emptyPhysicalStoreActivity.setVisibility(View.GONE);
                PhysicalStorePresentAdapter physicalStorePresentAdapter = new PhysicalStorePresentAdapter(this, physicalStoreResponse.obj);
                swipeRecyclerPhysicalStoreActivity.setAdapter(physicalStorePresentAdapter);

                physicalStorePresentAdapter.notifyDataSetChanged();
                // The handlers below read the mall and country fields when an item is clicked, so
                // they see the values at click time, not the values from when the list was built.
                physicalStorePresentAdapter.setOnItemClickListener(new PhysicalStorePresentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(String id, String cityCode) {
                        // The detail screen receives the item's store id and city code along with
                        // this screen's country and mall names.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("countryName", countryName);
                        bundle.putString("mallName", mallName);
                        bundle.putString("cityMapCode", cityCode);
                        IntentUtils.startIntent(PhysicalStoreActivity.this, PhysicalStoreDetailActivity.class, "PhysicalStoreDetail", bundle);
                    }

                    @Override
                    public void onItemHotLineClick(final String phone) {
                        // Only the right-hand button, 呼叫, starts the permission check and the
                        // call; the left-hand button's handler is empty.
                        DialogUtil.showAlertDialog(
                                PhysicalStoreActivity.this, phone, "取消", "呼叫",
                                new DialogUtil.DialogClickAllListener() {
                                    @Override
                                    public void onRightClick() {
                                        applyPhonePermission(phone);
                                    }

                                    @Override
                                    public void onLeftClick() {
                                    }
                                });
                    }

                    @Override
                    public void onItemShopCardClick(String name, String address) {
                        // The card screen displays only these two extras, so the keys name and
                        // address must match those read in PhysicalStoreCardActivity.initData.
                        Intent intent = new Intent(PhysicalStoreActivity.this, PhysicalStoreCardActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("address", address);
                        startActivity(intent);
                    }


                    @Override
                    public void onItemShopGoLineClick(String id, String cityCode) {
                        // Logs an analytics event tagged with the store id before opening the map.
                        MobclickAgent.onEvent(PhysicalStoreActivity.this, "destination_MallDetail_stores_city_click", id);
                        // A country name containing 中国 is cleared so the map search uses only the
                        // mall name. This overwrites the field itself, so later detail-page clicks
                        // also pass an empty country name.
                        if (!TextUtils.isEmpty(countryName) && countryName.contains("中国")) {
                            countryName = "";
                        }
                        // The search text is the country name, a space and the mall name, with the
                        // city code as a separate parameter. For example, countryName 日本, mallName
                        // M and cityCode 131 give wd=日本 M and c=131; after the clearing above, the
                        // text starts with a space.
                        String myUri = "http://map.baidu.com/mobile/webapp/place/list/qt=con&wd=" + countryName + " " + mallName + "&c=" + cityCode + "&searchFlag=bigBox&version=5&exptype=dep&src_from=webapp_all_bigbox&src=0&contp=1/vt=map";
                        // Opens the search page in the in-app web view, titled with the mall name.
                        WebViewActivity.newInstance(PhysicalStoreActivity.this, myUri, mallName, false);
                    }
                });
            } else {
                emptyPhysicalStoreActivity.setVisibility(View.VISIBLE);
            }
        }
    }
}
