/*
 * Shows a coupon zone screen with a banner, a horizontal row of country tabs, and a vertical list
 * of malls and their coupons for the selected tab. All of it is filled from one response of
 * MoreCouponListPresenter. initData wires the banner and both adapters, then checks location
 * permission, so loading starts either at once or when the permission result returns.
 * loadMoreCouponData builds the request from the last known location and from the filter mode in
 * type; the search screen, the country/city picker and the cancel button change that mode and then
 * reload. refreshMoreCouponListView flattens each mall's grouped coupons and shows the tab at
 * LastPosition. Claiming a coupon goes through AddCouponPresenter, and refreshAddCouponView
 * updates the count text of the row that was clicked.
 */
package com.hh.DG11.home.morecouponlist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.coupondetail.addcoupon.model.AddCouponResponse;
import com.hh.DG11.home.coupondetail.addcoupon.presenter.AddCouponPresenter;
import com.hh.DG11.home.coupondetail.addcoupon.view.IAddCouponView;
import com.hh.DG11.home.morecouponlist.adapter.CountryCouponListActivityAdapter;
import com.hh.DG11.home.morecouponlist.adapter.CouponListActivityAdapter;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.home.morecouponlist.presenter.MoreCouponListPresenter;
import com.hh.DG11.home.morecouponlist.view.IMoreCouponListView;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListDetailActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多优惠列表
 */
