/*
 * Shows one physical store's details. initData reads the store id and map-search inputs from the
 * "PhysicalStoreDetail" bundle extra and asks the presenter to load the store. The presenter
 * answers through refreshPhysicalStoreDetailView, which fills the views and keeps the detail
 * object. The call and card click handlers read that kept object, so those actions rely on a
 * successful load. A call goes through a confirm dialog and then a CALL_PHONE permission check; it
 * either dials at once or waits for onRequestPermissionsResult, with the number held in
 * mPendingPhone.
 */
package com.hh.DG11.destination.mall.physicalstore.physicalstoredetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.mall.physicalstore.PhysicalStoreCardActivity;
import com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.model.PhysicalStoreDetailResponse;
import com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.presenter.PhysicalStoreDetailPresenter;
import com.hh.DG11.destination.mall.physicalstore.physicalstoredetail.view.IPhysicalStoreDetailView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.webview.WebViewActivity;

import java.util.HashMap;

/**
 * 实体店详情
 */

public class PhysicalStoreDetailActivity extends BaseActivity implements View.OnClickListener, IPhysicalStoreDetailView<PhysicalStoreDetailResponse> {

    private ImageView back;

    private TextView title;
    private ImageView iconPhysicalStoreDetail;
    private TextView namePhysicalStoreDetail;
    private TextView shopsAddressNamePhysicalStoreDetail;
    private RelativeLayout shopsChineseAddressPhysicalStoreDetail;
    private TextView shopsChineseAddressNamePhysicalStoreDetail;
    private TextView shopIntroducePhysicalStoreDetail;
    private RelativeLayout callPhysicalStoreDetail;
    private TextView callTextPhysicalStoreDetail;
    private RelativeLayout goRelPhysicalStoreDetail;
    private RelativeLayout cardPhysicalStoreDetail;

    private PhysicalStoreDetailPresenter physicalStoreDetailPresenter;

    /**
     * Detail object from the last successful response. It is null until
     * refreshPhysicalStoreDetailView stores it, and the call and card clicks read it.
     */
    private PhysicalStoreDetailResponse.ObjBean physicalStoreDetailRes;
    /**
     * Request code compared in onRequestPermissionsResult to pick out the phone-permission result.
     */
    public static final int CALL_PHONE =0;
    private Bundle physicalStoreDetail;
    private String id;
    /**
     * Goes into the map search text. The first map tap clears it to empty when it contains 中国, and
     * it stays empty for later taps.
     */
    private String countryName;
    private String mallName;
    private String cityMapCode;
    /**
     * Permission hint built by RequestPermissionsUtils, kept so onRequestPermissionsResult can
     * dismiss it.
     */
    private Snackbar snackbar;
    /**
     * Number confirmed in the call dialog. It is held across the permission request so it can be
     * dialled after a grant.
     */
    private String mPendingPhone;


    @Override
    public int getLayoutID() {
        return R.layout.activity_physical_store_detail;
    }

    @Override
    public void initData() {
        // Precondition: the starting Intent must carry this bundle. Each key read below is null if
        // the bundle lacks it.
        physicalStoreDetail = getIntent().getBundleExtra("PhysicalStoreDetail");
        id=physicalStoreDetail.getString("id");
        countryName=physicalStoreDetail.getString("countryName");
        mallName=physicalStoreDetail.getString("mallName");
        cityMapCode=physicalStoreDetail.getString("cityMapCode");

        // The presenter is built with this activity as its view before the load starts, so its
        // answer arrives in refreshPhysicalStoreDetailView.
        physicalStoreDetailPresenter = new PhysicalStoreDetailPresenter(this);
        physicalStoreDetail();
    }

    @Override
    public void initView() {
        // Only the four views given this activity as listener reach onClick: the back icon and the
        // card, call and map rows.
        back = (ImageView) findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title_text);
        iconPhysicalStoreDetail = (ImageView) findViewById(R.id.icon_physical_store_detail);
        namePhysicalStoreDetail = (TextView) findViewById(R.id.name_physical_store_detail);
        shopsAddressNamePhysicalStoreDetail = (TextView) findViewById(R.id.shops_address_name_physical_store_detail);
        shopsChineseAddressPhysicalStoreDetail = (RelativeLayout) findViewById(R.id.shops_chinese_address_physical_store_detail);
        shopsChineseAddressNamePhysicalStoreDetail = (TextView) findViewById(R.id.shops_chinese_address_name_physical_store_detail);
        cardPhysicalStoreDetail = (RelativeLayout) findViewById(R.id.card_physical_store_detail);
        cardPhysicalStoreDetail.setOnClickListener(this);
        callPhysicalStoreDetail = (RelativeLayout) findViewById(R.id.call_physical_store_detail);
        callPhysicalStoreDetail.setOnClickListener(this);
        callTextPhysicalStoreDetail = (TextView) findViewById(R.id.call_text_physical_store_detail);
        goRelPhysicalStoreDetail = (RelativeLayout) findViewById(R.id.go_rel_physical_store_detail);
        goRelPhysicalStoreDetail.setOnClickListener(this);
        shopIntroducePhysicalStoreDetail = (TextView) findViewById(R.id.shop_introduce_physical_store_detail);

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.left_icon:
                finish();
                break;
            case R.id.call_physical_store_detail:
                // Shows the hotline in a confirm dialog. The left button (取消) does nothing. The
                // right button (呼叫) starts the permission-gated dial with surrounding spaces
                // trimmed from the number.
                DialogUtil.showAlertDialog(PhysicalStoreDetailActivity.this, physicalStoreDetailRes.hotline, "取消", "呼叫", new DialogUtil.DialogClickAllListener() {
                    @Override
                    public void onLeftClick() { //左侧
                    }

                    @Override
                    public void onRightClick() { //右侧
                        applyPhonePermission(physicalStoreDetailRes.hotline.trim());
                    }

                });
                break;

