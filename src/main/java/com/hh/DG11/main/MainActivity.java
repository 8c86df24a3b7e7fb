/*
 * Hosts the app's four main tabs in a pager that a radio group drives, and routes launch intents,
 * push extras and deep links. initData builds the pages, registers the JMLink callback, applies
 * the launching intent's tab index and replays any stored link URI; onNewIntent repeats that last
 * step for later intents. The link callback picks a target screen from the mw_mk parameter and, in
 * most branches, finishes this activity after starting it. Startup also asks the loading presenter
 * for version data, and network location fixes are reverse-geocoded on a worker thread and then
 * uploaded through the location presenter.
 */
package com.hh.DG11.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.jiguang.jmlinksdk.api.JMLinkAPI;
import cn.jiguang.jmlinksdk.api.JMLinkResponse;
import cn.jiguang.jmlinksdk.api.JMLinkResponseObj;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.destination.goodslist.LowestOrHighestGoodsListActivity;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.loading.model.LoadingResponse;
import com.hh.DG11.loading.presenter.LoadingPresenter;
import com.hh.DG11.loading.view.ILoadingView;
import com.hh.DG11.main.fragment.DestinationFragment;
import com.hh.DG11.main.fragment.HomeNewFragment;
import com.hh.DG11.main.fragment.NewMyFragment;
import com.hh.DG11.main.fragment.PriceComparisonFragment;
import com.hh.DG11.my.vipExchange.MyVipExchangeActivity;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.push.PushEumn;
import com.hh.DG11.secret.topic.activity.GoodCommentActivity;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.secret.topic.activity.TopicListDetailActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.location.model.UpDataLocationResponse;
import com.hh.DG11.utils.location.presenter.UpDataLocationPresenter;
import com.hh.DG11.utils.location.view.IUpDataLocationView;
import com.hh.DG11.utils.myview.NoScrollViewPager;
import com.hh.DG11.utils.webview.JMILinkBean;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.util.IInnerImageSetter;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 主页面Activity
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ILoadingView<LoadingResponse>, IUpDataLocationView<UpDataLocationResponse> {
    @BindView(R.id.activity_main_rg)
    RadioGroup rgMainActivity;
    @BindView(R.id.activity_main_vp)
    NoScrollViewPager vpMainActivity;

    /**
     * Position in this list is the tab index used by onCheckedChanged, getIntentKey and the radio
     * group's child order, so all three must stay in the same order.
     */
    private List<BaseFragment> fragmentList;
    /**
     * Time in ms of the last back press that only showed the exit toast; it starts at zero, so the
     * first press always lands in the toast branch.
     */
    private long firstTime;
    private LoadingPresenter mLoadingPresenter;
    /**
     * Kept as fields so getIntentKey can call these two pages directly.
     */
    private DestinationFragment mDestinationFragment;
    /**
     * Current page index 0..3, written both by tab clicks and by the launching intent's
     * "intentKey" extra.
     */
    private int intentKey;
    private LocationManager mLocationManager;
    private Geocoder mGeocoder;
    private UpDataLocationPresenter upDataLocationPresenter;
    private NewMyFragment mNewMyFragment;
    /**
     * Created in initView and handed out through getBuilder.
     */
    private TangramBuilder.InnerBuilder mBuilder;


    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset().init();
        rgMainActivity.setOnCheckedChangeListener(this);
        //初始化 Tangram
        TangramBuilder.init(this, new IInnerImageSetter() {
            @Override
            public <IMAGE extends ImageView> void doLoadImageUrl(@NonNull IMAGE view, String url) {
                // Tangram passes every image URL to Glide through GlideUtils.
                GlideUtils.loadImage(view.getContext(), url, view);
            }
        }, ImageView.class);
        mBuilder = TangramBuilder.newInnerBuilder(this);
        // When the agreement flag is not yet stored, the post-agreement setup runs on a background
        // thread, and the flag is written only after that setup returns, so later launches skip
        // this branch.
        if (!SharedPreferencesUtils.isAgreePolicy()) {
            //   用户同意隐私政策后，SDK再重新初始化
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getInstance().agreePolicyAfterinit();
                    SharedPreferencesUtils.getInstance(MainActivity.this).setAgreePolicy(true);
                }
            }).start();
        }
        // Updates are registered here and removed in onDestroy with the same listener.
        startLocationService();//开启定位服务
    }

    /**
     * Returns the builder created in initView; it is null if called before initView.
     */
    public TangramBuilder.InnerBuilder getBuilder() {
        return mBuilder;
    }


    @Override
    public void initData() {
        mDestinationFragment = new DestinationFragment();
        mNewMyFragment = new NewMyFragment();
        // Arrays.asList gives a fixed-size list; adding a tab means adding it here, adding a radio
        // button in the same position and a case in onCheckedChanged.
        fragmentList = Arrays.asList(new HomeNewFragment(),
                mDestinationFragment,
                new PriceComparisonFragment(),
                mNewMyFragment);
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };
        vpMainActivity.setAdapter(adapter);
        // With four pages and a limit of 4, no page is torn down when tabs change, so each
        // fragment keeps its state.
        vpMainActivity.setOffscreenPageLimit(4);
        /*处理极光URLScheme*/
        JMLinkAPI.getInstance().register(new JMLinkResponse() {
            @Override
            public void response(JMLinkResponseObj jmLinkResponseObj) {
                // Every JMLink result, including the replay started from getIntentKey, ends up in
                // JmiLinkRegisterInit.
                JmiLinkRegisterInit(jmLinkResponseObj);
            }
        });
        // Must run after the fragments exist, because a tab index of 1 or 3 calls into them.
        getIntentKey(getIntent());
        checkVersion();
    }

    /**
     * 检查版本是否需要更新
     */
    private void checkVersion() {
        // Results come back through refreshLoadingView; the presenter is detached in onDestroy.
        mLoadingPresenter = new LoadingPresenter(this);
        mLoadingPresenter.loadStart();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps each radio button to its page index; an unknown id leaves intentKey unchanged, so
        // the pager stays where it is.
        switch (checkedId) {
            case R.id.activity_main_rb_home://跳转到首页模块
                MobclickAgent.onEvent(this, "home_tab_click");
                intentKey = 0;
                break;
            case R.id.activity_main_rb_destination_mall://跳转到目的地模块
                MobclickAgent.onEvent(this, "destination_tab_click");
                intentKey = 1;
                break;
            case R.id.activity_main_rb_secret://跳转到社区模块
                MobclickAgent.onEvent(this, "community_tab_click");
                intentKey = 2;
                break;
            case R.id.activity_main_rb_my://跳转到我的模块
                MobclickAgent.onEvent(this, "me_tab_click");
                intentKey = 3;
                break;
            default:
                break;
        }
        // Switches only when the page differs, and without smooth scrolling so the jump is
        // immediate.
        if (vpMainActivity.getCurrentItem() != intentKey) {
            vpMainActivity.setCurrentItem(intentKey,false);
        }
    }

    @Override
    protected void onDestroy() {
        if (mLoadingPresenter != null) {
            mLoadingPresenter.detachView();
        }
        stopLocationService();//关闭定位服务
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {//回调返回
        // Forwarded first so the destination page sees results of permission requests it made,
        // then the default handling runs.
        if (mDestinationFragment != null) {
            mDestinationFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {

    }

    @Override
    public void refreshLoadingView(LoadingResponse loadingResponse) {
        // An update dialog needs three things: a successful response, compareVersion of the server
        // versionCode against the installed versionName returning exactly 1, and both a non-empty
        // description list and a download URL. The upgrade flag is passed through to the dialog
        // unchanged.
        if (loadingResponse.success) {//判断是否需要更新版本
            if (StringUtils.compareVersion(loadingResponse.obj.versionCode, MyApplication.packageInfo().versionName) == 1) {
                if (loadingResponse.obj.descList != null && loadingResponse.obj.descList.size() > 0 && !TextUtils.isEmpty(loadingResponse.obj.downLoadUrl)) {
                    DialogUtil.showVersionDialog(this, loadingResponse.obj.descList, loadingResponse.obj.downLoadUrl, loadingResponse.obj.upgrade);//显示自定义弹框
                }
            }
        }
    }

    @Override
    public void refreshUpDataLocationView(UpDataLocationResponse upDataLocationResponse) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Exit needs two back presses within 2000 ms. Example: firstTime 0, press at 10000 gives a
        // difference above 2000, so the toast shows, firstTime becomes 10000 and the key is
        // consumed; a press at 11500 gives 1500, so the session is reported, the activity finishes
        // and the event still falls through to super.
        long secondTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime > 2000) {
                ToastUtils.showToast("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                MobclickAgent.onKillProcess(this);//退出应用，为了方便统计
                finish();//退出应用
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getIntentKey(Intent intent) {
        // A missing extra means 0, the home tab.
        intentKey = intent.getIntExtra("intentKey", 0);
        // Only an index below the number of radio buttons selects a tab; with four buttons an
        // index of 5 skips tab selection but still handles the push extra and the stored link
        // below.
        if (rgMainActivity.getChildCount() > intentKey) {
            if (intentKey == 1) {
                // Destination page refreshes its country data before it is shown; the "my" page
                // gets setLoadData(false) before it is shown.
                mDestinationFragment.updateCountryData();
            } else if (intentKey == 3) {
                mNewMyFragment.setLoadData(false);
            }
            // check() fires onCheckedChanged, which updates intentKey again and moves the pager.
            rgMainActivity.check(rgMainActivity.getChildAt(intentKey).getId());//跳转到MainActivity传递过来的intentKey页面
        }
        // A non-empty Notification_WxAPI extra is handed to PushEumn along with this activity.
        String notification_wXAPI = intent.getStringExtra("Notification_WxAPI");
        if (!TextUtils.isEmpty(notification_wXAPI)) {
            PushEumn.sendWXAPI(notification_wXAPI, this);
        }
        String jmLinkUri = SharedPreferencesUtils.getJMLinkUri();
        // An empty stored URI becomes null rather than an empty Uri before it is passed to
        // routerV2.
        Uri routerUri = StringUtils.isEmpty(jmLinkUri) ? null : Uri.parse(jmLinkUri);
        JMLinkAPI.getInstance().routerV2(routerUri);//处理极光URLScheme
    }

    private void initWebJMIRouterValue(String infoId, String contentType) {
        // Both values come straight from the link parameters and may be null if the link lacks
        // them.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("infoId", infoId);
        hashMap.put("contentType", contentType);
        Call<String> jmiLinkKey = ApiGenerator.getApiService().getJMILinkKey(hashMap);
        // Runs asynchronously; Retrofit on Android delivers the callback on the main thread, where
        // the activity can be started.
        jmiLinkKey.enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.body() != null) {
                    Gson gson = new Gson();
                    JMILinkBean jmiLinkBean;
                    try {
                        // A body that is not valid JSON for JMILinkBean makes Gson throw a
                        // RuntimeException, and the response is then dropped without any message.
                        jmiLinkBean = gson.fromJson(response.body(), JMILinkBean.class);
                    } catch (RuntimeException e) {
                        return;
                    }
                    if (jmiLinkBean != null && jmiLinkBean.getObj() != null) {
                        // The web page opens only when the server returned a non-empty URL;
                        // content type, title, id and share flag come from the same response.
                        if (!TextUtils.isEmpty(jmiLinkBean.getObj().getUrl())) {
                            WebViewActivity.newInstance(MainActivity.this, jmiLinkBean.getObj().getContentType(), jmiLinkBean.getObj().getUrl(), jmiLinkBean.getObj().getTitle(), jmiLinkBean.getObj().getInfoId(), jmiLinkBean.getObj().isShareable());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

            }
        });

    }

    public void JmiLinkRegisterInit(JMLinkResponseObj jmLinkResponseObj) {//数据回调
        // Cleared before any early return, so the next getIntentKey call does not replay the same
        // URI, even when this activity is finishing.
        SharedPreferencesUtils.getInstance(this).setJMLinkUri("");//用完之后置空
        if (isFinishing()) {
            return;
        }
        if (jmLinkResponseObj == null || jmLinkResponseObj.paramMap == null) {
            return;
        }
        Map<String, String> params = jmLinkResponseObj.paramMap;
        // mw_mk selects the target screen; a missing or empty value ends here, as does an unknown
        // one in the default branch.
        String mwMk = params.get("mw_mk");
        if (StringUtils.isEmpty(mwMk)) {
            return;
        }
        // Codes grouped under one case share a target. Most branches finish this activity after
        // starting the target, so Back does not return to the tabs; the web-link, exchange-rate
        // and voucher branches leave it open.
        switch (mwMk) {//对应后台结构
            case "Link_ExternalLinks"://外链
            case "Aa72":
            case "Aa7g":
            case "Aa7h":
            case "Aa7i":
            case "Aa7j":
            case "Aa7k":
            case "Aa7B":
            case "Aa7C":
            case "Aa7D":
            case "Aa7L":
            case "Aa7M":
            case "Aa7Z":

                // Needs a server round trip; the page opens later from the callback in
                // initWebJMIRouterValue.
                initWebJMIRouterValue(params.get("infoId"), params.get("contentType"));
                break;
            case "Coupon_a"://优惠券详情
                Bundle bundle = new Bundle();
                bundle.putString("couponId", params.get("couponId"));
                IntentUtils.startIntent(MainActivity.this, CouponDetailActivity.class, "couponDetail", bundle);
                finish();
                break;
            case "Item_Details"://销售品详情页
            case "Aa71":
            case "Aa73":
            case "Aa74":
            case "Aa75":
            case "Aa7E":
            case "Aa7F":
            case "Aa7N":
            case "Aa7O":
            case "Aa7W":
            case "Aa7Y":
            case "Aa7l":
                Intent intent2 = new Intent(this, GoodsDetailActivity.class);
                intent2.putExtra("mallId", params.get("mallId"));
                intent2.putExtra("spuId", params.get("spuId"));
                startActivity(intent2);
                finish();
                break;
            case "Details_UnionPay"://品牌信息页（品牌精选标签页）
            case "Aa76":
            case "Aa77":
            case "Aa7G":
            case "Aa7H":
            case "Aa7T":
            case "Aa7U":
            case "Aa7V":
            case "Aa7m":
            case "Aa7n":
            case "Aa7o":
                // Only the brand name and id come from the link; type is always BRAND and sort is
                // always 5.
                Bundle brandBundle = new Bundle();
                brandBundle.putString("name", params.get("brandName"));
                brandBundle.putString("brandId", params.get("brandId"));
                brandBundle.putString("type", "BRAND");
                brandBundle.putInt("sort", 5);
                IntentUtils.startIntent(this, GoodsListActivity.class, "GOODSLIST", brandBundle);
                finish();
                break;

            case "AAQ0"://汇率记算器/明细
                Bundle bundleExchangeRate = new Bundle();
                bundleExchangeRate.putString("originalCurrency", params.get("originalCurrency"));
                bundleExchangeRate.putString("targetCurrency", params.get("targetCurrency"));
                IntentUtils.startIntent(this, ExchangeRateActivity.class, "exchangeRate", bundleExchangeRate);
                break;
            case "Posts_Details"://秘淘评论详情
                IntentUtils.startIntent(MainActivity.this, TopicDetailActivity.class, "infoId", params.get("infoId"));
                finish();
                break;
            case "Secret_TopicList"://秘淘话题列表
                IntentUtils.startIntent(MainActivity.this, TopicListDetailActivity.class, "name", params.get("name"));
                finish();
                break;
            case "Secret_GoodsReviewList"://秘淘优质评论页
                IntentUtils.startIntent(MainActivity.this, GoodCommentActivity.class, "globalGoodsCommentId", params.get("globalGoodsCommentId"));
                finish();
                break;
            case "AaCm"://权益兑换券详情页
                MyVipExchangeActivity.newInstance(MainActivity.this, params.get("code"));
                break;
            case "AaaR"://商城详情页（商品列表）
                Bundle MallBundle = new Bundle();
                MallBundle.putString("mallId", params.get("mallId"));
                MallBundle.putString("countryId", params.get("countryId"));
                MallBundle.putString("mallName", params.get("mallName"));
                MallBundle.putString("countryName", params.get("countryName"));
                IntentUtils.startIntent(MainActivity.this, MallActivity.class, "Mall", MallBundle);
                finish();
                break;
            case "Aaa9"://商城.优惠券更多页
                Bundle mallCouponBundle = new Bundle();
                mallCouponBundle.putString("mallId", params.get("mallId"));
                mallCouponBundle.putString("countryName", params.get("countryName"));
                IntentUtils.startIntent(MainActivity.this, DestinationMoreCouponActivity.class, "MallCouponList", mallCouponBundle);
                finish();
                break;
            case "Destination_lowPriceList"://目的地最低价列表
                Bundle lowestOrHighestBundle = new Bundle();
                lowestOrHighestBundle.putString("countryId", params.get("countryId"));
                lowestOrHighestBundle.putString("mallId", params.get("mallId"));
                // contentType "highestList" puts type "hightest", any other non-empty value puts
                // an empty type, and an empty contentType leaves the type key out of the bundle.
                String contentType = params.get("contentType");//传不为空的时候就判断是否为最高价的列表
                if (StringUtils.isNotEmpty(contentType)) {
                    lowestOrHighestBundle.putString("type", contentType.equals("highestList") ? "hightest" : "");
                }
                IntentUtils.startIntent(MainActivity.this, LowestOrHighestGoodsListActivity.class, "LowestOrHighest", lowestOrHighestBundle);
                finish();
                break;
            case "Aaax"://目的地更多页/国家维度优惠券列表
                // Same target and key as the Aaa9 branch, but the bundle carries a country id
                // instead of a mall id.
                Bundle destinationMoreCouponBundle = new Bundle();
                destinationMoreCouponBundle.putString("countryId", params.get("countryId"));
                destinationMoreCouponBundle.putString("countryName", params.get("countryName"));
                IntentUtils.startIntent(MainActivity.this, DestinationMoreCouponActivity.class, "MallCouponList", destinationMoreCouponBundle);
                finish();
                break;
            default:
                break;
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        getIntentKey(intent);

    }

    /**
     * 内存不足时清理Glide内存缓存
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    /**
     * A single instance is used both to register and to remove updates; only location changes are
     * handled, provider and status events do nothing.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            setToLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    public void startLocationService() {
        // Presenter and Geocoder are created before the checks, so these fields are set even when
        // no updates are requested.
        upDataLocationPresenter = new UpDataLocationPresenter(this);
        mLocationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        mGeocoder = new Geocoder(this, Locale.getDefault());
        // Returns silently unless fine or coarse location permission is already granted; nothing
        // here requests the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Only the network provider is used; when it is off the user sees a toast and no updates
        // are registered.
        if (!mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            ToastUtils.showToast("网络定位不可用");
            return;
        }
        // Minimum interval 3,600,000 ms (one hour) and minimum distance 100 m between updates.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3600000, 100, locationListener);
    }

    public void stopLocationService() {
        // Guards the case where startLocationService never assigned the manager.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(locationListener);
        }
    }

    private void setToLocation(Location location) {
        double latitude = 0;
        double longitude = 0;
        // A null location is ignored: nothing is stored and nothing is uploaded.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Coordinates are stored as decimal strings before the geocoder lookup starts, so they
            // are saved even if that lookup fails.
            SharedPreferencesUtils.getInstance(this).setLocLatitude(String.valueOf(latitude));
            SharedPreferencesUtils.getInstance(this).setLocLongitude(String.valueOf(longitude));
            final double lat = latitude;
            final double lng = longitude;
            // The Geocoder lookup blocks on the network, so it runs on its own thread; the upload
            // goes back to the main thread. An IOException only skips the country and does not
            // stop the upload.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Starts empty so the upload still happens with an empty country when the
                    // lookup fails or finds nothing.
                    String country = "";
                    try {
                        // Asks for at most one address; only its country name is used and stored.
                        List<Address> fromLocation = mGeocoder.getFromLocation(lat, lng, 1);
                        if (fromLocation != null) {
                            if (fromLocation.size() > 0) {
                                Address address = fromLocation.get(0);
                                country = address.getCountryName();
                                SharedPreferencesUtils.getInstance(MainActivity.this).setLocCountry(country);
                            }
                        }
                    } catch (IOException e) {
                    }
                    final String found = country;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Longitude is passed first, as the y parameter, and latitude second,
                            // as x.
                            upDataLocation(found, String.valueOf(lng), String.valueOf(lat));
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * The parameter names are crossed and crossed back in the map, so key "x" holds longitude and
     * key "y" holds latitude.
     */
    private void upDataLocation(String country, String y, String x) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Device id and device token are read from preferences on each upload.
        hashMap.put("deviceId", SharedPreferencesUtils.getInstance(this).getDeviceId());
        hashMap.put("deviceKey", SharedPreferencesUtils.getInstance(this).getDeviceToken());
        hashMap.put("countryName", country);
        hashMap.put("x", y);
        hashMap.put("y", x);
        // The presenter's result comes back to refreshUpDataLocationView, which does nothing with
        // it.
        upDataLocationPresenter.loadStart(hashMap);
    }


}
