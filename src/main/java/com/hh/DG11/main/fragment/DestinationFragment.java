/*
 * Drives the destination tab: it loads the country list, settles on a country id, loads that
 * country's page data, and fills the banner, exchange-rate strip, entry prompt, brand ads and mall
 * category tabs. It also hosts a full-screen country picker. Loading runs as a chain:
 * countryList() requests the list, refreshCountryListView() stores hot and all countries and calls
 * destinationInfo(), and refreshCountryIndexInfoView() renders the page. Every picker path stores
 * the chosen id in shared preferences, raises mIsLoadData and calls countryList() again. A request
 * starts only after initData() has run, while the fragment is visible and mIsLoadData is set, so
 * each trigger sends at most one list request.
 */
package com.hh.DG11.main.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.base.Constant;
import com.hh.DG11.destination.DestinationADMoreActivity;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.destination.adapter.DestinaitonMallListAdapter;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.countryindexinfo.model.GuideBean;
import com.hh.DG11.destination.countryindexinfo.presenter.CountryIndexInfoPresenter;
import com.hh.DG11.destination.countryindexinfo.view.ICountryIndexInfoView;
import com.hh.DG11.destination.countrylist.adapter.CountryListAllAdapter;
import com.hh.DG11.destination.countrylist.adapter.CountryListHistoryAdapter;
import com.hh.DG11.destination.countrylist.adapter.CountryListHotAdapter;
import com.hh.DG11.destination.countrylist.model.CountryListResponse;
import com.hh.DG11.destination.countrylist.model.CountrySearchResponse;
import com.hh.DG11.destination.countrylist.presenter.CountryListPresenter;
import com.hh.DG11.destination.countrylist.view.ICountryListView;
import com.hh.DG11.destination.countrylist.view.ICountrySearchView;
import com.hh.DG11.destination.goodslist.LowestOrHighestGoodsListActivity;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.destination.mall.marketcomment.MarketCommentActivity;
import com.hh.DG11.destination.mall.marketpraise.model.MarketPraiseResponse;
import com.hh.DG11.destination.mall.marketpraise.presenter.MarketPraisePresenter;
import com.hh.DG11.destination.mall.marketpraise.view.IMarketPraiseView;
import com.hh.DG11.destination.searchmarket.SearchMarketActivity;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.home.adapter.HomeItemRateAdapter;
import com.hh.DG11.home.exchangerate.ExchangeRateActivity;
import com.hh.DG11.home.mallGrade.MallGradeActivity;
import com.hh.DG11.home.model.ItemDataType.HomeRateListBean;
import com.hh.DG11.home.morecouponlist.adapter.CouponCountrySelectAdapter;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter.DafaultSearchKeyWordPresenter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.IDefaultSearchKeyWordView;
import com.hh.DG11.utils.ACache;
import com.hh.DG11.utils.DensityUtil;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.ImageUrlUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.ViewShowCountUtils;
import com.hh.DG11.widget.FocusTextView;
import com.hh.DG11.widget.GuideImgPopup;
import com.hh.DG11.widget.MyBannerImageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for several presenters at once: country list, country search, country page
 * info, mall likes and default search words. Their results arrive in the refresh and back
 * callbacks below. Clicks from views bound by annotation go through onViewClicked(), and clicks
 * inside the picker go through onClick(), because the fragment registers itself as their listener
 * in initPopupWindow().
 */
public class DestinationFragment extends BaseFragment implements ICountryListView<CountryListResponse>, ICountrySearchView<CountrySearchResponse>, ICountryIndexInfoView<CountryIndexInfoResponse>, View.OnClickListener, IMarketPraiseView<MarketPraiseResponse>, IDefaultSearchKeyWordView {

    @BindView(R.id.swipe_refresh_destination_mall)
    SmartRefreshLayout swipeRefreshDestinationMall;
    @BindView(R.id.destination_mall_recyclerview)
    SwipeMenuRecyclerView destinationMallRecyclerview;
    @BindView(R.id.destination_coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.btn_country_drop_down_destination)
    ImageView btnCountryDropDownDestination;
    @BindView(R.id.search_destination)
    ImageView searchDestination;
    @BindView(R.id.title_root_destination)
    ConstraintLayout titleRootDestination;
    @BindView(R.id.banner_destination)
    Banner bannerDestination;
    @BindView(R.id.rate_destination)
    LinearLayout rateDestination;
    @BindView(R.id.destination_tab_coupon_sale)
    ImageView destinationTabCouponSale;
    @BindView(R.id.destination_tab_lowest)
    ImageView destinationTabLowest;
    @BindView(R.id.destination_tab_hightest)
    ImageView destinationTabHightest;
    @BindView(R.id.destination_tab_mall_grade)
    ImageView destinationTabMallGrade;
    @BindView(R.id.destination_tab_layout)
    LinearLayout destinationTabLayout;
    @BindView(R.id.destination_collapsing_layout)
    CollapsingToolbarLayout destinationCollapsingLayout;
    @BindView(R.id.destination_appbarlayout)
    AppBarLayout destinationAppbarlayout;
    @BindView(R.id.text_city_destination)
    TextView textCityDestination;
    @BindView(R.id.coupon_list_layout_destination)//优惠券根布局
            LinearLayout couponListLayoutDestination;
    @BindView(R.id.destination_mall_tablayout)
    TabLayout destinationMallTablayout;//商城分类
    @BindView(R.id.network_err_layout)//加载失败布局
            LinearLayout error;
    @BindView(R.id.net_try_agin)//点击重试
            TextView tryAgain;
    @BindView(R.id.guide_img)//新手引导
    ImageView guideImg;
    @BindView(R.id.guide_layout)//新手引导布局
    RelativeLayout guideLayout;
    @BindView(R.id.guide_close)//新手引导关闭
    ImageView guideClose;
    @BindView(R.id.home_rate_arrow)
    ImageView homeRateArrow;
    @BindView(R.id.home_rate_item)
    ConstraintLayout homeRateItem;
    @BindView(R.id.home_fragment_item_rate_original_icon)
    ImageView homeFragmentItemRateOriginalIcon;
    @BindView(R.id.home_fragment_item_rate_original_text)
    TextView homeFragmentItemRateOriginalText;
    @BindView(R.id.home_fragment_item_rate_target_icon)
    ImageView homeFragmentItemRateTargetIcon;
    @BindView(R.id.home_fragment_item_rate_target_text)
    TextView homeFragmentItemRateTargetText;
    @BindView(R.id.home_fragment_item_rate_list)
    RecyclerView homeFragmentItemRateList;
    @BindView(R.id.immigration_information)
    LinearLayout immigrationInformation;
    @BindView(R.id.immigration_information_title)
    TextView immigrationInformationTitle;
    @BindView(R.id.immigration_information_content)
    FocusTextView immigrationInformationContent;

    /**
     * Container for the brand ad images; it is hidden when the page response carries no buy
     * activities.
     */
    @BindView(R.id.destination_layout_ad)
    ConstraintLayout destinationLayoutAd;

    @BindView(R.id.destination_ad_first)
    ImageView destinationAdFirst;
    @BindView(R.id.destination_ad_second)
    ImageView destinationAdSecond;
    @BindView(R.id.destination_ad_three)
    ImageView destinationAdThree;
    @BindView(R.id.destination_ad_more)
    TextView destinationAdMore;

    /**
     * Adapter for search results inside the picker. It is filled only by backSearch() and cleared
     * on every new search response.
     */
    private CountryListAllAdapter mCountryListSearchAdapter;
    private View mCountryView;
    /**
     * Holds the picker's bound views. It is created once in initPopupWindow() and reused, even
     * though the popup window around it is rebuilt each time the picker opens.
     */
    private ViewHolder mCountryHolder;
    /**
     * Null until the picker is first opened. showPopupWindow() builds a new instance around the
     * same mCountryView each time it opens the picker while no popup is showing.
     */
    private PopupWindow popupWindow;
    private CountryListHotAdapter mCountryListHotAdapter;
    private CountryListAllAdapter mCountryListAllAdapter;
    private DestinaitonMallListAdapter mDestinaitonMallListAdapter;
    private CouponCountrySelectAdapter<String> mContinentAdapter;
    private CountryListHistoryAdapter countryListHistoryAdapter;

    private CountryListPresenter countryListPresenter;
    /**
     * Second presenter of the same class, built with the search view interface, so search results
     * come back through backSearch() rather than refreshCountryListView().
     */
    private CountryListPresenter countrySearchPresenter;
    private CountryIndexInfoPresenter countryIndexInfoPresenter;
    private MarketPraisePresenter marketPraisePresenter;
    private ClickPresenter clickPresenter;

    /**
     * Full country list from the last successful list response. It feeds the continent filter in
     * the picker, the name-to-id lookup in returnCountryIdByName() and the fallback id in
     * initCountryId().
     */
    private final List<CountryListResponse.ObjBean.CountryListBean> allCountryList = new ArrayList<>();

