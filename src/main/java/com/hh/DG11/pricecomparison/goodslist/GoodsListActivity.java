/*
 * Shows a paged two-column grid of goods for a category page, a brand page, a hot-goods feed or a
 * home "more" entry, chosen from the "GOODSLIST" bundle, and lets the user re-sort and filter it
 * from a right-hand drawer. initView looks up the views and initData writes into them, so the
 * views have to exist first; initData then picks the mode and starting sort code, builds
 * presenters and adapters, and issues the first request. Every list load goes through goodsList,
 * hotGoodsList or searchGoodsList, chosen by isHotGoods and isScreen, and all three map the same
 * sort code to orderType/orderValue. Presenters answer through the refresh… callbacks, which
 * replace the shared goodsListBean on page 1 and append to it on later pages. The filter drawer is
 * filled by screen() and refreshGoodSearchConditionView, and brand and country choices are kept
 * twice, as id lists and as position-to-flag maps, which each handler updates together.
 */
package com.hh.DG11.pricecomparison.goodslist;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenBrandAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesSecondAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesThirdAdapter;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.exposureandclick.exposure.model.ExposureResponse;
import com.hh.DG11.exposureandclick.exposure.presenter.ExposurePresenter;
import com.hh.DG11.exposureandclick.exposure.view.IExposureView;
import com.hh.DG11.home.hotgoodslist.presenter.HotGoodsListPresenter;
import com.hh.DG11.home.hotgoodslist.view.IHotGoodsListView;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandAdapter;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandIndexAdapter;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.pricecomparison.brand.presenter.GlobalBrandListPresenter;
import com.hh.DG11.pricecomparison.brand.view.IGlobalBrandListView;
import com.hh.DG11.pricecomparison.goodslist.adapter.GoodsListAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.pricecomparison.goodslist.model.LeftAdBannerBean;
import com.hh.DG11.pricecomparison.goodslist.presenter.GoodsListPresenter;
import com.hh.DG11.pricecomparison.goodslist.screen.adapter.GoodSearchConditionLowestPriceCountryAdapter;
import com.hh.DG11.pricecomparison.goodslist.screen.model.GoodSearchConditionResponse;
import com.hh.DG11.pricecomparison.goodslist.screen.presenter.GoodSearchConditionPresenter;
import com.hh.DG11.pricecomparison.goodslist.screen.view.IGoodSearchConditionView;
import com.hh.DG11.pricecomparison.goodslist.view.IGoodsListView;
import com.hh.DG11.pricecomparison.search.SearchGoodsActivity;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter.DafaultSearchKeyWordPresenter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.IDefaultSearchKeyWordView;
import com.hh.DG11.pricecomparison.search.presenter.SearchGoodsPresenter;
import com.hh.DG11.pricecomparison.search.view.ISearchGoodsView;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * One activity serves as the view for several presenters, so list, brand, filter-option, search,
 * keyword and share results all arrive as callbacks on this class and share its fields.
 */
public class GoodsListActivity extends BaseActivity implements View.OnClickListener, IGoodsListView<GoodsListResponse>, IGlobalBrandListView<GlobalBrandListResponse>, IGoodSearchConditionView<GoodSearchConditionResponse>, ISearchGoodsView<GoodsListResponse>, IHotGoodsListView<GoodsListResponse>, IDefaultSearchKeyWordView, IShareView<ShareResponse> {

    /**
     * categoryId and brandId change as filters are picked, while mRootCateGory and mRootBrandId
     * keep the values from the intent. categoryId may hold a "-"-joined path whose first segment
     * is the root, which is why the code reverts it with split("-")[0]. Only countryId starts as
     * ""; the others are set in initData, where the bundle defaults are "".
     */
    private String name, categoryId, brandId, indexClickCount, type, countryId = "";
    private ImageView backGoodsListActivity, editButtonGoodsListActivity, imageBrandIntroduce, backCommodityScreenAllBrand;
    private TextView newGoodsListActivity, tryAgainGoodsListActivity, titleGoodsListActivity, nameBrandIntroduce, detailBrandIntroduce, lowestOrHighestGoodsListFristText;
    private TextView resetCommodityScreen, yesCommodityScreen, titleCommodityScreenMall, allBrandCommodityScreen, hotLowestOrHighestGoodsList;
    private TextView linesNewLowestOrHighestGoodsList, linesHotLowestOrHighestGoodsList, linesPriceLowestOrHighestGoodsList, linesScreenLowestOrHighestGoodsList;
    private RelativeLayout brandIntroduce;
    private LinearLayout priceLowestOrHighestGoodsList, newLowestOrHighestGoodsList, screenLowestOrHighestGoodsList, emptyGoodsListActivity, netErrorGoodsListActivity;
    private CircleImageView brandIntroduceIcon;
    private SwipeMenuRecyclerView swipeRecyclerGoodsListActivity, swipeRecyclerBrandCommodityScreen, swipeRecyclerClassesCommodityScreen, swipeRecyclerClassesSecondListCommodityScreen, swipeRecyclerClassesThirdListCommodityScreen, swipeRecyclerCommodityScreenMall, swipeRecyclerCommodityScreenAllBrandIndex, swipeRecyclerCommodityScreenAllBrand;
    private SmartRefreshLayout swipeRefreshGoodsListActivity;
    private View headerView, mSecondLine, mThirdLine;
    private EditText editCommodityScreenLowPrice, editCommodityScreenHighPrice;
    private GoodsListPresenter goodsListPresenter;
    private HotGoodsListPresenter hotGoodsListPresenter;
    private GlobalBrandListPresenter globalBrandListPresenter;
    private GoodSearchConditionPresenter goodSearchConditionPresenter;
    private SearchGoodsPresenter searchGoodsPresenter;
    private GoodsListAdapter goodsListAdapter;
    private LowestOrHighestGoodsListScreenBrandAdapter lowestOrHighestGoodsListScreenBrandAdapter;
    private LowestOrHighestGoodsListScreenClassesAdapter lowestOrHighestGoodsListScreenClassesAdapter;
    private LowestOrHighestGoodsListScreenClassesSecondAdapter lowestOrHighestGoodsListScreenClassesSecondAdapter;
    private LowestOrHighestGoodsListScreenClassesThirdAdapter lowestOrHighestGoodsListScreenClassesThirdAdapter;
    private GoodSearchConditionLowestPriceCountryAdapter goodSearchConditionLowestPriceCountryAdapter;
    private LeftDefaultSearchWordBean.Obj mDeafaultWordObj;
    /**
     * sort codes are shared by all three request builders: 0 sends no order keys, 1 price ASC, 2
     * price DESC, 3 popularity DESC, 4 commentCount DESC, 5 companyTime DESC. page is 1-based, and
     * categoryLevel (1–3) decides which filter row a filter-option response fills.
     */
    private int sort = 0, page = 1, categoryLevel = 1;
    /**
     * Recreated on every sort tap and set back to null when dismissed, so the back button can tell
     * whether a popup is open.
     */
    private PopupWindow menuWindow;
    private DrawerLayout mainDrawerLayout, drawerLayoutBrand;
    private LinearLayout mainRightDrawerLayout;

