/*
 * Shows one coupon's details, loaded by couponId, and lets the user collect it, use or copy its
 * receive codes, call a usable store, share it, or jump to a linked target. initData reads the
 * coupon id, builds four presenters and requests the details. Each presenter's result arrives in a
 * matching refresh...View method, and refreshCouponDetailView rebuilds the whole screen from the
 * response it keeps in couponDetailRes. Collecting or using a coupon sends a new detail request so
 * the buttons and code list show the new state, and onRestart does the same when the user comes
 * back. mHaveReceived records whether the coupon was collected, so that leaving by the back button
 * or back key returns RESULT_OK.
 */
package com.hh.DG11.home.coupondetail;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.home.coupondetail.adapter.ReceiveCodeRecyclerAdapter;
import com.hh.DG11.home.coupondetail.addcoupon.model.AddCouponResponse;
import com.hh.DG11.home.coupondetail.addcoupon.presenter.AddCouponPresenter;
import com.hh.DG11.home.coupondetail.addcoupon.view.IAddCouponView;
import com.hh.DG11.home.coupondetail.code.BarOrQRCodeActivity;
import com.hh.DG11.home.coupondetail.code.CouponDetailCodeActivity;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;
import com.hh.DG11.home.coupondetail.presenter.CouponDetailPresenter;
import com.hh.DG11.home.coupondetail.usecoupon.model.UseCouponResponse;
import com.hh.DG11.home.coupondetail.usecoupon.presenter.UseCouponPresenter;
import com.hh.DG11.home.coupondetail.usecoupon.view.IUseCouponView;
import com.hh.DG11.home.coupondetail.view.ICouponDetailView;
import com.hh.DG11.home.couponusablestore.CouponUsableStoreActivity;
import com.hh.DG11.home.unionpaycoupon.adapter.UnionPayCouponListDetailShopAdapter;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the view side of four presenters. Each presenter is built with this activity in
 * initData, and the refresh...View overrides below receive their results.
 */
