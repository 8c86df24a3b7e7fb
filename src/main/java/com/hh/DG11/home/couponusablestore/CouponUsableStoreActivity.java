/*
 * Shows the stores where a given coupon can be used and lets the user phone one. initData reads
 * the coupon id from the intent and asks CouponUsableStorePresenter for the store list; the
 * presenter calls back refreshCouponUsableStoreView, which fills the recycler with a shop adapter.
 * Tapping a shop opens a confirm dialog, and confirming goes through the phone permission check
 * before dialling, with the number kept in mPendingPhone so it survives the permission request
 * round trip.
 */
package com.hh.DG11.home.couponusablestore;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.home.couponusablestore.model.CouponUsableStoreResponse;
import com.hh.DG11.home.couponusablestore.presenter.CouponUsableStorePresenter;
import com.hh.DG11.home.couponusablestore.view.ICouponUsableStoreView;
import com.hh.DG11.home.unionpaycoupon.adapter.UnionPayCouponListDetailShopAdapter;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;

public class CouponUsableStoreActivity extends BaseActivity implements View.OnClickListener, ICouponUsableStoreView<CouponUsableStoreResponse> {
    private ImageView back;
    private TextView title;
    private CouponUsableStorePresenter couponUsableStorePresenter;
    private SwipeMenuRecyclerView swipeRecyclerCouponUsableStore;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the call-phone request.
     */
    public static final int CALL_PHONE = 0;
    private Snackbar snackbar;
    /**
     * Number confirmed in the dialog, set before the permission check and read again when the
     * permission result arrives.
     */
    private String mPendingPhone;
    private String couponId;

    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon_usable_store;
    }

    @Override
    public void initData() {
        // The coupon id comes from the extra keyed "CouponUsableStore"; if it is absent the map
        // carries a null couponId.
        couponId = getIntent().getStringExtra("CouponUsableStore");
        couponUsableStorePresenter = new CouponUsableStorePresenter(this);
        HashMap<String, Object> paramsDetail = new HashMap<>();
        paramsDetail.put("couponId", couponId);
        couponUsableStorePresenter.loadStart(paramsDetail);
    }

    @Override
    public void initView() {
        back = findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = findViewById(R.id.title_text);
        title.setText("所有适用店铺");
        swipeRecyclerCouponUsableStore = findViewById(R.id.swipe_recycler_activity_coupon_usable_store);
        swipeRecyclerCouponUsableStore.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching clears the presenter's view reference so a response arriving after destruction
        // does not update this activity; initData must already have created the presenter.
        couponUsableStorePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result, for any request code, dismisses the snackbar shown during the
        // check.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (requestCode == CALL_PHONE) {
            // On grant the number the user confirmed is dialled.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (null != mPendingPhone) {
                    call(mPendingPhone);
                }
            } else {
                ToastUtils.showToast("电话权限被禁止，请重新设置");
            }

        }
    }

    private void applyPhonePermission(String shopPhone) {
        mPendingPhone = shopPhone;
        // The snackbar is created and stored before the check so onRequestPermissionsResult can
        // dismiss it; when the check returns false the number is dialled at once, otherwise
        // dialling waits for the permission result.
        if (!RequestPermissionsUtils.checkPermissionCallPhone(this, snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content)))) {
            call(shopPhone);
        }
    }

    private void call(String shopPhone) {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + shopPhone));
        //这里需要判断是否已有该权限
        if (ContextCompat.checkSelfPermission(CouponUsableStoreActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission the call is dropped silently, with no toast.
            return;
        }
        //调用拨打电话的方法
        startActivity(intent);
    }

    @Override
    public void refreshCouponUsableStoreView(CouponUsableStoreResponse couponUsableStoreResponse) {
        // Only a response with success true sets an adapter; otherwise the list keeps what it
        // showed before, which is nothing on first load.
        if (couponUsableStoreResponse.success) {
            final UnionPayCouponListDetailShopAdapter unionPayCouponListDetailShopAdapter = new UnionPayCouponListDetailShopAdapter(this, couponUsableStoreResponse.obj);
            swipeRecyclerCouponUsableStore.setAdapter(unionPayCouponListDetailShopAdapter);
            unionPayCouponListDetailShopAdapter.notifyDataSetChanged();
            unionPayCouponListDetailShopAdapter.setOnItemClickListener(new UnionPayCouponListDetailShopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final String shopPhone) {
                    // Only onRightClick leads to dialling; onLeftClick does nothing, so dismissing
                    // the dialog leaves no call started.
                    DialogUtil.showAlertDialog(CouponUsableStoreActivity.this, shopPhone, "取消", "呼叫", new DialogUtil.DialogClickAllListener() {
                        @Override
                        public void onRightClick() {
                            applyPhonePermission(shopPhone);
                        }

                        @Override
                        public void onLeftClick() {

                        }
                    });
                }
            });
        }
    }
}