    /**
     * Sent as pageSize and also used in the prefetch threshold in onItemBeforeLoadMoreListener.
     */
    private final int pageSize = 20;
    /**
     * Backing list of GoodsListAdapter; it is only changed in place, so the adapter keeps seeing
     * it and must be notified after each change.
     */
    private final List<GoodsListResponse.ObjBean.DataBean> goodsListBean = new ArrayList<>();
    /**
     * 28 entries: "HOT", the 26 letters, then "#". The index strip shows all 28, and brandList is
     * built in the same order, so index position p matches brand group p.
     */
    private final List<String> indexList = Arrays.asList("HOT", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    /**
     * Groups for the all-brand drawer: the hot group first, from refreshGlobalHotBrandListView,
     * then one group per letter appended by refreshGlobalBrandListView.
     */
    private final List<GlobalBrandListResponse> brandList = new ArrayList<>();
    /**
     * Chip position in lowestGoodsBrand to selected flag. The click handlers read a flag for the
     * tapped position, so there has to be an entry for every chip shown.
     */
    private final HashMap<Integer, Boolean> brandSelect = new HashMap<>();
    /**
     * Ids of selected brands, held to at most 5 and joined with commas into brandId before a
     * filtered request.
     */
    private final List<String> brandIdList = new ArrayList<>();
    /**
     * Brand chips in the filter drawer, at most 6; the three category lists below hold the first,
     * second and third filter rows.
     */
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> lowestGoodsBrand = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategory = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategorySecond = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategoryThird = new ArrayList<>();
    /**
     * Lowest-price country chips; mallSelect and mallIdList follow the same flag-and-id scheme as
     * the brand selection, also capped at 5.
     */
    private final List<GoodSearchConditionResponse.ObjBean.LowestGoodsCountryListBean> lowestGoodsCountry = new ArrayList<>();
    private final HashMap<Integer, Boolean> mallSelect = new HashMap<>();
    private final List<String> mallIdList = new ArrayList<>();
    /**
     * isScreen records that the last confirm applied filters, so refresh, paging and sort changes
     * go to searchGoodsList. isRefresh is set by pull-to-refresh and sort taps and stops
     * refreshFashionView from adding the brand header again. isCategory and isBrand are fixed in
     * initData from the intent.
     */
    private boolean isHotGoods, isShowGoTop, mallIsShow = false, isRefresh = false, isHomeMore, isCategory = false, isBrand = false, isScreen = false;
    private ExposurePresenter exposurePresenter;
    private ClickPresenter clickPresenter;
    /**
     * Kept unchanged from the intent and used for the search screen, sharing and the category ad
     * request, while brandId and categoryId follow the filters.
     */
    private String mRootBrandId, mRootCateGory;
    private TextView mBrandSearchTextView;
    private RelativeLayout mBrandSearchLayout;
    /**
     * goHome and goTop are filled by ButterKnife binding rather than findViewById, and initView
     * sets listeners on both.
     */
    @BindView(R.id.go_home)
    ImageView goHome;
    @BindView(R.id.go_top)
    ImageView goTop;
    private DafaultSearchKeyWordPresenter mDafaultSearchKeyWordPresenter;
    private SharePresenter sharePresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_goods_list;
    }

    /**
     * Reads the launch bundle, sets the mode, header controls and starting sort, creates the
     * presenters, starts the first page load, and wires every adapter's click callbacks.
     */
    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("GOODSLIST");
        if (bundle != null) {
            name = bundle.getString("name", "");
            // The same value goes into categoryId, which the filters change, and mRootCateGory,
            // which stays as launched.
            mRootCateGory = categoryId = bundle.getString("categoryId", "");
            // isCategory is fixed here; later handlers use it to decide whether a cleared category
            // falls back to the root id or to "".
            isCategory = StringUtils.isNotEmpty(categoryId);
            brandId = bundle.getString("brandId", "");
            mRootBrandId = brandId;
            sort = bundle.getInt("sort", 0);
            isHotGoods = bundle.getBoolean("isHotGoods", false);
            isHomeMore = bundle.getBoolean("isHomeMore", false);
        }
        // Three modes set the starting sort. Home "more" uses 0 (no order keys), a brand page uses
        // 5 (newest first) with its own button set, and other pages use 3 (popularity).
        if (isHomeMore) {
            newLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
            newGoodsListActivity.setVisibility(View.GONE);
            hotLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
            lowestOrHighestGoodsListFristText.setText("综合");
            sort = 0;
        } else if (StringUtils.isNotEmpty(brandId)) {
            isBrand = true;
            newGoodsListActivity.setVisibility(View.VISIBLE);
            hotLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
            newLowestOrHighestGoodsList.setVisibility(View.GONE);
            allBrandCommodityScreen.setVisibility(View.GONE);
            linesScreenLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
            linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
            newGoodsListActivity.setText("新品优先");
            sort = 5;
        } else {
            isBrand = false;
            sort = 3;
            linesScreenLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
            newGoodsListActivity.setVisibility(View.VISIBLE);
            newLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
        }
        // Only brand pages get the brand search bar, the share icon, the default keyword request
        // for "searchBrandGoods" and a SharePresenter. Those two presenters stay null on other
        // pages, which is why onDestroy null-checks them.
        if (isBrand) {
            mBrandSearchLayout.setVisibility(View.VISIBLE);
            editButtonGoodsListActivity.setImageResource(R.drawable.me_share);
            mDafaultSearchKeyWordPresenter = new DafaultSearchKeyWordPresenter(this);
            mDafaultSearchKeyWordPresenter.loadHotSerach("searchBrandGoods");
            sharePresenter = new SharePresenter(this);
        } else {
            mBrandSearchLayout.setVisibility(View.GONE);
            editButtonGoodsListActivity.setImageResource(R.drawable.nav_btn_search_normal);
        }
        type = bundle.getString("type", "");
        indexClickCount = bundle.getString("indexClickCount", "");

        titleGoodsListActivity.setText(name);
        goodsListPresenter = new GoodsListPresenter(this);
        hotGoodsListPresenter = new HotGoodsListPresenter(this);
        globalBrandListPresenter = new GlobalBrandListPresenter(this);
        goodSearchConditionPresenter = new GoodSearchConditionPresenter(this);
        searchGoodsPresenter = new SearchGoodsPresenter(this);
        // Hot feeds always load through hotGoodsList and other pages through goodsList; the hot
        // feed hides the search button and shows the all-brand entry unless it came from home
        // "more".
        if (isHotGoods) {
            if (!isHomeMore) {
                editButtonGoodsListActivity.setVisibility(View.INVISIBLE);
                newGoodsListActivity.setVisibility(View.VISIBLE);
                newLowestOrHighestGoodsList.setVisibility(View.GONE);
                allBrandCommodityScreen.setVisibility(View.VISIBLE);
            }
            hotGoodsList(sort, page);
        } else {
            editButtonGoodsListActivity.setVisibility(View.VISIBLE);
            goodsList(sort, page);
        }
        // The adapter gets the shared goodsListBean, so later clear/addAll calls on that list are
        // what it displays.
        goodsListAdapter = new GoodsListAdapter(this, goodsListBean);
        goodsListAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemBeforeLoadMoreListener(int position) {
                if (position > ((double) pageSize * (page - 1) + 12)) {
                    page += 1;
                    isRefresh = false;
                    if (isHotGoods) {
                        hotGoodsList(sort, page);
                    } else if (isScreen) {
                        searchGoodsList(sort, page);
                    } else {
                        goodsList(sort, page);
                    }
                }
            }

