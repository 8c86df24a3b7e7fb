/*
 * Shows the detail page for one coupon. initData reads the coupon id from the launching intent and
 * creates four presenters. couponDetail then requests the detail, and refreshCouponDetailView
 * fills the page: the user's coupon codes, a store preview, usage texts, the receive button and an
 * optional refill countdown. Receiving a coupon, deleting a code, returning RESULT_OK from the
 * rebate web page and the countdown ending all go back through couponDetail, so the page is always
 * rebuilt from a fresh response. The coupons and storeInfoVoList lists are the ones the two
 * adapters were built on, so they are cleared and refilled in place. mHaveReceived decides whether
 * leaving the page reports RESULT_OK to the caller.
 */
package com.hh.DG11.home.unionpaycoupon;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.home.coupondetail.addcoupon.model.AddCouponResponse;
import com.hh.DG11.home.coupondetail.addcoupon.presenter.AddCouponPresenter;
import com.hh.DG11.home.coupondetail.addcoupon.view.IAddCouponView;
import com.hh.DG11.home.coupondetail.model.CouponDetailResponse;
import com.hh.DG11.home.coupondetail.presenter.CouponDetailPresenter;
import com.hh.DG11.home.coupondetail.view.ICouponDetailView;
import com.hh.DG11.home.couponusablestore.CouponUsableStoreActivity;
import com.hh.DG11.home.unionpaycoupon.adapter.UnionPayCouponListDetailShopAdapter;
import com.hh.DG11.home.unionpaycoupon.adapter.UnionPayCouponListDetailUsableAdapter;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.mycoupon.deletemycoupon.model.DeleteMyCouponResponse;
import com.hh.DG11.my.mycoupon.deletemycoupon.presenter.DeleteMyCouponPresenter;
import com.hh.DG11.my.mycoupon.deletemycoupon.view.IDeleteMyCouponView;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 银联优惠券列表页详情
 */
