/*
 * Shows one mall's home screen, with its header details, shortcut entries, hot brands and a goods
 * grid that pages by category, driven by the "Mall" bundle in the launching intent. initData reads
 * that bundle and asks MallPresenter for the mall; refreshMallView then fills the header, builds
 * one tab per category and starts the first goods request through goodsRPageList. The fields page,
 * categoryId and mParamGoodsIdStr are shared by the tab listener, the adapter's pre-load callback
 * and refreshGoodsRPageListView, which together decide which page is asked for next. Phone and
 * location flows go through permission checks and onRequestPermissionsResult before they dial or
 * open the physical store screen.
 */
package com.hh.DG11.destination.mall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.goodslist.LowestOrHighestGoodsListActivity;
import com.hh.DG11.destination.mall.adapter.MallGoodsListAdapter;
import com.hh.DG11.destination.mall.adapter.MallHotBrandAdapter;
import com.hh.DG11.destination.mall.brand.AllBrandActivity;
import com.hh.DG11.destination.mall.classes.ClassifyActivity;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.destination.mall.goodsrpagelist.presenter.GoodsRPageListPresenter;
import com.hh.DG11.destination.mall.goodsrpagelist.view.IGoodsRPageListView;
import com.hh.DG11.destination.mall.marketcomment.MarketCommentActivity;
import com.hh.DG11.destination.mall.marketeditcomment.MarketEditCommentActivity;
import com.hh.DG11.destination.mall.model.MallResponse;
import com.hh.DG11.destination.mall.physicalstore.PhysicalStoreActivity;
import com.hh.DG11.destination.mall.presenter.MallPresenter;
import com.hh.DG11.destination.mall.view.IMallView;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.pricecomparison.search.SearchGoodsActivity;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter.DafaultSearchKeyWordPresenter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.IDefaultSearchKeyWordView;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.location.model.UpDataLocationResponse;
import com.hh.DG11.utils.location.presenter.UpDataLocationPresenter;
import com.hh.DG11.utils.location.view.IUpDataLocationView;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.utils.myview.MyRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 商城
 */
public class MallActivity extends BaseActivity implements View.OnClickListener, IMallView<MallResponse>,IGoodsRPageListView<GoodsRPageListResponse>, IShareView<ShareResponse>, IUpDataLocationView<UpDataLocationResponse>, IDefaultSearchKeyWordView {
    /**
     * Extras bundle from the launching intent; when it is absent no mall presenters are built and
     * no mall request is made.
     */
    private Bundle mall;
    /**
     * Mall identity read from the extras and forwarded in almost every bundle this screen builds
     * for other activities.
     */
    private String mallId,mallName;
    private MallPresenter mallPresenter;
    private GoodsRPageListPresenter goodsRPageListPresenter;
    private SharePresenter mSharePresenter;
    /**
     * Count passed through unchanged as "indexClickCount" in the mall request; getInt yields 0
     * when the key is missing.
     */
    private int indexClickCount;
    /**
     * Categories from the mall response, kept so a selected tab's text can be mapped back to its
     * categoryId.
     */
    private final List<MallResponse.ObjBean.CategoryListBean> categoryList = new ArrayList<>();
    /**
     * Category whose goods the grid shows; set from the first category on load and from the
     * matching category on tab selection.
     */
    private String categoryId;
    private CustomProgressDialog dialog;

    private ImageView imgBgMallActivity,goTopMallActivity;
    private CircleImageView marketLogeMallActivity;
    private TextView marketNameOneMallActivity, marketNameTwoMallActivity, reserveCountMallActivity, praiseCountMallActivity, textScoreMallActivity;
    private View mDotText2MallActivity;
    private MyRatingBar recommendedCountMallActivity;
    private RelativeLayout mPriceIndexMall;
    private MyRatingBar mPriceIndexCountMall;
    private TextView textRecommendedCountMallActivity,allGoodsMallActivity,lowestMallActivity,highestMallActivity,marketCommonMallActivity,marketIntroduceMallActivity,
            couponMallActivity,shopMallActivity,sortMallActivity;
    private ImageView backMarketMallActivity;
    private SwipeMenuRecyclerView swipeRecyclerHotBrandMallActivity;
    private LinearLayout error,allGoodsLayoutMallActivity, brandMallActivity,hotBrandMallActivity;
    private TextView tryAgain;
    private  LinearLayout searchMallActivity;
    private TextView mSearchMallSearch;
    /**
     * Default search word from the search-keyword presenter; passed to the search screen only when
     * it is not null.
     */
    private LeftDefaultSearchWordBean.Obj mDeafaultWordObj;
    private DafaultSearchKeyWordPresenter mDafaultSearchKeyWordPresenter;