            @Override
            public void onItemClick(String goodsId) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("goodsType", "");
                if (isHotGoods) {
                    bundle.putString("indexClickCount", indexClickCount);
                } else {
                    bundle.putString("indexClickCount", "");
                }
                IntentUtils.startIntent(GoodsListActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
            }
        });
        swipeRecyclerGoodsListActivity.setAdapter(goodsListAdapter);
        swipeRefreshGoodsListActivity.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                page = 1;
                if (isHotGoods) {
                    hotGoodsList(sort, page);
                } else if (isScreen) {
                    searchGoodsList(sort, page);
                } else {
                    goodsList(sort, page);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

        lowestOrHighestGoodsListScreenBrandAdapter = new LowestOrHighestGoodsListScreenBrandAdapter(this, lowestGoodsBrand);
        swipeRecyclerBrandCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenBrandAdapter);
        lowestOrHighestGoodsListScreenBrandAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String brandId) {
                if (!isBrand) {
                    MobclickAgent.onEvent(GoodsListActivity.this, "PriceComparison_GoodsList_filter_brand_click");
                    // The flag is unboxed, so the tapped position must already have an entry,
                    // which refreshGoodSearchConditionView or the all-brand handler puts there.
                    if (!brandSelect.get(position)) {
                        if (brandIdList.size() < 5) {
                            brandIdList.add(brandId);
                            brandSelect.put(position, !brandSelect.get(position));
                        } else {
                            ToastUtils.showToast("最多可以选择5个品牌哦！");
                        }
                    } else {
                        brandSelect.put(position, !brandSelect.get(position));
                        for (int i = 0; i < brandIdList.size(); i++) {
                            if (brandId.equals(brandIdList.get(i))) {
                                brandIdList.remove(i);
                            }
                        }
                        // brandId still holds the last comma-joined value; clearing it once no
                        // brand is left makes screen and searchGoodsList send an empty brandId.
                        if (brandIdList.size() == 0) {
                            GoodsListActivity.this.brandId = "";
                        }
                    }
                    lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                    if (isCategory) {
                        // Goes back to the root segment, for example "12-34" becomes "12", and the
                        // second and third rows are emptied, since screen() below runs at level 1.
                        categoryId = categoryId.split("-")[0];
                        if (brandIdList.size() == 0) {
                            GoodsListActivity.this.brandId = "";
                        }
                        categoryLevel = 1;
                        mSecondLine.setVisibility(View.GONE);
                        mThirdLine.setVisibility(View.GONE);
                        lowestGoodsCategory.clear();
                        lowestGoodsCategorySecond.clear();
                        lowestGoodsCategoryThird.clear();
                        lowestOrHighestGoodsListScreenClassesAdapter.setSelect(-1);
                        lowestOrHighestGoodsListScreenClassesSecondAdapter.setSelect(-1);
                        lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                        lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                        lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                        lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                        screen();
                    }
                }
            }
        });

        lowestOrHighestGoodsListScreenClassesAdapter = new LowestOrHighestGoodsListScreenClassesAdapter(this, lowestGoodsCategory);
        swipeRecyclerClassesCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesAdapter);
        lowestOrHighestGoodsListScreenClassesAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String categoryId, int categoryLevel, String categoryChineseName) {
                if (StringUtils.isNotEmpty(categoryChineseName)) {
                    MobclickAgent.onEvent(GoodsListActivity.this, "PriceComparison_GoodsList_filter_category_click", categoryChineseName);
                } else {
                    MobclickAgent.onEvent(GoodsListActivity.this, "PriceComparison_GoodsList_filter_category_click");
                }
                if (lowestOrHighestGoodsListScreenClassesAdapter.getSelect() == -1) {
                    if (isCategory) {
                        GoodsListActivity.this.categoryId = categoryId.split("-")[0];
                    } else {
                        GoodsListActivity.this.categoryId = "";
                    }
                    swipeRecyclerClassesSecondListCommodityScreen.setVisibility(View.GONE);
                    mSecondLine.setVisibility(View.GONE);
                } else {
                    GoodsListActivity.this.categoryId = categoryId;
                    swipeRecyclerClassesSecondListCommodityScreen.setVisibility(View.VISIBLE);
                    mSecondLine.setVisibility(View.VISIBLE);
                }
                mThirdLine.setVisibility(View.GONE);
                // screen() and the response handler both read categoryLevel, so it is set before
                // the request; with level 2 the response fills the second row.
                GoodsListActivity.this.categoryLevel = categoryLevel;
                lowestGoodsCategorySecond.clear();
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesSecondAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                screen();
            }
        });


        lowestOrHighestGoodsListScreenClassesSecondAdapter = new LowestOrHighestGoodsListScreenClassesSecondAdapter(this, lowestGoodsCategorySecond);
        swipeRecyclerClassesSecondListCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesSecondAdapter);
        lowestOrHighestGoodsListScreenClassesSecondAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesSecondAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String categoryId, int categoryLevel, String categoryChineseName) {
                if (StringUtils.isNotEmpty(categoryChineseName)) {
                    MobclickAgent.onEvent(GoodsListActivity.this, "PriceComparison_GoodsList_filter_category_click", categoryChineseName);
                } else {
                    MobclickAgent.onEvent(GoodsListActivity.this, "PriceComparison_GoodsList_filter_category_click");
                }
                GoodsListActivity.this.categoryId = categoryId;
                GoodsListActivity.this.categoryLevel = categoryLevel;
                mThirdLine.setVisibility(View.GONE);
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                screen();
            }
        });


        lowestOrHighestGoodsListScreenClassesThirdAdapter = new LowestOrHighestGoodsListScreenClassesThirdAdapter(this, lowestGoodsCategoryThird);
        swipeRecyclerClassesThirdListCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesThirdAdapter);
        lowestOrHighestGoodsListScreenClassesThirdAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesThirdAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String categoryId, String categoryChineseName) {
                if (StringUtils.isNotEmpty(categoryChineseName)) {
                    MobclickAgent.onEvent(GoodsListActivity.this, "PriceComparison_GoodsList_filter_category_click", categoryChineseName);
                } else {
                    MobclickAgent.onEvent(GoodsListActivity.this, "PriceComparison_GoodsList_filter_category_click");
                }
                GoodsListActivity.this.categoryId = categoryId;
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
            }
        });


        goodSearchConditionLowestPriceCountryAdapter = new GoodSearchConditionLowestPriceCountryAdapter(this, lowestGoodsCountry);
        swipeRecyclerCommodityScreenMall.setAdapter(goodSearchConditionLowestPriceCountryAdapter);
        goodSearchConditionLowestPriceCountryAdapter.setOnItemClickListener(new GoodSearchConditionLowestPriceCountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String mallId) {
                if (StringUtils.isNotEmpty(lowestGoodsCountry.get(position).chinese)) {
                    MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_Filter_Lowestcountry_click", lowestGoodsCountry.get(position).chinese);
                } else {
                    MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_Filter_Lowestcountry_click");
                }
                if (!mallSelect.get(position)) {
                    if (mallIdList.size() < 5) {
                        mallIdList.add(mallId);
                        mallSelect.put(position, !mallSelect.get(position));
                    } else {
                        ToastUtils.showToast("最多可以选择5个国家哦！");
                    }
                } else {
                    mallSelect.put(position, !mallSelect.get(position));
                    for (int i = 0; i < mallIdList.size(); i++) {
                        if (mallId.equals(mallIdList.get(i))) {
                            mallIdList.remove(i);
                        }
                    }
                }
                goodSearchConditionLowestPriceCountryAdapter.select(mallSelect);
                goodSearchConditionLowestPriceCountryAdapter.notifyDataSetChanged();
            }
        });

        // The exposure and click callbacks are empty, so responses are ignored; clickPresenter is
        // passed to ExposureClickDataUtils.clickData when the brand banner is tapped.
        exposurePresenter = new ExposurePresenter(new IExposureView<ExposureResponse>() {
            @Override
            public void refreshExposureView(ExposureResponse exposureResponse) {

            }
        });

        clickPresenter = new ClickPresenter(new IClickView<ClickResponse>() {
            @Override
            public void refreshClickView(ClickResponse clickResponse) {

            }
        });
    }

    @Override
    public void initView() {
        backGoodsListActivity = findViewById(R.id.back_goods_list_activity);
        titleGoodsListActivity = findViewById(R.id.title_goods_list_activity);
        editButtonGoodsListActivity = findViewById(R.id.edit_button_goods_list_activity);
        editButtonGoodsListActivity.setOnClickListener(this);
        swipeRefreshGoodsListActivity = findViewById(R.id.swipe_refresh_goods_list_activity);
        swipeRecyclerGoodsListActivity = findViewById(R.id.swipe_recycler_goods_list_activity);
        // Two columns; the prefetch threshold in initData counts item positions, not rows.
        swipeRecyclerGoodsListActivity.setLayoutManager(new GridLayoutManager(this, 2));
        netErrorGoodsListActivity = findViewById(R.id.net_error_goods_list_activity);
        tryAgainGoodsListActivity = findViewById(R.id.try_again_goods_list_activity);
        emptyGoodsListActivity = findViewById(R.id.empty_goods_list_activity);
        backGoodsListActivity.setOnClickListener(this);
        // The brand header is inflated once and held here; refreshFashionView or
        // refreshGoodsListView attach it when a brand response carries brand info.
        headerView = View.inflate(this, R.layout.brand_goods_list_activity_header_view, null);
        brandIntroduce = headerView.findViewById(R.id.brand_introduce);
        brandIntroduceIcon = headerView.findViewById(R.id.brand_introduce_icon);
        brandIntroduceIcon.setBorderColor(getResources().getColor(R.color.divider));
        brandIntroduceIcon.setBorderWidth(10);
        nameBrandIntroduce = headerView.findViewById(R.id.brand_introduce_name);
        detailBrandIntroduce = headerView.findViewById(R.id.brand_introduce_detail);
        imageBrandIntroduce = headerView.findViewById(R.id.image_brand_introduce);
        lowestOrHighestGoodsListFristText = findViewById(R.id.lowest_highest_goods_list_first_text);
        newLowestOrHighestGoodsList = findViewById(R.id.new_lowest_highest_goods_list);
        newLowestOrHighestGoodsList.setOnClickListener(this);
        newGoodsListActivity = findViewById(R.id.new_goods_list_activity);
        newGoodsListActivity.setOnClickListener(this);
        hotLowestOrHighestGoodsList = findViewById(R.id.hot_lowest_highest_goods_list);
        hotLowestOrHighestGoodsList.setOnClickListener(this);
        priceLowestOrHighestGoodsList = findViewById(R.id.price_lowest_highest_goods_list);
        priceLowestOrHighestGoodsList.setOnClickListener(this);
        screenLowestOrHighestGoodsList = findViewById(R.id.screen_new_lowest_highest_goods_list);
        screenLowestOrHighestGoodsList.setOnClickListener(this);
        linesNewLowestOrHighestGoodsList = findViewById(R.id.lines_new_lowest_highest_goods_list);
        linesHotLowestOrHighestGoodsList = findViewById(R.id.lines_hot_lowest_highest_goods_list);
        linesPriceLowestOrHighestGoodsList = findViewById(R.id.lines_price_lowest_highest_goods_list);
        linesScreenLowestOrHighestGoodsList = findViewById(R.id.lines_screen_lowest_highest_goods_list);

        mBrandSearchLayout = findViewById(R.id.brand_search_layout);
        mBrandSearchTextView = findViewById(R.id.edit_search_market_activity);
        mBrandSearchLayout.setOnClickListener(this);

        mainDrawerLayout = findViewById(R.id.main_drawer_layout);
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawers open; they open only
        // from openDrawer calls in onClick, and the listeners added here do nothing.
        mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        drawerLayoutBrand = findViewById(R.id.brand_drawer_layout);
        drawerLayoutBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayoutBrand.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        mainRightDrawerLayout = findViewById(R.id.main_right_drawer_layout);
        editCommodityScreenLowPrice = findViewById(R.id.edit_commodity_screen_low_price);
        editCommodityScreenHighPrice = findViewById(R.id.edit_commodity_screen_high_price);
        allBrandCommodityScreen = findViewById(R.id.tv_commodity_screen_all_brand);
        allBrandCommodityScreen.setOnClickListener(this);
        swipeRecyclerBrandCommodityScreen = findViewById(R.id.rv_commodity_screen_brand);
        // ChipsLayoutManager lays each filter list out as wrapping rows of chips, with scrolling
        // turned off for these lists.
        swipeRecyclerBrandCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        swipeRecyclerClassesCommodityScreen = findViewById(R.id.rv_commodity_screen_classes);
        swipeRecyclerClassesCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        swipeRecyclerClassesSecondListCommodityScreen = findViewById(R.id.rv_commodity_screen_classes_second_list);
        swipeRecyclerClassesSecondListCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        mSecondLine = findViewById(R.id.screen_classes_second_line);
        mThirdLine = findViewById(R.id.screen_classes_third_line);
        swipeRecyclerClassesThirdListCommodityScreen = findViewById(R.id.rv_commodity_screen_classes_third_list);
        swipeRecyclerClassesThirdListCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        titleCommodityScreenMall = findViewById(R.id.title_commodity_screen_mall);
        titleCommodityScreenMall.setText("最低价地区");
        ImageView imageCommodityScreenMall = findViewById(R.id.pick_commodity_screen_mall);
        imageCommodityScreenMall.setVisibility(View.GONE);
        swipeRecyclerCommodityScreenMall = findViewById(R.id.rv_commodity_screen_mall);
        swipeRecyclerCommodityScreenMall.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        resetCommodityScreen = findViewById(R.id.btn_commodity_screen_reset);
        resetCommodityScreen.setOnClickListener(this);
        yesCommodityScreen = findViewById(R.id.btn_commodity_screen_yes);
        yesCommodityScreen.setOnClickListener(this);
        backCommodityScreenAllBrand = findViewById(R.id.back_commodity_screen_all_brand);
        backCommodityScreenAllBrand.setOnClickListener(this);
        swipeRecyclerCommodityScreenAllBrand = findViewById(R.id.rv_commodity_screen_all_brand);
        swipeRecyclerCommodityScreenAllBrand.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerCommodityScreenAllBrandIndex = findViewById(R.id.rv_commodity_screen_all_brand_index);
        swipeRecyclerCommodityScreenAllBrandIndex.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerGoodsListActivity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrolledDistance = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDistance = scrolledDistance + dy;
                if (scrolledDistance > 500 && !isShowGoTop) {
                    isShowGoTop = true;
                    goTop.setVisibility(View.VISIBLE);
                } else if (scrolledDistance < 500) {
                    goTop.setVisibility(View.INVISIBLE);
                    isShowGoTop = false;
                }
            }
        });
        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startIntent(GoodsListActivity.this, MainActivity.class);
            }
        });

        goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeRecyclerGoodsListActivity.scrollToPosition(0);
            }
        });
    }

    /**
     * Requests the full brand list (hot=false) through loadConfig, narrowed to the root category
     * on category pages; it runs after the hot brands arrive, so letter groups are added after the
     * hot group.
     */
    private void globalBrandList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (isCategory) {
            if (!TextUtils.isEmpty(categoryId.split("-")[0])) {
                hashMap.put("categoryId", categoryId.split("-")[0]);
            }
        }
        hashMap.put("hot", false);
        globalBrandListPresenter.loadConfig(hashMap);
    }

    /**
     * Requests hot brands (hot=true) through loadStart, with the same root-category narrowing;
     * refreshGlobalHotBrandListView then starts brandList anew and chains globalBrandList.
     */
    private void globalHotBrandList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (isCategory) {
            if (!TextUtils.isEmpty(categoryId.split("-")[0])) {
                hashMap.put("categoryId", categoryId.split("-")[0]);
            }
        }
        hashMap.put("hot", true);
        globalBrandListPresenter.loadStart(hashMap);
    }

    /**
     * Builds a full-width popup around the given view without showing it; the caller shows it, and
     * dismissal nulls menuWindow.
     */
    private void showPopWindow(View view) {
        menuWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow是否能响应外部点击事件
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());//设置好空的背景才能实现点击关闭
        //设置PopupWindow退出监听
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuWindow = null;
            }
        });
    }

    /**
     * Inflates the sort menu. The popularity entry shows only for home "more" and the hot entry
     * only on other pages. Each entry resets to page 1, sets a sort code and the label, reloads
     * from the active source, and dismisses the popup. By code: descPrice sets 0, ascPrice 4,
     * descPopularity 5, and descHot 3.
     */
    private View sort() {
        View popView = View.inflate(this, R.layout.goods_list_pop_sort, null);
        TextView descPrice = popView.findViewById(R.id.goods_list_activity_sort_pop_desc_price);
        TextView ascPrice = popView.findViewById(R.id.goods_list_activity_sort_pop_asc_price);
        TextView descPopularity = popView.findViewById(R.id.goods_list_activity_sort_pop_desc_popularity);
        TextView descHot = popView.findViewById(R.id.goods_list_activity_sort_pop_desc_hot);
        if (isHomeMore) {
            descPopularity.setVisibility(View.VISIBLE);
            descHot.setVisibility(View.GONE);
        } else {
            descPopularity.setVisibility(View.GONE);
            descHot.setVisibility(View.VISIBLE);
        }
        descPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_general_click");
                page = 1;
                sort = 0;
                lowestOrHighestGoodsListFristText.setText("综合");
                if (isHotGoods) {
                    hotGoodsList(sort, page);
                } else if (isScreen) {
                    searchGoodsList(sort, page);
                } else {
                    goodsList(sort, page);
                }
                if (menuWindow != null && menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });
        ascPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_general_comment_click");
                page = 1;
                sort = 4;
                lowestOrHighestGoodsListFristText.setText("评论");
                if (isHotGoods) {
                    hotGoodsList(sort, page);
                } else if (isScreen) {
                    searchGoodsList(sort, page);
                } else {
                    goodsList(sort, page);
                }
                if (menuWindow != null && menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });
        descPopularity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_NewFirst_click");
                page = 1;
                sort = 5;
                lowestOrHighestGoodsListFristText.setText("新品");
                if (isHotGoods) {
                    hotGoodsList(sort, page);
                } else if (isScreen) {
                    searchGoodsList(sort, page);
                } else {
                    goodsList(sort, page);
                }
                if (menuWindow != null && menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });
        descHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_popula_click");
                // Only this entry sets isRefresh, so a following brand response does not add the
                // header again.
                isRefresh = true;
                page = 1;
                sort = 3;
                lowestOrHighestGoodsListFristText.setText("人气");
                if (isHotGoods) {
                    hotGoodsList(sort, page);
                } else if (isScreen) {
                    searchGoodsList(sort, page);
                } else {
                    goodsList(sort, page);
                }
                if (menuWindow != null && menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });

        return popView;
    }

    /**
     * Builds the unfiltered list request: categoryId and brandId are sent only when not "", order
     * keys follow the sort code, and page, pageSize, indexClickCount and the stored app path
     * ("jf") are always added. The tag call runs first, before the path is read. Results come back
     * through one of the list callbacks.
     */
    private void goodsList(int sorted, int pages) {
        Constant.appPathDuplicateRemoval(this, "itemList01");
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!categoryId.equals("")) {
            hashMap.put("categoryId", categoryId);
        }
        if (!brandId.equals("")) {
            hashMap.put("brandId", brandId);
        }
        // Sort code 0 matches none of these branches, so no order keys are sent and the server's
        // default order applies; the same mapping repeats in the other two builders.
        if (sorted == 1) {
            hashMap.put("orderType", "ASC");
            hashMap.put("orderValue", "price");
        }
        if (sorted == 2) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "price");
        }
        if (sorted == 3) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "popularity");
        }
        if (sorted == 4) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "commentCount");
        }
        if (sorted == 5) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "companyTime");
        }

        hashMap.put("page", pages);
        hashMap.put("pageSize", pageSize);
        hashMap.put("indexClickCount", indexClickCount);
        hashMap.put("jf", SharedPreferencesUtils.getAppPath(this));
        goodsListPresenter.loadConfig(hashMap);
    }


    /**
     * Builds the hot-feed request with the current filters. Selected brands and countries are
     * comma-joined into brandId and countryId, which are also stored in the fields. Prices are
     * sent as numbers, and category and sort are added; unlike goodsList it sends no
     * indexClickCount or "jf".
     */
    private void hotGoodsList(int sorted, int pages) {
        Constant.appPathDuplicateRemoval(this, "itemList04");
        HashMap<String, Object> hashMap = new HashMap<>();
        // With no brand selected, no brandId key is sent at all here, while searchGoodsList always
        // sends one. The join appends "," after each id and cuts the last character, so ["7","9"]
        // becomes "7,9".
        if (brandIdList.size() > 0) {
            brandId = "";
            for (int i = 0; i < brandIdList.size(); i++) {
                brandId += brandIdList.get(i) + ",";
            }
            brandId = brandId.substring(0, brandId.length() - 1);
            hashMap.put("brandId", brandId);
        }

        if (mallIdList.size() > 0) {
            countryId = "";
            for (int i = 0; i < mallIdList.size(); i++) {
                countryId += mallIdList.get(i) + ",";
            }
            countryId = countryId.substring(0, countryId.length() - 1);
            hashMap.put("countryId", countryId);
        }
        if (StringUtils.isNotEmpty(categoryId)) {
            hashMap.put("categoryId", categoryId);
        }
        // A price that is not a complete number is not sent.
        if (StringUtils.isNotEmpty(editCommodityScreenLowPrice.getText().toString())) {
            try {
                // Double.valueOf trims surrounding whitespace, so " 20 " is sent as 20.0, while
                // input such as "20a" throws and is skipped.
                hashMap.put("minPrice", Double.valueOf(editCommodityScreenLowPrice.getText().toString()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (StringUtils.isNotEmpty(editCommodityScreenHighPrice.getText().toString())) {
            try {
                hashMap.put("maxPrice", Double.valueOf(editCommodityScreenHighPrice.getText().toString()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (sorted == 1) {
            hashMap.put("orderType", "ASC");
            hashMap.put("orderValue", "price");
        }
        if (sorted == 2) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "price");
        }
        if (sorted == 3) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "popularity");
        }
        if (sorted == 4) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "commentCount");
        }
        if (sorted == 5) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "companyTime");
        }
        hashMap.put("page", pages);
        hashMap.put("pageSize", pageSize);
        hotGoodsListPresenter.loadStart(hashMap);
    }

    /**
     * 筛选
     */
    private void screen() {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (StringUtils.isNotEmpty(categoryId)) {
            hashMap.put("leftCategoryId", categoryId);
        }
        if (categoryLevel == 1) {
            if (isCategory && brandIdList.size() > 0) {
                brandId = "";
                for (int i = 0; i < brandIdList.size(); i++) {
                    brandId += brandIdList.get(i) + ",";
                }
                brandId = brandId.substring(0, brandId.length() - 1);
                hashMap.put("leftBrandId", brandId);
            } else {
                hashMap.put("leftBrandId", brandId);
            }
        }

        goodSearchConditionPresenter.loadStart(hashMap);
    }

    /**
     * Builds the filtered search request used after a confirm with filters. It sends brandId and
     * countryId every time, as "" when nothing is chosen, and resets countryId to "". It then adds
     * category, numeric prices, sort, paging and indexClickCount.
     */
    private void searchGoodsList(int sorted, int pages) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (brandIdList.size() > 0) {
            brandId = "";
            for (int i = 0; i < brandIdList.size(); i++) {
                brandId += brandIdList.get(i) + ",";
            }
            brandId = brandId.substring(0, brandId.length() - 1);
            hashMap.put("brandId", brandId);
        } else {
            hashMap.put("brandId", brandId);
        }
        if (mallIdList.size() > 0) {
            countryId = "";
            for (int i = 0; i < mallIdList.size(); i++) {
                countryId += mallIdList.get(i) + ",";
            }
            countryId = countryId.substring(0, countryId.length() - 1);
            hashMap.put("countryId", countryId);
        } else {
            countryId = "";
            hashMap.put("countryId", countryId);
        }
        if (StringUtils.isNotEmpty(categoryId)) {
            hashMap.put("categoryId", categoryId);
        }
        // A price that is not a complete number is not sent.
        if (StringUtils.isNotEmpty(editCommodityScreenLowPrice.getText().toString())) {
            try {
                hashMap.put("minPrice", Double.valueOf(editCommodityScreenLowPrice.getText().toString()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (StringUtils.isNotEmpty(editCommodityScreenHighPrice.getText().toString())) {
            try {
                hashMap.put("maxPrice", Double.valueOf(editCommodityScreenHighPrice.getText().toString()));
            } catch (NumberFormatException ignored) {
            }
        }
        if (sorted == 1) {
            hashMap.put("orderType", "ASC");
            hashMap.put("orderValue", "price");
        }
        if (sorted == 2) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "price");
        }
        if (sorted == 3) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "popularity");
        }
        if (sorted == 4) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "commentCount");
        }
        if (sorted == 5) {
            hashMap.put("orderType", "DESC");
            hashMap.put("orderValue", "companyTime");
        }
        hashMap.put("page", pages);
        hashMap.put("pageSize", pageSize);
        hashMap.put("indexClickCount", indexClickCount);
        searchGoodsPresenter.loadStart(hashMap);

    }

    /**
     * 返回一些请求的销毁事件
     */
    @Override
    protected void onDestroy() {
        goodsListPresenter.detachView();
        globalBrandListPresenter.detachView();
        goodSearchConditionPresenter.detachView();
        searchGoodsPresenter.detachView();
        exposurePresenter.detachView();
        clickPresenter.detachView();

        if (null != sharePresenter) {
            sharePresenter.detachView();
        }
        if (null != mDafaultSearchKeyWordPresenter) {
            mDafaultSearchKeyWordPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void refreshFashionView(GoodsListResponse goodsListResponse) {
        if (goodsListResponse.success) {
            swipeRefreshGoodsListActivity.setNoMoreData(!goodsListResponse.obj.hasNext);
            if (type.equals("BRAND")) {
                if (page == 1) {
                    if (null != goodsListResponse.obj.dateObj && goodsListResponse.obj.dateObj.describePic != null && !goodsListResponse.obj.dateObj.describePic.isEmpty()) {
                        // The header is added only when this is not a refresh and the list has no
                        // header yet, so repeated page-1 loads keep a single header.
                        if (!isRefresh && swipeRecyclerGoodsListActivity.getHeaderItemCount() == 0) {
                            swipeRecyclerGoodsListActivity.addHeaderView(headerView);
                        }
                        brandIntroduce.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, goodsListResponse.obj.dateObj.describePic, brandIntroduceIcon);
                        // The English name, a tab, then the Chinese name unless it equals the
                        // English one, in which case only the English name and the tab show.
                        nameBrandIntroduce.setText(goodsListResponse.obj.dateObj.englishName + "\t" + (goodsListResponse.obj.dateObj.chineseName.equals(goodsListResponse.obj.dateObj.englishName) ? "" : goodsListResponse.obj.dateObj.chineseName));
                        detailBrandIntroduce.setText(goodsListResponse.obj.dateObj.describe);
                        // The brand-story click is attached only when the response has an htmlUrl.
                        if (null != goodsListResponse.obj.dateObj.htmlUrl && !goodsListResponse.obj.dateObj.htmlUrl.isEmpty()) {
                            brandIntroduce.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WebViewActivity.newInstance(GoodsListActivity.this, "globalExposure", goodsListResponse.obj.dateObj.htmlUrl, "品牌故事", goodsListResponse.obj.dateObj.brandId, goodsListResponse.obj.dateObj.shareable);
                                }
                            });
                        }
                    } else {
                        brandIntroduce.setVisibility(View.GONE);
                    }
                }
            }
            // Page 1 empties the list and notifies before appending, so old items are gone before
            // the new page is added.
            if (page == 1) {
                goodsListBean.clear();
                goodsListAdapter.notifyDataSetChanged();
            }
            goodsListBean.addAll(goodsListResponse.obj.data);
            emptyGoodsListActivity.setVisibility(goodsListBean.size() > 0 ? View.GONE : View.VISIBLE);
            goodsListAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so scrolling asks for it again.
            page--;
        }
    }

    @Override
    public void adCategoryGLRequestBack(LeftAdBannerBean ads) {
        if (ads != null) {
            List<LeftAdBannerBean.ObjDTO> obj = ads.obj;
            if (obj != null && obj.size() > 0) {
                // The category ad banner is shown as the first list item
                GoodsListResponse.ObjBean.DataBean bean = new GoodsListResponse.ObjBean.DataBean();
                bean.listAdapterType = 1;
                bean.leftAdBannerBeans = ads.obj;
                goodsListBean.add(0, bean);
                goodsListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshGoodsListView(GoodsListResponse goodsListResponse, String adType) {
        if (goodsListResponse.success) {
            swipeRefreshGoodsListActivity.setNoMoreData(!goodsListResponse.obj.hasNext);
            if (type.equals("BRAND")) {
                if (page == 1) {
                    if (null != goodsListResponse.obj.dateObj && null != goodsListResponse.obj.dateObj.brandPic && (goodsListResponse.obj.dateObj.showAd)) {
                        if (!isRefresh) {
                            if (swipeRecyclerGoodsListActivity.getHeaderItemCount() == 0) {
                                swipeRecyclerGoodsListActivity.addHeaderView(headerView);
                            }

                        }
                        GlideUtils.loadImage(this, goodsListResponse.obj.dateObj.brandPic.pic, imageBrandIntroduce);
                        // post queues the exposure report on the view's message queue, so the
                        // analytics event and exposure record are sent after this callback
                        // returns, once per page-1 response with an ad.
                        imageBrandIntroduce.post(new Runnable() {
                            @Override
                            public void run() {
                                MobclickAgent.onEvent(GoodsListActivity.this, "Brand_goodsList_AD_exposure", goodsListResponse.obj.dateObj.brandPic.goType + "=" + goodsListResponse.obj.dateObj.brandPic.goValue);
                                ExposureClickDataUtils.ExposureData(GoodsListActivity.this, 0, ExposureClickDataUtils.bannerBrand, goodsListResponse.obj.dateObj.brandPic.id);
                            }
                        });
                        // A tap sends the analytics event, passes the "bannerBrand" tag to
                        // Constant.appPathDuplicateRemoval, records the click through
                        // clickPresenter, then opens the target from the ad's goType and goValue.
                        imageBrandIntroduce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MobclickAgent.onEvent(GoodsListActivity.this, "Brand_goodsList_AD_click", goodsListResponse.obj.dateObj.brandPic.goType + "=" + goodsListResponse.obj.dateObj.brandPic.goValue);
                                Constant.appPathDuplicateRemoval(GoodsListActivity.this, "bannerBrand");
                                ExposureClickDataUtils.clickData(0, ExposureClickDataUtils.bannerBrand, goodsListResponse.obj.dateObj.brandPic.id, clickPresenter);
                                IntentUtils.startIntentForType(GoodsListActivity.this, goodsListResponse.obj.dateObj.brandPic.title, String.valueOf(goodsListResponse.obj.dateObj.brandPic.goType), goodsListResponse.obj.dateObj.brandPic.goValue, goodsListResponse.obj.dateObj.brandPic.id, goodsListResponse.obj.dateObj.brandPic.shareable, IntentUtils.brandList);
                            }
                        });
                    } else if (null != goodsListResponse.obj.dateObj && goodsListResponse.obj.dateObj.describePic != null && !goodsListResponse.obj.dateObj.describePic.isEmpty()) {
                        // Unlike the matching branch in refreshFashionView, this one adds the
                        // header even during a refresh, still only when none is attached.
                        if (swipeRecyclerGoodsListActivity.getHeaderItemCount() == 0) {
                            swipeRecyclerGoodsListActivity.addHeaderView(headerView);
                        }
                        brandIntroduce.setVisibility(View.VISIBLE);
                        GlideUtils.loadImage(this, goodsListResponse.obj.dateObj.describePic, brandIntroduceIcon);
                        nameBrandIntroduce.setText(goodsListResponse.obj.dateObj.englishName + "\t" + (goodsListResponse.obj.dateObj.chineseName.equals(goodsListResponse.obj.dateObj.englishName) ? "" : goodsListResponse.obj.dateObj.chineseName));
                        detailBrandIntroduce.setText(goodsListResponse.obj.dateObj.describe);
                        if (null != goodsListResponse.obj.dateObj.htmlUrl && !goodsListResponse.obj.dateObj.htmlUrl.isEmpty()) {
                            brandIntroduce.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WebViewActivity.newInstance(GoodsListActivity.this, "globalExposure", goodsListResponse.obj.dateObj.htmlUrl, "品牌故事", goodsListResponse.obj.dateObj.brandId, goodsListResponse.obj.dateObj.shareable);
                                }
                            });
                        }
                    } else {
                        brandIntroduce.setVisibility(View.GONE);
                    }
                }
            }
            if (page == 1) {
                goodsListBean.clear();
                goodsListAdapter.notifyDataSetChanged();
            }
            goodsListBean.addAll(goodsListResponse.obj.data);
            goodsListAdapter.notifyDataSetChanged();
            // Requested after the page has been filled, so adCategoryGLRequestBack's insert at 0
            // lands above the new items and is not wiped by the page-1 clear.
            if (page == 1 && !TextUtils.isEmpty(mRootCateGory)) {
                goodsListPresenter.adCategoryGLRequest(mRootCateGory);
            }
            // Checks the adapter's item count rather than the list size.
            emptyGoodsListActivity.setVisibility(goodsListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        if (shareResponse.success) {
            ShareUtils.shareBack(this, shareResponse.obj);
        }
    }

    @Override
    public void refreshGlobalBrandListView(GlobalBrandListResponse globalBrandListResponse) {
        if (globalBrandListResponse.success) {
            for (int i = 1; i < indexList.size(); i++) {
                GlobalBrandListResponse globalBrand = new GlobalBrandListResponse();
                globalBrand.index = indexList.get(i);
                List<GlobalBrandListResponse.ObjBean> description = new ArrayList<>();
                for (int j = 0; j < globalBrandListResponse.obj.size(); j++) {
                    if (globalBrandListResponse.obj.get(j).brandIndex.equals(indexList.get(i))) {
                        description.add(globalBrandListResponse.obj.get(j));
                    }
                }
                globalBrand.obj = description;
                brandList.add(globalBrand);
            }
            GlobalBrandIndexAdapter globalBrandIndexAdapter = new GlobalBrandIndexAdapter(this, indexList);
            swipeRecyclerCommodityScreenAllBrandIndex.setAdapter(globalBrandIndexAdapter);
            globalBrandIndexAdapter.notifyDataSetChanged();
            GlobalBrandAdapter globalBrandAdapter = new GlobalBrandAdapter(this, brandList);
            swipeRecyclerCommodityScreenAllBrand.setAdapter(globalBrandAdapter);
            globalBrandAdapter.notifyDataSetChanged();
            globalBrandIndexAdapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // scrollToPositionWithOffset(position, 0) puts the tapped letter's group flush
                    // with the top; tapping index 1 ("A") shows brandList[1].
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    ((LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            });
            swipeRecyclerCommodityScreenAllBrandIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Maps a finger position on the strip to a group: height / 28 is integer
                    // division, then y is divided by it and rounded up. With a 560 px strip each
                    // row is 20 px, so y = 45 gives ceil(2.25) = 3. Returning false leaves the
                    // strip's own touch handling running.
                    int position = (int) Math.ceil((motionEvent.getY()) / (swipeRecyclerCommodityScreenAllBrandIndex.getHeight() / indexList.size()));
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    ((LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    return false;
                }
            });
            globalBrandAdapter.setOnItemClickListener(new GlobalBrandAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String englishName, String brandName, String brandId) {
                    if (brandIdList.size() < 5) {
                        for (int i = 0; i < lowestGoodsBrand.size(); i++) {
                            if (brandId.equals(lowestGoodsBrand.get(i).brandId)) {
                                lowestGoodsBrand.remove(i);
                            }
                        }
                        for (int i = 0; i < brandIdList.size(); i++) {
                            if (brandId.equals(brandIdList.get(i))) {
                                brandIdList.remove(i);
                            }
                        }
                        brandIdList.add(brandId);
                        NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean brand = new NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean();
                        brand.brandId = brandId;
                        brand.chineseName = brandName;
                        lowestGoodsBrand.add(0, brand);
                        // Keeps at most 6 chips, the same limit refreshGoodSearchConditionView
                        // uses: a seventh chip from an insert drops the last one.
                        if (lowestGoodsBrand.size() > 6) {
                            lowestGoodsBrand.remove(lowestGoodsBrand.size() - 1);
                        }
                        // Chip positions shift after the insert, so every flag is cleared and the
                        // selections are re-marked by matching IDs.
                        for (int j = 0; j < lowestGoodsBrand.size(); j++) {
                            brandSelect.put(j, false);
                        }
                        for (int i = 0; i < brandIdList.size(); i++) {
                            for (int j = 0; j < lowestGoodsBrand.size(); j++) {
                                if (brandIdList.get(i).equals(lowestGoodsBrand.get(j).brandId)) {
                                    brandSelect.put(j, true);
                                }

                            }
                        }
                    } else {
                        ToastUtils.showToast("最多可以选择5个品牌哦！");
                    }
                    lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                    drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                }

                @Override
                public void onItemHotClick(String englishName, String brandName, String brandId) {

                }
            });
        }

    }

    @Override
    public void refreshGlobalHotBrandListView(GlobalBrandListResponse globalBrandListResponse) {
        if (globalBrandListResponse.success) {
            GlobalBrandListResponse globalBrand = new GlobalBrandListResponse();
            globalBrand.index = "热门品牌";
            List<GlobalBrandListResponse.ObjBean> list = new ArrayList<>();
            if (null != globalBrandListResponse.obj && globalBrandListResponse.obj.size() > 0) {
                list.addAll(globalBrandListResponse.obj);
            }
            globalBrand.obj = list;
            brandList.clear();
            brandList.add(globalBrand);
            globalBrandList();
        }
    }

    @Override
    public void refreshGoodSearchConditionView(GoodSearchConditionResponse goodSearchConditionResponse) {
        if (goodSearchConditionResponse.success) {
            if (isBrand) {
                lowestGoodsBrand.clear();
                brandSelect.clear();
                brandSelect.put(0, true);
                NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean brand = new NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean();
                brand.brandId = brandId;
                brand.chineseName = name;
                lowestGoodsBrand.add(brand);
            } else {
                if (brandIdList.size() == 0) {
                    if (goodSearchConditionResponse.obj.hotBrandList.size() > 0) {
                        lowestGoodsBrand.clear();
                        lowestGoodsBrand.addAll(goodSearchConditionResponse.obj.hotBrandList);
                        if (lowestGoodsBrand.size() > 6) {
                            // subList(6, size).clear() trims the backing list in place, so 9 hot
                            // brands become 6.
                            lowestGoodsBrand.subList(6, lowestGoodsBrand.size()).clear();
                        }
                        for (int i = 0; i < lowestGoodsBrand.size(); i++) {
                            brandSelect.put(i, false);
                        }
                    }
                }
            }
            lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
            lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
            if (categoryLevel == 1) {
                // The country list is refreshed only when the category list in the same response
                // is non-empty.
                if (goodSearchConditionResponse.obj.categoryTreeVoList.size() > 0) {
                    lowestGoodsCountry.clear();
                    lowestGoodsCountry.addAll(goodSearchConditionResponse.obj.lowestGoodsCountryList);
                    goodSearchConditionLowestPriceCountryAdapter.show(true);
                    // Country flags and ids are reset only when the number of countries changed;
                    // with the same count, earlier selections stay by position.
                    if (mallSelect.size() != lowestGoodsCountry.size()) {
                        mallIdList.clear();
                        for (int i = 0; i < lowestGoodsCountry.size(); i++) {
                            mallSelect.put(i, false);
                        }
                    }
                    goodSearchConditionLowestPriceCountryAdapter.select(mallSelect);
                    goodSearchConditionLowestPriceCountryAdapter.notifyDataSetChanged();

                    if (lowestGoodsCountry != null && lowestGoodsCountry.size() == 0) {
                        titleCommodityScreenMall.setVisibility(View.GONE);
                    } else if (lowestGoodsCountry != null) {
                        titleCommodityScreenMall.setVisibility(View.VISIBLE);
                    }
                    lowestGoodsCategory.clear();
                    lowestGoodsCategory.addAll(goodSearchConditionResponse.obj.categoryTreeVoList);
                    lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                }
            }
            if (categoryLevel == 2) {
                if (goodSearchConditionResponse.obj.categoryTreeVoList.size() > 0) {
                    lowestGoodsCategorySecond.clear();
                    for (int i = 0; i < goodSearchConditionResponse.obj.categoryTreeVoList.size(); i++) {
                        // A substring match: with categoryId "12", entries whose id contains "12",
                        // such as "12-5", go into the row.
                        if (goodSearchConditionResponse.obj.categoryTreeVoList.get(i).categoryId.contains(categoryId)) {
                            lowestGoodsCategorySecond.add(goodSearchConditionResponse.obj.categoryTreeVoList.get(i));
                        }
                    }
                    if (lowestGoodsCategorySecond.size() > 0) {
                        mSecondLine.setVisibility(View.VISIBLE);
                    }
                    lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                }
            }

            if (categoryLevel == 3) {
                if (goodSearchConditionResponse.obj.categoryTreeVoList.size() > 0) {
                    lowestGoodsCategoryThird.clear();
                    for (int i = 0; i < goodSearchConditionResponse.obj.categoryTreeVoList.size(); i++) {
                        if (goodSearchConditionResponse.obj.categoryTreeVoList.get(i).categoryId.contains(categoryId)) {
                            lowestGoodsCategoryThird.add(goodSearchConditionResponse.obj.categoryTreeVoList.get(i));
                        }
                    }
                    if (lowestGoodsCategoryThird.size() > 0) {
                        mThirdLine.setVisibility(View.VISIBLE);
                    }
                    lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void refreshSearchGoodsView(GoodsListResponse goodsListResponse) {
        if (goodsListResponse.success) {
            swipeRefreshGoodsListActivity.setNoMoreData(!goodsListResponse.obj.hasNext);
            if (page == 1) {
                goodsListBean.clear();
                goodsListAdapter.notifyDataSetChanged();
                swipeRecyclerGoodsListActivity.scrollTo(0, 0);
                swipeRecyclerGoodsListActivity.scrollToPosition(0);
            }
            goodsListBean.addAll(goodsListResponse.obj.data);
            emptyGoodsListActivity.setVisibility(goodsListBean.size() > 0 ? View.GONE : View.VISIBLE);
            goodsListAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so scrolling asks for it again.
            page--;
        }
    }


    @Override
    public void refreshDafaultSearchKeyWordView(String adPosition, LeftDefaultSearchWordBean adBanner) {
        if (null != adBanner.obj && !TextUtils.isEmpty(adBanner.obj.displayContent)) {
            mBrandSearchTextView.setText(adBanner.obj.displayContent);
        }
        mDeafaultWordObj = adBanner.obj;
    }

    @Override
    public void showOrHideErrorView(boolean isNetError) {
        if (isNetError) {
            netErrorGoodsListActivity.setVisibility(View.VISIBLE);
        } else {
            netErrorGoodsListActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean isLoading) {
        super.showOrHideLoading(isLoading);
        if (!isLoading) {
            if (swipeRefreshGoodsListActivity != null && swipeRefreshGoodsListActivity.getState() == RefreshState.Refreshing) {
                swipeRefreshGoodsListActivity.finishRefresh();
            }
            if (swipeRefreshGoodsListActivity != null && swipeRefreshGoodsListActivity.getState() == RefreshState.Loading) {
                swipeRefreshGoodsListActivity.finishLoadMore();
            }
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens search with the launch brand, launch category and page name, plus the default
            // keyword when one arrived.
            case R.id.brand_search_layout:
                Intent mIntent = new Intent(this, SearchGoodsActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("BrandSearch", mRootBrandId);
                mBundle.putString("categoryId", mRootCateGory);
                mBundle.putString("BrandName", name);
                if (null != mDeafaultWordObj) {
                    mBundle.putParcelable("DeafaultWordObj", mDeafaultWordObj);
                }
                mIntent.putExtra("GoodsListActivity", mBundle);
                startActivity(mIntent);
                break;
            case R.id.back_commodity_screen_all_brand:
                drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                break;
            // Confirm: hides the keyboard, closes the drawer and reloads page 1. Hot feeds always
            // reload through hotGoodsList with the filters. Elsewhere, with no brands, no
            // countries and both price boxes blank, the plain list is used; on non-category pages
            // this also needs an empty categoryId. Any filter left switches to searchGoodsList and
            // sets isScreen for later pages.
            case R.id.btn_commodity_screen_yes:
                MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_Filter_confirm_click");
                InputMethod.hideKeyBoard(editCommodityScreenLowPrice);
                InputMethod.hideKeyBoard(editCommodityScreenHighPrice);
                mainDrawerLayout.closeDrawer(Gravity.RIGHT);
                page = 1;
                if (isHotGoods) {
                    hotGoodsList(sort, page);
                } else {
                    if (brandIdList.size() == 0 && (isCategory || StringUtils.isEmpty(categoryId) || categoryId.split("-").length == 0) && StringUtils.isEmpty(editCommodityScreenLowPrice.getText().toString().trim()) && StringUtils.isEmpty(editCommodityScreenHighPrice.getText().toString().trim()) && mallIdList.size() == 0) {
                        isScreen = false;
                        goodsList(sort, page);
                    } else {
                        isScreen = true;
                        searchGoodsList(sort, page);
                    }
                }
                break;
            // Reset: clears prices, returns the category to the root on category pages or to "" on
            // brand pages, empties the lower category rows, clears brand and country choices, sets
            // isScreen to false, and reloads page 1 unfiltered.
            case R.id.btn_commodity_screen_reset:
                MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_Filter_reset_click");
                editCommodityScreenLowPrice.setText("");
                editCommodityScreenHighPrice.setText("");
                if (isCategory) {
                    categoryId = categoryId.split("-")[0];
                } else if (isBrand) {
                    categoryId = "";
                }
                categoryLevel = 1;
                mSecondLine.setVisibility(View.GONE);
                mThirdLine.setVisibility(View.GONE);

                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                lowestOrHighestGoodsListScreenClassesAdapter.setSelect(-1);
                lowestGoodsCategorySecond.clear();
                lowestOrHighestGoodsListScreenClassesSecondAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();

                if (brandIdList.size() > 0) {
                    brandId = "";
                    brandIdList.clear();
                    // brandSelect keys are chip positions 0..n-1, so looping up to size() reaches
                    // every key.
                    for (int i = 0; i < brandSelect.size(); i++) {
                        brandSelect.put(i, false);
                    }
                    lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();

                }
                countryId = "";
                isScreen = false;
                mallIdList.clear();
                for (int i = 0; i < mallSelect.size(); i++) {
                    mallSelect.put(i, false);
                }
                goodSearchConditionLowestPriceCountryAdapter.select(mallSelect);
                goodSearchConditionLowestPriceCountryAdapter.notifyDataSetChanged();
                page = 1;
                if (isHotGoods) {
                    hotGoodsList(sort, 1);
                } else {
                    // Reset reloads the plain list with the current sort, like the hot list.
                    goodsList(sort, 1);
                }
                break;
            // Starts the hot-brand request and opens the drawer; its lists fill when the hot and
            // full brand responses arrive.
            case R.id.tv_commodity_screen_all_brand:
                globalHotBrandList();
                drawerLayoutBrand.openDrawer(Gravity.RIGHT);
                break;
            case R.id.edit_button_goods_list_activity:
                // On brand pages the button shares the launch brand as a "brandGoodsList" item;
                // elsewhere it opens search with the launch ids but no default keyword.
                if (isBrand) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("contentType", "brandGoodsList");
                    hashMap.put("infoId", mRootBrandId);
                    ShareUtils.openShare(this, hashMap, sharePresenter);
                } else {
                    Intent intent = new Intent(this, SearchGoodsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("BrandSearch", mRootBrandId);
                    bundle.putString("categoryId", mRootCateGory);
                    bundle.putString("BrandName", name);
                    intent.putExtra("GoodsListActivity", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.back_goods_list_activity:
                // Back first closes an open sort popup; only a tap with no popup open finishes the
                // activity.
                if (null != menuWindow && menuWindow.isShowing()) {
                    menuWindow.dismiss();
                } else {
                    GoodsListActivity.this.finish();
                }
                break;
            // Opens the sort popup under the tapped tab; the entry picked inside it, not this tap,
            // sets the sort.
            case R.id.new_lowest_highest_goods_list:
                linesScreenLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                showPopWindow(sort());
                menuWindow.showAsDropDown(view);
                break;
            case R.id.hot_lowest_highest_goods_list:
                MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_popula_click");
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesNewLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                // Popularity: sort 3 on page 1 from the active source.
                isRefresh = true;
                page = 1;
                sort = 3;
                if (isHotGoods) {
                    hotGoodsList(sort, 1);
                } else if (isScreen) {
                    searchGoodsList(sort, 1);
                } else {
                    goodsList(sort, 1);
                }
                break;
            case R.id.new_goods_list_activity:
                MobclickAgent.onEvent(this, "Global_Goodlist_NewFirst_click");
                // Newest: sort 5 on page 1. The underline that shows depends on whether a brandId
                // is set, since brand pages use a different tab row.
                if (StringUtils.isNotEmpty(brandId)) {
                    linesScreenLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                    linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                    linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                } else {
                    linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                    linesNewLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                    linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                }
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                isRefresh = true;
                page = 1;
                sort = 5;
                if (isHotGoods) {
                    hotGoodsList(sort, 1);
                } else if (isScreen) {
                    searchGoodsList(sort, 1);
                } else {
                    goodsList(sort, 1);
                }
                break;
            case R.id.price_lowest_highest_goods_list:
                MobclickAgent.onEvent(GoodsListActivity.this, "Global_Goodlist_price_click");
                if (StringUtils.isNotEmpty(brandId)) {
                    linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                    linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                    linesHotLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                } else {
                    linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                    linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                    linesHotLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                }
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                isRefresh = true;
                // Price toggles between ascending and descending: from any other code the first
                // tap gives 1, the next 2, then 1 again, for example 3 → 1 → 2 → 1.
                if (sort == 1) {
                    sort = 2;
                } else {
                    sort = 1;
                }
                page = 1;
                if (isHotGoods) {
                    hotGoodsList(sort, 1);
                } else if (isScreen) {
                    searchGoodsList(sort, 1);
                } else {
                    goodsList(sort, 1);
                }
                break;
            case R.id.screen_new_lowest_highest_goods_list:
                // Asks for filter options for the current selection before opening the filter
                // drawer, and closes the brand drawer so only one is open.
                screen();
                mainDrawerLayout.openDrawer(Gravity.RIGHT);
                drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }
}