public class UnionPayCouponListDetailActivity extends BaseActivity implements View.OnClickListener,
        ICouponDetailView<CouponDetailResponse>,
        IAddCouponView<AddCouponResponse>,
        IShareView<ShareResponse>,
        IDeleteMyCouponView<DeleteMyCouponResponse> {
    private ImageView back, share;
    private TextView title;
    private LinearLayout error;
    private TextView tryAgain;
    private ScrollView mScrollView;
    private SwipeMenuRecyclerView swipeRecyclerUnionCouponCodeUnionPayCouponListDetailActivity;
    private RelativeLayout moreUsableUnionCouponUnionPayCouponListDetailActivity;
    private TextView moreTextUsableUnionCouponUnionPayCouponListDetailActivity;
    private ImageView moreImgUsableUnionCouponUnionPayCouponListDetailActivity;
    private TextView unionPayCouponListDetailActivity;
    private ImageView imgUnionPayCouponListDetailActivity;
    private TextView textUnionPayCouponListDetailActivity;
    private TextView getUnionPayCouponListDetailActivity;
    private LinearLayout shopUnionPayCouponListDetailActivity;
    private TextView shopTextUnionPayCouponListDetailActivity;
    private SwipeMenuRecyclerView swipeRecyclerShoptUnionPayCouponListDetailActivity;
    private LinearLayout shopMoreUnionPayCouponListDetailActivity;
    private TextView useScopeUnionPayCouponListDetailActivity;
    private TextView useDtaeUnionPayCouponListDetailActivity;
    private TextView useSceneUnionPayCouponListDetailActivityTitle;
    private TextView useSceneUnionPayCouponListDetailActivity;
    private TextView useWayUnionPayCouponListDetailActivityTitle;
    private TextView useWayUnionPayCouponListDetailActivity;
    private TextView mCouponDetailCountDown;
    private UnionPayCouponListDetailUsableAdapter unionPayCouponListDetailUsableAdapter;
    private UnionPayCouponListDetailShopAdapter unionPayCouponListDetailShopAdapter;
    /**
     * The list the code adapter was built on. Each successful detail response rebuilds it with
     * status-0 entries first and all other entries after them.
     */
    private final ArrayList<CouponDetailResponse.ObjBean.MyUnionPayCouponVoListBean> coupons = new ArrayList<>();
    /**
     * Holds status-0 entries only while coupons is being rebuilt; it is cleared at the start of
     * each refresh.
     */
    private final ArrayList<CouponDetailResponse.ObjBean.MyUnionPayCouponVoListBean> usableCoupons = new ArrayList<>();
    /**
     * Holds the entries whose status is not 0 while coupons is being rebuilt; it is appended after
     * usableCoupons.
     */
    private final ArrayList<CouponDetailResponse.ObjBean.MyUnionPayCouponVoListBean> usedCoupons = new ArrayList<>();
    /**
     * The list the store adapter was built on. Each refresh refills it with at most the first two
     * stores of the response.
     */
    private final ArrayList<CouponDetailResponse.ObjBean.StoreInfoVoListBean> storeInfoVoList = new ArrayList<>();
    /**
     * The last successful detail response. The activity-button click reads goType, URLs and ids
     * from it and does nothing while it is still null.
     */
    private CouponDetailResponse couponDetailRes;
    /**
     * Taken from discountCouponConfig on each refresh that has a config. A refresh without a
     * config leaves the earlier value in place.
     */
    private String mAndroidOpenUrl;
    private byte[] bytes;
    /**
     * Sent as couponId in the detail, receive and share requests, and passed on to the store list
     * page.
     */
    private String couponId;
    /**
     * True when the caller passed backAddCoupon or a receive has succeeded on this page. When
     * true, the left icon and the hardware back key both set RESULT_OK before closing.
     */
    private boolean mHaveReceived = false;
    /**
     * Kept so onRequestPermissionsResult can dismiss the permission snackbar whatever the user
     * chose.
     */
    private Snackbar snackbar;
    /**
     * The number the user tapped, held so it can be dialled once the call permission is granted.
     */
    private String mPendingPhone;
    /**
     * Request code that onRequestPermissionsResult compares against before dialling mPendingPhone.
     */
    public final int CALL_PHONE = 0;
    /**
     * Request code for the rebate web page. onActivityResult reloads the detail only for this code
     * with RESULT_OK.
     */
    private final int UNIONPAY_COUPON_DETAIL_REQUSET = 100;
    /**
     * 优惠券详情
     */
    private CouponDetailPresenter couponDetailPresenter;
    /**
     * 领取优惠券
     */
    private AddCouponPresenter addCouponPresenter;
    /**
     * 分享
     */
    private SharePresenter sharePresenter;
    private SHARE_MEDIA platform;
    /**
     * 删除优惠券
     */
    private DeleteMyCouponPresenter deleteMyCouponPresenter;
    /**
     * 优惠券详情倒计时
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public int getLayoutID() {
        return R.layout.activity_union_pay_coupon_list_detail;
    }

    @Override
    public void initData() {
        // The id is first read under the UnionPayCouponListDetail key. Only when that is empty are
        // the couponId key and the backAddCoupon flag read, so a caller using the first key never
        // presets mHaveReceived.
        couponId = getIntent().getStringExtra("UnionPayCouponListDetail");
        if (StringUtils.isEmpty(couponId)) {
            couponId = getIntent().getStringExtra("couponId");
            mHaveReceived = getIntent().getBooleanExtra("backAddCoupon", false);
        }
        // Each presenter takes this activity as its view and answers through the matching refresh
        // method below. All four are detached in onDestroy.
        couponDetailPresenter = new CouponDetailPresenter(this);
        addCouponPresenter = new AddCouponPresenter(this);
        sharePresenter = new SharePresenter(this);
        deleteMyCouponPresenter = new DeleteMyCouponPresenter(this);
        // First load; every later reload also goes through couponDetail.
        couponDetail();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = ((TextView) findViewById(R.id.title_text));
        title.setText("优惠券详情");
        title.setOnClickListener(this);
        share = (ImageView) findViewById(R.id.right_icon);
        share.setOnClickListener(this);
        error = (LinearLayout) findViewById(R.id.network_err_layout);
        tryAgain = (TextView) findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);
        mScrollView = (ScrollView) findViewById(R.id.union_pay_coupon_scroll);
        swipeRecyclerUnionCouponCodeUnionPayCouponListDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_union_coupon_code_activity_union_pay_union_coupon_list_detail);
        swipeRecyclerUnionCouponCodeUnionPayCouponListDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the coupons list object itself. Because that field is final and
        // only cleared and refilled, notifyDataSetChanged is enough to show new data.
        unionPayCouponListDetailUsableAdapter = new UnionPayCouponListDetailUsableAdapter(this, coupons);
        swipeRecyclerUnionCouponCodeUnionPayCouponListDetailActivity.setAdapter(unionPayCouponListDetailUsableAdapter);
        // A long press asks for confirmation and then deletes the code by its receive id. A
        // successful delete reloads the page through refreshDeleteMyCouponView.
        unionPayCouponListDetailUsableAdapter.setOnItemClickListener(new UnionPayCouponListDetailUsableAdapter.OnItemClickListener() {
            @Override
            public void onItemLongClick(final String receiveId) {
                DialogUtil.showAlertDialog(UnionPayCouponListDetailActivity.this, "确认删除该优惠券?", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        deleteCoupon(receiveId);
                    }
                });
            }

            @Override
            public void onItemRebate(String url) {
                Intent intent = new Intent(UnionPayCouponListDetailActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("htmlUrl", url);
                bundle.putString("title", "");
                bundle.putBoolean("shareable", false);
                bundle.putBoolean("unionpay_return", true);
                intent.putExtra("WEBVIEW", bundle);
                startActivityForResult(intent, UNIONPAY_COUPON_DETAIL_REQUSET);
            }
        });
        moreUsableUnionCouponUnionPayCouponListDetailActivity = (RelativeLayout) findViewById(R.id.more_usable_union_coupon_activity_union_pay_union_coupon_list_detail);
        moreUsableUnionCouponUnionPayCouponListDetailActivity.setOnClickListener(this);
        moreTextUsableUnionCouponUnionPayCouponListDetailActivity = (TextView) findViewById(R.id.more_text_usable_union_coupon_activity_union_pay_union_coupon_list_detail);
        moreImgUsableUnionCouponUnionPayCouponListDetailActivity = (ImageView) findViewById(R.id.more_img_usable_union_coupon_activity_union_pay_union_coupon_list_detail);
        unionPayCouponListDetailActivity = (TextView) findViewById(R.id.activity_union_pay_union_coupon_list_detail);
        unionPayCouponListDetailActivity.setOnClickListener(this);
        imgUnionPayCouponListDetailActivity = (ImageView) findViewById(R.id.img_activity_union_pay_union_coupon_list_detail);
        textUnionPayCouponListDetailActivity = (TextView) findViewById(R.id.text_activity_union_pay_union_coupon_list_detail);
        getUnionPayCouponListDetailActivity = (TextView) findViewById(R.id.get_activity_union_pay_union_coupon_list_detail);
        getUnionPayCouponListDetailActivity.setOnClickListener(this);
        shopUnionPayCouponListDetailActivity = (LinearLayout) findViewById(R.id.shop_activity_union_pay_union_coupon_list_detail);
        shopTextUnionPayCouponListDetailActivity = (TextView) findViewById(R.id.shop_text_activity_union_pay_union_coupon_list_detail);
        swipeRecyclerShoptUnionPayCouponListDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_shop_list_activity_union_pay_union_coupon_list_detail);
        swipeRecyclerShoptUnionPayCouponListDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        // The store adapter shares storeInfoVoList in the same way the code adapter shares
        // coupons.
        unionPayCouponListDetailShopAdapter = new UnionPayCouponListDetailShopAdapter(this, storeInfoVoList);
        swipeRecyclerShoptUnionPayCouponListDetailActivity.setAdapter(unionPayCouponListDetailShopAdapter);
        unionPayCouponListDetailShopAdapter.setOnItemClickListener(new UnionPayCouponListDetailShopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final String phone) {
                // The dialog shows the store's phone number. The right button goes through the
                // permission request before any call is placed.
                DialogUtil.showAlertDialog(UnionPayCouponListDetailActivity.this, phone, "取消", "呼叫", new DialogUtil.DialogClickAllListener() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        applyPhonePermission(phone);
                    }
                });
            }
        });
        shopMoreUnionPayCouponListDetailActivity = (LinearLayout) findViewById(R.id.shop_more_activity_union_pay_union_coupon_list_detail);
        shopMoreUnionPayCouponListDetailActivity.setOnClickListener(this);
        useScopeUnionPayCouponListDetailActivity = (TextView) findViewById(R.id.use_scope_activity_union_pay_union_coupon_list_detail);
        useDtaeUnionPayCouponListDetailActivity = (TextView) findViewById(R.id.use_date_activity_union_pay_union_coupon_list_detail);
        useSceneUnionPayCouponListDetailActivityTitle = (TextView) findViewById(R.id.use_scene_activity_union_pay_union_coupon_list_detail_title);
        useSceneUnionPayCouponListDetailActivity = (TextView) findViewById(R.id.use_scene_activity_union_pay_union_coupon_list_detail);
        useWayUnionPayCouponListDetailActivityTitle = (TextView) findViewById(R.id.use_way_activity_union_pay_union_coupon_list_detail_title);
        useWayUnionPayCouponListDetailActivity = (TextView) findViewById(R.id.use_way_activity_union_pay_union_coupon_list_detail);
        mCouponDetailCountDown = (TextView) findViewById(R.id.coupon_detail_count_down);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI first, so the share SDK still gets its callbacks.
        // Only then is this page's own request code checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A return from the rebate page with RESULT_OK reloads the detail; any other code or
        // result leaves the page as it is.
        if (requestCode == UNIONPAY_COUPON_DETAIL_REQUSET) {
            if (resultCode == RESULT_OK) {
                couponDetail();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_icon:    //分享
                // Builds the share request from content type and coupon id. The presenter loads
                // the share data, openShare presents the share UI, and refreshShareView handles
                // the response.
                HashMap<String, Object> m = new HashMap<>();
                m.put("contentType", "discountCoupon");
                m.put("infoId", couponId);
                sharePresenter.loadStart(m);
                ShareUtils.openShare(this, m, sharePresenter);
                break;
            case R.id.title_text:
                // Posted to the view queue so the scroll runs after any pending layout pass;
                // tapping the title returns to the top.
                mScrollView.post(new Runnable() {
                    public void run() {
                        mScrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                break;
            case R.id.left_icon:
                // Tells the caller a coupon was received, so it can refresh its own list;
                // otherwise the result is left unset.
                if (mHaveReceived) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.more_usable_union_coupon_activity_union_pay_union_coupon_list_detail:
                // An item count of 3 means the list is collapsed. A click then expands it to all
                // codes and swaps the arrow; any other count collapses it back to 3. For example,
                // with 5 codes the counts go 3, 5, 3.
                moreImgUsableUnionCouponUnionPayCouponListDetailActivity.setImageResource(unionPayCouponListDetailUsableAdapter.getItemCount() == 3 ? R.drawable.city_dropdown_unfold : R.drawable.city_dropdown_normal);
                unionPayCouponListDetailUsableAdapter.setItemCount(unionPayCouponListDetailUsableAdapter.getItemCount() == 3 ? coupons.size() : 3);
                unionPayCouponListDetailUsableAdapter.notifyDataSetChanged();
                break;
            case R.id.activity_union_pay_union_coupon_list_detail:
                // Before the first successful response, couponDetailRes is null and the click does
                // nothing.
                if (couponDetailRes != null) {
                    CouponDetailResponse.ObjBean objBean = couponDetailRes.obj;
                    if (objBean != null) {
                        IntentUtils.startIntentForCoupon(this, "详情", objBean.goType, mAndroidOpenUrl, objBean.activityUrl, objBean.couponId, objBean.originalId, objBean.smallRoutineUrl, objBean.appleId, objBean.shareable, IntentUtils.couponDetail);
                    }
                }
                break;
            case R.id.get_activity_union_pay_union_coupon_list_detail:  //领取优惠券
                takeCoupon();
                break;
            case R.id.shop_more_activity_union_pay_union_coupon_list_detail:
                // Opens the full store list for this coupon, since this page shows at most two
                // stores.
                IntentUtils.startIntent(this, CouponUsableStoreActivity.class, "CouponUsableStore", couponId);
                break;
            case R.id.net_try_agin:   //重试
                couponDetail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here keeps onTimerFinish from calling couponDetail after the
        // activity is gone.
        addCouponPresenter.detachView();
        couponDetailPresenter.detachView();
        deleteMyCouponPresenter.detachView();
        sharePresenter.detachView();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the left-icon path so hardware back also reports a received coupon. Both
        // branches still let super handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mHaveReceived) {
                setResult(RESULT_OK);
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 申请电话权限
     */
    private void applyPhonePermission(String phone) {
        // Stored before the permission check, because when the check defers the call, only
        // onRequestPermissionsResult can dial it later.
        mPendingPhone = phone;
        // The snackbar is saved in a field so onRequestPermissionsResult can dismiss it. If the
        // check returns true the call is skipped for now and placed once the permission is
        // granted.
        if (RequestPermissionsUtils.checkPermissionCallPhone(this, snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content)))) {
            return;
        }
        call(phone);
    }

    /**
     * 跳转电话
     */
    private void call(String phone) {
        // Checks the CALL_PHONE permission again and returns without feedback if it is missing, so
        // ACTION_CALL is only started with the permission held.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The snackbar is dismissed for any request code and any outcome.
        if (snackbar != null)
            snackbar.dismiss();
        if (requestCode == CALL_PHONE) {
            // An empty grantResults array counts as a denial and shows the settings toast, the
            // same as an explicit refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (null != mPendingPhone) {
                    call(mPendingPhone);
                }
            } else {
                ToastUtils.showToast("电话权限被禁止，请重新设置");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 是否存在安装的第三方
     */
    private boolean install(SHARE_MEDIA platform) {
        // Asks the share SDK whether the given platform's app is installed on the device.
        return UMShareAPI.get(this).isInstall(this, platform);
    }

    /**
     * 显示错误界面
     */
    @Override
    public void showOrHideErrorView(boolean isError) {
        // Shows the network error layout with its retry button, or hides it.
        if (isError) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    /**
     * 优惠券分享
     */
    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        // Only a successful response is passed to ShareUtils.shareBack; a failed one is dropped
        // without a message.
        if (shareResponse.success) {
            ShareUtils.shareBack(this, shareResponse.obj);
        }
    }

    /**
     * 添加优惠券
     */
    @Override
    public void refreshAddCouponView(AddCouponResponse addCouponResponse) {
        // On success the page marks the coupon as received, scrolls to the top and reloads, so the
        // button text and code list reflect the new coupon. On failure the server message is
        // shown, or a fixed text if it is empty.
        if (addCouponResponse.success) {
            ToastUtils.showToast("领取成功!");
            mHaveReceived = true;
            mScrollView.post(new Runnable() {
                public void run() {
                    mScrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
            couponDetail();

        } else {
            if (!TextUtils.isEmpty(addCouponResponse.message)) {
                ToastUtils.showToast(addCouponResponse.message);
            } else {
                ToastUtils.showToast("领取优惠券失败，请稍后重试！");
            }
        }
    }

    /**
     * 删除优惠券
     */
    @Override
    public void refreshDeleteMyCouponView(DeleteMyCouponResponse deleteMyCouponResponse) {
        // Only a successful delete reloads the list; a failed one leaves the page unchanged and
        // shows nothing.
        if (deleteMyCouponResponse.success) {
            couponDetail();
        }
    }

    /**
     * 优惠券详情
     */
    @Override
    public void refreshCouponDetailView(final CouponDetailResponse couponDetailResponse) {
        // Rebuilds the whole page from one response. Lists and visibility are reset each time,
        // because the same views are reused on every reload.
        if (couponDetailResponse.success) {
            couponDetailRes = couponDetailResponse;
            // All four lists are emptied first, so repeated reloads never stack old entries on top
            // of new ones.
            coupons.clear();
            storeInfoVoList.clear();
            usableCoupons.clear();
            usedCoupons.clear();
            if (couponDetailResponse.obj.myUnionPayCouponVoList != null && couponDetailResponse.obj.myUnionPayCouponVoList.size() > 0) {
                for (int i = 0; i < couponDetailResponse.obj.myUnionPayCouponVoList.size(); i++) {
                    // Status 0 goes to the usable list and any other status goes to the used list.
                    // For statuses 1, 0, 2, 0 the shown order is the second, fourth, first, then
                    // third entry.
                    if (couponDetailResponse.obj.myUnionPayCouponVoList.get(i).status == 0) {
                        usableCoupons.add(couponDetailResponse.obj.myUnionPayCouponVoList.get(i));
                    } else {
                        usedCoupons.add(couponDetailResponse.obj.myUnionPayCouponVoList.get(i));
                    }
                }
            }
            coupons.addAll(usableCoupons);
            coupons.addAll(usedCoupons);
            if (coupons.size() > 0) {
                // The expand row only appears with more than three codes, so the toggle in onClick
                // is only reachable then.
                moreUsableUnionCouponUnionPayCouponListDetailActivity.setVisibility(coupons.size() > 3 ? View.VISIBLE : View.GONE);
                swipeRecyclerUnionCouponCodeUnionPayCouponListDetailActivity.setVisibility(View.VISIBLE);
                unionPayCouponListDetailUsableAdapter.notifyDataSetChanged();
            } else {
                swipeRecyclerUnionCouponCodeUnionPayCouponListDetailActivity.setVisibility(View.GONE);
            }
            GlideUtils.loadImage(this, couponDetailResponse.obj.couponPicUrl, imgUnionPayCouponListDetailActivity);
            // A new listener is set on each reload, so the preview always opens the picture URL of
            // the latest response.
            imgUnionPayCouponListDetailActivity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePreview.getInstance().setContext(UnionPayCouponListDetailActivity.this).setImage(couponDetailResponse.obj.couponPicUrl).start();
                }
            });
            if (StringUtils.isNotEmpty(couponDetailResponse.obj.conditionValue)) {
                textUnionPayCouponListDetailActivity.setVisibility(View.VISIBLE);
                textUnionPayCouponListDetailActivity.setText(couponDetailResponse.obj.conditionValue);
            } else {
                textUnionPayCouponListDetailActivity.setVisibility(View.GONE);
            }
            // When the coupon can be received, the label depends on whether the user already holds
            // codes: take more versus take. Otherwise it shows the already-taken label and
            // background.
            if (couponDetailResponse.obj.canReceive == true) {
                if (couponDetailResponse.obj.myUnionPayCouponVoList != null && couponDetailResponse.obj.myUnionPayCouponVoList.size() > 0) {
                    getUnionPayCouponListDetailActivity.setText(R.string.coupon_take_more);
                } else {
                    getUnionPayCouponListDetailActivity.setText(R.string.coupon_take);
                }
                getUnionPayCouponListDetailActivity.setBackgroundResource(R.drawable.coupon_have_not_taken_bg);
            } else {
                getUnionPayCouponListDetailActivity.setText(R.string.coupon_have_token);
                getUnionPayCouponListDetailActivity.setBackgroundResource(R.drawable.coupon_have_taken_bg);
            }
            if (couponDetailResponse.obj.storeInfoVoList != null && couponDetailResponse.obj.storeInfoVoList.size() > 0) {
                shopUnionPayCouponListDetailActivity.setVisibility(View.VISIBLE);
                // At most two stores are copied; for 5 stores only the first 2 are listed and the
                // rest are reached through the more link.
                if (couponDetailResponse.obj.storeInfoVoList.size() > 2) {
                    for (int i = 0; i < 2; i++) {
                        storeInfoVoList.add(couponDetailResponse.obj.storeInfoVoList.get(i));
                    }
                } else {
                    storeInfoVoList.addAll(couponDetailResponse.obj.storeInfoVoList);
                }
                unionPayCouponListDetailShopAdapter.notifyDataSetChanged();
            } else {
                shopUnionPayCouponListDetailActivity.setVisibility(View.GONE);
            }
            share.setVisibility(couponDetailResponse.obj.shareable ? View.VISIBLE : View.GONE);
            // An empty buttonName keeps whatever text the button already had.
            if (StringUtils.isNotEmpty(couponDetailResponse.obj.buttonName)) {
                unionPayCouponListDetailActivity.setText(couponDetailResponse.obj.buttonName);
            }
            // activityMask alone decides whether the activity button is shown.
            unionPayCouponListDetailActivity.setVisibility(couponDetailResponse.obj.activityMask ? View.VISIBLE : View.GONE);
            useScopeUnionPayCouponListDetailActivity.setText(couponDetailResponse.obj.trialObjectValue);
            // For sourceType unionpay the server's term text is shown. Otherwise the text before
            // the first space of the start and end times is joined with a tilde, so start "d1
            // 10:00:00" and end "d2 23:59:59" give "d1~d2".
            useDtaeUnionPayCouponListDetailActivity.setText(couponDetailResponse.obj.sourceType.equals("unionpay") ? couponDetailResponse.obj.termDescription : (couponDetailResponse.obj.startTime.split(" ")[0] + "~" + couponDetailResponse.obj.endTime.split(" ")[0]));
            useWayUnionPayCouponListDetailActivity.setText(couponDetailResponse.obj.useWay);
            // The scene title and text are shown or hidden together, depending on whether useScene
            // is empty.
            if (StringUtils.isNotEmpty(couponDetailResponse.obj.useScene)) {
                useSceneUnionPayCouponListDetailActivityTitle.setVisibility(View.VISIBLE);
                useSceneUnionPayCouponListDetailActivity.setVisibility(View.VISIBLE);
                useSceneUnionPayCouponListDetailActivity.setText(couponDetailResponse.obj.useScene);
            } else {
                useSceneUnionPayCouponListDetailActivityTitle.setVisibility(View.GONE);
                useSceneUnionPayCouponListDetailActivity.setVisibility(View.GONE);
            }
            // The usage-way title and text follow the same rule, based on useWay.
            if (StringUtils.isNotEmpty(couponDetailResponse.obj.useWay)) {
                useWayUnionPayCouponListDetailActivityTitle.setVisibility(View.VISIBLE);
                useWayUnionPayCouponListDetailActivity.setVisibility(View.VISIBLE);
                useWayUnionPayCouponListDetailActivity.setText(couponDetailResponse.obj.useWay);
            } else {
                useWayUnionPayCouponListDetailActivityTitle.setVisibility(View.GONE);
                useWayUnionPayCouponListDetailActivity.setVisibility(View.GONE);
            }
            // The config drives the Android open URL and the refill countdown; without it the
            // countdown is hidden.
            CouponDetailResponse.ObjBean.DiscountCouponConfig discountCouponConfig = couponDetailResponse.obj.discountCouponConfig;
            if (discountCouponConfig != null) {
                mAndroidOpenUrl = discountCouponConfig.getAndroidOpenUrl();
                // The countdown appears only for a positive unit. Any earlier timer is cancelled
                // first, so only one timer is running and only one reload fires when it ends.
                if (couponDetailResponse.obj.discountCouponConfig.getUnit() > 0) {
                    mCouponDetailCountDown.setVisibility(View.VISIBLE);
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    // unit is multiplied by 1000 before being passed to StringUtils.countDown.
                    mCountDownTimer = StringUtils.countDown(couponDetailResponse.obj.discountCouponConfig.getUnit() * 1000, new StringUtils.OnItemListener() {
                        @Override
                        public void onTick(String data, String hour, String min, String seconds) {
                            // The remaining count comes from the response captured when the timer
                            // was made. It stays fixed on every tick until a reload builds a new
                            // timer.
                            mCouponDetailCountDown.setText(String.format(Locale.getDefault(), "当前剩余%d张，距离下次发放剩余%s:%s:%s", couponDetailResponse.obj.discountCouponConfig.getRemainingNumber(), hour, min, seconds));
                        }

                        @Override
                        public void onTimerFinish() {
                            // When the countdown ends, the page reloads; the new response starts
                            // another timer if its unit is still positive.
                            couponDetail();
                        }
                    });
                    mCountDownTimer.start();
                    // With a countdown, a receivable coupon's button is enabled only while
                    // remaining is above 0. With remaining 0 it is disabled and takes the taken
                    // background, though its label still invites taking.
                    if (couponDetailResponse.obj.canReceive) {
                        if (couponDetailResponse.obj.discountCouponConfig.getRemainingNumber() > 0) {
                            getUnionPayCouponListDetailActivity.setEnabled(true);
                            getUnionPayCouponListDetailActivity.setBackgroundResource(R.drawable.coupon_have_not_taken_bg);
                        } else {
                            getUnionPayCouponListDetailActivity.setEnabled(false);
                            getUnionPayCouponListDetailActivity.setBackgroundResource(R.drawable.coupon_have_taken_bg);
                        }
                    }
                } else {
                    mCouponDetailCountDown.setVisibility(View.GONE);
                }
            } else {
                mCouponDetailCountDown.setVisibility(View.GONE);
            }
        } else {
            // On an unsuccessful response the share icon is hidden and the previously shown
            // content stays as it was.
            error.setVisibility(View.INVISIBLE);
            share.setVisibility(View.GONE);
        }
    }

    /**
     * 优惠券详情
     */
    private void couponDetail() {
        // appPathDuplicateRemoval is called with disc00 before the stored app path is read, so the
        // jf value sent is the one read after that call.
        Constant.appPathDuplicateRemoval(this, "disc00");
        HashMap<String, Object> m = new HashMap<>();
        m.put("couponId", couponId);
        m.put("jf", SharedPreferencesUtils.getAppPath(this));
        // The response arrives in refreshCouponDetailView, which rebuilds the page.
        couponDetailPresenter.loadStart(m);
    }

    /**
     * 领取优惠券
     */
    private void takeCoupon() {
        // A guest is sent to the login page instead of receiving; nothing is requested for them.
        Boolean isLogin = SharedPreferencesUtils.getInstance(this).isuserlogin(this);
        if (isLogin) {
            addCoupon();
        } else {
            IntentUtils.startIntent(this, LoginActivity.class);
        }

    }

    /**
     * 添加优惠券
     */
    private void addCoupon() {
        // Only the coupon id is sent; the outcome is handled in refreshAddCouponView.
        HashMap<String, Object> addCoupon = new HashMap<>();
        addCoupon.put("couponId", couponId);
        addCouponPresenter.loadStart(addCoupon);
    }

    /**
     * 删除优惠券
     */
    private void deleteCoupon(String receiveId) {
        // The user token and the code's receive id identify which held code to delete; the outcome
        // is handled in refreshDeleteMyCouponView.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("token", SharedPreferencesUtils.getToken(this));
        maps.put("memberCouponId", receiveId);
        deleteMyCouponPresenter.loadStart(maps);
    }
}