            case R.id.go_rel_physical_store_detail:
                // Any country name containing 中国 is dropped from the search. For example,
                // countryName "中国" and mallName "M" give wd=" M". The field itself is overwritten,
                // so later taps also search without it.
                if(countryName.contains("中国")){
                    countryName = "";
                }
                // Opens a map web search in the in-app WebViewActivity with the mall name as the
                // page title. The query joins the country and mall names with a space and passes
                // cityMapCode as the city.
                WebViewActivity.newInstance(this,
                        "http://map.baidu.com/mobile/webapp/place/list/qt=con&wd=" + countryName + " "+mallName+"&c="+cityMapCode
                                +"&searchFlag=bigBox&version=5&exptype=dep&src_from=webapp_all_bigbox&src=0&contp=1/vt=map",
                        mallName,false);
                break;
            case R.id.card_physical_store_detail:
                // Passes the shop name and address to the card screen. This row is only visible
                // when shopsName is non-empty.
                Intent intent = new Intent(this, PhysicalStoreCardActivity.class);
                intent.putExtra("name",physicalStoreDetailRes.shopsName);
                intent.putExtra("address",physicalStoreDetailRes.shopsAddress);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Builds an ACTION_CALL intent for tel:phone but starts it only if CALL_PHONE is already
     * granted. Otherwise it returns silently, so callers must obtain the permission first.
     */
    private void call(String phone) {
        Intent mIntent = new Intent(Intent.ACTION_CALL);
        mIntent.setData(Uri.parse("tel:" + phone));
        //开启系统拨号器
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(mIntent);
    }

    private void physicalStoreDetail() {
        // The request body has one entry, the store id from the intent bundle; a null id is still
        // put as null.
        HashMap<String, Object> param = new HashMap<>();
        param.put("id",id);
        physicalStoreDetailPresenter.loadStart(param);
    }

    private void applyPhonePermission(String phone) {
        mPendingPhone = phone;
        // The permission snackbar is anchored to the window's content view.
        View ac_physicaal_store_detail = findViewById(android.R.id.content);
        snackbar = RequestPermissionsUtils.initSnackbar(ac_physicaal_store_detail);
        // A false result from checkPermissionCallPhone means the permission is held, so the number
        // is dialled now. Otherwise dialling waits for onRequestPermissionsResult, which reads
        // mPendingPhone.
        if (!RequestPermissionsUtils.checkPermissionCallPhone(this, snackbar)) {//有权限
            call(phone);
        }
    }

    /**
     * The snackbar is dismissed for every request code. Only CALL_PHONE gets a toast when denied,
     * and the confirmed number is dialled after a grant.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (snackbar != null) {
            snackbar.dismiss();
        }
        switch (requestCode) {
            case CALL_PHONE:
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("电话权限被禁止，请重新设置");
                } else if (null != mPendingPhone) {
                    call(mPendingPhone);
                }
                break;
        }
    }

    @Override
    public void refreshPhysicalStoreDetailView(PhysicalStoreDetailResponse physicalStoreDetailRes) {
        // A response with success false leaves the screen and the kept detail object unchanged.
        // Call and card clicks then still see the previous value or null.
        if (physicalStoreDetailRes.success){
            this.physicalStoreDetailRes = physicalStoreDetailRes.obj;
            title.setText(physicalStoreDetailRes.obj.shopsChinesename);
            GlideUtils.loadImage(this,physicalStoreDetailRes.obj.shopsPic,iconPhysicalStoreDetail);
            // Each row is hidden when its source field is empty. No hotline hides the call row, no
            // shopsAddress hides the second address row, and no shopsName hides the card row.
            callPhysicalStoreDetail.setVisibility(StringUtils.isNotEmpty(physicalStoreDetailRes.obj.hotline) ? View.VISIBLE : View.GONE);
            callTextPhysicalStoreDetail.setText(physicalStoreDetailRes.obj.hotline);
            namePhysicalStoreDetail.setText(physicalStoreDetailRes.obj.shopsChinesename);
            // The first address line shows shopsChineseaddress, while the second address row shows
            // shopsAddress.
            shopsAddressNamePhysicalStoreDetail.setText(physicalStoreDetailRes.obj.shopsChineseaddress);
            shopsChineseAddressPhysicalStoreDetail.setVisibility(StringUtils.isNotEmpty(physicalStoreDetailRes.obj.shopsAddress) ? View.VISIBLE : View.GONE);
            shopsChineseAddressNamePhysicalStoreDetail.setText(StringUtils.isNotEmpty(physicalStoreDetailRes.obj.shopsAddress) ? physicalStoreDetailRes.obj.shopsAddress : "");
            shopIntroducePhysicalStoreDetail.setText(physicalStoreDetailRes.obj.shopsDescribe);
            cardPhysicalStoreDetail.setVisibility(StringUtils.isNotEmpty(physicalStoreDetailRes.obj.shopsName) ? View.VISIBLE : View.GONE);
        }
    }

}