    private TabLayout tabMallActivity;
    private SwipeMenuRecyclerView swipeRecyclerGoodsListMallActivity;
    private SmartRefreshLayout swipeRefreshGoodsListMallActivity;
    /**
     * Backing list shared with mallGoodsListAdapter, so changes here show after
     * notifyDataSetChanged.
     */
    private final List<GoodsRPageListResponse.ObjBean.DataBean> categoryGoodsList = new ArrayList<>();
    private MallGoodsListAdapter mallGoodsListAdapter;
    /**
     * Current page of the goods grid, 1-based; reset to 1 on tab change, raised by the pre-load
     * callback and lowered again when a later page fails.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * Comma-ended ids from the first page of the current category, sent as "goodIds" with every
     * later page.
     */
    private StringBuilder mParamGoodsIdStr;
    private CoordinatorLayout coordinatorMallActivity;
    private AppBarLayout barLayoutMallActivity;
    private LinearLayout llMallActivity, goOfficialWebsiteMallActivity, customerServiceMallActivity, writeCommonMallActivity;
    /**
     * telephone and mallLink stay null until a mall response supplies them; telephone feeds the
     * call dialog and mallLink the reserve dialog.
     */
    private String telephone, mallLink, countryId, countryName;
    /**
     * Mall config from the latest mall response, handed to the reserve dialog together with
     * mallLink and mallName.
     */
    private CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mMallConfig;
    public final int CALL_PHONE = 0;// 打电话权限申请返回值
    public final int REQUEST_LOCATION = 1;// 定位权限申请返回值
    private Snackbar snackbar;
    private UpDataLocationPresenter upDataLocationPresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_mall;
    }

    @Override
    public void initData() {
        // The extras are read under the key "Mall"; the individual values come from the keys
        // below, and getString gives null for any key that is missing.
        mall = getIntent().getBundleExtra("Mall");
        if (mall != null) {
            mallId = mall.getString("mallId");
            countryId = mall.getString("countryId");
            countryName = mall.getString("countryName");
            mallName = mall.getString("mallName");
            indexClickCount = mall.getInt("indexClickCount");
            // The presenters are only created here, so mallData and goodsRPageList may only run
            // when the extras exist.
            mallPresenter = new MallPresenter(this);
            goodsRPageListPresenter = new GoodsRPageListPresenter(this);
            mSharePresenter = new SharePresenter(this);
            mallData();
        }
        // Uses tabMallActivity, which initView looks up, so initView has to have run before this
        // method.
        tabMallActivity.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Finds the category whose name equals the tab text; on a match the grid restarts
                // at page 1 for that category, and each category sharing the name sends its own
                // request.
                for (int i = 0; i < categoryList.size(); i++) {
                    if (tab.getText().toString().equals(categoryList.get(i).categoryName)) {
                         page = 1;
                         categoryId = categoryList.get(i).categoryId;
                         goodsRPageList();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        upDataLocationPresenter = new UpDataLocationPresenter(this);
        mDafaultSearchKeyWordPresenter = new DafaultSearchKeyWordPresenter(this);
        // Requests the default search word for the "searchMall" position; the result arrives in
        // refreshDafaultSearchKeyWordView.
        mDafaultSearchKeyWordPresenter.loadHotSerach("searchMall");
    }

    @Override
    public void initView() {
        coordinatorMallActivity = findViewById(R.id.coordinator_mall_activity);
        barLayoutMallActivity = findViewById(R.id.bar_layout_mall_activity);
        // Starts with the header fully expanded, which keeps the go-top button hidden until the
        // header is collapsed.
        barLayoutMallActivity.setExpanded(true);
        llMallActivity = findViewById(R.id.ll_mall_activity);
        imgBgMallActivity = findViewById(R.id.img_bg_mall_activity);
        marketLogeMallActivity = findViewById(R.id.market_logo_mall_activity);
        marketNameOneMallActivity = findViewById(R.id.market_name_one_mall_activity);
        marketNameTwoMallActivity = findViewById(R.id.market_name_two_mall_activity);
        mDotText2MallActivity = findViewById(R.id.dot_text2_mall_activity);
        reserveCountMallActivity = findViewById(R.id.reserve_count_mall_activity);
        praiseCountMallActivity = findViewById(R.id.praise_count_mall_activity);

        textRecommendedCountMallActivity = findViewById(R.id.recommended_count_text_mall_activity);
        recommendedCountMallActivity = findViewById(R.id.recommended_count_mall_activity);
        mPriceIndexMall = findViewById(R.id.price_index_mall_activity);
        mPriceIndexCountMall = findViewById(R.id.price_index_count_mall_activity);
        textScoreMallActivity = findViewById(R.id.score_text_mall_activity);

        customerServiceMallActivity = findViewById(R.id.customer_service_mall_activity);
        customerServiceMallActivity.setOnClickListener(this);
        allGoodsMallActivity = findViewById(R.id.all_goods_mall_activity);
        allGoodsMallActivity.setOnClickListener(this);
        lowestMallActivity = findViewById(R.id.lowest_mall_activity);
        lowestMallActivity.setOnClickListener(this);
        highestMallActivity = findViewById(R.id.highest_mall_activity);
        highestMallActivity.setOnClickListener(this);
        marketCommonMallActivity = findViewById(R.id.market_common_mall_activity);
        marketCommonMallActivity.setOnClickListener(this);
        marketIntroduceMallActivity = findViewById(R.id.market_introduce_mall_activity);
        marketIntroduceMallActivity.setOnClickListener(this);
        couponMallActivity = findViewById(R.id.coupon_mall_activity);
        couponMallActivity.setOnClickListener(this);
        shopMallActivity = findViewById(R.id.shop_mall_activity);
        shopMallActivity.setOnClickListener(this);

        sortMallActivity = findViewById(R.id.sort_mall_activity);
        sortMallActivity.setOnClickListener(this);
        hotBrandMallActivity = findViewById(R.id.hot_brand_mall_activity);
        swipeRecyclerHotBrandMallActivity = findViewById(R.id.swipe_recycler_hot_brand_mall_activity);
        // Hot brands scroll sideways in two rows, because the grid is horizontal with a span of 2.
        swipeRecyclerHotBrandMallActivity.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        allGoodsLayoutMallActivity = findViewById(R.id.all_goods_layout_mall_activity);

        backMarketMallActivity = findViewById(R.id.market_back_mall_activity);
        backMarketMallActivity.setOnClickListener(this);
        searchMallActivity = findViewById(R.id.search_mall_activity);
        mSearchMallSearch = findViewById(R.id.search_mall_search);
        searchMallActivity.setOnClickListener(this);


        tabMallActivity = findViewById(R.id.tab_mall_activity);
        swipeRecyclerGoodsListMallActivity = findViewById(R.id.swipe_recycler_goods_list_mall_activity);
        swipeRefreshGoodsListMallActivity = findViewById(R.id.swipe_refresh_goods_list_mall_activity);

        swipeRecyclerGoodsListMallActivity.setLayoutManager(new GridLayoutManager(this, 2));
        // Draws 16 px gaps in the background colour between goods cells.
        swipeRecyclerGoodsListMallActivity.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_color), 16, 16));
        // The adapter holds categoryGoodsList itself, so this screen only changes that list and
        // then notifies the adapter.
        mallGoodsListAdapter = new MallGoodsListAdapter(this, categoryGoodsList);
        swipeRecyclerGoodsListMallActivity.setAdapter(mallGoodsListAdapter);
        mallGoodsListAdapter.setOnItemClickListener(new MallGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemBeforeLoadMoreListener(int position) {
                // Pre-loads the next page once the adapter reports a position more than 12 past
                // the start of the current page. Example: on page 1 position 13 passes 0*20+12, so
                // page becomes 2 and is requested; the bar then moves to 1*20+12 = 32, so further
                // callbacks on page 1 ask for nothing more.
                if (position > ((page-1) * pageSize) + 12) {
                    page++;
                    goodsRPageList();
                }
            }
        });

        // Pull-to-refresh is off and the load-more callback does nothing, so paging relies only on
        // the adapter callback above.
        swipeRefreshGoodsListMallActivity.setEnableRefresh(false);
        swipeRefreshGoodsListMallActivity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });

        goOfficialWebsiteMallActivity = findViewById(R.id.go_official_website_mall_activity);
        goOfficialWebsiteMallActivity.setOnClickListener(this);
        brandMallActivity = findViewById(R.id.brand_mall_activity);
        brandMallActivity.setOnClickListener(this);
        writeCommonMallActivity = findViewById(R.id.write_common_mall_activity);
        writeCommonMallActivity.setOnClickListener(this);
        goTopMallActivity = findViewById(R.id.go_top_mall_activity);
        goTopMallActivity.setOnClickListener(this);

        barLayoutMallActivity.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The go-top button shows only when the header is fully collapsed. Example: with a
                // scroll range of 600, an offset of -600 shows it and -599 hides it.
                int offsetTotalScrollRange = appBarLayout.getTotalScrollRange();
                boolean scrollUp = Math.abs(verticalOffset) == offsetTotalScrollRange;
                if (scrollUp) {
                    goTopMallActivity.setVisibility(View.VISIBLE);
                } else {
                    goTopMallActivity.setVisibility(View.GONE);
                }
            }
        });
        error = findViewById(R.id.error_mall_activity);
        tryAgain = findViewById(R.id.try_again_mall_activity);
        tryAgain.setOnClickListener(this);

        findViewById(R.id.mall_activity_share).setOnClickListener(this);
        // A single loading dialog is reused by showOrHideLoading and dismissed in onDestroy.
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);

        // The snackbar goes to the permission helpers and is dismissed whenever a permission
        // result comes back.
        snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content));
    }

    /**
     * 处理控件的点击事件
     */
    @Override
    public void onClick(View view) {
        // A new bundle on each click, so extras from an earlier click never carry over.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.market_back_mall_activity:
                finish();
                break;
            case R.id.search_mall_activity:
                bundle.putString("countryId", countryId);
                bundle.putString("mallId", mallId);
                if (mDeafaultWordObj != null) {
                    bundle.putParcelable("DeafaultWordObj", mDeafaultWordObj);
                }
                // Opens search tagged "MarketSearch" and limited to this country and mall.
                IntentUtils.startIntent(this, SearchGoodsActivity.class, "MarketSearch", bundle);
                break;
            case R.id.customer_service_mall_activity:
                // Shows the number held in telephone; the right button starts the permission
                // check, and only after that can a call be made.
                DialogUtil.showAlertDialog(this, telephone, "取消", "呼叫", new DialogUtil.DialogClickAllListener() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        applyPhonePermission(telephone); // 申请权限
                    }
                });
                break;
            case R.id.go_top_mall_activity:
                // The header's behavior is read from its CoordinatorLayout params; only an
                // AppBarLayout.Behavior has its offset set back to 0, which expands the header.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) barLayoutMallActivity.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                // Copied into a final local so the delayed Runnable can use it.
                final CoordinatorLayout.Behavior barBehavior = behavior;

                // After 100 ms a one-pixel pre-scroll with llMallActivity as target is sent
                // through the same behavior, following the offset reset above.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        /**
                         * 第一个是CoordinatorLayout对象，第二个是AppBarLayout，第三个是业务上对应的View，或者是可以消耗滚动距离的View，第四个是x轴方向滑动的距离,
                         * 第五个是y轴方向滑动的距离，第六个参数主要是记录塞到应用消耗掉的距离长度，来根据其他子View来说，就是剩余距离长度之类的，主要看第三个参数如何处理了。
                         */
                        barBehavior.onNestedPreScroll(coordinatorMallActivity, barLayoutMallActivity, llMallActivity, 0, 1, new int[]{0, 0}, ViewCompat.TYPE_TOUCH);
                    }
                }, 100);
                break;
            case R.id.all_goods_mall_activity:
                bundle.putString("countryId",countryId);
                bundle.putString("mallId", mallId);
                bundle.putString("englishName", "全部商品");
                // Opens the full goods list of type "PRICEPRAITY" ordered by "popularity", with
                // mallGoodsScore set to 1.
                bundle.putString("type", "PRICEPRAITY");
                bundle.putString("orderValue", "popularity");
                bundle.putInt("mallGoodsScore",1);
                IntentUtils.startIntent(this, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
                break;
            case R.id.lowest_mall_activity:
                if (StringUtils.isNotEmpty(mallId)) {
                    MobclickAgent.onEvent(this,"DesMall_LowestPrice_click",mallId);
                }else {
                    MobclickAgent.onEvent(this,"DesMall_LowestPrice_click",mallId);
                }
                bundle.putString("countryId",countryId);
                bundle.putString("mallId",mallId);
                // With no "type" extra this opens the lowest-price list; the highest-price entry
                // below differs only by type "hightest".
                IntentUtils.startIntent(this, LowestOrHighestGoodsListActivity.class, "LowestOrHighest",bundle);
                break;
            case R.id.highest_mall_activity:
                if (StringUtils.isNotEmpty(mallId)) {
                    MobclickAgent.onEvent(this,"DesMall_HighPrice_click",mallId);
                }else {
                    MobclickAgent.onEvent(this,"DesMall_HighPrice_click",mallId);
                }
                bundle.putString("countryId",countryId);
                bundle.putString("mallId",mallId);
                bundle.putString("type","hightest");
                IntentUtils.startIntent(this, LowestOrHighestGoodsListActivity.class, "LowestOrHighest",bundle);
                break;
            case R.id.market_common_mall_activity:
                if (StringUtils.isNotEmpty(mallId)) {
                    MobclickAgent.onEvent(this,"DesMall_MallComment_click",mallId);
                }else {
                    MobclickAgent.onEvent(this,"DesMall_MallComment_click",mallId);
                }
                bundle.putString("mallId",mallId);
                IntentUtils.startIntent(this, MarketCommentActivity.class, "MarketComment",bundle);
                break;
            case R.id.market_introduce_mall_activity:
                if (StringUtils.isNotEmpty(mallId)) {
                    MobclickAgent.onEvent(this,"DesMall_Mallpro_click",mallId);
                }else {
                    MobclickAgent.onEvent(this,"DesMall_Mallpro_click",mallId);
                }
                // The mall info screen gets only mallId, passed directly under the key "mallId".
                IntentUtils.startIntent(this, MarketInfoActivity.class, "mallId",mallId);
                break;
            case R.id.coupon_mall_activity:
                MobclickAgent.onEvent(this,"DesMall_coupon_click");
                bundle.putString("mallId",mallId);
                IntentUtils.startIntent(this, DestinationMoreCouponActivity.class, "MallCouponList",bundle);
                break;
            case R.id.shop_mall_activity:
                if (StringUtils.isNotEmpty(mallId)) {
                    MobclickAgent.onEvent(this,"destination_MallDetail_stores_click",mallId);
                } else {
                    MobclickAgent.onEvent(this,"destination_MallDetail_stores_click");
                }
                // Starts the location check; in the end every route leads to the physical store
                // screen, with or without an upload of the position.
                checkSelfPermissionDialog();
                break;
            case R.id.sort_mall_activity:
                if (StringUtils.isNotEmpty(mallId)) {
                    MobclickAgent.onEvent(this,"DesMall_allSort_click",mallId);
                }else {
                    MobclickAgent.onEvent(this,"DesMall_allSort_click",mallId);
                }
                bundle.putString("countryId",countryId);
                bundle.putString("mallId",mallId);
                bundle.putString("mallName",mallName);
                IntentUtils.startIntent(this, ClassifyActivity.class, "Classify",bundle);
                break;
            case R.id.mall_activity_share:
                HashMap<String, Object> paramShare = new HashMap<>();
                paramShare.put("contentType", "destinationMallIndex");
                paramShare.put("infoId", mallId);
                // Asks for share content of type "destinationMallIndex" for this mall; a
                // successful reply arrives in refreshShareView.
                ShareUtils.openShare(this, paramShare, mSharePresenter);
                break;
            case R.id.go_official_website_mall_activity:
                // mallLink is filled only for malls whose response has reserve set, and only then
                // is this entry visible.
                DialogUtil.showReserveDialog(this, mallLink, mallName, mMallConfig);
                break;
            case R.id.brand_mall_activity:
                MobclickAgent.onEvent(this, "destination_MallDetail_brand_click", mallId);
                bundle.putString("countryId",countryId);
                bundle.putString("mallId",mallId);
                IntentUtils.startIntent(this, AllBrandActivity.class, "AllBrand",bundle);
                break;
            case R.id.write_common_mall_activity:
                MobclickAgent.onEvent(this, "DesMall_writeComment_click",mallId);
                // An empty stored token means no login, so the login screen opens instead of the
                // comment editor.
                if (StringUtils.isEmpty(SharedPreferencesUtils.getToken(this))) {
                    IntentUtils.startIntent(this, LoginActivity.class);
                } else {
                    IntentUtils.startIntent(this, MarketEditCommentActivity.class, "mallId",mallId);
                }
                break;
            case R.id.try_again_mall_activity:
                // Retry asks for the mall data again; the error view is toggled by
                // showOrHideErrorView.
                mallData();
                break;
        }
    }

    /**
     * 电话权限判断
     */
    private void applyPhonePermission(String telephone) {
        // When the helper returns true this method stops without dialing; dialing then depends on
        // the CALL_PHONE branch of onRequestPermissionsResult.
        if (RequestPermissionsUtils.checkPermissionCallPhone(this,snackbar)) {
            return;
        }else {
            call(telephone); //去打电话
        }
    }
    /**
     * 实体店授权判断
     */
    private void checkSelfPermissionDialog() {
        String warning = "查看距离当前位置下最近的商城实体店信息";
        // When the helper returns true nothing more happens here; the REQUEST_LOCATION branch of
        // onRequestPermissionsResult calls applyPositionPermission later.
        if (RequestPermissionsUtils.checkPermissionLocation(this,warning,snackbar)) {
            return;
        }else {
            applyPositionPermission(); //去获取定位
        }
    }

    /**
     * 获取定位并上传，无权限或无定位时直接进入实体店页
     */
    private void applyPositionPermission() {
        HashMap<String, Object> mapPath = new HashMap<>();
        // Both fine and coarse location must be granted; if either is missing the store screen
        // opens at once without a position.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            LocationManager locationManager;
            // 获取系统服务来初始化locationManager
            String serviceName = Context.LOCATION_SERVICE;

            locationManager = (LocationManager) this.getSystemService(serviceName);

            // 自动获取经纬度
            String provider = LocationManager.NETWORK_PROVIDER;

            // Uses only the network provider's last known fix, so no new fix is requested and the
            // result may be null.
            Location location = locationManager.getLastKnownLocation(provider);
            double latitude;
            double longitude;
            String country = "";
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                //存储本地经纬度
                SharedPreferencesUtils.getInstance(this).setLocLatitude(String.valueOf(latitude));
                SharedPreferencesUtils.getInstance(this).setLocLongitude(String.valueOf(longitude));

                // The upload sends longitude as "x" and latitude as "y".
                mapPath.put("x", String.valueOf(longitude));
                mapPath.put("y", String.valueOf(latitude));

                try {
                    Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                    // Asks the Geocoder for at most one address for the fix; the first address's
                    // country name is stored and uploaded.
                    final List<Address> list = geocoder.getFromLocation(
                            latitude, longitude, 1);
                    if (list != null && !list.isEmpty()) {
                        country = list.get(0).getCountryName();
                        //存储本地定位国家
                        SharedPreferencesUtils.getInstance(this).setLocCountry(country);
                    }
                } catch (IOException e) {
                }
                // When geocoding gives no address or throws IOException, country stays "" and is
                // uploaded like that.
                mapPath.put("countryName", country);
                mapPath.put("deviceId", SharedPreferencesUtils.getInstance(this).getDeviceId());
                mapPath.put("deviceKey", SharedPreferencesUtils.getInstance(this).getDeviceToken());
                // After the upload, refreshUpDataLocationView opens the store screen with the same
                // four extras used by the fallback branches.
                upDataLocationPresenter.loadStart(mapPath);

            } else {
                // No last known fix: the store screen opens without any upload.
                Bundle bundle = new Bundle();
                bundle.putString("countryId", countryId);
                bundle.putString("countryName", countryName);
                bundle.putString("mallId", mallId);
                bundle.putString("mallName", mallName);
                IntentUtils.startIntent(this, PhysicalStoreActivity.class, "PhysicalStore", bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("countryId", countryId);
            bundle.putString("countryName", countryName);
            bundle.putString("mallId", mallId);
            bundle.putString("mallName", mallName);
            IntentUtils.startIntent(this, PhysicalStoreActivity.class, "PhysicalStore", bundle);
        }
    }

    /*
     * 申请权限之后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission snackbar is dismissed for every request code before the result is
        // handled.
        if(snackbar!=null){
            snackbar.dismiss();
        }
        switch (requestCode) {
            case CALL_PHONE:    //打电话
                // Only the first result is checked, which is the one the phone permission request
                // yields.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // telephone is trimmed before dialing; an empty or null number makes a granted
                    // permission do nothing.
                    if (telephone != null && !telephone.equals("")) {
                        call(telephone.trim()); //去打电话
                    }
                } else {
                    ToastUtils.showToast("电话权限被禁止，请重新设置");
                }
                break;
            case REQUEST_LOCATION:
                // Runs whether or not location was granted; applyPositionPermission checks again
                // and opens the store screen without a position on denial.
                applyPositionPermission();  //去获取定位
                break;
        }
    }

    private void goodsRPageList() {
        HashMap<String, Object> mParam = new HashMap<>();
        mParam.put("mallId", mallId);
        mParam.put("categoryId", categoryId);
        // page and pageSize are sent as Integer values; the caller sets page and categoryId first.
        mParam.put("page", page);
        mParam.put("pageSize", pageSize);
        StringBuilder goodIds = new StringBuilder();
        // Page 1 sends an empty goodIds string. Later pages send the ids collected from the first
        // page, e.g. first-page ids 5 and 9 give "5,9,".
        if (page != 1) {
            if (mParamGoodsIdStr != null) {
                // Shares the StringBuilder rather than copying it; only its toString() is sent, so
                // the collected ids are not changed.
                goodIds = mParamGoodsIdStr;
            }
        }
        mParam.put("goodIds", goodIds.toString());
        goodsRPageListPresenter.loadStart(mParam);
    }

    private void mallData() {
        //标记请求接口
        Constant.appPathDuplicateRemoval(MallActivity.this, "mallHome");

        HashMap<String, Object> paramData = new HashMap<>();
        paramData.put("mallId", mallId);
        paramData.put("indexClickCount", indexClickCount);
        paramData.put("jf", SharedPreferencesUtils.getAppPath(this));
        mallPresenter.loadStart(paramData);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so its window does not outlive the
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Detaching stops the goods, mall and search-keyword presenters from calling back into a
        // destroyed view.
        goodsRPageListPresenter.detachView();
        mallPresenter.detachView();
        mDafaultSearchKeyWordPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshMallView(MallResponse mallResponse) {
        if (mallResponse.success) {
            if (StringUtils.isNotEmpty(mallResponse.obj.mallInfo.telephone)) {
                telephone = mallResponse.obj.mallInfo.telephone;
                customerServiceMallActivity.setVisibility(View.VISIBLE);
            } else {
                customerServiceMallActivity.setVisibility(View.GONE);
            }
            // A comprehensive score of 0 means unknown and hides both the rating bar and its
            // label. Other scores become stars at half their value, e.g. 7 gives 3.5 stars.
            if (mallResponse.obj.mallInfo.comprehensiveScore != 0) {//综合评分，与未知
                recommendedCountMallActivity.setVisibility(View.VISIBLE);
                if (mallResponse.obj.mallInfo.comprehensiveScore <= 2) {
                    recommendedCountMallActivity.setStar(mallResponse.obj.mallInfo.comprehensiveScore /2.0f);
                } else {
                    recommendedCountMallActivity.setStar(mallResponse.obj.mallInfo.comprehensiveScore /2.0f);
                }
            } else {
                textRecommendedCountMallActivity.setText("综合体验: 未知");
                textRecommendedCountMallActivity.setVisibility(View.GONE);
                recommendedCountMallActivity.setVisibility(View.GONE);
            }
            // mallgrade is halved into stars the same way, e.g. 4 gives 2 stars; 0 hides the whole
            // price index row.
            if (mallResponse.obj.mallInfo.mallgrade != 0) {// 价格指数 是否为0
                mPriceIndexMall.setVisibility(View.VISIBLE);
                if (mallResponse.obj.mallInfo.mallgrade <= 2) {
                    mPriceIndexCountMall.setStar(mallResponse.obj.mallInfo.mallgrade /2.0f);
                } else {
                    mPriceIndexCountMall.setStar(mallResponse.obj.mallInfo.mallgrade /2.0f);
                }
            } else {
                mPriceIndexMall.setVisibility(View.GONE);
            }
            // When reserve is false the official website entry is hidden and mallLink keeps its
            // previous value.
            if (!mallResponse.obj.mallInfo.reserve) { // 判断是否预定
                goOfficialWebsiteMallActivity.setVisibility(View.GONE);
            } else {
                mallLink = mallResponse.obj.mallInfo.mallLink;
                goOfficialWebsiteMallActivity.setVisibility(View.VISIBLE);
            }
            // Stored on every successful load, even when the website entry is hidden.
            mMallConfig = mallResponse.obj.mallInfo.mallConfig;
            //最低价格
            if (mallResponse.obj.lowestGoodsCount > 0) {
                lowestMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shop_lowest_yes , 0, 0);
                lowestMallActivity.setTextColor(getResources().getColor(R.color.black));
            } else {
                lowestMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shop_lowest , 0, 0);
                lowestMallActivity.setTextColor(getResources().getColor(R.color.hui));
            }
            //最高价格
            if (mallResponse.obj.hightestGoodsCount > 0) {
                highestMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shop_high_yes , 0, 0);
                highestMallActivity.setTextColor(getResources().getColor(R.color.black));
            } else {
                highestMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shop_high , 0, 0);
                highestMallActivity.setTextColor(getResources().getColor(R.color.hui));
            }
            //优惠券
            if (mallResponse.obj.mallInfo.discountCouponCount > 0) {
                couponMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nodata_coupon_yes , 0, 0);
                couponMallActivity.setTextColor(getResources().getColor(R.color.black));
            } else {
                couponMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nodata_coupon , 0, 0);
                couponMallActivity.setTextColor(getResources().getColor(R.color.hui));
            }
            if (mallResponse.obj.mallInfo.shopCount > 0) {
                shopMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nodata_shop_yes , 0, 0);
                shopMallActivity.setTextColor(getResources().getColor(R.color.black));
            } else {
                shopMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.nodata_shop , 0, 0);
                shopMallActivity.setTextColor(getResources().getColor(R.color.hui));
            }

            if (mallResponse.obj.mallInfo.commentCount > 0) {
                marketCommonMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shop_comment_yes , 0, 0);
                marketCommonMallActivity.setTextColor(getResources().getColor(R.color.black));
            } else {
                marketCommonMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shop_comment , 0, 0);
                marketCommonMallActivity.setTextColor(getResources().getColor(R.color.hui));
            }
            if (mallResponse.obj.mallInfo!=null) {
                marketIntroduceMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shop_introduce_yes , 0, 0);
                marketIntroduceMallActivity.setTextColor(getResources().getColor(R.color.black));
            } else {
                marketIntroduceMallActivity.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.shop_introduce , 0, 0);
                marketIntroduceMallActivity.setTextColor(getResources().getColor(R.color.hui));
            }
            GlideUtils.loadImage(this, mallResponse.obj.mallInfo.mallLogo, marketLogeMallActivity);
            GlideUtils.loadImage(this,mallResponse.obj.mallInfo.mallPic, imgBgMallActivity);
            marketNameOneMallActivity.setText(mallResponse.obj.mallInfo.mallName);
            // A mall type of "品牌直营店" hides the brand entry; any other non-empty type shows it.
            // With no type, the type label and its dot are hidden and the brand entry is shown.
            if (!TextUtils.isEmpty(mallResponse.obj.mallInfo.mallType)) {
                if(mallResponse.obj.mallInfo.mallType.equals("品牌直营店")){
                    brandMallActivity.setVisibility(View.GONE);
                }else {
                    brandMallActivity.setVisibility(View.VISIBLE);
                }
                marketNameTwoMallActivity.setText(mallResponse.obj.mallInfo.mallType);
                mDotText2MallActivity.setVisibility(View.VISIBLE);
                marketNameTwoMallActivity.setVisibility(View.VISIBLE);
            } else {
                marketNameTwoMallActivity.setVisibility(View.GONE);
                mDotText2MallActivity.setVisibility(View.GONE);
                brandMallActivity.setVisibility(View.VISIBLE);
            }

            // The reserve count shows only when above 0, while the praise count is always shown,
            // even when it is 0.
            if (mallResponse.obj.mallInfo.presetCount > 0) {
                reserveCountMallActivity.setVisibility(View.VISIBLE);
                reserveCountMallActivity.setText(mallResponse.obj.mallInfo.presetCount + "预订");
            } else {
                reserveCountMallActivity.setVisibility(View.GONE);
            }
            praiseCountMallActivity.setText(mallResponse.obj.mallInfo.praiseCount + "赞");

            // The price, environment and service line shows only when all three scores are above
            // 0.
            if(mallResponse.obj.mallInfo.priceScore > 0 && mallResponse.obj.mallInfo.environmentScore > 0 && mallResponse.obj.mallInfo.serviceScore > 0 ){ // 评价详情
                textScoreMallActivity.setVisibility(View.VISIBLE);
                textScoreMallActivity.setText("价格:"+String.valueOf(mallResponse.obj.mallInfo.priceScore) +"  环境:"
                        +String.valueOf(mallResponse.obj.mallInfo.environmentScore)+"  服务:"+String.valueOf(mallResponse.obj.mallInfo.serviceScore));
            }else {
                textScoreMallActivity.setVisibility(View.GONE);
            }
            //热门品牌
            List<MallResponse.ObjBean.HotbrandsBean> hotbrands = mallResponse.obj.hotbrands;
            if (hotbrands != null && hotbrands.size() > 0) {
                hotBrandMallActivity.setVisibility(View.VISIBLE);
                swipeRecyclerHotBrandMallActivity.setVisibility(View.VISIBLE);
                //最后一条数据为“全部品牌”
                MallResponse.ObjBean.HotbrandsBean hotbrandsBean = new MallResponse.ObjBean.HotbrandsBean();
                // The extra item's logoUrl holds the drawable resource id as a string, and the
                // adapter reports a click on it through isAllBrand. This item is appended to the
                // response's own list, so it stays in mallResponse.obj.hotbrands.
                hotbrandsBean.logoUrl = String.valueOf(R.drawable.destination_all_brand);
                mallResponse.obj.hotbrands.add(hotbrandsBean);
                MallHotBrandAdapter mallHotBrandAdapter = new MallHotBrandAdapter(this, mallResponse.obj.hotbrands);
                swipeRecyclerHotBrandMallActivity.setAdapter(mallHotBrandAdapter);
                mallHotBrandAdapter.notifyDataSetChanged();
                mallHotBrandAdapter.setOnItemClickListener(new MallHotBrandAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(boolean isAllBrand, String brandId, String englishName,String chineseName) {
                        if (isAllBrand) {
                            Bundle bundle = new Bundle();
                            bundle.putString("countryId",countryId);
                            bundle.putString("mallId",mallId);
                            IntentUtils.startIntent(MallActivity.this, AllBrandActivity.class, "AllBrand",bundle);
                            MobclickAgent.onEvent(MallActivity.this, "destination_MallDetail_AllBrands_icon_click", mallId);
                        } else {
                            // The analytics value joins mallId and brandId with a comma, e.g.
                            // "12,34".
                            MobclickAgent.onEvent(MallActivity.this, "destination_MallDetail_PopularBrands_click", mallId.concat(",").concat(brandId));
                            Bundle bundle = new Bundle();
                            bundle.putString("countryId",countryId);
                            bundle.putString("mallId", mallId);
                            bundle.putString("englishName", englishName);
                            bundle.putString("type", "BRAND");
                            bundle.putString("brandId", brandId);
                            IntentUtils.startIntent(MallActivity.this, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
                        }
                    }
                });
            } else {
                hotBrandMallActivity.setVisibility(View.GONE);
                swipeRecyclerHotBrandMallActivity.setVisibility(View.GONE);
            }

            List<MallResponse.ObjBean.CategoryListBean> categoryListBeans = mallResponse.obj.categoryList;
            if (categoryListBeans != null && categoryListBeans.size() > 0) {
                // categoryList is added to, not replaced, so its indexes match the new tabs only
                // when it was empty before this call.
                categoryList.addAll(mallResponse.obj.categoryList);
                for (int i = 0; i < mallResponse.obj.categoryList.size(); i++) {
                    tabMallActivity.addTab(tabMallActivity.newTab().setText(categoryList.get(i).categoryName));
                }
                // The first category is loaded at the current page value, without resetting page
                // to 1 here.
                categoryId = mallResponse.obj.categoryList.get(0).categoryId;
                goodsRPageList();
            }
        } else {
            // A failed response with a message shows it as a toast and closes the screen after 2
            // s; without a message the screen stays open.
            if (!TextUtils.isEmpty(mallResponse.message)) {
                ToastUtils.showToast(mallResponse.message);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void showOrHideErrorView(boolean flag) {
        if (flag) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean flag) {
        if (flag) {
            // The blocking dialog is shown only for page 1, so loading later pages happens without
            // it.
            if (dialog != null && !dialog.isShowing() && page == 1) {
                dialog.show();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // On hide, any refresh or load-more animation that is still running is also finished.
            if (swipeRefreshGoodsListMallActivity != null && swipeRefreshGoodsListMallActivity.getState() == RefreshState.Refreshing) {
                swipeRefreshGoodsListMallActivity.finishRefresh();
            }
            if (swipeRefreshGoodsListMallActivity != null && swipeRefreshGoodsListMallActivity.getState() == RefreshState.Loading) {
                swipeRefreshGoodsListMallActivity.finishLoadMore();
            }
        }
    }

    @Override
    public void refreshShareView(ShareResponse s) {
        if (s.success) {
            ShareUtils.shareBack(this, s.obj);
        }
    }

    @Override
    public void refreshGoodsRPageListView(GoodsRPageListResponse goodsRPageListResponse) {
        if (goodsRPageListResponse.success) {
            // A success response with no obj has no next page.
            swipeRefreshGoodsListMallActivity.setNoMoreData(goodsRPageListResponse.obj == null || !goodsRPageListResponse.obj.hasNext);
            // Page 1 replaces the grid: the list is cleared, scrolling goes back to the top, and
            // the goodIds string is rebuilt from this page only.
            if (page == 1) {
                categoryGoodsList.clear();

                swipeRecyclerGoodsListMallActivity.scrollToPosition(0);
                swipeRecyclerGoodsListMallActivity.scrollTo(0,0);

                mParamGoodsIdStr = new StringBuilder();
                if (goodsRPageListResponse.obj != null && goodsRPageListResponse.obj.data != null) {
                    int size = goodsRPageListResponse.obj.data.size();
                    for (int i = 0; i < size; i++) {
                        GoodsRPageListResponse.ObjBean.DataBean dataBean = goodsRPageListResponse.obj.data.get(i);
                        // Each id is followed by a comma, including the last one, e.g. ids 5 and 9
                        // give "5,9,".
                        mParamGoodsIdStr.append(dataBean.id).append(",");
                    }
                }
            }
            if (goodsRPageListResponse.obj != null && goodsRPageListResponse.obj.data != null) {
                // Later pages are appended after earlier ones; null data adds nothing but the
                // adapter is still notified.
                categoryGoodsList.addAll(goodsRPageListResponse.obj.data);
            }
            mallGoodsListAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so scrolling asks for it again.
            page--;
        }
    }

    @Override
    public void refreshUpDataLocationView(UpDataLocationResponse s) {
        // 上传位置之后得到实体店
        Bundle bundle = new Bundle();
        bundle.putString("countryId", countryId);
        bundle.putString("countryName", countryName);
        bundle.putString("mallId", mallId);
        bundle.putString("mallName", mallName);
        IntentUtils.startIntent(this, PhysicalStoreActivity.class, "PhysicalStore", bundle);
    }


    /**
     * 打电话
     */
    private void call(String telephone) {
        // ACTION_CALL dials straight away and needs the CALL_PHONE permission, so the permission
        // is checked before starting it.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + telephone);
        intent.setData(data);
        // Without the permission the intent is not started and nothing is shown to the user.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        }
    }

    @Override
    public void refreshDafaultSearchKeyWordView(String showPosition,LeftDefaultSearchWordBean t) {
        // The hint text changes only when displayContent is non-empty, while the stored object is
        // replaced every time, so it may become null.
        if (t.obj != null && !TextUtils.isEmpty(t.obj.displayContent)) {
            mSearchMallSearch.setText(t.obj.displayContent);
        }
        mDeafaultWordObj = t.obj;

    }

}