    /**
     * Hot countries from the last successful list response. They fill the picker's hot section and
     * are the first choice when no country id is stored yet.
     */
    private final List<CountryListResponse.ObjBean.CountryListBean> hotCountryList = new ArrayList<>();
    /**
     * Tab labels for the picker's left column. Index 0 is the recommended view. Every other label
     * is compared for exact equality with CountryListBean.region to filter allCountryList.
     */
    private final List<String> countryListIndex = Arrays.asList("推荐", "亚洲", "欧洲", "美洲", "大洋洲", "非洲");
    private Snackbar snackbar;
    /**
     * Start-up ad entries from the last page response. Only the first entry is used; an empty or
     * null list means there is no destination ad to show.
     */
    private List<CountryIndexInfoResponse.ObjBean.StartPicDestination> startPicDestinationList;
    private HomeItemRateAdapter mHomeItemRateAdapter;
    /**
     * Last page response. Banner, exchange-rate, prompt, tab and ad handlers read it long after it
     * arrives, so each handler re-checks obj and its lists before use. It is replaced on every
     * response, even an unsuccessful one.
     */
    private CountryIndexInfoResponse mCountryIndexInfo;
    private MainActivity mContext;
    /**
     * Display name of the current country, taken from the page response. It is passed to search
     * and coupon screens and compared with the located country in switcherCountry().
     */
    private String mCuntryName = "";
    /**
     * Recomputed before each ad decision: true unless the first start-up ad's country is already
     * in the cached list of countries whose ad was shown.
     */
    private boolean isShowPop = true;
    private GuideBean.ObjBean mGuideObjBean;
    /**
     * Guide popup data; it is non-null only when the guide response says the guide is not yet
     * done, and it is cleared once the user closes the guide popup.
     */
    private GuideBean.ObjBean.PopUp mPopUp;
    /**
     * Floating guide image data from the guide response; guide_img clicks open its target.
     */
    private GuideBean.ObjBean.PopUp mGuideMap;
    /**
     * Ad image views in the order they are bound to buyActivityList entries. Index i of this list
     * shows entry i, and the exposure logging in setUserVisibleHint() relies on that.
     */
    private final ArrayList<ImageView> mImageViews = new ArrayList<>();
    /**
     * One-shot load flag. Each reload trigger sets it, and countryList() clears it when it
     * actually sends the request, so a trigger that arrives while hidden is remembered until the
     * fragment becomes visible.
     */
    private boolean mIsLoadData = true;
    /**
     * Tracks whether the fragment is on screen, set by setUserVisibleHint() or forced true by
     * updateCountryData(); loading, the picker and the ad dialog all depend on it.
     */
    private boolean isVisible;
    private View mInflate;
    /**
     * Set at the end of presenter setup in initData(); countryList() refuses to run before this,
     * because the presenters do not exist yet.
     */
    private boolean mIsActivityCreated;
    private LeftDefaultSearchWordBean.Obj mDeafaultWordObj;
    private DafaultSearchKeyWordPresenter mDafaultSearchKeyWordPresenter;
    private ViewShowCountUtils mViewShowCountUtils;
    /**
     * The like counter of the mall row tapped last. refreshMarketPraiseView() changes its number
     * and icon when the like request returns.
     */
    private TextView mPraiseTextView;


