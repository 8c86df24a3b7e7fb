/*
 * Runs a goods keyword search with sorting, a filter drawer and an all-brands drawer over two
 * backends: when the MarketSearch intent bundle carries a mallId, goods, hot words, filters and
 * history use the mall presenters and the mall history table, otherwise the general ones. initView
 * binds views and listeners; initData then creates the presenters, reads the intent extras,
 * requests hot keywords and attaches adapters. searchGoods builds every goods request from shared
 * fields (page, sort, brandIdList, mallIdList, categoryId, the price boxes), and the refresh
 * callbacks write answers into lists the adapters already hold. The page counter is shared by
 * paging, refresh, sorting, filtering and the failure callbacks that step it back.
 */
package com.hh.DG11.pricecomparison.search;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.db.DaoSession;
import com.hh.DG11.db.HistorySearch;
import com.hh.DG11.db.MallGoodsHistorySearch;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenBrandAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesSecondAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesThirdAdapter;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;
import com.hh.DG11.destination.mall.adapter.MallGoodsListAdapter;
import com.hh.DG11.destination.mall.adapter.MallGoodsSearchHistoryAdapter;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.model.GoodsRSearchConditionResponse;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.presenter.GoodsRSearchConditionPresenter;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.view.IGoodsRSearchConditionView;
import com.hh.DG11.destination.mall.goodsrsecrchpagelist.presenter.GoodsRSearchPageListPresenter;
import com.hh.DG11.destination.mall.goodsrsecrchpagelist.view.IGoodsRSearchPageListView;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.adapter.MallHotSearchKeywordAdapter;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.model.MallHotSearchWordsResponse;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.presenter.MallHotSearchWordsPresenter;
import com.hh.DG11.destination.searchmarket.mallhotsearchwords.view.IMallHotSearchWordsView;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandAdapter;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandIndexAdapter;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.pricecomparison.brand.presenter.GlobalBrandListPresenter;
import com.hh.DG11.pricecomparison.brand.view.IGlobalBrandListView;
import com.hh.DG11.pricecomparison.goodslist.adapter.GoodsListAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.pricecomparison.goodslist.screen.adapter.GoodSearchConditionLowestPriceCountryAdapter;
import com.hh.DG11.pricecomparison.goodslist.screen.model.GoodSearchConditionResponse;
import com.hh.DG11.pricecomparison.goodslist.screen.presenter.GoodSearchConditionPresenter;
import com.hh.DG11.pricecomparison.goodslist.screen.view.IGoodSearchConditionView;
import com.hh.DG11.pricecomparison.search.historysearch.SearchHistoryAdapter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.adapter.LeftHotSearchKeywordAdapter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftHotSearchKeyWordResponse;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter.LeftHotSearchKeyWordPresenter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.ILeftHotSearchKeyWordView;
import com.hh.DG11.pricecomparison.search.presenter.SearchGoodsPresenter;
import com.hh.DG11.pricecomparison.search.view.ISearchGoodsView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for seven presenters, one per implemented view interface; each presenter is
 * built in initData with this activity and answers through the matching refresh method further
 * down, while clicks on the static views all arrive in onClick.
 */