public class CouponDetailActivity extends BaseActivity implements View.OnClickListener, ICouponDetailView<CouponDetailResponse>,
        IUseCouponView<UseCouponResponse>, IAddCouponView<AddCouponResponse>, IShareView<ShareResponse> {

    private CouponDetailPresenter couponDetailPresenter;
    private UseCouponPresenter useCouponPresenter;
    private AddCouponPresenter addCouponPresenter;
    private SharePresenter mSharePresenter;
    private NestedScrollView scrollCouponDetailActivity;
    private ImageView shareCouponDetailActivity;
    private SwipeMenuRecyclerView swipeRecyclerCouponDetailActivity;
    private ImageView couponMoreCouponDetailActivity;
    private TextView markedWordsCouponDetailActivity;
    private TextView markedWordsNextCouponDetailActivity;
    private TextView goOfficialWebCouponDetailActivity;
    private TextView skipCouponDetailActivity;
    private ReceiveCodeRecyclerAdapter receiveCodeRecyclerAdapter;
    /**
     * Holds at most the first three receive codes, which form the collapsed preview. It is
     * refilled on each successful detail refresh.
     */
    private final List<CouponDetailResponse.ObjBean.ReceiveCodeListBean> receiveCodeList = new ArrayList<>();
    /**
     * Preview of at most two stores. The same list instance is given to the shop adapter, so it is
     * cleared and refilled in place and the adapter is notified, rather than replaced.
     */
    private final List<CouponDetailResponse.ObjBean.StoreInfoVoListBean> storeInfoVoList = new ArrayList<>();
    /**
     * True while the code list is collapsed to three items. The more arrow toggles it, and
     * refreshes read it so that an expanded list stays expanded.
     */
    private boolean isShrink = true;
    private UnionPayCouponListDetailShopAdapter unionPayCouponListDetailShopAdapter;
    private TextView useScopeCouponDetailActivity;
    private TextView useScopeCouponDetailActivityTitle;
    private TextView useDateCouponDetailActivity;
    private TextView useDateCouponDetailActivityTitle;
    private TextView useSceneCouponDetailActivityTitle;
    private TextView useSceneCouponDetailActivity;
    private TextView useWayCouponDetailActivityTitle;
    private TextView useWayCouponDetailActivity;
    private LinearLayout shopUnionPayCouponListDetailActivity;
    private LinearLayout error;
    private CustomProgressDialog dialog;
    private String couponId;
    private ImageView detailImageCouponDetailActivity;
    /**
     * Request code for the call-phone permission, compared against the request code in
     * onRequestPermissionsResult.
     */
    public final int CALL_PHONE = 0;
    /**
     * Snackbar created when the call permission is checked. It is dismissed as soon as any
     * permission result arrives.
     */
    private Snackbar snackbar;
    /**
     * Number chosen in the store dialog, kept so it can still be dialed once the permission result
     * comes back.
     */
    private String mPendingPhone;
    /**
     * Last successful detail response. It is null until the first one arrives, and the more-arrow,
     * jump and collect handlers read it.
     */
    private CouponDetailResponse couponDetailRes;
    /**
     * Whether the coupon has been collected. It is either passed in by the caller as backAddCoupon
     * or set after a successful collect, and it makes both back paths return RESULT_OK.
     */
    private boolean mHaveReceived = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    public void initData() {
        // Two launch forms are accepted: a "couponDetail" bundle carrying couponId and
        // backAddCoupon, or a plain couponId string extra, in which case mHaveReceived stays
        // false.
        Bundle couponDetail = getIntent().getBundleExtra("couponDetail");
        if (null != couponDetail) {
            couponId = couponDetail.getString("couponId", "");
            mHaveReceived = couponDetail.getBoolean("backAddCoupon", false);
        } else {
            couponId = getIntent().getStringExtra("couponId");
        }
        couponDetailPresenter = new CouponDetailPresenter(this);
        useCouponPresenter = new UseCouponPresenter(this);
        addCouponPresenter = new AddCouponPresenter(this);
        mSharePresenter = new SharePresenter(this);
        // The presenters must exist before this first request, because couponDetail calls
        // couponDetailPresenter.
        couponDetail();
    }

    @Override
    public void initView() {
        scrollCouponDetailActivity = findViewById(R.id.scroll_activity_coupon_detail);
        ImageView backCouponDetailActivity = findViewById(R.id.back_activity_coupon_detail);
        shareCouponDetailActivity = findViewById(R.id.share_activity_coupon_detail);
        swipeRecyclerCouponDetailActivity = findViewById(R.id.swipe_recycler_activity_coupon_detail);
        // Receive-code list. Its adapter is created later, in refreshCouponDetailView, once the
        // codes are known.
        swipeRecyclerCouponDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        couponMoreCouponDetailActivity = findViewById(R.id.coupon_more_activity_coupon_detail);
        markedWordsCouponDetailActivity = findViewById(R.id.marked_words_activity_coupon_detail);
        markedWordsNextCouponDetailActivity = findViewById(R.id.marked_words_next_activity_coupon_detail);
        detailImageCouponDetailActivity = findViewById(R.id.detail_image_activity_coupon_detail);
        skipCouponDetailActivity = findViewById(R.id.skip_activity_coupon_detail);
        goOfficialWebCouponDetailActivity = findViewById(R.id.go_official_web_activity_coupon_detail);
        useScopeCouponDetailActivity = findViewById(R.id.use_scope_activity_coupon_detail);
        useScopeCouponDetailActivityTitle = findViewById(R.id.use_scope_activity_coupon_detail_title);
        useDateCouponDetailActivity = findViewById(R.id.use_date_activity_coupon_detail);
        useDateCouponDetailActivityTitle = findViewById(R.id.use_date_activity_coupon_detail_title);
        useSceneCouponDetailActivityTitle = findViewById(R.id.use_scene_activity_coupon_detail_title);
        useSceneCouponDetailActivity = findViewById(R.id.use_scene_activity_coupon_detail);
        useWayCouponDetailActivityTitle = findViewById(R.id.use_way_activity_coupon_detail_title);
        useWayCouponDetailActivity = findViewById(R.id.use_way_activity_coupon_detail);
        shopUnionPayCouponListDetailActivity = findViewById(R.id.shop_activity_union_pay_union_coupon_list_detail);
        SwipeMenuRecyclerView recyclerShopListUnionPayCouponListDetailActivity = findViewById(R.id.swipe_recycler_shop_list_activity_union_pay_union_coupon_list_detail);
        backCouponDetailActivity.setOnClickListener(this);
        shareCouponDetailActivity.setOnClickListener(this);
        couponMoreCouponDetailActivity.setOnClickListener(this);
        skipCouponDetailActivity.setOnClickListener(this);
        recyclerShopListUnionPayCouponListDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        unionPayCouponListDetailShopAdapter = new UnionPayCouponListDetailShopAdapter(this, storeInfoVoList);
        recyclerShopListUnionPayCouponListDetailActivity.setAdapter(unionPayCouponListDetailShopAdapter);
        // Tapping a store's phone number opens a confirm dialog. The right button starts the
        // permission check and the call; the left one only closes the dialog.
        unionPayCouponListDetailShopAdapter.setOnItemClickListener(phone -> DialogUtil.showAlertDialog(CouponDetailActivity.this, phone, "取消", "呼叫", new DialogUtil.DialogClickAllListener() {
            @Override
            public void onRightClick() {
                applyPhonePermission(phone);
            }

            @Override
            public void onLeftClick() {
            }
        }));
        LinearLayout shopsMoreShopUnionPayCouponListDetailActivity = findViewById(R.id.shop_more_activity_union_pay_union_coupon_list_detail);
        shopsMoreShopUnionPayCouponListDetailActivity.setOnClickListener(this);
        error = findViewById(R.id.network_err_layout);
        TextView nettryagin = findViewById(R.id.net_try_agin);
        nettryagin.setOnClickListener(this);
        // This loading dialog is shown and hidden only through showOrHideLoading.
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, so the share flow started from the share button
        // receives the outcome of the external share screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.net_try_agin:
                // The retry button in the network error layout repeats the detail request.
                couponDetail();
                break;

            case R.id.back_activity_coupon_detail:
                // Same rule as onKeyDown: RESULT_OK is reported only when the coupon was collected
                // here or passed in as collected.
                if (mHaveReceived) {
                    setResult(RESULT_OK);
                }
                this.finish();
                break;

            case R.id.share_activity_coupon_detail:
                // The analytics event carries the coupon id only when that id is non-empty.
                if (StringUtils.isNotEmpty(couponId)) {
                    MobclickAgent.onEvent(this, "Coupon_share_click", couponId);
                } else {
                    MobclickAgent.onEvent(this, "Coupon_share_click");
                }
                HashMap<String, Object> param = new HashMap<>();
                param.put("contentType", "discountCoupon");
                param.put("infoId", couponId);
                // Share info is requested from the server, and openShare receives the same
                // parameters and presenter. refreshShareView handles the reply.
                mSharePresenter.loadStart(param);
                ShareUtils.openShare(this, param, mSharePresenter);
                break;

            case R.id.coupon_more_activity_coupon_detail:
                // The arrow icon is chosen from the state before toggling. Example with five
                // codes: the collapsed list shows three; a tap sets all five and makes isShrink
                // false; the next tap restores the three-item preview.
                couponMoreCouponDetailActivity.setImageResource(isShrink ? R.drawable.city_dropdown_unfold : R.drawable.city_dropdown_normal);
                if (isShrink) {
                    receiveCodeRecyclerAdapter.setData(couponDetailRes.obj.receiveCodeList);
                    isShrink = false;
                } else {
                    receiveCodeRecyclerAdapter.setData(receiveCodeList);
                    isShrink = true;
                }
                break;

            case R.id.shop_more_activity_union_pay_union_coupon_list_detail:
                // Opens the full usable-store list for this coupon, beyond the two stores
                // previewed here.
                IntentUtils.startIntent(this, CouponUsableStoreActivity.class, "CouponUsableStore", couponId);
                break;

            case R.id.skip_activity_coupon_detail:
                MobclickAgent.onEvent(this, "couponDetails_click", couponId);
                // The jump handler does nothing until a detail response with obj has arrived. It
                // then passes the response's target fields to startIntentForCoupon.
                if (null != couponDetailRes && null != couponDetailRes.obj) {
                    CouponDetailResponse.ObjBean obj = couponDetailRes.obj;
                    IntentUtils.startIntentForCoupon(this, "", obj.goType, "", obj.activityUrl, obj.couponId, obj.originalId,
                            obj.smallRoutineUrl, obj.appleId, obj.shareable, IntentUtils.couponDetail);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every presenter built in initData is detached here, so this relies on initData having
        // run.
        couponDetailPresenter.detachView();
        useCouponPresenter.detachView();
        addCouponPresenter.detachView();
        mSharePresenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gets the same RESULT_OK rule as the on-screen back button, before
        // the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mHaveReceived) {
                setResult(RESULT_OK);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result hides the snackbar, whatever its request code.
        if (null != snackbar) {
            snackbar.dismiss();
        }
        if (requestCode == CALL_PHONE) {
            // A denied request, or an empty result array such as a cancelled one gives, shows a
            // toast. A grant dials the number stored by applyPhonePermission.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("电话权限被禁止，请重新设置");
            } else if (null != mPendingPhone) {
                call(mPendingPhone);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads details whenever the activity returns after being stopped, for example after
        // login or after a code screen, so the button and code states are current.
        couponDetail();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        // Shows or hides the network error layout, whose retry button repeats couponDetail.
        if (isShow) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean isShow) {
        if (isShow) {
            // These guards make show and dismiss idempotent, so repeated calls with the same flag
            // do nothing.
            if (null != dialog && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (null != dialog && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void refreshAddCouponView(AddCouponResponse addCouponResponse) {
        if (addCouponResponse.success) {
            // With activityMask the toast's x offset is -80dp instead of 0; the y offset is 80dp
            // in both cases.
            if (couponDetailRes.obj.activityMask) {
                ToastUtils.showCouponHavedToast("可在“我的-优惠券收藏”中查看", (int) DeviceUtils.dpToPixel(this, -80), (int) DeviceUtils.dpToPixel(this, 80));
            } else {
                ToastUtils.showCouponHavedToast("可在“我的-优惠券收藏”中查看", 0, (int) DeviceUtils.dpToPixel(this, 80));
            }
            // Setting the flag makes leaving now return RESULT_OK. Then the page scrolls back to
            // the top and the details reload to show the collected state.
            mHaveReceived = true;
            // post defers fullScroll until after the pending layout pass.
            scrollCouponDetailActivity.post(() -> scrollCouponDetailActivity.fullScroll(View.FOCUS_UP));
            couponDetail();
        } else {
            // The server's message is preferred; fixed fallback text is used when it is empty.
            if (!TextUtils.isEmpty(addCouponResponse.message)) {
                ToastUtils.showToast(addCouponResponse.message);
            } else {
                ToastUtils.showToast("领取优惠券失败，请稍后重试！");
            }
        }
    }

    @Override
    public void refreshCouponDetailView(final CouponDetailResponse couponDetailResponse) {
        if (couponDetailResponse.success) {
            // On success, everything below is rebuilt from this response, which is also saved for
            // the click handlers.
            scrollCouponDetailActivity.setVisibility(View.VISIBLE);
            couponDetailRes = couponDetailResponse;
            // With activityMask, the jump button is shown, labeled with buttonName or fallback
            // text, and the collect button gets the left-side background. Without it, the collect
            // button uses the full-width background.
            if (couponDetailResponse.obj.activityMask) {
                skipCouponDetailActivity.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(couponDetailResponse.obj.buttonName)) {
                    skipCouponDetailActivity.setText(couponDetailResponse.obj.buttonName);
                } else {
                    skipCouponDetailActivity.setText("跳转");
                }
                goOfficialWebCouponDetailActivity.setBackground(ContextCompat.getDrawable(this, R.drawable.select_coupon_detail_left_bg));
            } else {
                skipCouponDetailActivity.setVisibility(View.GONE);
                goOfficialWebCouponDetailActivity.setBackground(ContextCompat.getDrawable(this, R.drawable.select_coupon_detail_full_bg));
                goOfficialWebCouponDetailActivity.setSelected(true);
            }

            // Not yet collected: the label comes from couponButton or a default, the button looks
            // unselected, a click runs takeCoupon, and couponId is replaced by the response's id
            // for that request. Collected: the label comes from couponButtonCollected or a
            // default, and the button looks selected.
            if (!couponDetailResponse.obj.haveReceived) {
                if (StringUtils.isNotEmpty(couponDetailResponse.obj.couponButton)) {
                    goOfficialWebCouponDetailActivity.setText(couponDetailResponse.obj.couponButton);
                } else {
                    goOfficialWebCouponDetailActivity.setText("收藏");
                }
                goOfficialWebCouponDetailActivity.setSelected(false);
                couponId = couponDetailResponse.obj.couponId;
                goOfficialWebCouponDetailActivity.setOnClickListener(view -> takeCoupon());
            } else {
                if (StringUtils.isNotEmpty(couponDetailResponse.obj.couponButtonCollected)) {
                    goOfficialWebCouponDetailActivity.setText(couponDetailResponse.obj.couponButtonCollected);
                } else {
                    goOfficialWebCouponDetailActivity.setText("已收藏");
                }
                goOfficialWebCouponDetailActivity.setSelected(true);
            }

            // The share icon is visible only when the coupon is shareable.
            shareCouponDetailActivity.setVisibility(couponDetailResponse.obj.shareable ? View.VISIBLE : View.GONE);
            // Cleared before each refill so repeated refreshes don't pile up codes.
            receiveCodeList.clear();
            if (null != couponDetailResponse.obj.receiveCodeList && couponDetailResponse.obj.receiveCodeList.size() > 0) {
                // expired compares the current time with endTime as parsed by
                // StringUtils.StrTimeToDate; it disables taps and is passed to the adapter.
                // onlineUp decides between confirming use in place and opening the code screen.
                boolean expired = new Date(System.currentTimeMillis()).after(StringUtils.StrTimeToDate(couponDetailResponse.obj.endTime));
                boolean onlineUp = couponDetailResponse.obj.usageMode.equals("线上可用");
                markedWordsCouponDetailActivity.setVisibility(View.VISIBLE);
                markedWordsNextCouponDetailActivity.setVisibility(View.VISIBLE);
                // Only lists of three or more codes get the more arrow and a three-item preview.
                // With fewer, receiveCodeList stays empty and the full list is shown.
                if (couponDetailResponse.obj.receiveCodeList.size() >= 3) {
                    couponMoreCouponDetailActivity.setVisibility(View.VISIBLE);
                    for (int i = 0; i < 3; i++) {
                        receiveCodeList.add(couponDetailResponse.obj.receiveCodeList.get(i));
                    }
                }
                // The collapsed preview is used only when exactly three codes were copied and
                // isShrink is true. Example: eight codes with isShrink true show three; after
                // expanding, a refresh keeps all eight because isShrink is false; two codes always
                // show both.
                if (receiveCodeList.size() == 3 && isShrink) {
                    receiveCodeRecyclerAdapter = new ReceiveCodeRecyclerAdapter(this, receiveCodeList, expired);
                } else {
                    receiveCodeRecyclerAdapter = new ReceiveCodeRecyclerAdapter(this, couponDetailResponse.obj.receiveCodeList, expired);
                }
                swipeRecyclerCouponDetailActivity.setAdapter(receiveCodeRecyclerAdapter);
                receiveCodeRecyclerAdapter.setOnItemClickListener(new ReceiveCodeRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(boolean isUsed, final String receiveId, int position) {
                        // Taps on an expired coupon are ignored silently, and taps on a used code
                        // only show a toast.
                        if (!expired) {
                            if (!isUsed) {
                                if (onlineUp) {
                                    // After confirmation, useCoupon sends the receiveId, and
                                    // refreshUseCouponView reloads the details on success.
                                    DialogUtil.showAlertDialog(CouponDetailActivity.this, "确认使用此优惠券？", () -> useCoupon(receiveId));
                                } else {
                                    // Codes not used online open CouponDetailCodeActivity with the
                                    // tapped position and the coupon id.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", position);
                                    bundle.putString("couponId", couponId);
                                    IntentUtils.startIntent(CouponDetailActivity.this, CouponDetailCodeActivity.class, "CouponDetailCode", bundle);
                                }
                            } else {
                                ToastUtils.showToast("该优惠券已被使用！");
                            }
                        }
                    }

                    @Override
                    public void onItemLongClick(final String code) {
                        // A long press offers to copy the code to the system clipboard and
                        // confirms with a toast.
                        DialogUtil.showAlertDialog(CouponDetailActivity.this, "是否复制？", "否", "是", new DialogUtil.DialogClickAllListener() {
                            @Override
                            public void onRightClick() {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setText(code);
                                cmb.getText();
                                ToastUtils.showToast("已复制");
                            }

                            @Override
                            public void onLeftClick() {
                            }
                        });
                    }
                });
            }

            // The coupon image loads on every refresh. Its click handler is attached only when
            // discountCouponConfig exists.
            GlideUtils.loadHDImage(this, couponDetailResponse.obj.couponPicUrl, detailImageCouponDetailActivity);
            if (null != couponDetailResponse.obj.discountCouponConfig) {
                detailImageCouponDetailActivity.setOnClickListener(view -> {
                    // A non-empty goTypeImg navigates through IntentUtils using the config's type,
                    // value and id. Otherwise the coupon picture opens full screen in
                    // ImagePreview.
                    if (!TextUtils.isEmpty(couponDetailResponse.obj.discountCouponConfig.getGoTypeImg())) {
                        IntentUtils.startIntent(CouponDetailActivity.this, "", couponDetailResponse.obj.discountCouponConfig.getGoTypeImg(),
                                couponDetailResponse.obj.discountCouponConfig.getGoValueImg(),
                                couponDetailResponse.obj.discountCouponConfig.getId(),
                                false, "");
                    } else {
                        ImagePreview.getInstance().setContext(CouponDetailActivity.this).setImage(couponDetailResponse.obj.couponPicUrl).start();
                    }
                });
            }
            // Each detail row (scope, date, scene, way) is shown together with its title only when
            // its value is non-empty, and both are hidden otherwise.
            if (!TextUtils.isEmpty(couponDetailResponse.obj.trialObjectValue)) {
                useScopeCouponDetailActivity.setText(couponDetailResponse.obj.trialObjectValue);
                useScopeCouponDetailActivityTitle.setVisibility(View.VISIBLE);
                useScopeCouponDetailActivity.setVisibility(View.VISIBLE);
            } else {
                useScopeCouponDetailActivityTitle.setVisibility(View.GONE);
                useScopeCouponDetailActivity.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(couponDetailResponse.obj.startTime)) {
                StringBuilder useDate = new StringBuilder();
                // Only the text before the first space of each timestamp is kept, so a value
                // holding date and time shows just the date. endTime is appended after "~" only
                // when present.
                useDate.append(couponDetailResponse.obj.startTime.split(" ")[0]);
                if (!TextUtils.isEmpty(couponDetailResponse.obj.endTime)) {
                    useDate.append("~");
                    useDate.append(couponDetailResponse.obj.endTime.split(" ")[0]);
                }
                useDateCouponDetailActivity.setText(useDate);
                useDateCouponDetailActivity.setVisibility(View.VISIBLE);
                useDateCouponDetailActivityTitle.setVisibility(View.VISIBLE);
            } else {
                useDateCouponDetailActivity.setVisibility(View.GONE);
                useDateCouponDetailActivityTitle.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(couponDetailResponse.obj.useScene)) {
                useSceneCouponDetailActivityTitle.setVisibility(View.VISIBLE);
                useSceneCouponDetailActivity.setVisibility(View.VISIBLE);
                useSceneCouponDetailActivity.setText(couponDetailResponse.obj.useScene);
            } else {
                useSceneCouponDetailActivityTitle.setVisibility(View.GONE);
                useSceneCouponDetailActivity.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(couponDetailResponse.obj.useWay)) {
                useWayCouponDetailActivityTitle.setVisibility(View.VISIBLE);
                useWayCouponDetailActivity.setVisibility(View.VISIBLE);
                useWayCouponDetailActivity.setText(couponDetailResponse.obj.useWay);
            } else {
                useWayCouponDetailActivityTitle.setVisibility(View.GONE);
                useWayCouponDetailActivity.setVisibility(View.GONE);
            }

            // The store preview gets at most two entries. Example: five stores show two, and the
            // rest are reached through the more-stores link; a single store shows just that one.
            storeInfoVoList.clear();
            if (null != couponDetailResponse.obj.storeInfoVoList && couponDetailResponse.obj.storeInfoVoList.size() > 0) {
                shopUnionPayCouponListDetailActivity.setVisibility(View.VISIBLE);
                if (couponDetailResponse.obj.storeInfoVoList.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        storeInfoVoList.add(couponDetailResponse.obj.storeInfoVoList.get(i));
                    }
                } else {
                    storeInfoVoList.addAll(couponDetailResponse.obj.storeInfoVoList);
                }
                // The adapter holds storeInfoVoList itself, so a notify is enough after refilling
                // it.
                unionPayCouponListDetailShopAdapter.notifyDataSetChanged();
            } else {
                shopUnionPayCouponListDetailActivity.setVisibility(View.GONE);
            }
        } else {
            // A failure shows the server message and hides both the content and the share icon
            // until a later successful response.
            ToastUtils.showToast(couponDetailResponse.message);
            scrollCouponDetailActivity.setVisibility(View.GONE);
            shareCouponDetailActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        // Only a successful share response is passed on to ShareUtils.shareBack.
        if (shareResponse.success) {
            ShareUtils.shareBack(this, shareResponse.obj);
        }
    }

    @Override
    public void refreshUseCouponView(UseCouponResponse useCouponResponse) {
        // A successful use reloads the details, so the used code's state comes from the server.
        if (useCouponResponse.success) {
            couponDetail();
        }
    }

    /**
     * Opens BarOrQRCodeActivity with the picture URL and type 0.
     */
    private void gotoImageDetailActivity(String couponPicUrl) {
        Intent intent = new Intent(this, BarOrQRCodeActivity.class);
        intent.putExtra("picUrl", couponPicUrl);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    private void couponDetail() {
        // appPathDuplicateRemoval runs before the "jf" value is read from
        // SharedPreferencesUtils.getAppPath and sent together with couponId.
        Constant.appPathDuplicateRemoval(this, "disc00");
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        params.put("jf", SharedPreferencesUtils.getAppPath(this));
        couponDetailPresenter.loadStart(params);
    }

    /**
     * Requests that one receive code be marked used; the reply goes to refreshUseCouponView.
     */
    private void useCoupon(String receiveId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("receiveId", receiveId);
        useCouponPresenter.loadStart(params);
    }

    /**
     * Collect request for the current couponId; refreshAddCouponView handles the reply.
     */
    private void addCoupon() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("couponId", couponId);
        addCouponPresenter.loadStart(params);
    }

    /**
     * Collecting requires login. A user who isn't logged in is sent to LoginActivity, and
     * onRestart reloads the details on return.
     */
    private void takeCoupon() {
        if (SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
            addCoupon();
        } else {
            IntentUtils.startIntent(this, LoginActivity.class);
        }
    }

    private void applyPhonePermission(String phone) {
        // The number is stored first so onRequestPermissionsResult can dial it. The snackbar is
        // created and kept in its field; when checkPermissionCallPhone returns false the call is
        // placed at once, otherwise dialing waits for the permission result.
        mPendingPhone = phone;
        if (!RequestPermissionsUtils.checkPermissionCallPhone(this, snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content)))) {
            call(phone);
        }
    }

    private void call(String phone) {
        Intent intent1 = new Intent(Intent.ACTION_CALL);
        intent1.setData(Uri.parse("tel:" + phone));
        // The permission is checked again right before dialing. If it isn't granted, the method
        // returns without calling, since ACTION_CALL needs CALL_PHONE.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent1);
    }

}