public class MoreCouponListActivity extends BaseActivity implements IMoreCouponListView<CouponAreaResBean>, IAddCouponView<AddCouponResponse> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.coupon_banner)
    Banner couponBanner;
    @BindView(R.id.country_coupon_list_tab)
    RecyclerView countryCouponListTab;
    @BindView(R.id.country_coupon_list)
    RecyclerView countryCouponList;
    @BindView(R.id.coupon_refresh)
    SmartRefreshLayout couponRefresh;
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.empty_coupon_search)
    LinearLayout emptySearchLayout;
    @BindView(R.id.coupon_area_search_layout_hint)
    TextView searchLayoutHint;

    /**
     * Sends the list request and calls back refreshMoreCouponListView, showOrHideLoading and
     * showOrHideErrorView on this activity.
     */
    private MoreCouponListPresenter moreCouponListPresenter;
    /**
     * Sends the claim request built in getCoupon; its answer arrives in refreshAddCouponView.
     */
    private AddCouponPresenter mAddCouponPresenter;

    /**
     * Holds the same list handed to the banner, so a banner position can be used directly as an
     * index into it for analytics and navigation.
     */
    private List<CouponAreaResBean.ObjBean.CouponBannerListBean> mBannerList;
    private CountryCouponListActivityAdapter mCountryCouponListActivityAdapter;
    private CouponListActivityAdapter mCouponListAdapter;
    /**
     * Country id of the shown tab, passed to the country picker as its starting selection; it is
     * only overwritten while isSaveCountryId is true.
     */
    private String mCountryId;
    private final static int START_SEARCH_CODE = 1;
    private final static int START_ADDRESS_CODE = 2;
    /**
     * Request code for the login screen opened when a guest taps a coupon button; any return from
     * it reloads the list.
     */
    private final static int LOGIN_AFTER_GET_COUPON_LIST = 1000;
    /**
     * Request code for coupon detail screens opened from a row body.
     */
    private final static int HOME_MORE_TO_COUPONDETAIL = 2000;
    private CustomProgressDialog dialog;

    private SharedPreferencesUtils share;

    /**
     * Seeded from saved preferences; loadMoreCouponData refreshes the saved values but reads the
     * live location for the request, not these fields.
     */
    String locLongitude = "", locLatitude = "";
    String searchWord = "";

    /**
     * Comma-joined country ids and the city id chosen in the picker; they are sent only when type
     * is 2 or 3 respectively.
     */
    StringBuilder countryIdsParam = new StringBuilder(), cityIdParam = new StringBuilder();
    private int type = 0;   //0是默认，1是搜索，2是选择国家，3是选择城市
    /**
     * LastPosition is the country tab to show after a reload; the three indexes echo the picker's
     * selection back to it when it is reopened, with -1 meaning none chosen.
     */
    private int LastPosition = 0, mCurrentContinent = 0, mCurrentCountry = -1, mCityIndex = -1;

    /**
     * Kept so it can be dismissed once the permission dialog has been answered.
     */
    private Snackbar snackbar;
    /**
     * Cleared when the country picker is opened; after that, tab clicks and reloads here no longer
     * overwrite mCountryId.
     */
    private boolean isSaveCountryId = true;

    private TextView mCouponGetNumText;  //选中使用的优惠券领取数量控件
    /**
     * Count read from the clicked coupon before a claim request; on success the text shows this
     * value plus one.
     */
    private int mCouponGetNumCount;  //领取优惠券数量。

    @Override
    public int getLayoutID() {
        return R.layout.more_coupon_list_activity;
    }

    @Override
    public void initData() {
        // Called first in initData with this screen's fixed tag string.
        Constant.appPathDuplicateRemoval(MoreCouponListActivity.this, "disc00ho");
        // Presenters are created before any load can start, because checkSelfPermissionDialog at
        // the end of this method may call loadMoreCouponData at once.
        moreCouponListPresenter = new MoreCouponListPresenter(this);
        mAddCouponPresenter = new AddCouponPresenter(this);
        share = SharedPreferencesUtils.getInstance(this);
        locLongitude = SharedPreferencesUtils.getLocLongitude();
        locLatitude = SharedPreferencesUtils.getLocLatitude();
        /*更多优惠不使用下拉刷新，只使用加载更多*/
        couponRefresh.setEnableRefresh(false);

        // The banner starts with an empty list; refreshMoreCouponListView supplies the real items
        // through setDatas, and the loop time is in milliseconds.
        couponBanner.setLoopTime(4000)
                .isAutoLoop(true)
                .setAdapter(new BannerImageAdapter<CouponAreaResBean.ObjBean.CouponBannerListBean>(new ArrayList<>()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, CouponAreaResBean.ObjBean.CouponBannerListBean data, int position, int size) {
                        //图片加载自己实现
                        GlideUtils.loadImage(MoreCouponListActivity.this, data.getPic(), holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(this), true)
                .setIndicatorGravity(1)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // The banner can fire page callbacks before any data has arrived, so the
                        // list is checked before it is indexed.
                        if (mBannerList != null && mBannerList.size() > 0) {
                            if (StringUtils.isNotEmpty(mBannerList.get(position).getGoValue())) {
                                // Logs an exposure event, tagged with the banner's target value
                                // when one is present.
                                MobclickAgent.onEvent(MoreCouponListActivity.this, "Coupons_banner_exposure", mBannerList.get(position).getGoValue());
                            } else {
                                MobclickAgent.onEvent(MoreCouponListActivity.this, "Coupons_banner_exposure");
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                .setOnBannerListener((data, position) -> {
                    // Clicks are ignored until a response has filled mBannerList.
                    if (mBannerList != null && mBannerList.size() > 0) {
                        if (StringUtils.isNotEmpty(mBannerList.get(position).getId())) {
                            MobclickAgent.onEvent(MoreCouponListActivity.this, "Coupons_banner_click", mBannerList.get(position).getId());
                        } else {
                            MobclickAgent.onEvent(MoreCouponListActivity.this, "Coupons_banner_click");
                        }
                        // Hands all routing fields of the clicked banner to IntentUtils, which
                        // picks the destination from the go type; the type is turned into a string
                        // by concatenation.
                        IntentUtils.startIntentForType(MoreCouponListActivity.this, mBannerList.get(position).getTitle(), mBannerList.get(position).getGoType() + "", mBannerList.get(position).getGoValue(), mBannerList.get(position).getId(), mBannerList.get(position).isShareable(), IntentUtils.couponSpecial);
                    }
                });

        //国家
        mCountryCouponListActivityAdapter = new CountryCouponListActivityAdapter(this, new ArrayList<>());
        countryCouponListTab.setAdapter(mCountryCouponListActivityAdapter);
        // Switching tabs swaps the lower list to that country's malls and remembers the tab so a
        // later reload returns to it.
        mCountryCouponListActivityAdapter.setOnItemClickListener((p, countryId, couponBeans) -> {
            if (isSaveCountryId) {
                mCountryId = countryId;
            }
            LastPosition = p;
            mCouponListAdapter.addAllDatas(couponBeans);
        });

        //商城
        mCouponListAdapter = new CouponListActivityAdapter();
        countryCouponList.setAdapter(mCouponListAdapter);
        mCouponListAdapter.setOnItemClickListener(new CouponListActivityAdapter.OnItemClickListener() {
            // Handles the claim/use button of a row: guests are sent to log in, an already claimed
            // coupon is opened, and otherwise a claim request is sent.
            @Override
            public void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean, Button getCouponBtn, TextView couponGetNum) {
                //判断登录
                if (!share.isuserlogin(MoreCouponListActivity.this)) {
                    // The coupon is not claimed after login; the list is reloaded in
                    // onActivityResult so received states come back from the server.
                    startActivityForResult(new Intent(MoreCouponListActivity.this, LoginActivity.class), LOGIN_AFTER_GET_COUPON_LIST);
                } else {
                    String mCouponId = couponVoListBean.getCouponId();
                    String couponName = couponVoListBean.getCouponName();

                    if (StringUtils.isNotEmpty(mCouponId)) {
                        MobclickAgent.onEvent(MoreCouponListActivity.this, "home_couponList_coupon_click", mCouponId);
                    } else {
                        MobclickAgent.onEvent(MoreCouponListActivity.this, "home_couponList_coupon_click");
                    }

                    // Counts as already claimed when the bean's flag is set or the button already
                    // shows the bean's collected label.
                    if (couponVoListBean.isHaveReceived() || getCouponBtn.getText().equals(couponVoListBean.getCouponButtonCollected())) {
                        //去使用
                        Bundle bundle = new Bundle();
                        bundle.putString("couponId", mCouponId);


                        // An isSkipDetail of 0 jumps straight to the coupon's own target through
                        // startIntentCoupon instead of a detail screen.
                        if (couponVoListBean.getIsSkipDetail() == 0) {
                            startIntentCoupon(couponVoListBean);

                        } else {
                            // A group coupon (isGroup 1) opens the mall coupon list with the
                            // coupon's id and name.
                            if (couponVoListBean.getIsGroup() == 1) {
                                bundle.putString("couponName", couponName);
                                IntentUtils.startIntent(MoreCouponListActivity.this, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
                            } else {
                                // Coupons of this source type have their own detail screen, which
                                // takes only the id; every other coupon opens CouponDetailActivity
                                // with the bundle.
                                if (couponVoListBean.getSourceType().equals("unionpay")) {
                                    IntentUtils.startIntent(MoreCouponListActivity.this, UnionPayCouponListDetailActivity.class, "UnionPayCouponListDetail", mCouponId);
                                } else {
                                    IntentUtils.startIntent(MoreCouponListActivity.this, CouponDetailActivity.class, "couponDetail", bundle);
                                }
                            }
                        }

                    } else {
                        //领取
                        getCoupon(mCouponId);
                        // The row's count view and current count are kept so refreshAddCouponView
                        // can show the new number; these fields are set after the request is
                        // started.
                        mCouponGetNumText = couponGetNum;
                        mCouponGetNumCount = couponVoListBean.getCouponReceiveCount();
                    }
                }

            }

            @Override
            public void onItemViewClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean, Button getCouponBtn, TextView couponGetNum) {

                String mCouponId = couponVoListBean.getCouponId();
                String couponName = couponVoListBean.getCouponName();

                if (StringUtils.isNotEmpty(mCouponId)) {
                    MobclickAgent.onEvent(MoreCouponListActivity.this, "home_couponList_coupon_click", mCouponId);
                } else {
                    MobclickAgent.onEvent(MoreCouponListActivity.this, "home_couponList_coupon_click");
                }

                //准备跳转详情
                Bundle bundle = new Bundle();
                bundle.putString("couponId", mCouponId);

                if (couponVoListBean.getIsSkipDetail() == 0) {
                    startIntentCoupon(couponVoListBean);
                } else {
                    if (couponVoListBean.getIsGroup() == 1) {
                        bundle.putString("couponName", couponName);
                        IntentUtils.startIntent(MoreCouponListActivity.this, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
                    } else {
                        // Captured so that a claim made from the detail screen has this row as its
                        // target.
                        mCouponGetNumText = couponGetNum;
                        mCouponGetNumCount = couponVoListBean.getCouponReceiveCount();

                        if (couponVoListBean.getSourceType().equals("unionpay")) {
                            /*去银联优惠券详情*/
                            Intent intent = new Intent(MoreCouponListActivity.this, UnionPayCouponListDetailActivity.class);
                            intent.putExtra("UnionPayCouponListDetail", mCouponId);
                            // Tells the detail screen whether the coupon is already claimed; it is
                            // opened for a result with HOME_MORE_TO_COUPONDETAIL.
                            intent.putExtra("backAddCoupon", couponVoListBean.isHaveReceived());
                            startActivityForResult(intent, HOME_MORE_TO_COUPONDETAIL);
                        } else {
                            /*跳传统优惠券详情*/
                            bundle.putBoolean("backAddCoupon", couponVoListBean.isHaveReceived());
                            Intent intent = new Intent(MoreCouponListActivity.this, CouponDetailActivity.class);
                            intent.putExtra("couponDetail", bundle);
                            startActivityForResult(intent, HOME_MORE_TO_COUPONDETAIL);
                        }
                    }
                }
            }
        });

        // Runs last, once the presenters and adapters exist, because it may trigger the first
        // load.
        checkSelfPermissionDialog();
    }

    @Override
    public void initView() {
        titleText.setText("优惠券专区");

        // When the caller passes a search word, the first load is made in search mode.
        String couponSearch = getIntent().getStringExtra("CouponSearch");
        if (!TextUtils.isEmpty(couponSearch)) {
            searchWord = couponSearch;
            type = 1;
        }

        //国家横向显示
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        countryCouponListTab.setLayoutManager(layoutManager);
        //上下显示
        countryCouponList.setLayoutManager(new LinearLayoutManager(MoreCouponListActivity.this));

        // Created here but only shown or dismissed by showOrHideLoading.
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*登录后在领取优惠券列表*/
        if (requestCode == LOGIN_AFTER_GET_COUPON_LIST) {
            // Runs for any result code, so returning from login without logging in also reloads.
            loadMoreCouponData();
        }

        if (requestCode == START_SEARCH_CODE && resultCode == RESULT_OK) {
            // Without data there is no search word, so the mode and the list stay as they were.
            if (data == null) {
                return;
            }
            type = 1;
            searchWord = data.getStringExtra("searchWord");
            searchLayoutHint.setText(searchWord);
            loadMoreCouponData();

        } else if (requestCode == START_ADDRESS_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker's indexes are stored to be handed back to it on its next launch; the
                // defaults 0, -1 and -1 match the reset state.
                mCurrentContinent = data.getIntExtra("ContinentIndex", 0);
                mCurrentCountry = data.getIntExtra("CountryIndex", -1);
                mCityIndex = data.getIntExtra("CityIndex", -1);

                ArrayList<String> countryIds = data.getStringArrayListExtra("countryIds");
                String cityIds = data.getStringExtra("cityId");

                // Fresh builders ensure ids from the previous selection are never appended to.
                countryIdsParam = new StringBuilder();
                cityIdParam = new StringBuilder();

                if (countryIds != null) {
                    // Joins the ids with commas, leaving none after the last; for ["a","b","c"]
                    // the parameter becomes "a,b,c".
                    for (String countryId : countryIds) {
                        countryIdsParam.append(countryId);
                        if (!countryIds.get(countryIds.size() - 1).equals(countryId)) {
                            countryIdsParam.append(",");
                        }
                    }
                    // A country list takes priority over a city id, and neither one resets the
                    // search hint back to its default.
                    type = 2;
                } else if (cityIds != null) {
                    cityIdParam.append(cityIds);
                    type = 3;
                } else {
                    type = 0;
                    searchLayoutHint.setText("搜索地区或商场或优惠内容");
                }

            } else {
                countryIdsParam = new StringBuilder();
                cityIdParam = new StringBuilder();
            }
            // Reloads whenever the picker returns OK, even with no data.
            loadMoreCouponData();

        }
    }

    @OnClick({R.id.left_icon, R.id.country_coupon_more, R.id.coupon_area_search_layout_view, R.id.coupon_area_search_cancel_text, R.id.net_try_agin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.country_coupon_more:
                // From here on, a reload keeps the id passed to the picker instead of replacing it
                // with the shown tab's id.
                isSaveCountryId = false;

                Intent intent = new Intent(MoreCouponListActivity.this, CouponCountryActivity.class);
                intent.putExtra("countryId", mCountryId);
                intent.putExtra("ContinentIndex", mCurrentContinent);
                intent.putExtra("CountryIndex", mCurrentCountry);
                intent.putExtra("CityIndex", mCityIndex);

                startActivityForResult(intent, START_ADDRESS_CODE);
                break;
            case R.id.coupon_area_search_layout_view:
                // A confirmed search comes back through onActivityResult with START_SEARCH_CODE.
                startActivityForResult(new Intent(MoreCouponListActivity.this, SearchCouponActivity.class), START_SEARCH_CODE);
                break;
            case R.id.coupon_area_search_cancel_text:
                // Drops any search or area filter and resets the picker indexes to their starting
                // values, but leaves the id builders as they are; with type 0 they are not sent.
                type = 0;
                searchLayoutHint.setText("搜索地区或商场或优惠内容");
                mCurrentContinent = 0;
                mCurrentCountry = -1;
                mCityIndex = -1;
                loadMoreCouponData();
                break;
            case R.id.net_try_agin:
                // Retry button of the network error layout; it repeats the last request mode.
                loadMoreCouponData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the banner's auto loop before the activity goes away.
        if (couponBanner != null) {
            couponBanner.stop();
        }

        // A dialog still showing when its activity is destroyed would leak its window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // Both presenters are detached before the base class is destroyed.
        moreCouponListPresenter.detachView();
        mAddCouponPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The rationale snackbar is removed whatever the answer was.
        if (snackbar != null) {
            snackbar.dismiss();
        }

        if (requestCode == RequestPermissionsUtils.REQUEST_LOCATION) {
            // Loads for the location request code whether permission was granted or not;
            // loadMoreCouponData checks the grant itself.
            loadMoreCouponData();
        }
    }

    //检查定位权限
    private void checkSelfPermissionDialog() {
        String message = "推荐距离当前位置最近的国家商城优惠信息";
        // The snackbar is attached to the activity's content view so the permission helper can
        // show the rationale message on it.
        snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content));
        boolean b = RequestPermissionsUtils.checkPermissionLocation(this, message, snackbar);
        // When the helper returns false, data loads immediately; otherwise loading waits for
        // onRequestPermissionsResult.
        if (!b) {
            loadMoreCouponData();
        }
    }

    //加载优惠券数据
    private void loadMoreCouponData() {
        HashMap<String, Object> map = new HashMap<>();

        //有定位权限时取最近一次的位置，否则传空经纬度
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Uses only the network provider's cached fix; when it is null, no lng or lat keys are
            // added at all.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                double latitude = location.getLatitude();   //纬度
                double longitude = location.getLongitude(); //经度
                // The fix is also saved so other screens can read the latest coordinates.
                SharedPreferencesUtils.getInstance(MoreCouponListActivity.this).setLocLatitude(String.valueOf(latitude));
                SharedPreferencesUtils.getInstance(MoreCouponListActivity.this).setLocLongitude(String.valueOf(longitude));
                map.put("lng", String.valueOf(longitude));
                map.put("lat", String.valueOf(latitude));
            }

        } else {
            map.put("lng", "");
            map.put("lat", "");
        }

        switch (type) {
            case 0:  //默认
                break;
            case 1:  //搜索
                map.put("searchWord", searchWord);
                break;
            case 2:  //选择国家
                // The builder object itself goes into the map, not a String.
                map.put("countryIds", countryIdsParam);
                break;
            case 3:  //选择城市
                map.put("cityId", cityIdParam);
                break;
        }
        // The presenter reports back through showOrHideLoading, showOrHideErrorView and
        // refreshMoreCouponListView.
        moreCouponListPresenter.loadStart(map);
    }

    /* ******************************************* 更多优惠列表界面显示 ****************************************** */

    @Override
    public void showOrHideErrorView(boolean isError) {
        if (isError) {
            networkErrLayout.setVisibility(View.VISIBLE);
        } else {
            networkErrLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean show) {
        if (show) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void refreshMoreCouponListView(CouponAreaResBean couponAreaResBean) {
        // A failed response leaves the current lists on screen and shows the empty layout over
        // them.
        if (couponAreaResBean.isSuccess()) {
            if (couponAreaResBean.getObj().getCouponBannerList() != null && couponAreaResBean.getObj().getCouponBannerList().size() > 0) {
                // Sizes the banner from the first image only: with a 1080-px-wide screen and a
                // 750x300 image, the height becomes 1080 * 300 / 750 = 432.
                GlideUtils.getWidthHeigthByGlide(this, couponAreaResBean.getObj().getCouponBannerList().get(0).getPic(), new GlideUtils.OnImageWidthHeigthCallBack() {
                    @Override
                    public void backWH(int w, int h) {

                        ViewGroup.LayoutParams lp = couponBanner.getLayoutParams();
                        lp.width = DeviceUtils.getScreenWidth(MoreCouponListActivity.this);
                        lp.height = (int) (DeviceUtils.getScreenWidth(MoreCouponListActivity.this) * ((float) h / w));
                    }
                });
                couponBanner.setVisibility(View.VISIBLE);
                mBannerList = couponAreaResBean.getObj().getCouponBannerList();
                // The field and the banner share one list, so click and exposure positions match
                // the list items.
                couponBanner.setDatas(mBannerList);
                couponBanner.start();
            } else {
                couponBanner.setVisibility(View.GONE);
            }

            // The whole list comes in one response, so paging is finished and further load-more is
            // turned off.
            couponRefresh.finishLoadMore();
            couponRefresh.setNoMoreData(true);

            /*==========  更新国家、商城和优惠券  ==========*/
            List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean> countryCouponAreaVoList = couponAreaResBean.getObj().getCountryCouponAreaVoList();

            if (countryCouponAreaVoList != null && countryCouponAreaVoList.size() > 0) {
                // Flattens each mall's typed groups into the mall's own coupon list. For example,
                // groups A with two coupons and B with one coupon, plus an empty list, become A1,
                // A2, B1, with the A and B titles set on A1 and B1.
                for (CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean countryCouponAreaVoListBean : countryCouponAreaVoList) {
                    if (countryCouponAreaVoListBean.getCouponMallVoList() != null) {
                        for (CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean couponMallVoListBean : countryCouponAreaVoListBean.getCouponMallVoList()) {

                            if (couponMallVoListBean.getMallCouponTypeList() != null && couponMallVoListBean.getMallCouponTypeList().size() > 0) {

                                for (CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.MallCouponTypeListBean mallCouponTypeListBean : couponMallVoListBean.getMallCouponTypeList()) {
                                    // Groups that are null, empty, or start with a null coupon are
                                    // skipped whole.
                                    if (mallCouponTypeListBean != null && mallCouponTypeListBean.getCouponVoList() != null && mallCouponTypeListBean.getCouponVoList().size() > 0 && mallCouponTypeListBean.getCouponVoList().get(0) != null) {
                                        // Only the first coupon of a group carries the group's
                                        // title.
                                        mallCouponTypeListBean.getCouponVoList().get(0).setMallCouponTypeFirstTitle(mallCouponTypeListBean.getMallCouponType());

                                        if (couponMallVoListBean.getCouponVoList() == null) {
                                            // A mall with no direct coupon list gets an empty one
                                            // so the group coupons can be appended.
                                            couponMallVoListBean.setCouponVoList(new ArrayList<>());
                                        }

                                        couponMallVoListBean.getCouponVoList().addAll(mallCouponTypeListBean.getCouponVoList());
                                    }
                                }
                            }
                        }
                    }
                }

                mCountryCouponListActivityAdapter.addAllDatas(couponAreaResBean.getObj().getCountryCouponAreaVoList());

                // Keeps the previous tab when it still exists; e.g. tab 3 with only two countries
                // returned falls back to tab 0.
                if (LastPosition >= countryCouponAreaVoList.size()) {
                    LastPosition = 0;
                }
                CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean countryCouponAreaVoListBean = countryCouponAreaVoList.get(LastPosition);
                if (isSaveCountryId) {
                    mCountryId = countryCouponAreaVoListBean.getCountryId();
                }
                // Shows the malls of the chosen tab directly, because no tab click happens during
                // a reload.
                mCouponListAdapter.addAllDatas(countryCouponAreaVoListBean.getCouponMallVoList());

                emptySearchLayout.setVisibility(View.GONE);
            } else {
                // Both adapters are given null to clear them when no country is returned.
                mCountryCouponListActivityAdapter.addAllDatas(null);
                mCouponListAdapter.addAllDatas(null);
                emptySearchLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptySearchLayout.setVisibility(View.VISIBLE);
            ToastUtils.showToast("优惠券获取失败，请稍后重试！");
        }
    }

    /**
     * 领取优惠券接口返回数据展示
     *
     * @param addCouponResponse
     */
    @Override
    public void refreshAddCouponView(AddCouponResponse addCouponResponse) {
        // On success only the remembered row's count text changes; the coupon's received flag and
        // the button are left as they are.
        if (addCouponResponse.success) {  //添加优惠成功

            if (mCouponGetNumText != null) {
                // If the row's count was 9999 when it was clicked, the text becomes the 10000
                // form, "1.0w".
                mCouponGetNumText.setText(formatCouponGetNum(mCouponGetNumCount + 1));
            }
        } else {
            if (!TextUtils.isEmpty(addCouponResponse.message)) {
                ToastUtils.showToast(addCouponResponse.message);
            } else {
                ToastUtils.showToast("领取优惠券失败，请稍后重试！");
            }
        }
    }

    /**
     * 格式化已领取显示格式。
     */
    private String formatCouponGetNum(int getNum) {
        String couponGetNumHint;
        // Counts below 10000 are shown in full.
        if (getNum < 10000) {
            couponGetNumHint = "已领" + getNum;
        } else {
            // Larger counts are cut, not rounded, to one decimal in units of ten thousand: 12345
            // gives 1 and (2345 / 1000) = 2, so "1.2w".
            couponGetNumHint = "已领" + (getNum / 10000) + "." + (((getNum % 10000) / 1000)) + "w";  //保留一位小数。
        }
        return couponGetNumHint;
    }


    /**
     * 添加优惠券请求
     *
     * @param couponId 优惠券id。
     */
    private void getCoupon(String couponId) {
        HashMap<String, Object> couponMap = new HashMap<>();
        // The coupon id is the only request parameter; the id can be empty if the bean had none.
        couponMap.put("couponId", couponId);
        mAddCouponPresenter.loadStart(couponMap);
    }


    /**
     * 点击优惠券领取跳转到指定的商场。
     *
     * @param couponVoListBean
     */
    private void startIntentCoupon(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean) {
        // Empty strings fill two of the arguments; everything else is taken from the coupon,
        // including its mini-program URL, origin id and share flag.
        IntentUtils.startIntentForCoupon(MoreCouponListActivity.this, "", couponVoListBean.getGoType(), "", couponVoListBean.getActivityUrl(), couponVoListBean.getCouponId(), couponVoListBean.getOriginalId(), couponVoListBean.getSmallRoutineUrl(), couponVoListBean.getAppleId(), couponVoListBean.isShareable(), IntentUtils.couponSpecial);
    }

}