    /**
     * Resets the status bar to dark text. Runs from initView() and again whenever the fragment
     * becomes visible, so this tab always sets its own style.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_destination;
    }


    @Override
    public void initView() {
        initImmersionBar();
        // Pull to refresh only; the mall list has no paging.
        swipeRefreshDestinationMall.setEnableLoadMore(false);
        // Banner positions are indexes into countryActivitiesList. When that list is empty the
        // banner shows only the country picture, and the guards in both listeners then skip all
        // logging and navigation.
        bannerDestination.setAdapter(new MyBannerImageAdapter())
                .setLoopTime(6000)
                .isAutoLoop(true)
                .setIndicator(new CircleIndicator(mContext), true)
                .setIndicatorGravity(1)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Logs an exposure for the banner page that became selected, using the
                        // same position as an index into countryActivitiesList.
                        if (mCountryIndexInfo != null && mCountryIndexInfo.obj != null && mCountryIndexInfo.obj.countryActivitiesList != null && mCountryIndexInfo.obj.countryActivitiesList.size() > 0) {
                            MobclickAgent.onEvent(  mContext, "destination_Banner_exposure",mCountryIndexInfo.obj.countryActivitiesList.get(position).id);
                            if (StringUtils.isNotEmpty(mCountryIndexInfo.obj.countryActivitiesList.get(position).monitoringUrl)) {
                                // monitoringUrl is a comma-separated pair: part 0 is the exposure
                                // URL and part 1 (used on click below) is the click URL.
                                Constant.onCountlyMMAExpose(bannerDestination,mCountryIndexInfo.obj.countryActivitiesList.get(position).monitoringUrl.split(",")[0]);
                            }
                            ExposureData(position, ExposureClickDataUtils.banner00des, SharedPreferencesUtils.getCountryId(mContext) + "," + mCountryIndexInfo.obj.countryActivitiesList.get(position).id);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }).setOnBannerListener((object, position) -> {
                    // Records this entry point in the stored navigation path before any click
                    // logging or navigation.
                    Constant.appPathDuplicateRemoval(mContext,"banner00des");
                    if (mCountryIndexInfo != null && mCountryIndexInfo.obj != null && mCountryIndexInfo.obj.countryActivitiesList != null && mCountryIndexInfo.obj.countryActivitiesList.size() > 0) {
                        MobclickAgent.onEvent(mContext, "destination_banner_click", mCountryIndexInfo.obj.countryActivitiesList.get(position).id);
                        if (StringUtils.isNotEmptyAndArraySplit(mCountryIndexInfo.obj.countryActivitiesList.get(position).monitoringUrl)) {
                            Constant.onCountlyMMAClick(mCountryIndexInfo.obj.countryActivitiesList.get(position).monitoringUrl.split(",")[1]);
                        }
                        ExposureClickDataUtils.clickData(position, ExposureClickDataUtils.banner00des, SharedPreferencesUtils.getCountryId(mContext) + "," + mCountryIndexInfo.obj.countryActivitiesList.get(position).id, clickPresenter);
                        // Entries with an empty link are logged as clicks but open nothing.
                        if (!mCountryIndexInfo.obj.countryActivitiesList.get(position).activitiesLink.isEmpty())
                            IntentUtils.startIntentForType(
                                    mContext,
                                    mCountryIndexInfo.obj.countryActivitiesList.get(position).activitiesName,
                                    mCountryIndexInfo.obj.countryActivitiesList.get(position).activitiesType,
                                    mCountryIndexInfo.obj.countryActivitiesList.get(position).activitiesLink,
                                    mCountryIndexInfo.obj.countryActivitiesList.get(position).id,
                                    mCountryIndexInfo.obj.countryActivitiesList.get(position).shareable,
                                    IntentUtils.countryBanner
                            );
                    }
                });


        // Horizontal strip of rate entries taken from ratioThirdRateVo.voList.
        homeFragmentItemRateList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mHomeItemRateAdapter = new HomeItemRateAdapter(new ArrayList<>());
        mHomeItemRateAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the exchange-rate screen with the currency pair of the current country; it
                // does nothing until a page response with rate data has arrived.
                if (mCountryIndexInfo != null && mCountryIndexInfo.obj != null
                        && mCountryIndexInfo.obj.ratioThirdRateVo != null) {
                    MobclickAgent.onEvent(mContext, "destination_ExchangeRate_click");
                    Bundle bundle = new Bundle();
                    bundle.putString("originalCurrency", mCountryIndexInfo.obj.ratioThirdRateVo.originalCurrency);
                    bundle.putString("targetCurrency", mCountryIndexInfo.obj.ratioThirdRateVo.targetCurrency);
                    IntentUtils.startIntent(mContext, ExchangeRateActivity.class, "exchangeRate", bundle);
                }
            }
        });
        homeFragmentItemRateList.setAdapter(mHomeItemRateAdapter);
        immigrationInformationContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCountryIndexInfo != null && mCountryIndexInfo.obj != null
                        && mCountryIndexInfo.obj.countryPromptVoList != null) {
                    MobclickAgent.onEvent(  mContext, "Destination_Prompt_click");
                    // Only the first prompt is shown, matching the single title and content that
                    // refreshCountryIndexInfoView() puts on the card.
                    DialogUtil.showDialog(mContext, mCountryIndexInfo.obj.countryPromptVoList.get(0).getTitle(), mCountryIndexInfo.obj.countryPromptVoList.get(0).getContent());
                }

            }
        });

        // A fixed 50dp footer, converted to pixels, is added below the mall list before its
        // adapter is set.
        View view = View.inflate(mContext, R.layout.destination_mall_list_footview, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 50)));
        destinationMallRecyclerview.addFooterView(view);
        destinationMallRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mDestinaitonMallListAdapter = new DestinaitonMallListAdapter(mContext, new ArrayList<>());
        destinationMallRecyclerview.setAdapter(mDestinaitonMallListAdapter);
        mDestinaitonMallListAdapter.setOnItemClickListener(new DestinaitonMallListAdapter.OnItemClickListener() {
            @Override
            public void onItemAttachedToWindow(int position, String mallId) {

            }

            @Override
            public void onItemClick(String mallId, String countryId, String mallName, String countryName) {
                MobclickAgent.onEvent(  mContext, "destination_PopularMalls_click");
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                bundle.putString("countryId", countryId);
                // Sends the country name held by the fragment, not the countryName argument from
                // the adapter.
                bundle.putString("countryName", mCuntryName);
                bundle.putString("mallName", mallName);
                IntentUtils.startIntent(mContext, MallActivity.class, "Mall", bundle);
            }

            @Override
            public void onCouponItemClick(String mallId) {
                MobclickAgent.onEvent(  mContext, "DesMall_coupon_click", mallId);
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                IntentUtils.startIntent(mContext, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
            }

            @Override
            public void onMessageItemClick(String mallId) {
                MobclickAgent.onEvent(  mContext, "DesMall_MallComment_click", mallId);
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                IntentUtils.startIntent(mContext, MarketCommentActivity.class, "MarketComment", bundle);
            }

            // Opens the goods list for one mall sorted by popularity in price-grade mode; the
            // fixed "all goods" label is shown as its title.
            @Override
            public void onPriceGradeItemClick(String mallId, String countryId) {
                MobclickAgent.onEvent(  mContext, "Destination_PGS", mallId);
                Bundle bundle = new Bundle();
                bundle.putString("countryId", countryId);
                bundle.putString("mallId", mallId);
                bundle.putString("englishName", "全部商品");
                bundle.putString("type", "PRICEPRAITY");
                bundle.putString("orderValue", "popularity");
                bundle.putInt("mallGoodsScore",1);
                IntentUtils.startIntent(mContext, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
            }

            @Override
            public void onPraiseItemClick(String mallId, TextView praiseView) {
                // Liking needs a logged-in user; without one, the login screen opens and no
                // request is sent.
                if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                    MobclickAgent.onEvent(  mContext, "Destination_Mall_likes",mallId);
                    // The tapped counter is stored before the request so that the response, which
                    // carries no view, knows which row to update.
                    mPraiseTextView = praiseView;
                    marketPraise(mallId);
                } else {
                    IntentUtils.startIntent(mContext, LoginActivity.class);
                }
            }

            @Override
            public void onItemReserve(String mallLink, String mallName, CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mallConfig) {
                DialogUtil.showReserveDialog(mContext, mallLink, mallName, mallConfig);
            }
        });
        destinationMallTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MobclickAgent.onEvent(  mContext, "Destination_MallClassification", tab.getText().toString());
                int position = tab.getPosition();
                if (mCountryIndexInfo != null && mCountryIndexInfo.obj != null && mCountryIndexInfo.obj.categoryMallVoList != null && mCountryIndexInfo.obj.categoryMallVoList.size() > 0) {
                    // The tab position indexes categoryMallVoList directly; this holds because
                    // refreshCountryIndexInfoView() adds one tab per category in list order. The
                    // exposure record is reset each time the list content changes.
                    mDestinaitonMallListAdapter.addAll(mCountryIndexInfo.obj.categoryMallVoList.get(position).getMallVoList());
                    mViewShowCountUtils.recordViewShowCount(destinationMallRecyclerview);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Built once here. Later openings of the picker only refill the adapters and wrap the same
        // view in a new PopupWindow.
        initPopupWindow();//初始化国家列表popupWindow
    }

    private void marketPraise(String mallId) {
        // Sends only the mall id; whether the request likes or un-likes is read from the response
        // message in refreshMarketPraiseView().
        HashMap<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);
        marketPraisePresenter.loadStart(map);
    }

    private void initPopupWindow() {
        mCountryView = View.inflate(mContext, R.layout.country_list_popwindow, null);
        mCountryHolder = new ViewHolder(mCountryView);
        // The search box starts empty, and the search results list and empty view start hidden
        // until a search answers.
        mCountryHolder.titleText.setText("选择目的地");
        mCountryHolder.leftIcon.setOnClickListener(this);
        mCountryHolder.countryListSearchCancelText.setOnClickListener(this);
        mCountryHolder.destCountryListPopHead.setOnClickListener(this);
        mCountryHolder.countryListSearchLayoutHint.setText("");
        mCountryHolder.countryListSearchLayoutHint.setOnEditorActionListener(new TextView.OnEditorActionListener() {//键盘
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled: it hides the keyboard, searches
                // the trimmed text and consumes the event. Other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    String trim = v.getText().toString().trim();
                    searchPopupWindow(trim);
                    return true;
                }
                return false;
            }
        });
        mCountryHolder.destCountrySearchList.setVisibility(View.GONE);
        mCountryHolder.destCountrySearchEmpty.setVisibility(View.GONE);
        mCountryListSearchAdapter = new CountryListAllAdapter(mContext, new ArrayList<>(), mCuntryName);
        mCountryListSearchAdapter.setOnItemClickListener(new CountryListAllAdapter.OnItemClickListener() {//搜索结果点击
            @Override
            public void onItemClick(CountryListResponse.ObjBean.CountryListBean countryListBean) {
                MobclickAgent.onEvent(  mContext, "destination_ChooseDestination_click");
                // Every picker path uses the same order: add the country to history, store its id,
                // clear the home-to-destination flag, raise mIsLoadData, reload, then hide. The
                // flag is cleared before hiding so the dismiss listener does not send the user
                // back to the main screen.
                cacheSelectedCountry(countryListBean);
                SharedPreferencesUtils.getInstance(mContext).setCountryId(countryListBean.english);
                SharedPreferencesUtils.getInstance(mContext).setHomeToDestinationShowDialog(false);
                mIsLoadData = true;
                countryList();
                hidePopupWindow();
            }
        });
        mCountryHolder.destCountrySearchList.setLayoutManager(new LinearLayoutManager(mContext));//搜索结果列表
        mCountryHolder.destCountrySearchList.setAdapter(mCountryListSearchAdapter);
        (mContinentAdapter = new CouponCountrySelectAdapter<String>(mContext, countryListIndex) {
            @Override
            public void convert(MyViewHolder holder, List<String> datas, int position) {
                String title = datas.get(position);
                holder.countryTitle.setText(title);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContinentAdapter.select(position);
                        // Recommended view: shows the location header, hides the full list, shows
                        // hot countries as a three-column picture grid and shows history only if
                        // it has entries.
                        if (title.equals(countryListIndex.get(0))) {
                            mCountryHolder.destCountryListPopHead.setVisibility(View.VISIBLE);
                            mCountryHolder.destCountryGroupAll.setVisibility(View.GONE);
                            mCountryHolder.destCountryDetailHot.setLayoutManager(new GridLayoutManager(mContext, 3));
                            mCountryListHotAdapter.setShowPicMode(true);
                            mCountryListHotAdapter.notifyDataSetChanged();
                            mCountryHolder.destCountryGroupHistory.setVisibility(countryListHistoryAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                        } else {
                            // Region view: hides the header and history and shows hot countries as
                            // text chips without pictures.
                            mCountryHolder.destCountryListPopHead.setVisibility(View.GONE);
                            mCountryHolder.destCountryGroupHistory.setVisibility(View.GONE);
                            mCountryHolder.destCountryDetailHot.setLayoutManager(ChipsLayoutManager.newBuilder(mContext).setScrollingEnabled(false).build());

                            mCountryListHotAdapter.setShowPicMode(false);
                            mCountryListHotAdapter.notifyDataSetChanged();
                            mCountryListAllAdapter.clearDatas();
                            // Rebuilds the full list from scratch on each tap. For example,
                            // tapping the Europe label keeps only countries whose region is
                            // exactly that label, and the section hides if none match.
                            for (int i = 0; i < allCountryList.size(); i++) {
                                if (title.equals(allCountryList.get(i).region)) {
                                    mCountryListAllAdapter.addItem(allCountryList.get(i));
                                }
                            }
                            mCountryListAllAdapter.notifyDataSetChanged();
                            mCountryHolder.destCountryGroupAll.setVisibility(mCountryListAllAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                        // The hot section is hidden whenever the hot adapter is empty, whichever
                        // continent was tapped.
                        mCountryHolder.destCountryGroupHot.setVisibility(mCountryListHotAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
            }
        }).setContinent(true);
        mCountryHolder.destCountryContinent.setLayoutManager(new LinearLayoutManager(mContext));
        mCountryHolder.destCountryContinent.setAdapter(mContinentAdapter);
        // History chips wrap onto new lines, and their own scrolling is turned off so the popup's
        // scrolling handles them.
        mCountryHolder.destCountryDetailHistory.setLayoutManager(ChipsLayoutManager.newBuilder(mContext).setScrollingEnabled(false).build());
        countryListHistoryAdapter = new CountryListHistoryAdapter(mContext, new ArrayList<>());
        countryListHistoryAdapter.setOnItemClickListener(new CountryListHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryListResponse.ObjBean.CountryListBean countryListBean) {
                cacheSelectedCountry(countryListBean);
                SharedPreferencesUtils.getInstance(mContext).setCountryId(countryListBean.english);
                SharedPreferencesUtils.getInstance(mContext).setHomeToDestinationShowDialog(false);
                mIsLoadData = true;
                countryList();
                hidePopupWindow();
            }
        });
        mCountryHolder.destCountryDetailHistory.setAdapter(countryListHistoryAdapter);

        // Hot countries are added only in showPopupWindow(), from hotCountryList; its click
        // follows the same selection order as the other lists.
        mCountryListHotAdapter = new CountryListHotAdapter(new ArrayList<>(), mContext);
        mCountryListHotAdapter.setOnItemClickListener(new CountryListHotAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryListResponse.ObjBean.CountryListBean countryListBean) {
                cacheSelectedCountry(countryListBean);
                SharedPreferencesUtils.getInstance(mContext).setCountryId(countryListBean.english);
                SharedPreferencesUtils.getInstance(mContext).setHomeToDestinationShowDialog(false);
                mIsLoadData = true;
                countryList();
                hidePopupWindow();
            }
        });
        mCountryHolder.destCountryDetailHot.setAdapter(mCountryListHotAdapter);
        mCountryHolder.destCountryDetailHot.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Full country list, filled per continent by the left column's click handler.
        mCountryListAllAdapter = new CountryListAllAdapter(mContext, new ArrayList<>(), mCuntryName);
        mCountryListAllAdapter.setOnItemClickListener(new CountryListAllAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CountryListResponse.ObjBean.CountryListBean countryListBean) {
                MobclickAgent.onEvent(  mContext, "destination_ChooseDestination_click");
                cacheSelectedCountry(countryListBean);
                SharedPreferencesUtils.getInstance(mContext).setCountryId(countryListBean.english);
                SharedPreferencesUtils.getInstance(mContext).setHomeToDestinationShowDialog(false);
                mIsLoadData = true;
                countryList();
                hidePopupWindow();
            }
        });
        mCountryHolder.destCountryDetailAll.setAdapter(mCountryListAllAdapter);
        mCountryHolder.destCountryDetailAll.setLayoutManager(new LinearLayoutManager(mContext));
    }


    @Override
    public void initData() {
        // The casts pick the constructor overload, so this instance reports to the list view
        // interface and the next one to the search interface.
        countryListPresenter = new CountryListPresenter((ICountryListView<CountryListResponse>) this);
        countrySearchPresenter = new CountryListPresenter((ICountrySearchView<CountrySearchResponse>) this);
        countryIndexInfoPresenter = new CountryIndexInfoPresenter(this);
        marketPraisePresenter = new MarketPraisePresenter(this);
        // Click reporting needs no UI update, so the callback is empty.
        clickPresenter = new ClickPresenter(new IClickView<ClickResponse>() {
            @Override
            public void refreshClickView(ClickResponse clickResponse) {

            }
        });

        swipeRefreshDestinationMall.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                NetUtils.isNetWorkConnected(mContext);
                // Pull to refresh re-runs the whole chain from the country list; the spinner is
                // stopped later in showOrHideLoading().
                mIsLoadData = true;
                countryList();
            }
        });

        // Logs an exposure event with the mall id for each mall row it counts as shown.
        mViewShowCountUtils = new ViewShowCountUtils(true, new ViewShowCountUtils.OnRecyclerExposureListener() {
            @Override
            public void OnRecyclerExposure(String id) {
                MobclickAgent.onEvent(  mContext, "home_MallList_Mall_exposure", id);
            }
        });
        mDafaultSearchKeyWordPresenter = new DafaultSearchKeyWordPresenter(this);
        // Must be set before the first countryList() call, which would otherwise be ignored; the
        // call still does nothing if the fragment is not yet visible.
        mIsActivityCreated = true;
        countryList();//国家列表接口
        // Guide data is requested once here, independent of the country chain, and arrives in
        // getGuideView().
        countryIndexInfoPresenter.getGuide();//获取弹框和新手指引
    }

    private void searchPopupWindow(String key) {
        HashMap<String, Object> map = new HashMap<>();
        // The search text goes under the key searchWorld; an empty string is sent as is.
        map.put("searchWorld", key);
        countrySearchPresenter.search(map);

    }

    /**
     * Clears old results first, so a failed or empty search leaves nothing from the previous
     * query. It then shows either the list or the empty view, never both.
     */
    @Override
    public void backSearch(CountrySearchResponse countrySearchResponse) {
        mCountryListSearchAdapter.clearDatas();
        mCountryListSearchAdapter.notifyDataSetChanged();
        if (countrySearchResponse.isSuccess() && countrySearchResponse.getObj().size() > 0) {
            mCountryListSearchAdapter.addAll(countrySearchResponse.getObj());
        }
        if (mCountryListSearchAdapter.isEmpty()) {
            mCountryHolder.destCountrySearchList.setVisibility(View.GONE);
            mCountryHolder.destCountrySearchEmpty.setVisibility(View.VISIBLE);
        } else {
            mCountryHolder.destCountrySearchList.setVisibility(View.VISIBLE);
            mCountryHolder.destCountrySearchEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * Sends the list request only when setup is done, the fragment is visible and a reload is
     * pending, then clears the pending flag. For example, a country chosen while hidden keeps
     * mIsLoadData true, so the next setUserVisibleHint(true) performs the load.
     */
    private void countryList() {
        if (mIsActivityCreated && isVisible && mIsLoadData) {
            HashMap<String, Object> map = new HashMap<>();
            countryListPresenter.loadConfig(map);
            mIsLoadData = false;
        }
    }

    /**
     * Second step of the chain: makes sure an id is stored, resets exposure counting, then
     * requests the page for the stored id.
     */
    private void destinationInfo() {

        initCountryId();
        mViewShowCountUtils.recordViewShowCount(destinationMallRecyclerview);//选择目的地后重组数据并发送接口之前清除记录
        HashMap<String, Object> map = new HashMap<>();
        map.put("countryId", SharedPreferencesUtils.getCountryId(mContext));
        countryIndexInfoPresenter.loadStart(map);
    }

    private void initCountryId() {
        // Fills in an id only when none is stored: the first hot country if any, else the first
        // country of the full list. With both lists empty, the id stays empty and the page request
        // is sent with it.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getCountryId(mContext))) {
            if (hotCountryList.size() > 0) {
                SharedPreferencesUtils.getInstance(mContext).setCountryId(hotCountryList.get(0).english);
            } else if (allCountryList.size() > 0) {
                SharedPreferencesUtils.getInstance(mContext).setCountryId(allCountryList.get(0).english);
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; this cast fails for any other activity, and the stored
        // reference serves as the context everywhere.
        this.mContext = (MainActivity) context;
    }


    @Override
    public void refreshCountryListView(CountryListResponse countryListResponse) {
        // On failure the old lists are kept, but the chain still continues below, so the page
        // request goes out anyway.
        if (countryListResponse.success) {
            if (countryListResponse.obj.hotCountryList != null && countryListResponse.obj.hotCountryList.size() > 0) {
                hotCountryList.clear();
                hotCountryList.addAll(countryListResponse.obj.hotCountryList);
            } else {
                hotCountryList.clear();
            }
            if (countryListResponse.obj.countryList != null && countryListResponse.obj.countryList.size() > 0) {
                allCountryList.clear();
                allCountryList.addAll(countryListResponse.obj.countryList);
            } else {
                allCountryList.clear();
            }
        }
        // The flag is set when another screen sends the user here to choose a destination; in that
        // case the picker opens as soon as the list is ready.
        if (SharedPreferencesUtils.getHomeToDestinationShowDialog()) {//当跳转到目的地
            showPopupWindow();
        }
        // Fetches the default search word for the destination search box; the result is kept for
        // the search click.
        mDafaultSearchKeyWordPresenter.loadHotSerach("destination");
        destinationInfo();//国家详情接口
    }

    /**
     * Renders one page response. On an unsuccessful response or a null obj the stored response is
     * still replaced, but every view keeps its previous content.
     */
    @Override
    public void refreshCountryIndexInfoView(final CountryIndexInfoResponse countryIndexInfoResponse) {
        mCountryIndexInfo = countryIndexInfoResponse;
        if (countryIndexInfoResponse.success&&countryIndexInfoResponse.obj!=null) {
            startPicDestinationList = countryIndexInfoResponse.obj.startPicDestination;
            // The ad dialog is tried only while visible and only for a country whose ad has not
            // been cached as shown. Every other case falls through to the guide popup, so at most
            // one of the two is opened here.
            if (isVisible&&startPicDestinationList != null && startPicDestinationList.size() > 0) {//startPicDestinationList.size()>0表示有目的地弹框
                isShowPop = true;
                ArrayList<String> shownPopCountries = (ArrayList<String>) ACache.get(mContext).getAsArray("DestinationMallPopWindow");
                if (shownPopCountries != null) {
                    for (int i = 0; i < shownPopCountries.size(); i++) {
                        // Compares only the first start-up entry's country against each cached
                        // country.
                        if (startPicDestinationList.get(0).country.equals(shownPopCountries.get(i))) {//缓存中是否已存在此country
                            isShowPop = false;
                        }
                    }
                }
                if (isShowPop) {
                    dialog(startPicDestinationList);
                }else {
                    //展示新手指引弹框
                    showNewPop();
                }
            }else {
                //展示新手指引弹框
                showNewPop();
            }
            mCuntryName = countryIndexInfoResponse.obj.countryName;//国家名称

            // Title text is the country name and its abbreviation joined by a middle dot.
            textCityDestination.setText(String.format("%s" + "·" + "%s", countryIndexInfoResponse.obj.countryName, countryIndexInfoResponse.obj.abbreviation));
            //加载Banner图
            List<Object> imageList = new ArrayList<>();
            // One banner page per activity picture; with no activities, the single country picture
            // is used, so imageList always has one entry here.
            if (countryIndexInfoResponse.obj.countryActivitiesList!=null&&countryIndexInfoResponse.obj.countryActivitiesList.size() > 0) {
                for (int i = 0; i < countryIndexInfoResponse.obj.countryActivitiesList.size(); i++) {
                    imageList.add(countryIndexInfoResponse.obj.countryActivitiesList.get(i).activitiesPic);
                }
            } else {
                imageList.add(countryIndexInfoResponse.obj.countryPicUrl);
            }
            if (imageList.size() > 0) {
                // Fits the banner height to the first image's aspect ratio across the full screen
                // width. For example, a 750x300 image on a 1080-pixel-wide screen gives 1080 * 0.4
                // = 432 pixels. A zero width leaves the height unchanged.
                GlideUtils.getWidthHeigthByGlide(mContext, imageList.get(0), new GlideUtils.OnImageWidthHeigthCallBack() {
                    @Override
                    public void backWH(int width, int heigth) {
                        if (width > 0) {
                            ViewGroup.LayoutParams layoutParams = bannerDestination.getLayoutParams();
                            layoutParams.height = (int) (DeviceUtils.getScreenWidth(mContext) * ((float) heigth / width));
                            bannerDestination.setLayoutParams(layoutParams);
                        }
                    }
                });
                bannerDestination.setVisibility(View.VISIBLE);
                bannerDestination.setDatas(imageList);
                bannerDestination.start();
            } else {
                bannerDestination.setVisibility(View.GONE);
            }

            if (countryIndexInfoResponse.obj.ratioThirdRateVo != null) {
                rateDestination.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, ImageUrlUtils.resize(countryIndexInfoResponse.obj.ratioThirdRateVo.originalCountryLogo, homeFragmentItemRateOriginalIcon), homeFragmentItemRateOriginalIcon);
                GlideUtils.loadImage(mContext, ImageUrlUtils.resize(countryIndexInfoResponse.obj.ratioThirdRateVo.targetCountryLogo, homeFragmentItemRateTargetIcon), homeFragmentItemRateTargetIcon);
                homeFragmentItemRateOriginalText.setText(countryIndexInfoResponse.obj.ratioThirdRateVo.originalCurrency);
                homeFragmentItemRateTargetText.setText(countryIndexInfoResponse.obj.ratioThirdRateVo.targetCurrency);

                // Copies each rate entry into the row type the shared rate adapter expects.
                List<HomeRateListBean.VoListBean> rateList = new ArrayList<>();
                for (int i = 0; i < countryIndexInfoResponse.obj.ratioThirdRateVo.voList.size(); i++) {
                    HomeRateListBean.VoListBean voListBean = new HomeRateListBean.VoListBean();
                    voListBean.setRate(countryIndexInfoResponse.obj.ratioThirdRateVo.voList.get(i).rate);
                    voListBean.setResult(countryIndexInfoResponse.obj.ratioThirdRateVo.voList.get(i).result);
                    voListBean.setPic(countryIndexInfoResponse.obj.ratioThirdRateVo.voList.get(i).pic);
                    voListBean.setType(countryIndexInfoResponse.obj.ratioThirdRateVo.voList.get(i).type);
                    voListBean.setUpDown(countryIndexInfoResponse.obj.ratioThirdRateVo.voList.get(i).upDown);
                    rateList.add(voListBean);
                }
                mHomeItemRateAdapter.addAll(rateList);
            } else {
                rateDestination.setVisibility(View.GONE);
            }

            if (countryIndexInfoResponse.obj.countryPromptVoList != null && countryIndexInfoResponse.obj.countryPromptVoList.size() > 0) {
                immigrationInformation.setVisibility(View.VISIBLE);
                immigrationInformationTitle.setText(countryIndexInfoResponse.obj.countryPromptVoList.get(0).getTitle());
                immigrationInformationContent.setText(countryIndexInfoResponse.obj.countryPromptVoList.get(0).getContent());
            } else {
                immigrationInformation.setVisibility(View.GONE);
            }

            // The coupon section is hidden on every successful response.
            couponListLayoutDestination.setVisibility(View.GONE);//隐藏优惠券根布局

            // Cleared before rebinding so ad image views from the previous country do not stay in
            // the list.
            mImageViews.clear();
            if (countryIndexInfoResponse.obj.buyActivityList != null && countryIndexInfoResponse.obj.buyActivityList.size() > 0) {
                destinationLayoutAd.setVisibility(View.VISIBLE);
                destinationAdMore.setVisibility(View.GONE);
                destinationAdFirst.setVisibility(View.GONE);
                destinationAdSecond.setVisibility(View.GONE);
                destinationAdThree.setVisibility(View.GONE);
                // Chooses which image views are used: three or more entries use all three, with
                // "more" shown only above three; exactly two use the second and third views; one
                // uses only the first view.
                if (countryIndexInfoResponse.obj.buyActivityList.size() >= 3) {
                    if (countryIndexInfoResponse.obj.buyActivityList.size() > 3) {
                        destinationAdMore.setVisibility(View.VISIBLE);
                    }
                    mImageViews.add(destinationAdFirst);
                    mImageViews.add(destinationAdSecond);
                    mImageViews.add(destinationAdThree);
                } else if (countryIndexInfoResponse.obj.buyActivityList.size() == 2) {
                    mImageViews.add(destinationAdSecond);
                    mImageViews.add(destinationAdThree);
                } else {
                    mImageViews.add(destinationAdFirst);
                }
                // Entry i goes to the i-th chosen view. With two entries, the second view shows
                // entry 0 and the third view shows entry 1.
                for (int i = 0; i < mImageViews.size(); i++) {
                    mImageViews.get(i).setVisibility(View.VISIBLE);
                    final CountryIndexInfoResponse.ObjBean.BuyActivityList buyActivity = countryIndexInfoResponse.obj.buyActivityList.get(i);
                    GlideUtils.loadCornersCrop(mContext, buyActivity.getPicUrl(), mImageViews.get(i));
                    // The index is copied into a final local so that the click listener reports
                    // this ad's position.
                    final int index = i;
                    mImageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(  mContext, "Destination_brandAD_click",buyActivity.getId());
                            ExposureClickDataUtils.clickData(index, ExposureClickDataUtils.countryBrandAd, SharedPreferencesUtils.getCountryId(mContext) + "," + buyActivity.getId(), clickPresenter);
                            IntentUtils.startIntentForType(
                                    mContext,
                                    buyActivity.getTitle(),
                                    buyActivity.getGoType(),
                                    buyActivity.getGoValue(),
                                    buyActivity.getId(),
                                    buyActivity.isShareable(),
                                    IntentUtils.destBrandSpecial
                            );
                        }

                    });
                }
            } else {
                destinationLayoutAd.setVisibility(View.GONE);
            }
            //加载商城分类
            if (countryIndexInfoResponse.obj.categoryMallVoList != null && countryIndexInfoResponse.obj.categoryMallVoList.size() > 0) {
                destinationMallRecyclerview.setVisibility(View.VISIBLE);
                // Old tabs are removed before adding new ones. When the first tab is added to an
                // empty TabLayout it becomes selected, which calls onTabSelected() and fills the
                // mall list with category 0.
                destinationMallTablayout.removeAllTabs();
                destinationMallTablayout.setVisibility(View.VISIBLE);
                for (CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean categoryMallVoListBean : countryIndexInfoResponse.obj.categoryMallVoList) {
                    TabLayout.Tab tab = destinationMallTablayout.newTab();
                    tab.setText(categoryMallVoListBean.getLaleName());
                    destinationMallTablayout.addTab(tab);
                }

            } else {
                // Without categories, the app bar is fully expanded again, and the tabs and mall
                // rows are cleared so the previous country's malls do not remain.
                scrollToTop();
                destinationMallTablayout.removeAllTabs();
                destinationMallTablayout.setVisibility(View.GONE);
                mDestinaitonMallListAdapter.removeAllDatas();
            }


        }
    }

    private void checkSelfPermissionDialog() {
        // Does nothing until the picker has been opened once, because the snackbar is attached to
        // the picker's view.
        if (popupWindow == null) {
            return;
        }
        snackbar = RequestPermissionsUtils.initSnackbar(mCountryView);
        // When the helper returns false, the code goes on to try the location lookup, which itself
        // stops early unless a location permission is granted.
        boolean permission = RequestPermissionsUtils.checkPermissionLocation(mContext, "查看当前位置下商城信息", snackbar);
        if (!permission) {
            requestPositionPermission();
        }
    }

    private void showPopupWindow() {
        // Opens only while visible and only if no picker is currently showing, so repeated taps do
        // not stack popups.
        if (isVisible) {
            if (popupWindow == null || !popupWindow.isShowing()) {
                mCountryHolder.countryListSearchLayoutHint.setText("");
                // Each opening resets the picker: empty search box, recommended column selected,
                // search results and empty view hidden.
                mContinentAdapter.select(0);
                mCountryHolder.destCountrySearchList.setVisibility(View.GONE);
                mCountryHolder.destCountrySearchEmpty.setVisibility(View.GONE);
                ArrayList<CountryListResponse.ObjBean.CountryListBean> cache_Countrys = (ArrayList<CountryListResponse.ObjBean.CountryListBean>) ACache.get(mContext).getAsArray("bournSelectedCountry");
                if (cache_Countrys != null) {
                    // The cache keeps the newest entry last, so reversing it shows the most recent
                    // choice first.
                    Collections.reverse(cache_Countrys);
                    countryListHistoryAdapter.addAll(cache_Countrys);
                }
                mCountryHolder.destCountryDetailHot.setLayoutManager(new GridLayoutManager(mContext, 3));
                mCountryListHotAdapter.setShowPicMode(true);
                mCountryListHotAdapter.addAll(hotCountryList);
                mCountryHolder.destCountryGroupHistory.setVisibility(countryListHistoryAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                mCountryHolder.destCountryGroupHot.setVisibility(mCountryListHotAdapter.isEmpty() ? View.GONE : View.VISIBLE);
                mCountryHolder.destCountryGroupAll.setVisibility(View.GONE);
                // Full-screen and focusable so the search box can take keyboard input, while
                // outside taps do not close it.
                popupWindow = new PopupWindow(mCountryView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Closing the picker while the home-to-destination flag is still set, that
                        // is without choosing a country, clears the flag and returns to the main
                        // screen with intentKey 0.
                        if (SharedPreferencesUtils.getHomeToDestinationShowDialog()) {
                            SharedPreferencesUtils.getInstance(mContext).setHomeToDestinationShowDialog(false);
                            IntentUtils.startIntent(mContext, MainActivity.class, "intentKey", 0);
                        }
                    }
                });
                // A fully transparent background drawable is set, and the window pans rather than
                // resizes when the keyboard opens.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                popupWindow.showAtLocation(btnCountryDropDownDestination, Gravity.CENTER, 0, 0);
            }


        }
    }

    private void cacheSelectedCountry(CountryListResponse.ObjBean.CountryListBean countryListBean) {
        // Keeps at most three recent countries with the newest last, compared by the chinese
        // field. For example, [A,B,C] plus B gives [A,C,B], and [A,B,C] plus D gives [B,C,D].
        ArrayList<CountryListResponse.ObjBean.CountryListBean> cache_Countrys = (ArrayList<CountryListResponse.ObjBean.CountryListBean>) ACache.get(mContext).getAsArray("bournSelectedCountry");
        if (cache_Countrys == null || cache_Countrys.size() == 0) {
            cache_Countrys = new ArrayList<>();
            cache_Countrys.add(countryListBean);
        } else {
            // Scans from the end so that removing an item does not shift the positions still to be
            // checked.
            for (int i = cache_Countrys.size() - 1; i >= 0; i--) {
                if (cache_Countrys.get(i).chinese.equals(countryListBean.chinese)) {
                    cache_Countrys.remove(i);
                }
            }
            if (cache_Countrys != null && cache_Countrys.size() >= 3) {
                // Removing index 0 drops the oldest entry, because new entries are always appended
                // at the end.
                cache_Countrys.remove(0);
            }
            cache_Countrys.add(countryListBean);
        }
        ACache.get(mContext).put("bournSelectedCountry", cache_Countrys);
    }

    @Override
    public void onClick(View v) {
        // Handles the picker's back icon, the search cancel button and the current-location
        // header.
        switch (v.getId()) {
            case R.id.left_icon:
                hidePopupWindow();
                break;
            case R.id.country_list_search_cancel_text:
                // Cancel only clears the search box and hides the results; the picker stays open.
                mCountryHolder.destCountrySearchEmpty.setVisibility(View.GONE);
                mCountryHolder.destCountrySearchList.setVisibility(View.GONE);
                mCountryHolder.countryListSearchLayoutHint.setText("");
                break;
            case R.id.dest_country_list_pop_head:
                // The location label still holds the unknown placeholder until a location has been
                // resolved, so tapping it then starts the permission and location lookup instead
                // of a selection.
                if (!mCountryHolder.destCountryLocation.getText().equals("未知")) {
                    CountryListResponse.ObjBean.CountryListBean countryListBean = new CountryListResponse.ObjBean.CountryListBean();
                    final String locCountry = SharedPreferencesUtils.getLocCountry();
                    // Looks up the id by the stored location country name; an unmatched name
                    // yields an empty id, which is stored as is.
                    String id = returnCountryIdByName(locCountry);
                    countryListBean.chinese = locCountry;
                    countryListBean.english = id;
                    cacheSelectedCountry(countryListBean);
                    SharedPreferencesUtils.getInstance(mContext).setCountryId(id);
                    SharedPreferencesUtils.getInstance(mContext).setHomeToDestinationShowDialog(false);
                    mIsLoadData = true;
                    countryList();
                    hidePopupWindow();
                } else {
                    checkSelfPermissionDialog();
                }
                break;
        }
    }

    private void hidePopupWindow() {
        // Safe to call whether or not the picker was ever created.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the navigation path while visible: the home, hot country, destination chain is
        // kept as it is, and any other path is reset to destination alone.
        if (isVisible) {
            String appPath = SharedPreferencesUtils.getAppPath(mContext);
            if (appPath.equals("home,countryHot,destination")) {
                appPath = SharedPreferencesUtils.getAppPath(mContext);
            } else {
                appPath = "destination";
            }
            SharedPreferencesUtils.getInstance(mContext).setAppPath(appPath);
        }

        // The banner restarts its auto-loop on every resume, visible or not; setUserVisibleHint()
        // stops it when the tab is hidden.
        if (bannerDestination != null) {
            bannerDestination.start();
        }
    }

    public void scrollToTop() {
        // Resets the app bar's offset to zero, fully expanding the collapsing header. This only
        // works when the app bar uses the standard AppBarLayout behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) destinationAppbarlayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && (behavior instanceof AppBarLayout.Behavior)) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner's auto-loop while the fragment is not on screen.
        if (bannerDestination != null) {
            bannerDestination.stop();
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses the picker before the presenters are detached, so no popup outlives the
        // fragment.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The search presenter built in initData() is not detached here; the other five presenters
        // are.
        countryListPresenter.detachView();
        countryIndexInfoPresenter.detachView();
        marketPraisePresenter.detachView();
        clickPresenter.detachView();
        mDafaultSearchKeyWordPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any permission answer hides the explanation snackbar. For the location request code, the
        // lookup runs again and now proceeds if access was granted.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (requestCode == RequestPermissionsUtils.REQUEST_LOCATION) {
            requestPositionPermission();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void requestPositionPermission() {
        // Stops without any message unless fine or coarse location has been granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 获得位置服务
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is used; if it is disabled, a toast is shown and nothing is
        // stored.
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            ToastUtils.showToast("网络定位不可用");
            return;
        }
        // 使用网络位置
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            double latitude = location.getLatitude(); // 纬度
            double longitude = location.getLongitude(); // 经度
            // Coordinates are stored as strings before geocoding, so they are saved even if the
            // country lookup then fails.
            SharedPreferencesUtils.getInstance(mContext).setLocLatitude(String.valueOf(latitude));
            SharedPreferencesUtils.getInstance(mContext).setLocLongitude(String.valueOf(longitude));
            try {
                Geocoder ge = new Geocoder(mContext, Locale.getDefault());//设置语言
                // Asks for a single address in the device language; the country name from it is
                // what the picker header shows.
                List<Address> locationList = ge.getFromLocation(latitude, longitude, 1);
                if (locationList != null && !locationList.isEmpty()) {
                    String countryName = locationList.get(0).getCountryName();

                    if (!TextUtils.isEmpty(countryName))
                        mCountryHolder.destCountryLocation.setText(countryName);
                    SharedPreferencesUtils.getInstance(mContext).setLocCountry(countryName);
                    return;
                }

            } catch (IOException e) {
            }
        }
        // Reached when there is no last location, no address, or geocoding throws; all three cases
        // show the same prompt to enable location.
        ToastUtils.showToast("请先开启位置服务");
    }



    private String returnCountryIdByName(String locCountry) {
        // Linear search of the full list by chinese name, returning that entry's english id. It
        // returns an empty string when nothing matches or the list is not loaded yet.
        if (allCountryList.size() > 0) {
            for (int i = 0; i < allCountryList.size(); i++) {
                if (allCountryList.get(i).chinese.equals(locCountry)) {
                    return allCountryList.get(i).english;
                }
            }
        }
        return "";
    }

    private void switcherCountry() {
        // Offers to switch to the located country at most once per 24 hours.
        final String locCountry = SharedPreferencesUtils.getLocCountry();
        long bournCountryDialogTime = SharedPreferencesUtils.getBournCountryDialogTime();
        // 60 * 60 * 1000 * 24 is 86,400,000 ms, a day. For example, a dialog time of 0 (never
        // shown) makes isDialog true.
        boolean isDialog = (bournCountryDialogTime + 60 * 60 * 1000 * 24) <= System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android 6.0 on, the offer is skipped unless fine or coarse location is granted.
            boolean b = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
            if (b) {
                return;
            }
        }

        // Asks only when a location country is known, differs from the current country name and a
        // day has passed since the last offer.
        if (!TextUtils.isEmpty(locCountry) && !locCountry.equals(mCuntryName) && isDialog) {
            DialogUtil.showAlertDialog(mContext, "您现在的位置是" + locCountry + "，是否要切换？", new DialogUtil.DialogClickListener() {
                @Override
                public void onRightClick() {
                    // Confirming stores the located country as the new selection and reloads. An
                    // unmatched name gives an empty id, so initCountryId() then falls back to the
                    // first hot or listed country.
                    CountryListResponse.ObjBean.CountryListBean countryListBean = new CountryListResponse.ObjBean.CountryListBean();
                    countryListBean.chinese = locCountry;
                    countryListBean.english = returnCountryIdByName(locCountry);
                    cacheSelectedCountry(countryListBean);
                    SharedPreferencesUtils.getInstance(mContext).setCountryId(returnCountryIdByName(locCountry));
                    mIsLoadData = true;
                    countryList();

                }
            });
            // The timestamp is saved when the dialog is shown, so declining also waits a full day
            // before the next offer.
            SharedPreferencesUtils.getInstance(mContext).setBournCountryDialogTime(System.currentTimeMillis());
        }
    }



    /*++++++++++++++++++++++++++++++++++++++++++++广告和新手指引统一弹框+++++++++++++++++++++++++++++++++++++++++++++++++++*/

    /**
     * 目的地AD弹框
     */
    private void dialog(final List<CountryIndexInfoResponse.ObjBean.StartPicDestination> startPicBean) {

        // Shows the first start-up entry's picture in a dialog with a transparent window
        // background, using the bound views from the dialog itself.
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.destination_dialog);//设置弹框的显示界面
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This separately inflated copy of the layout is only used as the view passed to the
        // exposure call below.
        mInflate = View.inflate(getContext(), R.layout.destination_dialog, null);
        LinearLayout bg_destination_dialog = dialog.findViewById(R.id.bg_destination_dialog);
        ImageView icon_destination_dialog = dialog.findViewById(R.id.icon_destination_dialog);

        GlideUtils.loadImage(mContext, startPicBean.get(0).activitiesPic, icon_destination_dialog);
        // The country is added to the shown list as soon as the dialog is built, so this country's
        // ad is not offered again, whatever the user does with it.
        ArrayList<String> shownPopCountries = (ArrayList<String>) ACache.get(mContext).getAsArray("DestinationMallPopWindow");
        if (shownPopCountries==null){
            shownPopCountries = new ArrayList<>();
        }
        shownPopCountries.add(startPicBean.get(0).country);
        ACache.get(mContext).put("DestinationMallPopWindow", shownPopCountries);
        // Tapping the backdrop closes the ad and then offers the guide popup, so the guide follows
        // the ad.
        bg_destination_dialog.setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            showNewPop();
        });
        // Posted to the image so the exposure is logged after the dialog's views are laid out,
        // using part 0 of the monitoring URLs.
        icon_destination_dialog.post(() -> {
            MobclickAgent.onEvent(mContext, "destination_popupAD_exposure", startPicBean.get(0).id + "=" + mCuntryName);
            if (StringUtils.isNotEmpty(startPicBean.get(0).monitoringUrl)){
                Constant.onCountlyMMAExpose(mInflate,startPicBean.get(0).monitoringUrl.split(",")[0]);
            }
            ExposureData(0, ExposureClickDataUtils.ADdestination, mCuntryName + "=" + startPicBean.get(0).id);
        });
        // A click logs through part 1 of the monitoring URLs, records the entry point, opens the
        // ad target and then closes the dialog; no guide popup follows this path.
        icon_destination_dialog.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "destination_popupAD_click", startPicBean.get(0).id + "=" + mCuntryName);
            if (StringUtils.isNotEmptyAndArraySplit(startPicBean.get(0).monitoringUrl)){
                Constant.onCountlyMMAClick(startPicBean.get(0).monitoringUrl.split(",")[1]);
            }
            ExposureClickDataUtils.clickData(0, ExposureClickDataUtils.ADdestination, mCuntryName + "=" + startPicBean.get(0).id, clickPresenter);
            Constant.appPathDuplicateRemoval(mContext,"ADdestination");
            IntentUtils.startIntentForType(mContext, startPicBean.get(0).activitiesName, startPicBean.get(0).activitiesType, startPicBean.get(0).activitiesLink, startPicBean.get(0).id,startPicBean.get(0).shareable, IntentUtils.destBrandAd);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        dialog.show();//显示弹框
    }
    /**
     * 展示新手指引弹框
     */
    private void showNewPop() {
        // Shown only when the guide response set a popup with a URL and guide data exists;
        // otherwise nothing happens.
        if (mPopUp != null && !TextUtils.isEmpty(mPopUp.url) && mGuideObjBean != null) {
            DialogUtil.showGuidePop(mContext, mPopUp.url, new GuideImgPopup.OnCustomImageClickListener() {
                @Override
                public void onClick() {
                    IntentUtils.startIntent(mContext, "新手引导", mPopUp.goType, mPopUp.goValue, mGuideObjBean.infoId, mGuideObjBean.shareable, mGuideObjBean.contentType);
                }

                @Override
                public void onCancel(boolean isCheck) {
                    // Closing with the box checked tells the server the guide is done. In every
                    // case mPopUp is cleared, so the popup is not shown again until a new guide
                    // response arrives.
                    if (isCheck) {
                        countryIndexInfoPresenter.closeGuide();
                    }
                    mPopUp = null;
                }

            });
        }
    }
    /*++++++++++++++++++++++++++++++++++++++++++++曝光和点击处理+++++++++++++++++++++++++++++++++++++++++++++++++*/

    private void ExposureData(int id, String pagePosition, String splicingId) {
        // Thin wrapper so the banner and ad code share one call for exposure logging with the
        // fragment's context.
        ExposureClickDataUtils.ExposureData(mContext, id, pagePosition, splicingId);
    }

    /*++++++++++++++++++++++++++++++++++++++++++++请求异常重试+++++++++++++++++++++++++++++++++++++++++++++++++++*/
    @Override
    public void showOrHideErrorView(boolean isShow) {
        // Shows the full-page error view, whose retry button re-runs the load chain through
        // onViewClicked().
        if (isShow) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean isShow) {
        // Ends the pull-to-refresh animation whenever the presenter reports a loading change while
        // a refresh is running.
        super.showOrHideLoading(isShow);
        if (swipeRefreshDestinationMall.getState() == RefreshState.Refreshing) {
            swipeRefreshDestinationMall.finishRefresh();
        }
    }

    @OnClick({R.id.btn_country_drop_down_destination, R.id.text_city_destination,
            R.id.net_try_agin, R.id.search_destination, R.id.destination_tab_coupon_sale,
            R.id.destination_tab_lowest, R.id.destination_tab_hightest, R.id.destination_tab_mall_grade,
            R.id.guide_img, R.id.guide_close, R.id.destination_ad_more})
    public void onViewClicked(View view) {
        // Handles the title area, the search and quick-entry tabs, the retry button, the guide
        // image and the ad "more" link.
        switch (view.getId()) {
            case R.id.destination_ad_more:
                // Opens the full ad list for the stored country id.
                DestinationADMoreActivity.newInstance(mContext, SharedPreferencesUtils.getCountryId(mContext));
                break;
            case R.id.destination_tab_coupon_sale:
                MobclickAgent.onEvent(  mContext, "Destination_Coupons_click");
                Bundle desCountryMore = new Bundle();
                desCountryMore.putString("countryName", mCuntryName);
                desCountryMore.putString("countryId", SharedPreferencesUtils.getCountryId(mContext));
                desCountryMore.putBoolean("desCouponMore", true);
                IntentUtils.startIntent(mContext, DestinationMoreCouponActivity.class, "MallCouponList", desCountryMore);
                break;
            case R.id.destination_tab_lowest:
                MobclickAgent.onEvent(  mContext, "Destination_lowPrice_click");
                Bundle lowest = new Bundle();
                lowest.putString("countryId", SharedPreferencesUtils.getCountryId(mContext));
                IntentUtils.startIntent(mContext, LowestOrHighestGoodsListActivity.class, "LowestOrHighest", lowest);
                break;
            case R.id.destination_tab_hightest:
                MobclickAgent.onEvent(  mContext, "Destination_higtprice_click");
                Bundle hightest = new Bundle();
                hightest.putString("countryId", SharedPreferencesUtils.getCountryId(mContext));
                hightest.putString("type", "hightest");
                IntentUtils.startIntent(mContext, LowestOrHighestGoodsListActivity.class, "LowestOrHighest", hightest);
                break;
            case R.id.destination_tab_mall_grade:
                MobclickAgent.onEvent(  mContext, "Destination_MallList_click");
                IntentUtils.startIntent(mContext,  MallGradeActivity.class,"countryId", SharedPreferencesUtils.getCountryId(mContext));
                break;
            // Both the city title and the drop-down arrow open the picker.
            case R.id.text_city_destination:
            case R.id.btn_country_drop_down_destination:
                showPopupWindow();
                break;
            case R.id.search_destination:
                Bundle destSearch = new Bundle();
                destSearch.putString("countryName", mCuntryName);
                destSearch.putString("countryId", SharedPreferencesUtils.getCountryId(mContext));
                // Adds the default search word only if its response has already arrived.
                if (mDeafaultWordObj != null) {
                    destSearch.putParcelable("DeafaultWordObj", mDeafaultWordObj);
                }
                IntentUtils.startIntent(mContext, SearchMarketActivity.class, "Dest_SearchMarket", destSearch);
                break;
            case R.id.net_try_agin:
                // Retry forces a full reload from the country list.
                mIsLoadData = true;
                countryList();
                break;
            case R.id.guide_img:
                // Opens the guide image's target only when the guide response supplied both the
                // image data and the guide object.
                if (mGuideMap != null && mGuideObjBean != null) {
                    IntentUtils.startIntent(mContext, "新手引导", mGuideMap.goType, mGuideMap.goValue, mGuideObjBean.infoId, mGuideObjBean.shareable, mGuideObjBean.contentType);
                }
                break;
            case R.id.guide_close:
                // Closing the floating guide image only hides it for now; nothing is sent to the
                // server.
                guideLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void updateCountryData() {
        // Entry point for the host to force a reload: it marks the fragment visible and pending so
        // countryList() is sure to send the request, provided initData() has already run.
        mIsLoadData = true;
        isVisible = true;
        countryList();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//fragment的可见数据
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes that arrive before attach or while the activity is finishing are
        // ignored, so isVisible keeps its old value.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {//fragment显示
            initImmersionBar();
            // Appends destination when the path comes from the home hot-country entry; any other
            // path becomes destination alone.
            String appPath = SharedPreferencesUtils.getAppPath(mContext);
            if (appPath.equals("home,countryHot")) {
                appPath = SharedPreferencesUtils.getAppPath(mContext) + ",destination";
            } else {
                appPath = "destination";
            }
            SharedPreferencesUtils.getInstance(mContext).setAppPath(appPath);
            // Repeats the ad check each time the tab appears, using the last page response. Unlike
            // the check after loading, there is no fallback to the guide popup here.
            if (startPicDestinationList != null && startPicDestinationList.size() > 0) {//startPicDestinationList.size()>0表示有目的地弹框
                isShowPop = true;
                ArrayList<String> shownPopCountries = (ArrayList<String>) ACache.get(mContext).getAsArray("DestinationMallPopWindow");
                if (shownPopCountries != null) {
                    for (int i = 0; i < shownPopCountries.size(); i++) {
                        if (startPicDestinationList.get(0).country.equals(shownPopCountries.get(i))) {//缓存中是否已存在此country
                            isShowPop = false;
                        }
                    }
                }
                if (isShowPop) {
                    dialog(startPicDestinationList);
                }
            }

            // Sends a list request only if one is pending, for example a country chosen while
            // hidden.
            countryList();

            // Checked on every appearance, but the 24-hour limit inside keeps the offer from
            // repeating.
            switcherCountry();

            if (bannerDestination != null) {
                bannerDestination.start();
            }
            if (mCountryIndexInfo != null) {
                // The size check keeps each get(i) within buyActivityList, because each view in
                // mImageViews maps to the entry with the same index.
                if (mCountryIndexInfo != null && mCountryIndexInfo.obj != null && mCountryIndexInfo.obj.buyActivityList != null && mImageViews.size() <= mCountryIndexInfo.obj.buyActivityList.size()) {
                    for (int i = 0; i < mImageViews.size(); i++) {
                        final CountryIndexInfoResponse.ObjBean.BuyActivityList buyActivity = mCountryIndexInfo.obj.buyActivityList.get(i);
                        final int index = i;
                        // Posted so the exposure is logged after the ad views have been laid out.
                        mImageViews.get(index).post(() -> {
                            MobclickAgent.onEvent(mContext, "Destination_brandAD_exposure", buyActivity.getId());
                            ExposureData(index, ExposureClickDataUtils.countryBrandAd, SharedPreferencesUtils.getCountryId(mContext) + "," + buyActivity.getId());
                        });
                    }
                }
            }


        } else {
            if (bannerDestination != null) {
                // Stops the banner's auto-loop when the tab is hidden.
                bannerDestination.stop();
            }
        }
    }




    /**
     * Binds the picker layout's views by annotation. It is created once in initPopupWindow() and
     * kept in mCountryHolder.
     */
    static class ViewHolder {
        @BindView(R.id.country_list_search_cancel_text)
        TextView countryListSearchCancelText;
        @BindView(R.id.country_list_search_layout)
        RelativeLayout countryListSearchLayout;
        @BindView(R.id.country_list_search_layout_hint)
        EditText countryListSearchLayoutHint;
        @BindView(R.id.dest_country_continent)
        RecyclerView destCountryContinent;
        @BindView(R.id.dest_country_detail_all)
        RecyclerView destCountryDetailAll;
        @BindView(R.id.dest_country_detail_history)
        RecyclerView destCountryDetailHistory;
        @BindView(R.id.dest_country_detail_hot)
        RecyclerView destCountryDetailHot;
        @BindView(R.id.dest_country_group_all)
        Group destCountryGroupAll;
        @BindView(R.id.dest_country_group_history)
        Group destCountryGroupHistory;
        @BindView(R.id.dest_country_group_hot)
        Group destCountryGroupHot;
        @BindView(R.id.dest_country_list_pop_head)
        LinearLayout destCountryListPopHead;
        @BindView(R.id.dest_country_location)
        TextView destCountryLocation;
        @BindView(R.id.dest_country_search_empty)
        RelativeLayout destCountrySearchEmpty;
        @BindView(R.id.dest_country_search_list)
        RecyclerView destCountrySearchList;
        @BindView(R.id.left_icon)
        ImageView leftIcon;
        @BindView(R.id.title_text)
        TextView titleText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void getGuideView(GuideBean guideBean) {
        // Clears both guide fields before reading the response, so a failed response leaves no old
        // guide behind.
        mGuideMap = null;
        mPopUp = null;
        mGuideObjBean = guideBean.obj;
        if (guideBean.success && mGuideObjBean != null) {
            mGuideMap = guideBean.obj.guideMap;
            // The floating guide is shown only for an image-type entry with a URL, loaded as a
            // GIF; any other type or an empty URL hides it.
            if (mGuideMap == null || TextUtils.isEmpty(mGuideMap.popUpType) || !mGuideMap.popUpType.equals("img") || TextUtils.isEmpty(mGuideMap.url)) {
                guideLayout.setVisibility(View.GONE);
            } else {
                GlideUtils.loadAsGif(mContext, mGuideMap.url, guideImg);
                guideLayout.setVisibility(View.VISIBLE);
            }

            // A guide value of "1" means the user has finished the guide, so no guide popup is
            // kept; any other value, including empty, keeps the popup data.
            if (!TextUtils.isEmpty(guideBean.obj.guide) && guideBean.obj.guide.equals("1")) {
                mPopUp = null;
            } else {
                mPopUp = guideBean.obj.popUp;
            }

        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshDafaultSearchKeyWordView(String typeName, LeftDefaultSearchWordBean leftDefaultSearchWordBean) {
        // Stored for the destination search screen; it stays null until this response arrives.
        mDeafaultWordObj = leftDefaultSearchWordBean.obj;
    }

    @Override
    public void refreshMarketPraiseView(MarketPraiseResponse marketPraiseResponse) {
        // Only a successful response with a remembered counter view changes the row; the message
        // decides the direction.
        if (marketPraiseResponse.success&&mPraiseTextView!=null){
            if (!TextUtils.isEmpty(marketPraiseResponse.message)){
                // A message containing the cancel word means the like was removed, so the counter
                // drops by one and the plain icon returns. For example, "12" becomes "11". Any
                // other non-empty message adds one and shows the selected icon.
                if (marketPraiseResponse.message.contains("取消")){
                    mPraiseTextView.setText(String.format(Locale.getDefault(), "%d", Integer.parseInt(mPraiseTextView.getText().toString()) - 1));
                    mPraiseTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.new_praisebutton), null, null, null);
                }else {
                    mPraiseTextView.setText(String.format(Locale.getDefault(), "%d", Integer.parseInt(mPraiseTextView.getText().toString()) + 1));
                    mPraiseTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.new_praisebutton_selected), null, null, null);
                }
            }
        }

    }
}