public class SearchGoodsActivity extends BaseActivity implements View.OnClickListener, ISearchGoodsView<GoodsListResponse>,
        ILeftHotSearchKeyWordView<LeftHotSearchKeyWordResponse>, IGoodSearchConditionView<GoodSearchConditionResponse>,
        IGlobalBrandListView<GlobalBrandListResponse>, IGoodsRSearchPageListView<GoodsRPageListResponse>,
        IGoodsRSearchConditionView<GoodsRSearchConditionResponse>, IMallHotSearchWordsView<MallHotSearchWordsResponse> {

    /**
     * The search box; its trimmed text, or its hint when the text is blank, becomes the search
     * word through getEditTextHintString, and searchGoods also compares the hint with the default
     * word before searching.
     */
    private EditText editGoodsListActivity;
    private SwipeMenuRecyclerView swipeRecyclerGoodsSearchActivity;
    private SmartRefreshLayout swipeRefreshGoodsSearchActivity;
    /**
     * emptyGoodsSearchActivity is the no-results view; llGoodsSearchActivity is the search-record
     * panel, shown on entry and when the box is tapped, and hidden as soon as any search starts.
     */
    private LinearLayout emptyGoodsSearchActivity, llGoodsSearchActivity;
    /**
     * General goods presenter, answered in refreshSearchGoodsView; the mall counterpart below is
     * answered in refreshGoodsRSearchPageListView, and searchGoods picks between them by mallId.
     */
    private SearchGoodsPresenter searchGoodsPresenter;
    private GoodsRSearchPageListPresenter goodsRSearchPageListPresenter;
    /**
     * Two-column adapter for general results; it is attached to the list only when a first page of
     * general results arrives.
     */
    private GoodsListAdapter mGoodsListAdapter;
    /**
     * page is 1-based and names the page last requested. sort selects the order searchGoods sends:
     * 0 adds no order keys, 1 price ascending, 2 price descending, 3 popularity, 4 commentCount
     * and 5 companyTime, the last four descending.
     */
    private int page = 1, sort = 0;
    /**
     * Depth of the category the filter drawer is working at, 1 to 3; screen() uses it to choose
     * which ids to send, and the condition callbacks use it to decide which of the three category
     * rows a response refills.
     */
    private int categoryLevel = 1;

    private TextView hotSearchKeyWordLayout;
    private SwipeMenuRecyclerView swipeRecyclerHotSearchKeywordGoodsSearchActivity;
    private LeftHotSearchKeyWordPresenter leftHotSearchKeyWordPresenter;
    /**
     * Filter-condition presenters: the general one answers in refreshGoodSearchConditionView and
     * the mall one in refreshGoodsRSearchConditionView; screen() picks between them by mallId.
     */
    private GoodSearchConditionPresenter goodSearchConditionPresenter;
    private GoodsRSearchConditionPresenter goodsRSearchConditionPresenter;
    /**
     * Serves both the hot-brand request and the full brand list for the all-brands drawer,
     * answered through the two IGlobalBrandListView callbacks.
     */
    private GlobalBrandListPresenter globalBrandListPresenter;

    private LinearLayout historySearchKeywordLayout;
    private SwipeMenuRecyclerView swipeRecyclerHistorySearchKeywordGoodsSearchActivity;
    /**
     * Sort popup; rebuilt each time the sort tab is tapped and set back to null when dismissed, so
     * a non-null value means a popup that has been built and not yet dismissed.
     */
    private PopupWindow menuWindow;

    /**
     * Sort tabs: newLowestOrHighestGoodsList opens the sort popup,
     * newGoodsLowestOrHighestGoodsList applies the newest order directly; initData sets their
     * visibility from mallId.
     */
    private LinearLayout newLowestOrHighestGoodsList;
    private TextView newGoodsLowestOrHighestGoodsList;
    private DrawerLayout mainDrawerLayout;
    private SwipeMenuRecyclerView swipeRecyclerBrandCommodityScreen, swipeRecyclerClassesCommodityScreen, swipeRecyclerClassesSecondListCommodityScreen,
            swipeRecyclerClassesThirdListCommodityScreen, swipeRecyclerCommodityScreenAllBrand, swipeRecyclerCommodityScreenAllBrandIndex;
    private EditText editCommodityScreenLowPrice, editCommodityScreenHighPrice;
    private LowestOrHighestGoodsListScreenBrandAdapter lowestOrHighestGoodsListScreenBrandAdapter;
    private LowestOrHighestGoodsListScreenClassesAdapter lowestOrHighestGoodsListScreenClassesAdapter;
    private LowestOrHighestGoodsListScreenClassesSecondAdapter lowestOrHighestGoodsListScreenClassesSecondAdapter;
    private LowestOrHighestGoodsListScreenClassesThirdAdapter lowestOrHighestGoodsListScreenClassesThirdAdapter;
    /**
     * Brand ids picked in the filter drawer, capped at 5 by both the chip handler and the
     * all-brands handler; searchGoods and screen() join them with commas into brandId.
     */
    private final List<String> brandIdList = new ArrayList<>();
    /**
     * Brand chips of the filter drawer; cleared and refilled in place because the adapter holds
     * this same list, and cut back to 6 entries after each refill.
     */
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> lowestGoodsBrand = new ArrayList<>();
    /**
     * First-, second- and third-level category chips, also refilled in place; the second and third
     * rows keep only entries whose id text contains the selected parent's id.
     */
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategory = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategorySecond = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategoryThird = new ArrayList<>();
    private GoodSearchConditionLowestPriceCountryAdapter goodSearchConditionLowestPriceCountryAdapter;
    private SwipeMenuRecyclerView swipeRecyclerCommodityScreenMall;
    /**
     * Lowest-price country chips from the general condition response; positions in this list are
     * the keys used in mallSelect.
     */
    private final List<GoodSearchConditionResponse.ObjBean.LowestGoodsCountryListBean> lowestGoodsCountry = new ArrayList<>();
    /**
     * Selection flag per country chip position. Flags are read with get() and unboxed, so each
     * shown position needs a key before its chip is tapped; refreshGoodSearchConditionView fills
     * the keys when the country count changes.
     */
    private final HashMap<Integer, Boolean> mallSelect = new HashMap<>();
    /**
     * Country ids picked in the drawer, at most 5; searchGoods joins them with commas into
     * countryId.
     */
    private final List<String> mallIdList = new ArrayList<>();
    /**
     * categoryId is the selected category; at level 3 the code reads the first two '-'-separated
     * parts of it. brandId and countryId are comma-joined id lists for the server, starting empty
     * unless an intent bundle fills them.
     */
    private String categoryId, brandId = "", countryId = "";
    /**
     * Selection flag per brand chip position, kept in step with brandIdList by the chip handler
     * and the all-brands handler.
     */
    private final HashMap<Integer, Boolean> brandSelect = new HashMap<>();
    /**
     * Letters for the brand index bar, 28 entries with HOT first and # last; position k here
     * matches group k of brandList, so an index tap can scroll straight to that position.
     */
    private final List<String> indexList = Arrays.asList("HOT", "A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    /**
     * Groups for the all-brands list: the hot group at position 0, then one group per letter of
     * indexList from A to #.
     */
    private final List<GlobalBrandListResponse> brandList = new ArrayList<>();

    private DrawerLayout drawerLayoutBrand;
    private TextView linesNewLowestOrHighestGoodsList, linesHotLowestOrHighestGoodsList, linesPriceLowestOrHighestGoodsList,
            linesScreenLowestOrHighestGoodsList, titleCommodityScreenMall;
    private View mSecondLine, mThirdLine;

    /**
     * mBrandName plus a BrandSearch id from the GoodsListActivity bundle pin the brand row to that
     * one brand; mallId switches the screen to mall mode; mLocationSource tags searches started
     * from a brand-only or category-only page.
     */
    private String mBrandName, mallId, mLocationSource;
    /**
     * Result list shared with mallGoodsListAdapter; page 1 replaces its contents and later pages
     * append to it.
     */
    private final List<GoodsRPageListResponse.ObjBean.DataBean> dataBeanList = new ArrayList<>();
    private MallGoodsListAdapter mallGoodsListAdapter;
    /**
     * Page size used in the mall load-more threshold; searchGoods sends the literal 20, which
     * matches it.
     */
    private final int pageSize = 20;

    private CustomProgressDialog dialog;
    /**
     * Default search word from a bundle; its displayContent becomes the hint, and its searchType
     * and typeParameter let a search with an empty box open a target instead of searching.
     */
    private LeftDefaultSearchWordBean.Obj mDeafaultWordObj;
    private MallHotSearchWordsPresenter mallHotSearchWordsPresenter;

    @Override
    public void initView() {
        // Keeps the soft keyboard closed when the screen opens; it is shown when the box is
        // tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ImageView couponAreaSearchBack = findViewById(R.id.coupon_area_search_back);
        editGoodsListActivity = findViewById(R.id.coupon_area_search_edit);
        editGoodsListActivity.setOnClickListener(this);
        ImageView imgCloseActivityGoodsSearch = findViewById(R.id.img_close_activity_goods_search);
        TextView couponAreaSearch = findViewById(R.id.coupon_area_search);
        llGoodsSearchActivity = findViewById(R.id.ll_activity_goods_search);
        ImageView deleteHistorySearchKeyword = findViewById(R.id.delete_history_search_keyword);
        deleteHistorySearchKeyword.setOnClickListener(this);
        emptyGoodsSearchActivity = findViewById(R.id.empty_activity_goods_search);
        swipeRefreshGoodsSearchActivity = findViewById(R.id.swipe_refresh_activity_goods_search);
        swipeRecyclerGoodsSearchActivity = findViewById(R.id.swipe_recycler_activity_goods_search);
        //设置RecyclerView的布局管理者
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        // Results are laid out two per row.
        swipeRecyclerGoodsSearchActivity.setLayoutManager(mLayoutManager);

        // Created with an empty list and not attached here; the mall adapter is attached in
        // initData and this one replaces it when a first page of general results arrives.
        mGoodsListAdapter = new GoodsListAdapter(this, new ArrayList<>());
        mGoodsListAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String goodsId) {
                // Opens the goods detail screen for the tapped id; the goodsType and
                // indexClickCount extras are sent empty.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("goodsType", "");
                bundle.putString("indexClickCount", "");
                IntentUtils.startIntent(SearchGoodsActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
            }

            @Override
            public void onItemBeforeLoadMoreListener(int position) {
                // Asks for the next page once the adapter is about to show a position past ((page
                // - 1) * 20) + 12, about eight items before the end of what has loaded: on page 1
                // position 13 requests page 2, then position 33 requests page 3. page is raised
                // before the request, so later positions of the same page fall below the new
                // threshold and do not ask again.
                if (position > ((page - 1) * 20) + 12) {
                    page++;
                    searchGoods(getEditTextHintString(), page);
                }
            }
        });

        couponAreaSearchBack.setOnClickListener(this);
        imgCloseActivityGoodsSearch.setOnClickListener(this);
        couponAreaSearch.setOnClickListener(this);

        // Enter in the box behaves like the search button: an empty word shows a toast, otherwise
        // the word is recorded, history reloaded, the order reset to default and page 1 requested.
        editGoodsListActivity.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter is handled; returning true consumes it, while every other
            // key event returns false so normal typing goes on.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethod.hideKeyBoard(v);
                // Falls back to the hint when the box is blank, so Enter on an empty box searches
                // the suggested word.
                String searchWord = getEditTextHintString();
                if (TextUtils.isEmpty(searchWord)) {
                    //空值提示
                    ToastUtils.showToast("请输入文字");
                } else {
                    // Recording before queryDB lets the history chips show the new word at once.
                    insertDB(searchWord);
                    queryDB();
                    page = 1;
                    sort = 0;
                    searchGoods(searchWord, page);
                    //搜索记录消失
                    llGoodsSearchActivity.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        });
        //热门搜索关键词
        hotSearchKeyWordLayout = findViewById(R.id.hot_search_keyword_layout);
        swipeRecyclerHotSearchKeywordGoodsSearchActivity = findViewById(R.id.hot_search_chipgroup);
        // The chip layout wraps keywords into rows with its own scrolling turned off; the same
        // builder setup is repeated for every chip list below.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(SearchGoodsActivity.this)
                .setScrollingEnabled(false).build();
        swipeRecyclerHotSearchKeywordGoodsSearchActivity.setLayoutManager(chipsLayoutManager);
        //历史搜索关键词
        historySearchKeywordLayout = findViewById(R.id.history_search_keyword_layout);
        swipeRecyclerHistorySearchKeywordGoodsSearchActivity = findViewById(R.id.swipe_recycler_activity_goods_search_history_search_keyword);
        ChipsLayoutManager chipsLayoutManagerHistory = ChipsLayoutManager.newBuilder(SearchGoodsActivity.this)
                .setScrollingEnabled(false).build();
        swipeRecyclerHistorySearchKeywordGoodsSearchActivity.setLayoutManager(chipsLayoutManagerHistory);

        //筛选二级分类分隔线
        mSecondLine = findViewById(R.id.screen_classes_second_line);
        //筛选三级分类分隔线
        mThirdLine = findViewById(R.id.screen_classes_third_line);
        newLowestOrHighestGoodsList = findViewById(R.id.new_lowest_highest_goods_list);
        newLowestOrHighestGoodsList.setOnClickListener(this);

        newGoodsLowestOrHighestGoodsList = findViewById(R.id.new_goods_lowest_highest_goods_list);
        newGoodsLowestOrHighestGoodsList.setOnClickListener(this);

        TextView hotLowestOrHighestGoodsList = findViewById(R.id.hot_lowest_highest_goods_list);
        hotLowestOrHighestGoodsList.setOnClickListener(this);
        LinearLayout priceLowestOrHighestGoodsList = findViewById(R.id.price_lowest_highest_goods_list);
        priceLowestOrHighestGoodsList.setOnClickListener(this);
        LinearLayout screenNewLowestOrHighestGoodsList = findViewById(R.id.screen_new_lowest_highest_goods_list);
        screenNewLowestOrHighestGoodsList.setOnClickListener(this);
        linesNewLowestOrHighestGoodsList = findViewById(R.id.lines_new_lowest_highest_goods_list);
        linesHotLowestOrHighestGoodsList = findViewById(R.id.lines_hot_lowest_highest_goods_list);
        linesPriceLowestOrHighestGoodsList = findViewById(R.id.lines_price_lowest_highest_goods_list);
        linesScreenLowestOrHighestGoodsList = findViewById(R.id.lines_screen_lowest_highest_goods_list);


        mainDrawerLayout = findViewById(R.id.main_drawer_layout);
        // Locked closed so swiping cannot open the filter drawer; it opens through openDrawer in
        // the filter tab handler. The listener's callbacks are all empty.
        mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置菜单监听器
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
        // Second drawer for the full brand list, also locked closed and opened from the all-brands
        // entry in onClick.
        drawerLayoutBrand = findViewById(R.id.brand_drawer_layout);
        drawerLayoutBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //设置菜单监听器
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
        // Price range boxes; searchGoods reads them on each request and sends them as minPrice and
        // maxPrice when they parse as numbers.
        editCommodityScreenLowPrice = findViewById(R.id.edit_commodity_screen_low_price);
        editCommodityScreenHighPrice = findViewById(R.id.edit_commodity_screen_high_price);
        TextView tvCommodityScreenAllBrand = findViewById(R.id.tv_commodity_screen_all_brand);
        tvCommodityScreenAllBrand.setOnClickListener(this);
        swipeRecyclerBrandCommodityScreen = findViewById(R.id.rv_commodity_screen_brand);
        ChipsLayoutManager chipsBrandLayoutManager = ChipsLayoutManager.newBuilder(SearchGoodsActivity.this)
                .setScrollingEnabled(false).build();
        swipeRecyclerBrandCommodityScreen.setLayoutManager(chipsBrandLayoutManager);
        swipeRecyclerClassesCommodityScreen = findViewById(R.id.rv_commodity_screen_classes);
        ChipsLayoutManager chipsClassesLayoutManager = ChipsLayoutManager.newBuilder(SearchGoodsActivity.this)
                .setScrollingEnabled(false).build();
        swipeRecyclerClassesCommodityScreen.setLayoutManager(chipsClassesLayoutManager);
        swipeRecyclerClassesSecondListCommodityScreen = findViewById(R.id.rv_commodity_screen_classes_second_list);
        ChipsLayoutManager chipsClassesSecondLayoutManager = ChipsLayoutManager.newBuilder(SearchGoodsActivity.this)
                .setScrollingEnabled(false).build();
        swipeRecyclerClassesSecondListCommodityScreen.setLayoutManager(chipsClassesSecondLayoutManager);
        swipeRecyclerClassesThirdListCommodityScreen = findViewById(R.id.rv_commodity_screen_classes_third_list);
        ChipsLayoutManager chipsClassesThirdLayoutManager = ChipsLayoutManager.newBuilder(SearchGoodsActivity.this)
                .setScrollingEnabled(false).build();
        swipeRecyclerClassesThirdListCommodityScreen.setLayoutManager(chipsClassesThirdLayoutManager);

        titleCommodityScreenMall = findViewById(R.id.title_commodity_screen_mall);
        // This filter section lists lowest-price regions, so its title text is set here and the
        // picker arrow beside it is hidden.
        titleCommodityScreenMall.setText("最低价地区");

        ImageView pickCommodityScreenMall = findViewById(R.id.pick_commodity_screen_mall);
        pickCommodityScreenMall.setVisibility(View.GONE);

        swipeRecyclerCommodityScreenMall = findViewById(R.id.rv_commodity_screen_mall);
        ChipsLayoutManager chipsMallLayoutManager = ChipsLayoutManager.newBuilder(SearchGoodsActivity.this)
                .setScrollingEnabled(false).build();
        swipeRecyclerCommodityScreenMall.setLayoutManager(chipsMallLayoutManager);

        TextView btnCommodityScreenReset = findViewById(R.id.btn_commodity_screen_reset);
        btnCommodityScreenReset.setOnClickListener(this);
        TextView btnCommodityScreenYes = findViewById(R.id.btn_commodity_screen_yes);
        btnCommodityScreenYes.setOnClickListener(this);
        //筛选全部品牌
        ImageView backCommodityScreenAllBrand = findViewById(R.id.back_commodity_screen_all_brand);
        backCommodityScreenAllBrand.setOnClickListener(this);
        // The all-brands list and its index bar use plain vertical layouts; the index click and
        // touch handlers cast this layout manager to LinearLayoutManager to scroll with an offset.
        swipeRecyclerCommodityScreenAllBrand = findViewById(R.id.rv_commodity_screen_all_brand);
        //设置RecyclerView的布局管理者
        swipeRecyclerCommodityScreenAllBrand.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerCommodityScreenAllBrandIndex = findViewById(R.id.rv_commodity_screen_all_brand_index);
        //设置RecyclerView的布局管理者
        swipeRecyclerCommodityScreenAllBrandIndex.setLayoutManager(new LinearLayoutManager(this));
        // Loading dialog; onDestroy dismisses it if it is still showing.
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
    }

    @Override
    public void initData() {
        // The search-record panel starts visible; a search launched below hides it again.
        llGoodsSearchActivity.setVisibility(View.VISIBLE);
        newLowestOrHighestGoodsList.setVisibility(StringUtils.isNotEmpty(mallId) ? View.GONE : View.VISIBLE);
        newGoodsLowestOrHighestGoodsList.setVisibility(StringUtils.isNotEmpty(mallId) ? View.VISIBLE : View.GONE);
        // Each presenter receives this activity as its view and answers through one of the refresh
        // methods further down.
        searchGoodsPresenter = new SearchGoodsPresenter(this);
        goodsRSearchPageListPresenter = new GoodsRSearchPageListPresenter(this);
        leftHotSearchKeyWordPresenter = new LeftHotSearchKeyWordPresenter(this);
        goodSearchConditionPresenter = new GoodSearchConditionPresenter(this);
        goodsRSearchConditionPresenter = new GoodsRSearchConditionPresenter(this);
        globalBrandListPresenter = new GlobalBrandListPresenter(this);
        mallHotSearchWordsPresenter = new MallHotSearchWordsPresenter(this);
        // The initial hint stands only when the MarketSearch bundle has no default word; without
        // that bundle the KeyWordHint extra replaces it, even when that extra is null.
        String hint = "搜索";
        String keyWord = getIntent().getStringExtra("HomeKeyWord");
        if (!TextUtils.isEmpty(keyWord)) {
            llGoodsSearchActivity.setVisibility(View.GONE);
            editGoodsListActivity.setText(keyWord);
            page = 1;
            // Searches at once with the keyword handed over from the home screen and hides the
            // keyboard; this runs before the bundles below are read, so their mallId, brand and
            // category are not part of this first request.
            searchGoods(keyWord, page);
            InputMethod.hideKeyBoard(editGoodsListActivity);
        }

        Bundle marketSearchBundle = getIntent().getBundleExtra("MarketSearch");
        // A MarketSearch bundle turns on mall mode: mallId routes later searches, hot words,
        // conditions and history to the mall side, and countryId starts as that bundle's country.
        if (marketSearchBundle != null) {
            mallId = marketSearchBundle.getString("mallId");
            countryId = marketSearchBundle.getString("countryId");
            mDeafaultWordObj = marketSearchBundle.getParcelable("DeafaultWordObj");
            hint = "搜索";
            if (null != mDeafaultWordObj) {
                hint = mDeafaultWordObj.displayContent;
            }
        } else {
            hint = getIntent().getStringExtra("KeyWordHint");
        }

        mLocationSource = "";
        Bundle goodsListActivityBundle = getIntent().getBundleExtra("GoodsListActivity");
        // Opened from a goods list: a BrandSearch id becomes brandId, categoryId is taken as
        // given, and mLocationSource becomes searchBrandGoods for a brand only,
        // searchCategoryGoods for a category only, and stays empty when both or neither are
        // present.
        if (goodsListActivityBundle != null) {
            mBrandName = goodsListActivityBundle.getString("BrandName");
            String brandSearch = goodsListActivityBundle.getString("BrandSearch");
            categoryId = goodsListActivityBundle.getString("categoryId");
            if (!TextUtils.isEmpty(brandSearch)) {
                brandId = brandSearch;
            }
            if (!TextUtils.isEmpty(brandSearch) && TextUtils.isEmpty(categoryId)) {
                mLocationSource = "searchBrandGoods";
            } else {
                if (TextUtils.isEmpty(brandSearch) && !TextUtils.isEmpty(categoryId)) {
                    mLocationSource = "searchCategoryGoods";
                }
            }
            // A default word in this bundle overrides any hint chosen above because it is read
            // last.
            mDeafaultWordObj = goodsListActivityBundle.getParcelable("DeafaultWordObj");
            if (null != mDeafaultWordObj) {
                hint = mDeafaultWordObj.displayContent;
            }
        }

        editGoodsListActivity.setHint(hint);
        //百货热门搜索关键词
        if (StringUtils.isNotEmpty(mallId)) {
            // Mall mode asks for the mall's hot words, the other branch for the general ones; both
            // callbacks end by loading the search history, so on entry history appears once that
            // answer comes back.
            hotSearch();
        } else {
            //默认的热门关键词
            hotKeySearch();
        }

        // The mall adapter is attached first and shares dataBeanList; a first page of general
        // results swaps mGoodsListAdapter in.
        mallGoodsListAdapter = new MallGoodsListAdapter(this, dataBeanList);
        swipeRecyclerGoodsSearchActivity.setAdapter(mallGoodsListAdapter);
        mallGoodsListAdapter.setOnItemClickListener(new MallGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemBeforeLoadMoreListener(int position) {
                // Same rule as the general adapter written with pageSize: 20 - 8 = 12, so page 1
                // loads more past position 12 and page 3 past position 52.
                if (position > ((page - 1) * pageSize) + (pageSize - 8)) {
                    page++;
                    searchGoods(getEditTextHintString(), page);
                }
            }
        });


        //最低价品牌
        lowestOrHighestGoodsListScreenBrandAdapter = new LowestOrHighestGoodsListScreenBrandAdapter(this, lowestGoodsBrand);
        swipeRecyclerBrandCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenBrandAdapter);
        // Pre-fills flags for the six positions the brand row can hold, because the chip handler
        // unboxes brandSelect.get(position) and a missing key would throw.
        for (int i = 0; i < 6; i++) {
            brandSelect.put(i, false);
        }
        lowestOrHighestGoodsListScreenBrandAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String brandId) {
                // When the screen was opened for one fixed brand, its chip cannot be toggled.
                if (!TextUtils.isEmpty(SearchGoodsActivity.this.brandId) && !TextUtils.isEmpty(mBrandName)) {
                    return;
                }
                // Toggles the tapped chip: a new pick is accepted while fewer than 5 brands are
                // chosen, otherwise a toast states the limit; an unpick clears the flag and
                // removes the id from brandIdList.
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
                }
                lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                // With no brand left, brandId is cleared so searchGoods and screen() send an empty
                // brand rather than the last joined list.
                if (brandIdList.size() == 0) {
                    SearchGoodsActivity.this.brandId = "";
                }
                // In general mode a brand change resets the category tree to level 1, empties the
                // second and third rows, clears each row's highlight and calls screen() to refetch
                // conditions for the new brands; in mall mode nothing is refetched.
                if (!StringUtils.isNotEmpty(mallId)) {
                    categoryId = "";
                    categoryLevel = 1;
                    mSecondLine.setVisibility(View.GONE);
                    mThirdLine.setVisibility(View.GONE);
                    lowestGoodsCategory.clear();
                    lowestOrHighestGoodsListScreenClassesAdapter.setSelect(-1);
                    lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                    lowestGoodsCategorySecond.clear();
                    lowestOrHighestGoodsListScreenClassesSecondAdapter.setSelect(-1);
                    lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                    lowestGoodsCategoryThird.clear();
                    lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                    lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                    screen();
                }
            }
        });
        //最低价分类
        lowestOrHighestGoodsListScreenClassesAdapter = new LowestOrHighestGoodsListScreenClassesAdapter(this, lowestGoodsCategory);
        swipeRecyclerClassesCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesAdapter);
        lowestOrHighestGoodsListScreenClassesAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, int level, String name) {
                // A select index of -1 means the adapter has no first-level category chosen, so
                // the filter is cleared and the second row hidden; otherwise the tapped id becomes
                // the filter and the second row is shown.
                if (lowestOrHighestGoodsListScreenClassesAdapter.getSelect() == -1) {
                    categoryId = "";
                    mSecondLine.setVisibility(View.GONE);
                    swipeRecyclerClassesSecondListCommodityScreen.setVisibility(View.GONE);
                } else {
                    categoryId = id;
                    mSecondLine.setVisibility(View.VISIBLE);
                    swipeRecyclerClassesSecondListCommodityScreen.setVisibility(View.VISIBLE);
                }
                // The level reported by the chip goes to screen(), and the condition callback then
                // refills the row for that level; deeper picks are emptied first so stale children
                // are not shown.
                categoryLevel = level;
                mThirdLine.setVisibility(View.GONE);
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                lowestGoodsCategorySecond.clear();
                lowestOrHighestGoodsListScreenClassesSecondAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                screen();
            }
        });
        //最低价分类2级
        lowestOrHighestGoodsListScreenClassesSecondAdapter = new LowestOrHighestGoodsListScreenClassesSecondAdapter(this, lowestGoodsCategorySecond);
        swipeRecyclerClassesSecondListCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesSecondAdapter);
        lowestOrHighestGoodsListScreenClassesSecondAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesSecondAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, int level, String name) {
                // A second-level pick narrows the filter to it, drops any third-level choice and
                // refetches conditions so the third row is rebuilt for the new parent.
                categoryId = id;
                categoryLevel = level;
                mThirdLine.setVisibility(View.GONE);
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                screen();
            }
        });

        //最低价分类3级
        lowestOrHighestGoodsListScreenClassesThirdAdapter = new LowestOrHighestGoodsListScreenClassesThirdAdapter(this, lowestGoodsCategoryThird);
        swipeRecyclerClassesThirdListCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesThirdAdapter);
        lowestOrHighestGoodsListScreenClassesThirdAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesThirdAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String id, String name) {
                // A third-level pick only replaces categoryId; no request is made until the next
                // search, and categoryLevel keeps the value the second level set.
                categoryId = id;
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
            }
        });

        //最低价地区
        goodSearchConditionLowestPriceCountryAdapter = new GoodSearchConditionLowestPriceCountryAdapter(this, lowestGoodsCountry);
        swipeRecyclerCommodityScreenMall.setAdapter(goodSearchConditionLowestPriceCountryAdapter);
        goodSearchConditionLowestPriceCountryAdapter.setOnItemClickListener(new GoodSearchConditionLowestPriceCountryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String countryId) {
                // Same 5-pick toggle as the brand chips, for lowest-price countries; nothing is
                // fetched until the next search joins mallIdList into countryId.
                if (!mallSelect.get(position)) {
                    if (mallIdList.size() < 5) {
                        mallIdList.add(countryId);
                        mallSelect.put(position, !mallSelect.get(position));
                    } else {
                        ToastUtils.showToast("最多可以选择5个国家哦！");
                    }
                } else {
                    mallSelect.put(position, !mallSelect.get(position));
                    for (int i = 0; i < mallIdList.size(); i++) {
                        if (countryId.equals(mallIdList.get(i))) {
                            mallIdList.remove(i);
                        }
                    }
                }
                goodSearchConditionLowestPriceCountryAdapter.select(mallSelect);
                goodSearchConditionLowestPriceCountryAdapter.notifyDataSetChanged();
            }
        });
        //刷新、加载更多
        swipeRefreshGoodsSearchActivity.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more is left empty because paging is driven by the adapters' before-load-more
            // callbacks, not by the refresh layout.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with the current word, order and filters.
                page = 1;
                searchGoods(getEditTextHintString(), page);
            }
        });
    }

    /**
     * Returns the trimmed box text, else the hint as it is, else an empty string. Example: text "
     * shoes " gives "shoes"; text "   " passes the first emptiness check but trims to "", so the
     * hint is used.
     */
    public String getEditTextHintString() {
        String ret = "";
        if (editGoodsListActivity.getText() != null && !TextUtils.isEmpty(editGoodsListActivity.getText().toString())) {
            ret = editGoodsListActivity.getText().toString().trim();
        }
        if (TextUtils.isEmpty(ret)) {
            CharSequence searchHint = editGoodsListActivity.getHint();
            if (searchHint != null && !TextUtils.isEmpty(searchHint.toString())) {
                ret = searchHint.toString();
            }
        }
        return ret;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //搜索栏返回
            case R.id.coupon_area_search_back:
                InputMethod.hideKeyBoard(editGoodsListActivity);
                finish();
                break;
            // Tapping the box brings the keyboard and the search-record panel back, reloading
            // history first.
            case R.id.coupon_area_search_edit:
                InputMethod.showKeyBoard(editGoodsListActivity);
                queryDB();
                llGoodsSearchActivity.setVisibility(View.VISIBLE);
                break;
            case R.id.img_close_activity_goods_search:
                // Clears only the typed text; the hint stays, so the next search falls back to it.
                editGoodsListActivity.setText("");
                break;
            // Search button: same steps as Enter; a blank word with no hint stops with a toast and
            // leaves the panel showing.
            case R.id.coupon_area_search:
                InputMethod.hideKeyBoard(editGoodsListActivity);
                String searchWord = getEditTextHintString();
                if (TextUtils.isEmpty(searchWord)) {
                    //空值提示
                    ToastUtils.showToast("请输入文字");
                    return;
                } else {
                    llGoodsSearchActivity.setVisibility(View.GONE);
                }
                insertDB(searchWord);
                queryDB();
                page = 1;
                sort = 0;
                searchGoods(searchWord, 1);
                break;
            // Deletes the history for the current mode; queryDB then finds no rows and hides the
            // history section.
            case R.id.delete_history_search_keyword:
                deleteDB();
                queryDB();
                break;
            // Shows the sort popup below the tab; sort() builds fresh option views each time and
            // showPopWindow wraps them before showAsDropDown.
            case R.id.new_lowest_highest_goods_list:
                linesNewLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                showPopWindow(sort());
                menuWindow.showAsDropDown(v);
                break;
            // Newest-first tab: applies sort 5 at once, without the popup.
            case R.id.new_goods_lowest_highest_goods_list:
                linesNewLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                page = 1;
                sort = 5;
                searchGoods(getEditTextHintString(), page);
                break;
            case R.id.hot_lowest_highest_goods_list:
                linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                page = 1;
                sort = 3;
                searchGoods(getEditTextHintString(), page);
                break;
            case R.id.price_lowest_highest_goods_list:
                linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                // Each tap on the price tab flips the order: from any other order the first tap
                // gives 1 (low to high), the next gives 2, then 1 again.
                if (sort == 1) {
                    sort = 2;
                } else {
                    sort = 1;
                }
                page = 1;
                searchGoods(getEditTextHintString(), page);
                break;
            case R.id.screen_new_lowest_highest_goods_list:
                // Fetches fresh filter conditions before the drawer opens, and closes the brand
                // drawer if it was left open.
                screen();
                mainDrawerLayout.openDrawer(Gravity.RIGHT);
                drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_commodity_screen_all_brand:
                // Requests hot brands; that callback then requests the full list, and the drawer
                // opens right after the first request is sent.
                globalHotBrandList();
                drawerLayoutBrand.openDrawer(Gravity.RIGHT);
                break;

            // Reset empties prices, category rows, brand picks and country picks, then searches
            // page 1 with the cleared filters; the current sort is kept.
            case R.id.btn_commodity_screen_reset:
                //Reset所有的选择
                editCommodityScreenLowPrice.setText("");
                editCommodityScreenHighPrice.setText("");
                categoryId = "";
                categoryLevel = 1;
                mSecondLine.setVisibility(View.GONE);
                mThirdLine.setVisibility(View.GONE);
                lowestOrHighestGoodsListScreenClassesAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                lowestGoodsCategorySecond.clear();
                lowestOrHighestGoodsListScreenClassesSecondAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                // Brand flags are cleared only when something was picked; keys 0 to size - 1 are
                // overwritten with false so the adapter shows every chip unselected.
                if (brandIdList.size() > 0) {
                    brandId = "";
                    brandIdList.clear();
                    for (int i = 0; i < brandSelect.size(); i++) {
                        brandSelect.put(i, false);
                    }
                    lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                }
                // countryId is cleared here even when it came from the MarketSearch bundle, and
                // the country flags are reset by position.
                countryId = "";
                mallIdList.clear();
                for (int i = 0; i < mallSelect.size(); i++) {
                    mallSelect.put(i, false);
                }
                goodSearchConditionLowestPriceCountryAdapter.select(mallSelect);
                goodSearchConditionLowestPriceCountryAdapter.notifyDataSetChanged();
                //点击Reset 筛选条件
                page = 1;
                searchGoods(getEditTextHintString(), page);
                break;
            case R.id.btn_commodity_screen_yes:
                // Confirm hides the keyboard from both price boxes, closes the drawer and runs
                // page 1; the picked filters are read inside searchGoods.
                InputMethod.hideKeyBoard(editCommodityScreenLowPrice);
                InputMethod.hideKeyBoard(editCommodityScreenHighPrice);
                mainDrawerLayout.closeDrawer(Gravity.RIGHT);
                page = 1;
                searchGoods(getEditTextHintString(), page);
                break;
            case R.id.back_commodity_screen_all_brand:
                drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the history chips for the current mode from the database on each call, with a new
     * adapter each time.
     */
    private void queryDB() {
        if (!TextUtils.isEmpty(mallId)) {
            queryMallDB();
        } else {
            final List<HistorySearch> historyList = ((MyApplication) getApplication()).getSearchHistoryDaoSession().getHistorySearchDao().loadAll();
            // Reverses the rows from loadAll so they are listed last to first.
            Collections.reverse(historyList);
            if (historyList.size() > 0) {
                historySearchKeywordLayout.setVisibility(View.VISIBLE);
                swipeRecyclerHistorySearchKeywordGoodsSearchActivity.setVisibility(View.VISIBLE);
                // The adapter gets the screen width, and the click handler below reads from this
                // same historyList.
                final SearchHistoryAdapter searchHistoryAdapter = new SearchHistoryAdapter(this, historyList, this.getResources().getDisplayMetrics().widthPixels);
                swipeRecyclerHistorySearchKeywordGoodsSearchActivity.setAdapter(searchHistoryAdapter);
                searchHistoryAdapter.notifyDataSetChanged();
                // Tapping a history word records it again, puts it in the box and searches page 1
                // in default order, then hides the search-record panel.
                searchHistoryAdapter.setOnItemClickListener((v, position) -> {
                    InputMethod.hideKeyBoard(editGoodsListActivity);
                    insertDB(historyList.get(position).getHistorySearch());
                    page = 1;
                    sort = 0;
                    editGoodsListActivity.setText(historyList.get(position).getHistorySearch());
                    searchGoods(historyList.get(position).getHistorySearch(), page);
                    //搜索记录消失
                    llGoodsSearchActivity.setVisibility(View.GONE);
                });
            } else {
                historySearchKeywordLayout.setVisibility(View.GONE);
                swipeRecyclerHistorySearchKeywordGoodsSearchActivity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mall-mode twin of queryDB, reading the mall history table and using the mall history
     * adapter.
     */
    private void queryMallDB() {
        final List<MallGoodsHistorySearch> historyList = ((MyApplication) getApplication()).
                getSearchHistoryDaoSession().getMallGoodsHistorySearchDao().loadAll();
        Collections.reverse(historyList);
        if (historyList.size() > 0) {
            historySearchKeywordLayout.setVisibility(View.VISIBLE);
            swipeRecyclerHistorySearchKeywordGoodsSearchActivity.setVisibility(View.VISIBLE);
            final MallGoodsSearchHistoryAdapter searchHistoryAdapter = new MallGoodsSearchHistoryAdapter(this, historyList, this.getResources().getDisplayMetrics().widthPixels);
            swipeRecyclerHistorySearchKeywordGoodsSearchActivity.setAdapter(searchHistoryAdapter);
            searchHistoryAdapter.notifyDataSetChanged();
            searchHistoryAdapter.setOnItemClickListener((v, position) -> {
                InputMethod.hideKeyBoard(editGoodsListActivity);
                insertMallDB(historyList.get(position).getMallGoodsHistorySearch());
                page = 1;
                sort = 0;
                editGoodsListActivity.setText(historyList.get(position).getMallGoodsHistorySearch());
                searchGoods(historyList.get(position).getMallGoodsHistorySearch(), page);
                //搜索记录消失
                llGoodsSearchActivity.setVisibility(View.GONE);
            });
        } else {
            historySearchKeywordLayout.setVisibility(View.GONE);
            swipeRecyclerHistorySearchKeywordGoodsSearchActivity.setVisibility(View.GONE);
        }
    }

    private void insertDB(String searchWord) {
        // Mall mode passes the box text, not searchWord, to insertMallDB, which ignores it when
        // blank.
        if (!TextUtils.isEmpty(mallId)) {
            insertMallDB(editGoodsListActivity.getText().toString());
        } else {
            // Blank words are not stored. Rows with the same text are deleted before the insert,
            // so a repeated word ends up as a single, newly inserted row: searching "tea" again
            // removes the old "tea" row and adds a new one.
            String historySearch = searchWord.trim();
            if (!historySearch.equals("")) {
                DaoSession searchHistoryDaoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
                List<HistorySearch> historyList = searchHistoryDaoSession.getHistorySearchDao().loadAll();
                HistorySearch mHistorySearch = new HistorySearch();
                mHistorySearch.setHistorySearch(historySearch);
                for (int i = 0; i < historyList.size(); i++) {
                    if (historyList.get(i).getHistorySearch().equals(historySearch)) {
                        searchHistoryDaoSession.getHistorySearchDao().deleteByKey(historyList.get(i).getId());
                    }
                }
                searchHistoryDaoSession.getHistorySearchDao().insert(mHistorySearch);
            }
        }
    }

    /**
     * Same trim, skip-blank and delete-then-insert rule, on the mall history table.
     */
    private void insertMallDB(String searchWord) {
        String historySearch = searchWord.trim();
        if (!historySearch.equals("")) {
            DaoSession searchHistoryDaoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
            List<MallGoodsHistorySearch> historyList = searchHistoryDaoSession.getMallGoodsHistorySearchDao().loadAll();
            MallGoodsHistorySearch mHistorySearch = new MallGoodsHistorySearch();
            mHistorySearch.setMallGoodsHistorySearch(historySearch);
            for (int i = 0; i < historyList.size(); i++) {
                if (historyList.get(i).getMallGoodsHistorySearch().equals(historySearch)) {
                    searchHistoryDaoSession.getMallGoodsHistorySearchDao().deleteByKey(historyList.get(i).getId());
                }
            }
            searchHistoryDaoSession.getMallGoodsHistorySearchDao().insert(mHistorySearch);
        }
    }

    /**
     * Clears the history table of the current mode only.
     */
    private void deleteDB() {
        if (!TextUtils.isEmpty(mallId)) {
            deleteMallDB();
        } else {
            final DaoSession searchHistoryDaoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
            searchHistoryDaoSession.getHistorySearchDao().deleteAll();
        }
    }

    private void deleteMallDB() {
        final DaoSession searchHistoryDaoSession = ((MyApplication) getApplication()).getSearchHistoryDaoSession();
        searchHistoryDaoSession.getMallGoodsHistorySearchDao().deleteAll();
    }

    /**
     * Builds the goods request from the word and the shared filter state and hands it to the mall
     * or general presenter; pageNumber is sent as given, and callers set page to match it.
     */
    private void searchGoods(String searchWord, int pageNumber) {
        CharSequence defaultEditTextHint = editGoodsListActivity.getHint();
        // The jump below fires only when all hold: empty box, a default word, a non-empty hint
        // equal to its displayContent, a digits-only searchType and a non-empty typeParameter;
        // typed text always goes on to a normal search.
        if ((editGoodsListActivity.getText() == null) || (TextUtils.isEmpty(editGoodsListActivity.getText().toString()))) {
            if (null != mDeafaultWordObj) {
                if (!TextUtils.isEmpty(defaultEditTextHint)) {
                    if (!TextUtils.isEmpty(mDeafaultWordObj.displayContent)) {
                        if (mDeafaultWordObj.displayContent.equals(defaultEditTextHint.toString())
                                && !TextUtils.isEmpty(mDeafaultWordObj.searchType)
                                && TextUtils.isDigitsOnly(mDeafaultWordObj.searchType)
                                && !TextUtils.isEmpty(mDeafaultWordObj.typeParameter)) {
                            // 默认词带跳转参数时直接跳转，不搜索
                            IntentUtils.startIntent(SearchGoodsActivity.this, "", mDeafaultWordObj.searchType, mDeafaultWordObj.typeParameter, "", false, "");
                            return;
                        }
                    }
                }
            }
        }

        // Analytics: mall searches with a country log mallId and the word joined by a comma; every
        // other search logs the word, or no value when the word is empty.
        if (!TextUtils.isEmpty(mallId) && !TextUtils.isEmpty(countryId)) {
            MobclickAgent.onEvent(SearchGoodsActivity.this, "DesMall_search_click", mallId + "," + searchWord);
        } else {
            if (searchWord.equals("")) {
                MobclickAgent.onEvent(SearchGoodsActivity.this, "PriceComparison_search_click");
            } else {
                MobclickAgent.onEvent(SearchGoodsActivity.this, "PriceComparison_search_click", searchWord);
            }
        }

        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("searchWord", searchWord);
        // Joins the picked brands with commas, e.g. [a, b] gives "a,b"; when nothing is picked
        // brandId keeps its current value, which may be the intent brand or an empty string, and
        // is sent either way.
        if (brandIdList.size() > 0) {
            brandId = "";
            for (int i = 0; i < brandIdList.size(); i++) {
                brandId += brandIdList.get(i) + ",";
            }
            brandId = brandId.substring(0, brandId.length() - 1);
        }
        requestData.put("brandId", brandId);
        // countryId is sent only when countries were picked in the drawer; a countryId from the
        // MarketSearch bundle alone does not reach this request.
        if (mallIdList.size() > 0) {
            countryId = "";
            for (int i = 0; i < mallIdList.size(); i++) {
                countryId += mallIdList.get(i) + ",";
            }
            countryId = countryId.substring(0, countryId.length() - 1);
            requestData.put("countryId", countryId);
        }
        // The category filter is sent at whichever level was picked last.
        if (StringUtils.isNotEmpty(categoryId)) {
            requestData.put("categoryId", categoryId);
        }
        if (StringUtils.isNotEmpty(editCommodityScreenLowPrice.getText().toString())) {
            // Spaces are removed before parsing; text that then is not a number is not sent.
            try {
                requestData.put("minPrice", Double.valueOf(editCommodityScreenLowPrice.getText().toString().replaceAll(" ", "")));
            } catch (NumberFormatException ignored) {
            }
        }
        // Same parsing for the upper bound: "2 00" becomes 200.0, and text that is still not a
        // number leaves maxPrice out.
        if (StringUtils.isNotEmpty(editCommodityScreenHighPrice.getText().toString())) {
            try {
                requestData.put("maxPrice", Double.valueOf(editCommodityScreenHighPrice.getText().toString().replaceAll(" ", "")));
            } catch (NumberFormatException ignored) {
            }
        }
        // Maps sort to orderType and orderValue; sort 0 adds neither key.
        if (sort == 1) {
            //低->高
            requestData.put("orderType", "ASC");
            requestData.put("orderValue", "price");
        }
        if (sort == 2) {
            //高->低
            requestData.put("orderType", "DESC");
            requestData.put("orderValue", "price");
        }
        if (sort == 3) {
            //热门
            requestData.put("orderType", "DESC");
            requestData.put("orderValue", "popularity");
        }
        if (sort == 4) {
            //热评
            requestData.put("orderType", "DESC");
            requestData.put("orderValue", "commentCount");
        }
        if (sort == 5) {
            //最新
            requestData.put("orderType", "DESC");
            requestData.put("orderValue", "companyTime");
        }
        // Only set when the screen was opened from a brand-only or category-only page.
        if (!TextUtils.isEmpty(mLocationSource)) {
            requestData.put("locationSource", mLocationSource);
        }
        // page and pageSize are always sent; 20 here matches both load-more thresholds.
        requestData.put("page", pageNumber);
        requestData.put("pageSize", 20);
        // Mall mode adds mallId and uses the mall presenter, answered in
        // refreshGoodsRSearchPageListView; otherwise Constant.appPathDuplicateRemoval is called
        // with "itemList02" before the general presenter starts.
        if (StringUtils.isNotEmpty(mallId)) {
            requestData.put("mallId", mallId);
            goodsRSearchPageListPresenter.loadStart(requestData);
        } else {
            Constant.appPathDuplicateRemoval(this, "itemList02");
            searchGoodsPresenter.loadStart(requestData);
        }
    }

    /**
     * 默认关键词搜索
     */
    private void hotKeySearch() {
        // With a brand id from the intent, asks for hot words scoped to that brand
        // (searchBrandGoods); otherwise the request map is sent empty.
        HashMap<String, Object> requestData = new HashMap<>();
        if (!TextUtils.isEmpty(brandId)) {
            requestData.put("brandId", brandId);
            requestData.put("searchType", "searchBrandGoods");
        }
        leftHotSearchKeyWordPresenter.loadStart(requestData);
    }

    /**
     * 百货热门关键词搜索
     */
    private void hotSearch() {
        // Asks for the mall's hot words by businessId with searchType searchMall; the answer
        // arrives in refreshMallHotSearchWordsView.
        HashMap<String, Object> requestData = new HashMap<>();
        if (!TextUtils.isEmpty(mallId)) {
            requestData.put("businessId", mallId);
            requestData.put("searchType", "searchMall");
        }
        mallHotSearchWordsPresenter.loadStart(requestData);
    }

    /**
     * 全球品牌
     */
    private void globalBrandList(String categoryId) {
        // Adds categoryId only when non-empty; refreshGlobalHotBrandListView passes an empty
        // string, so the full list carries no category filter. This uses loadConfig, while the hot
        // request uses loadStart.
        HashMap<String, Object> requestData = new HashMap<>();
        if (!categoryId.equals("") && !categoryId.isEmpty()) {
            requestData.put("categoryId", categoryId);
        }
        globalBrandListPresenter.loadConfig(requestData);
    }

    /**
     * 全球热门品牌
     */
    private void globalHotBrandList() {
        // Asks for hot brands; the callback stores them as the first group of brandList and then
        // chains the full-list request.
        HashMap<String, Object> requestData = new HashMap<>();
        requestData.put("hot", true);
        globalBrandListPresenter.loadStart(requestData);
    }

    /**
     * 筛选
     */
    private void screen() {
        // Requests filter conditions matching the current picks so the drawer's chips can be
        // rebuilt by the condition callbacks.
        HashMap<String, Object> requestData = new HashMap<>();
        if (StringUtils.isNotEmpty(mallId)) {
            requestData.put("countryId", countryId);
            requestData.put("mallId", mallId);
            // Mall mode: level 1 sends no category; level 2 sends categoryId as rightCategoryId;
            // level 3 keeps its first two '-' parts, so "a-b-c" becomes "a-b".
            if (categoryLevel != 1) {
                if (categoryLevel == 3) {
                    String category = categoryId.split("-")[0].concat("-").concat(categoryId.split("-")[1]);
                    requestData.put("rightCategoryId", category);
                } else {
                    requestData.put("rightCategoryId", categoryId);
                }
            }
            goodsRSearchConditionPresenter.loadStart(requestData);
        } else {
            // General mode sends the category as leftCategoryId and, at level 1 only, the joined
            // brand ids as leftBrandId, even when brandId is empty.
            if (StringUtils.isNotEmpty(categoryId)) {
                requestData.put("leftCategoryId", categoryId);
            }
            if (categoryLevel == 1) {
                if (brandIdList.size() > 0) {
                    brandId = "";
                    for (int i = 0; i < brandIdList.size(); i++) {
                        brandId += brandIdList.get(i) + ",";
                    }
                    brandId = brandId.substring(0, brandId.length() - 1);
                }
                requestData.put("leftBrandId", brandId);
            }
            goodSearchConditionPresenter.loadStart(requestData);
        }
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        // Only the two list presenters report failures here; a failed load-more gives its page
        // back, so scrolling asks for it again.
        if (isShow && page > 1) {
            page--;
        }
    }

    @Override
    public void showOrHideLoading(boolean isShow) {
        // Besides the base handling, when loading ends any running pull-to-refresh or load-more
        // state of the layout is finished.
        super.showOrHideLoading(isShow);
        if (!isShow) {
            if (swipeRefreshGoodsSearchActivity != null &&
                    swipeRefreshGoodsSearchActivity.getState() == RefreshState.Refreshing) {
                swipeRefreshGoodsSearchActivity.finishRefresh();
            }
            if (swipeRefreshGoodsSearchActivity != null &&
                    swipeRefreshGoodsSearchActivity.getState() == RefreshState.Loading) {
                swipeRefreshGoodsSearchActivity.finishLoadMore();
            }
        }
    }

    /**
     * 排序弹窗
     */
    private void showPopWindow(View contentView) {
        // 设置PopupWindow的视图内容
        menuWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击其他地方消失
        menuWindow.setFocusable(true);
        // Focusable plus a background drawable lets a tap outside or Back dismiss the popup; the
        // caller still shows it with showAsDropDown.
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow退出监听
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dropping the reference lets the option handlers and onDestroy tell that no popup
                // is open.
                menuWindow = null;
            }
        });
    }

    /**
     * 排序视图
     *
     * @return PPW
     */
    private View sort() {
        // Inflates the three sort options; each resets to page 1, sets its sort code, searches and
        // dismisses the popup if it is still showing.
        View view = View.inflate(this, R.layout.goods_list_pop_sort, null);
        final TextView mDescPriceView = view.findViewById(R.id.goods_list_activity_sort_pop_desc_price);
        final TextView mAscPriceView = view.findViewById(R.id.goods_list_activity_sort_pop_asc_price);
        final TextView mPopularityView = view.findViewById(R.id.goods_list_activity_sort_pop_desc_popularity);
        mDescPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option sends sort 0, so the request carries no order keys.
                page = 1;
                //默认排序
                sort = 0;
                searchGoods(getEditTextHintString(), page);
                if (menuWindow != null && menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });
        mAscPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option sends sort 4, ordering by commentCount descending.
                page = 1;
                //热评
                sort = 4;
                searchGoods(getEditTextHintString(), page);
                if (menuWindow != null && menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });
        mPopularityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sort 5 orders by companyTime descending, the same order the newest tab applies.
                page = 1;
                //最新
                sort = 5;
                searchGoods(getEditTextHintString(), page);
                if (menuWindow != null && menuWindow.isShowing()) {
                    menuWindow.dismiss();
                }
            }
        });
        return view;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup and loading dialog before the activity goes away, then detaches the
        // listed presenters from this view.
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        globalBrandListPresenter.detachView();
        goodSearchConditionPresenter.detachView();
        goodsRSearchConditionPresenter.detachView();
        goodsRSearchPageListPresenter.detachView();
        leftHotSearchKeyWordPresenter.detachView();
        searchGoodsPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * ISearchGoodsView
     */
    @Override
    public void refreshSearchGoodsView(final GoodsListResponse response) {
        // Page 1 puts mGoodsListAdapter on the list and replaces its data, later pages append;
        // hasNext false switches the layout to its no-more-data state.
        if (response.success) {
            swipeRefreshGoodsSearchActivity.setNoMoreData(!response.obj.hasNext);
            if (page == 1) {
                swipeRecyclerGoodsSearchActivity.setAdapter(mGoodsListAdapter);
                mGoodsListAdapter.setDataAll(response.obj.data);
            } else {
                mGoodsListAdapter.addDataAll(response.obj.data);
            }
            // The empty view follows the adapter's total item count, not just this page.
            emptyGoodsSearchActivity.setVisibility(mGoodsListAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        } else if (page > 1) {
            // A failure on page 3 sets page back to 2, so the next trigger asks for 3 again; a
            // failed page 1 leaves page at 1.
            page--;
        }
    }

    /**
     * 热门关键词（非专馆使用）
     * ILeftHotSearchKeyWordView
     */
    @Override
    public void refreshLeftHotSearchKeyWordView(LeftHotSearchKeyWordResponse response) {
        // Shows hot words only for a successful, non-empty list; otherwise the section is hidden.
        if (response.success && response.obj != null && response.obj.size() > 0) {
            hotSearchKeyWordLayout.setVisibility(View.VISIBLE);
            final LeftHotSearchKeywordAdapter leftHotSearchKeyWordAdapter = new LeftHotSearchKeywordAdapter(this, response.obj);
            swipeRecyclerHotSearchKeywordGoodsSearchActivity.setAdapter(leftHotSearchKeyWordAdapter);
            leftHotSearchKeyWordAdapter.notifyDataSetChanged();
            leftHotSearchKeyWordAdapter.setOnItemClickListener(new LeftHotSearchKeywordAdapter.OnItemClickListener() {
                // Tapping a hot word fills the box, records it, reloads history, searches page 1
                // in default order and hides the search-record panel.
                @Override
                public void onItemClick(String keyWord) {
                    InputMethod.hideKeyBoard(editGoodsListActivity);
                    page = 1;
                    sort = 0;
                    editGoodsListActivity.setText(keyWord);
                    insertDB(keyWord);
                    queryDB();
                    searchGoods(keyWord, page);
                    //搜索记录消失
                    llGoodsSearchActivity.setVisibility(View.GONE);
                }
            });
        } else {
            hotSearchKeyWordLayout.setVisibility(View.GONE);
        }
        //展示历史
        queryDB();
    }

    /**
     * 热门关键词（专馆使用）
     * IMallHotSearchWordsView
     */
    @Override
    public void refreshMallHotSearchWordsView(MallHotSearchWordsResponse response) {
        if (response.success && response.obj != null && response.obj.size() > 0) {
            hotSearchKeyWordLayout.setVisibility(View.VISIBLE);
            // Copies the words into a new response while dropping empty ones, so the adapter gets
            // no blank chips.
            MallHotSearchWordsResponse mallHotSearchWordsResponse = new MallHotSearchWordsResponse();
            mallHotSearchWordsResponse.obj = new ArrayList<>();
            for (int i = 0; i < response.obj.size(); i++) {
                if (!TextUtils.isEmpty(response.obj.get(i))) {
                    mallHotSearchWordsResponse.obj.add(response.obj.get(i));
                }
            }
            final MallHotSearchKeywordAdapter mallHotSearchKeywordAdapter = new MallHotSearchKeywordAdapter(this, mallHotSearchWordsResponse);
            swipeRecyclerHotSearchKeywordGoodsSearchActivity.setAdapter(mallHotSearchKeywordAdapter);
            mallHotSearchKeywordAdapter.notifyDataSetChanged();
            mallHotSearchKeywordAdapter.setOnItemClickListener(new MallHotSearchKeywordAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String keyWord) {
                    InputMethod.hideKeyBoard(editGoodsListActivity);
                    page = 1;
                    sort = 0;
                    editGoodsListActivity.setText(keyWord);
                    insertDB(keyWord);
                    queryDB();
                    searchGoods(keyWord, page);
                    //搜索记录消失
                    llGoodsSearchActivity.setVisibility(View.GONE);
                }
            });
        } else {
            hotSearchKeyWordLayout.setVisibility(View.GONE);
        }
        //展示历史
        queryDB();
    }

    @Override
    public void refreshGoodSearchConditionView(GoodSearchConditionResponse response) {
        // Rebuilds the filter drawer from general conditions; a failed response leaves it
        // unchanged.
        if (response.success) {
            //品牌
            if (!TextUtils.isEmpty(brandId) && !TextUtils.isEmpty(mBrandName)) {
                // Fixed-brand mode: the brand row holds just that brand, flagged as selected at
                // position 0.
                this.lowestGoodsBrand.clear();
                lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                brandSelect.clear();
                brandSelect.put(0, true);
                NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean lowestGoodsBrandBean = new NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean();
                lowestGoodsBrandBean.brandId = brandId;
                lowestGoodsBrandBean.chineseName = mBrandName;
                this.lowestGoodsBrand.add(lowestGoodsBrandBean);
            } else {
                // Otherwise hot brands replace the chips only while nothing is picked and the list
                // is non-empty, so picked chips stay in place; the row is cut to 6 and the flags
                // for the kept positions reset.
                if (brandIdList.size() == 0 && response.obj.hotBrandList.size() > 0) {
                    this.lowestGoodsBrand.clear();
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                    for (int i = 0; i < response.obj.hotBrandList.size(); i++) {
                        this.lowestGoodsBrand.add(response.obj.hotBrandList.get(i));
                    }
                    if (this.lowestGoodsBrand.size() > 6) {
                        this.lowestGoodsBrand.subList(6, this.lowestGoodsBrand.size()).clear();
                    }
                    for (int i = 0; i < this.lowestGoodsBrand.size(); i++) {
                        brandSelect.put(i, false);
                    }
                }
            }
            lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
            lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
            //分类列表（左侧）
            if (categoryLevel == 1 && response.obj.categoryTreeVoList.size() > 0) {
                // At level 1 the country chips are refilled too; their picks are reset only when
                // the country count changed, so with 4 countries before and 4 now the old flags
                // stay by position.
                lowestGoodsCountry.clear();
                lowestGoodsCountry.addAll(response.obj.lowestGoodsCountryList);
                goodSearchConditionLowestPriceCountryAdapter.show(true);
                if (mallSelect.size() != lowestGoodsCountry.size()) {
                    mallIdList.clear();
                    for (int i = 0; i < lowestGoodsCountry.size(); i++) {
                        mallSelect.put(i, false);
                    }
                }
                goodSearchConditionLowestPriceCountryAdapter.select(mallSelect);
                goodSearchConditionLowestPriceCountryAdapter.notifyDataSetChanged();
                // The region title is hidden when no country comes back and shown otherwise.
                if (lowestGoodsCountry != null && lowestGoodsCountry.size() == 0) {
                    titleCommodityScreenMall.setVisibility(View.GONE);
                } else if (lowestGoodsCountry != null) {
                    titleCommodityScreenMall.setVisibility(View.VISIBLE);
                }
                lowestGoodsCategory.clear();
                lowestGoodsCategory.addAll(response.obj.categoryTreeVoList);
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
            }
            //分类列表（中间）
            if (categoryLevel == 2 && response.obj.categoryTreeVoList.size() > 0) {
                // Level 2 keeps entries whose categoryId text contains the selected id and shows
                // the divider when any match.
                lowestGoodsCategorySecond.clear();
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                for (int i = 0; i < response.obj.categoryTreeVoList.size(); i++) {
                    if (response.obj.categoryTreeVoList.get(i).categoryId.contains(categoryId)) {
                        lowestGoodsCategorySecond.add(response.obj.categoryTreeVoList.get(i));
                    }
                }
                if (lowestGoodsCategorySecond.size() > 0) {
                    mSecondLine.setVisibility(View.VISIBLE);
                }
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
            }
            //分类列表（右侧）
            if (categoryLevel == 3 && response.obj.categoryTreeVoList.size() > 0) {
                // Level 3 matches on the first two '-' parts of categoryId, e.g. "a-b-c" keeps ids
                // containing "a-b"; categoryId must hold at least one '-' here, since part 1 of
                // the split is read.
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                for (int i = 0; i < response.obj.categoryTreeVoList.size(); i++) {
                    String category = categoryId.split("-")[0].concat("-").concat(categoryId.split("-")[1]);
                    if (response.obj.categoryTreeVoList.get(i).categoryId.contains(category)) {
                        lowestGoodsCategoryThird.add(response.obj.categoryTreeVoList.get(i));
                    }
                }
                if (lowestGoodsCategoryThird.size() > 0) {
                    mThirdLine.setVisibility(View.VISIBLE);
                }
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshGlobalBrandListView(GlobalBrandListResponse response) {
        // Appends one group per index letter after the hot group that
        // refreshGlobalHotBrandListView put first, 27 groups, each holding the brands whose
        // brandIndex equals that letter; a brand with any other index lands in no group.
        if (response.success) {
            for (int i = 1; i < indexList.size(); i++) {
                GlobalBrandListResponse brandListResponse = new GlobalBrandListResponse();
                brandListResponse.index = indexList.get(i);
                List<GlobalBrandListResponse.ObjBean> listBean = new ArrayList<>();
                for (int j = 0; j < response.obj.size(); j++) {
                    if (response.obj.get(j).brandIndex.equals(indexList.get(i))) {
                        listBean.add(response.obj.get(j));
                    }
                }
                brandListResponse.obj = listBean;
                // brandList is cleared in refreshGlobalHotBrandListView before the hot group is
                // added, so each opening of the all-brands drawer rebuilds it once.
                brandList.add(brandListResponse);
            }

            // New adapters are built for each answer; the bar shows indexList, so HOT at row 0
            // lines up with the hot group.
            final GlobalBrandIndexAdapter globalBrandIndexAdapter = new GlobalBrandIndexAdapter(SearchGoodsActivity.this, indexList);
            swipeRecyclerCommodityScreenAllBrandIndex.setAdapter(globalBrandIndexAdapter);
            globalBrandIndexAdapter.notifyDataSetChanged();

            final GlobalBrandAdapter globalBrandAdapter = new GlobalBrandAdapter(SearchGoodsActivity.this, brandList);
            swipeRecyclerCommodityScreenAllBrand.setAdapter(globalBrandAdapter);
            globalBrandAdapter.notifyDataSetChanged();

            globalBrandIndexAdapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Scrolls so the tapped letter's group sits at the top of the list.
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            });
            swipeRecyclerCommodityScreenAllBrandIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Maps the touch height to an index row by rounding up: a 560-pixel bar gives
                    // 20 pixels per row, so y = 45 gives ceil(2.25) = 3, the C group. Returning
                    // false leaves the touch to the bar's own handling.
                    int height = swipeRecyclerCommodityScreenAllBrandIndex.getHeight();//获取整个IndexBar的高度
                    int itemHeight = height / indexList.size(); //每个item的高度
                    int position = (int) Math.ceil(event.getY() / itemHeight); //滑动到的position
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                    return false;
                }
            });
            globalBrandAdapter.setOnItemClickListener(new GlobalBrandAdapter.OnItemClickListener() {
                @Override
                public void onItemHotClick(String englishName, String brandName, String brandId) {

                }

                @Override
                public void onItemClick(String englishName, String brandName, String brandId) {
                    // While fewer than 5 brands are picked, the chosen brand moves to the front of
                    // the chip row as picked: any old chip and id for it are removed first, it is
                    // inserted at position 0, and when the row exceeds 6 the last chip is dropped.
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
                        NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean lowestGoodsBrandBean = new NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean();
                        lowestGoodsBrandBean.brandId = brandId;
                        lowestGoodsBrandBean.chineseName = brandName;
                        lowestGoodsBrand.add(0, lowestGoodsBrandBean);
                        if (lowestGoodsBrand.size() > 6) {
                            lowestGoodsBrand.remove(lowestGoodsBrand.size() - 1);
                        }

                        // Clears every chip's flag, then marks every chip whose id is in
                        // brandIdList as selected.
                        for (int i = 0; i < lowestGoodsBrand.size(); i++) {
                            brandSelect.put(i, false);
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
                    // The drawer closes whether or not the pick was accepted.
                    drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                }
            });
        }
    }

    @Override
    public void refreshGlobalHotBrandListView(GlobalBrandListResponse response) {
        if (response.success) {
            // Starts brandList afresh with one hot group holding every returned brand, then asks
            // for the full list that fills the letter groups.
            GlobalBrandListResponse brandListResponse = new GlobalBrandListResponse();
            brandListResponse.index = "热门品牌";
            List<GlobalBrandListResponse.ObjBean> listBean = new ArrayList<>();
            listBean.addAll(response.obj);
            brandListResponse.obj = listBean;
            brandList.clear();
            brandList.add(brandListResponse);
            //品牌列表
            globalBrandList("");
        }
    }

    @Override
    public void refreshGoodsRSearchConditionView(GoodsRSearchConditionResponse response) {
        // Mall-mode conditions: the country section is hidden, and at level 1 brand chips come
        // from the hot list followed by the mainland list, cut to 6, while brandSelect is reused
        // as it stands.
        if (response.success) {
            titleCommodityScreenMall.setVisibility(View.GONE);
            //品牌
            if (categoryLevel == 1) {
                this.lowestGoodsBrand.clear();
                lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                this.lowestGoodsBrand.addAll(response.obj.brandAndHotVo.hotBrandList);
                this.lowestGoodsBrand.addAll(response.obj.brandAndHotVo.mainLandBrandList);
                if (this.lowestGoodsBrand.size() > 6) {
                    this.lowestGoodsBrand.subList(6, this.lowestGoodsBrand.size()).clear();
                }
            }
            lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
            lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
            //分类列表（左侧）
            if (categoryLevel == 1 && response.obj.categoryVoList.size() > 0) {
                // Level 1 refills the first category row; the deeper levels below filter
                // categoryVoList the same way as the general callback.
                lowestGoodsCategory.clear();
                lowestGoodsCategory.addAll(response.obj.categoryVoList);
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
            }
            //分类列表（中间）
            if (categoryLevel == 2) {
                lowestGoodsCategorySecond.clear();
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                for (int i = 0; i < response.obj.categoryVoList.size(); i++) {
                    if (response.obj.categoryVoList.get(i).categoryId.contains(categoryId)) {
                        lowestGoodsCategorySecond.add(response.obj.categoryVoList.get(i));
                    }
                }
                if (lowestGoodsCategorySecond.size() > 0) {
                    mSecondLine.setVisibility(View.VISIBLE);
                }
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
            }
            //分类列表（右侧）
            if (categoryLevel == 3) {
                // Same first-two-part match as the general level-3 case, so categoryId needs at
                // least one '-' here.
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
                for (int i = 0; i < response.obj.categoryVoList.size(); i++) {
                    String category = categoryId.split("-")[0].concat("-").concat(categoryId.split("-")[1]);
                    if (response.obj.categoryVoList.get(i).categoryId.contains(category)) {
                        lowestGoodsCategoryThird.add(response.obj.categoryVoList.get(i));
                    }
                }
                if (lowestGoodsCategoryThird.size() > 0) {
                    mThirdLine.setVisibility(View.VISIBLE);
                }
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshGoodsRSearchPageListView(final GoodsRPageListResponse response) {
        // Page 1 clears dataBeanList before appending, later pages append; the mall adapter is
        // notified on the shared list, and the empty view follows its total size.
        if (response.success) {
            swipeRefreshGoodsSearchActivity.setNoMoreData(!response.obj.hasNext);
            if (page == 1) {
                dataBeanList.clear();
            }
            dataBeanList.addAll(response.obj.data);
            if (dataBeanList != null && dataBeanList.size() > 0) {
                emptyGoodsSearchActivity.setVisibility(View.GONE);
            } else {
                emptyGoodsSearchActivity.setVisibility(View.VISIBLE);
            }
            mallGoodsListAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            // A failed later page is given back, as in refreshSearchGoodsView, so the next
            // load-more asks for it again.
            page--;
        }
    }
}
