/*
 * Shows a two-column, paged grid of goods for a context given by the launch bundle (country, mall,
 * brand or category), with sort tabs, a right-hand filter drawer and a second drawer that lists
 * every brand under letter headings. initView binds the views, then initData reads the bundle,
 * creates the five presenters and starts the first load. Taps and drawer choices change shared
 * fields (page, orderType, orderValue, brand, mall and category picks), then call goodsList or
 * searchGoodsList; isScreen decides which of the two later paging and refreshes go to. Presenters
 * report back through the refresh*View callbacks, which append to dataBeanList or refill the
 * filter chip lists. screen() reloads the filter conditions whenever the category level changes.
 */
package com.hh.DG11.destination.mall;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenBrandAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesSecondAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesThirdAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenMallAdapter;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;
import com.hh.DG11.destination.mall.adapter.MallGoodsListAdapter;
import com.hh.DG11.destination.mall.brand.model.AllBrandResponse;
import com.hh.DG11.destination.mall.brand.presenter.AllBrandPresenter;
import com.hh.DG11.destination.mall.brand.view.IAllBrandView;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.destination.mall.goodsrpagelist.presenter.GoodsRPageListPresenter;
import com.hh.DG11.destination.mall.goodsrpagelist.view.IGoodsRPageListView;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.model.GoodsRSearchConditionResponse;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.presenter.GoodsRSearchConditionPresenter;
import com.hh.DG11.destination.mall.goodsrsecrchcondition.view.IGoodsRSearchConditionView;
import com.hh.DG11.destination.mall.goodsrsecrchpagelist.presenter.GoodsRSearchPageListPresenter;
import com.hh.DG11.destination.mall.goodsrsecrchpagelist.view.IGoodsRSearchPageListView;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandAdapter;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandIndexAdapter;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.pricecomparison.brand.presenter.GlobalBrandListPresenter;
import com.hh.DG11.pricecomparison.brand.view.IGlobalBrandListView;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.CircleImageView;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MarketGoodsListActivity extends BaseActivity implements View.OnClickListener,
        IGoodsRPageListView<GoodsRPageListResponse>, IGlobalBrandListView<GlobalBrandListResponse>, IGoodsRSearchConditionView<GoodsRSearchConditionResponse>,
        IGoodsRSearchPageListView<GoodsRPageListResponse>, IAllBrandView<AllBrandResponse> {

    /**
     * Each presenter is built in initData with this activity as its view and is detached in
     * onDestroy. Results come back through the matching refresh*View method below, so a presenter
     * must exist before any method that calls its loadStart runs.
     */
    private GoodsRPageListPresenter goodsRPageListPresenter;
    private GoodsRSearchConditionPresenter goodsRSearchConditionPresenter;
    private GoodsRSearchPageListPresenter goodsRSearchPageListPresenter;
    private GlobalBrandListPresenter globalBrandListPresenter;
    private AllBrandPresenter allBrandPresenter;

    private ImageView back;
    private TextView title;
    private ImageView share;
    private TextView newLowestOrHighestGoodsList;
    private TextView hotLowestOrHighestGoodsList;
    private LinearLayout scoreLowestOrHighestGoodsList;
    private LinearLayout screenLowestOrHighestGoodsList;
    private RelativeLayout brandLowestOrHighestGoodsList;
    private TextView linesNewLowestOrHighestGoodsList;
    private TextView linesHotLowestOrHighestGoodsList;
    private TextView linesScoreLowestOrHighestGoodsList;
    private TextView linesScreenLowestOrHighestGoodsList;

    private LinearLayout error;
    private TextView tryAgain;
    private LinearLayout empty;
    private SwipeMenuRecyclerView goodsLowestOrHighestGoodsList;
    private SmartRefreshLayout swipeRefreshGoodsLayout;

    /**
     * One-based page sent with every goods request. Tab taps, refresh, retry and the filter
     * buttons reset it to 1; the near-end scroll hook raises it by one. An unsuccessful page later
     * than 1 lowers it again in the result callbacks.
     */
    private int page = 1;
    private final int pageSize = 20;
    /**
     * orderValue picks the sort field and orderType its direction. Tabs set them, and the bundle
     * can seed orderValue, falling back to goodsScore. Reset sets orderType to an empty string,
     * and searchGoodsList sends an empty orderType while orderValue is companyTime.
     */
    private String orderType = "DESC";
    private String orderValue = "";
    /**
     * The grid adapter is handed this same list object, so the result callbacks change the grid
     * only by clearing or appending here and then calling notifyDataSetChanged. It is cleared on
     * page 1 and appended to on every later page.
     */
    private final List<GoodsRPageListResponse.ObjBean.DataBean> dataBeanList = new ArrayList<>();
    private MallGoodsListAdapter mallGoodsListAdapter;

    private LowestOrHighestGoodsListScreenBrandAdapter lowestOrHighestGoodsListScreenBrandAdapter;
    private LowestOrHighestGoodsListScreenClassesAdapter lowestOrHighestGoodsListScreenClassesAdapter;
    private LowestOrHighestGoodsListScreenClassesSecondAdapter lowestOrHighestGoodsListScreenClassesSecondAdapter;
    private LowestOrHighestGoodsListScreenClassesThirdAdapter lowestOrHighestGoodsListScreenClassesThirdAdapter;
    private LowestOrHighestGoodsListScreenMallAdapter lowestOrHighestGoodsListScreenMallAdapter;

    private DrawerLayout mainDrawerLayout;
    private LinearLayout mainRightDrawerLayout;
    private EditText editCommodityScreenLowPrice;
    private EditText editCommodityScreenHighPrice;
    private TextView allBrandCommodityScreen;
    private SwipeMenuRecyclerView swipeRecyclerBrandCommodityScreen;
    private SwipeMenuRecyclerView swipeRecyclerClassesCommodityScreen;
    private SwipeMenuRecyclerView swipeRecyclerClassesSecondListCommodityScreen;
    private SwipeMenuRecyclerView swipeRecyclerClassesThirdListCommodityScreen;

    private View mSecondLine;
    private View mThirdLine;

    private TextView titleCommodityScreenMall;
    private ImageView pickCommodityScreenMall;
    private SwipeMenuRecyclerView swipeRecyclerCommodityScreenMall;

    private TextView resetCommodityScreen;
    private TextView yesCommodityScreen;

    private DrawerLayout drawerLayoutBrand;
    private View headerView;
    private RelativeLayout brandIntroduce;
    private CircleImageView brandIntroduceIcon;
    private TextView nameBrandIntroduce;
    private TextView detailBrandIntroduce;
    private ImageView backCommodityScreenAllBrand;
    private SwipeMenuRecyclerView swipeRecyclerCommodityScreenAllBrand;
    private SwipeMenuRecyclerView swipeRecyclerCommodityScreenAllBrandIndex;

    /**
     * Read from the bundle with a default of 0. When it is 1, the hot tab is underlined at start,
     * and both list requests add mallGoodsScore=1 while orderValue is goodsScore.
     */
    private int mallGoodsScore;
    private String englishName;
    private String chineseName;
    private String type;
    private Bundle marketGoodsList;
    private String countryId;
    private String mallId;
    private Boolean isLowest;
    private String brandId;
    /**
     * Current category filter. It is a dash-joined path such as "a-b-c", and screen() and the
     * level-3 filter split it on "-". categoryLevel (1 to 3) says how deep that path goes and
     * decides which category row the next screen() response refills.
     */
    private String categoryId = "";
    private int categoryLevel = 1;
    /**
     * Brand chips shown in the filter drawer, at most six. Positions in this list are the keys of
     * brandSelect, so the two must be rebuilt together.
     */
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> lowestGoodsBrand = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategory = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategorySecond = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategoryThird = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsMallBean> lowestGoodsMall = new ArrayList<>();
    /**
     * Whether the mall chip list is unfolded. The pick arrow toggles it and the adapter's show
     * flag follows it; opening the filter drawer sets it back to false.
     */
    private boolean mallIsShow = false;
    /**
     * Category the page was launched with, kept so that deselecting the first level or pressing
     * reset can restore it.
     */
    private String defaultCategoryId = "";
    /**
     * Selection state keyed by chip position in lowestGoodsBrand. The chip click unboxes
     * get(position), so every shown position needs an entry; refreshGoodsRSearchConditionView
     * fills one for each chip.
     */
    private final HashMap<Integer, Boolean> brandSelect = new HashMap<>();
    /**
     * Ids of the selected brands, in pick order and capped at five by both chip clicks and the
     * all-brand drawer. goodsList and searchGoodsList join it into the brandId parameter.
     */
    private final List<String> brandIdList = new ArrayList<>();
    /**
     * Selection state of the mall chips keyed by position. Only position 0 is ever put here, and
     * it mirrors isLowestPrice.
     */
    private final HashMap<Integer, Boolean> mallSelect = new HashMap<>();
    private final List<String> mallIdList = new ArrayList<>();
    /**
     * Index letters for the all-brand drawer, 28 entries with "HOT" at position 0. The letter
     * loops start at 1 and build one group per remaining entry, so group n lines up with index
     * entry n once a hot group sits first.
     */
    private final List<String> indexList = Arrays.asList("HOT","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#");
    /**
     * Groups shown in the all-brand drawer, each with an index label and its brands.
     * refreshAllBrandView clears it first; the hot and global callbacks only append to it.
     */
    private final List<GlobalBrandListResponse> brandList = new ArrayList<>();
    /**
     * True after the confirm button found at least one filter set, false after reset or an empty
     * confirm. Refresh, tab taps, retry and load-more all branch on it to choose searchGoodsList
     * or goodsList.
     */
    private boolean isScreen = false;
    /**
     * Lets the brand chips be seeded from the conditions response only once, so later screen()
     * calls for category changes do not wipe the user's brand chips or their selection.
     */
    private boolean firstScreen = true;
    /**
     * Set true by pull-to-refresh and the sort tabs and false by load-more.
     * refreshGoodsRPageListView adds the brand header only while it is false, so a refresh never
     * adds a second copy.
     */
    private boolean isRefresh = false;
    /**
     * Fixed from the bundle in initData: whether the page was opened for a category or for a
     * brand. They choose how reset and deselection restore categoryId, and isBrand locks the brand
     * chips to the page's brand.
     */
    private boolean isCategory = false;
    private boolean isBrand = false;
    /**
     * Selected state of the single mall chip. searchGoodsList sends countryId only while it is
     * true, and the conditions response restores the chip from it.
     */
    private boolean isLowestPrice = false;
    /**
     * Guards the go-top button so it is shown only once while the scroll offset stays above 500.
     */
    private boolean isShowGoTop;
    /**
     * These two views come from the ButterKnife annotations rather than from findViewById in
     * initView.
     */
    @BindView(R.id.go_home)
    ImageView goHome;
    @BindView(R.id.go_top)
    ImageView goTop;

    @Override
    public int getLayoutID() {
        return R.layout.activity_all_goods_score_goods_list;
    }

    /**
     * Needs initView to have run first, because it writes to title and allBrandCommodityScreen. It
     * reads the launch bundle, builds the presenters, starts the first page request, then wires
     * the adapters and listeners that later change the shared filter fields.
     */
    @Override
    public void initData() {
        // countryId and type are read without defaults, so they are null when missing; type must
        // be present, since refreshGoodsRPageListView calls type.equals on it. isLowest is false
        // when absent and chooses between the leftBrandId and brandId request keys.
        marketGoodsList = getIntent().getBundleExtra("MarketGoodsList");
        countryId = marketGoodsList.getString("countryId");
        type = marketGoodsList.getString("type");
        isLowest = marketGoodsList.getBoolean("isLowest");
        orderValue = marketGoodsList.getString("orderValue", "goodsScore");
        brandId = marketGoodsList.getString("brandId", "");
        mallGoodsScore = marketGoodsList.getInt("mallGoodsScore", 0);
        // A page opened for one brand has no all-brand entry, since its brand chip is fixed to
        // that brand.
        allBrandCommodityScreen.setVisibility(StringUtils.isNotEmpty(brandId) ? View.GONE : View.VISIBLE);
        categoryId = marketGoodsList.getString("categoryId", "");
        defaultCategoryId = categoryId;
        isCategory = StringUtils.isNotEmpty(categoryId);
        isBrand = StringUtils.isNotEmpty(brandId);
        mallId = marketGoodsList.getString("mallId", "");
        englishName = marketGoodsList.getString("englishName", "");
        chineseName = marketGoodsList.getString("chineseName", "");
        // The Chinese name is preferred, and the English name is used when the Chinese one is
        // empty.
        title.setText(chineseName.equals("") ? englishName : chineseName);
        goodsRPageListPresenter = new GoodsRPageListPresenter(this);
        goodsRSearchConditionPresenter = new GoodsRSearchConditionPresenter(this);
        goodsRSearchPageListPresenter = new GoodsRSearchPageListPresenter(this);
        globalBrandListPresenter = new GlobalBrandListPresenter(this);
        allBrandPresenter = new AllBrandPresenter(this);

        // Sends page 1 with the bundle's filters. isScreen is still false, so the unfiltered
        // presenter is used.
        goodsList();

        mallGoodsListAdapter = new MallGoodsListAdapter(this,dataBeanList);
        goodsLowestOrHighestGoodsList.setAdapter(mallGoodsListAdapter);
        mallGoodsListAdapter.setOnItemClickListener(new MallGoodsListAdapter.OnItemClickListener() {

            @Override
            public void onItemBeforeLoadMoreListener(int lastPosition) {
                // Load the next page before the end of the current one is reached
                if (lastPosition > (page - 1) * pageSize + 12) {
                    // With pageSize 20 the threshold is (page - 1) * 20 + 12: on page 1 reaching
                    // position 13 asks for page 2, and on page 2 reaching position 33 asks for
                    // page 3. Each page moves the threshold past the new tail, so one page is
                    // requested for each threshold crossed.
                    isRefresh = false;
                    page++;
                    if (isScreen) {
                        searchGoodsList();
                    } else {
                        goodsList();
                    }
                }
            }

        });
        lowestOrHighestGoodsListScreenBrandAdapter = new LowestOrHighestGoodsListScreenBrandAdapter(this, lowestGoodsBrand);
        swipeRecyclerBrandCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenBrandAdapter);
        lowestOrHighestGoodsListScreenBrandAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String brandId) {
                // A brand page ignores chip taps, since its single chip stays selected. Otherwise
                // the tap toggles the chip: turning it on is allowed only while fewer than five
                // brands are picked, otherwise a toast is shown and the state is left alone.
                if (!isBrand) {
                    if (!brandSelect.get(position)) {
                        if (brandIdList.size() < 5) {
                            brandIdList.add(brandId);
                            brandSelect.put(position, !brandSelect.get(position));
                        } else {
                            ToastUtils.showToast("最多可以选择5个品牌哦！");
                        }
                    } else {
                        brandSelect.put(position, !brandSelect.get(position));
                        // Turning a chip off drops its id from brandIdList by matching the id, not
                        // the chip position, because the two lists are ordered differently.
                        for (int i = 0; i < brandIdList.size(); i++) {
                            if (brandId.equals(brandIdList.get(i))) {
                                brandIdList.remove(i);
                            }
                        }
                    }
                    lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                }
            }
        });
        lowestOrHighestGoodsListScreenClassesAdapter = new LowestOrHighestGoodsListScreenClassesAdapter(this, lowestGoodsCategory);
        swipeRecyclerClassesCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesAdapter);
        lowestOrHighestGoodsListScreenClassesAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String categoryId, int categoryLevel, String categoryEnglishName) {
                // The adapter reporting -1 means the first level is now deselected. The filter
                // then falls back to the launch category's first segment (for example "12-34"
                // gives "12"), or to empty when the page was not opened for a category, and the
                // second row is hidden.
                if (lowestOrHighestGoodsListScreenClassesAdapter.getSelect() == -1) {
                    if (isCategory) {
                        MarketGoodsListActivity.this.categoryId = defaultCategoryId.split("-")[0];
                    } else {
                        if (isBrand) {
                            MarketGoodsListActivity.this.categoryId = "";
                        } else {
                            MarketGoodsListActivity.this.categoryId = "";
                        }
                    }
                    mSecondLine.setVisibility(View.GONE);
                    swipeRecyclerClassesSecondListCommodityScreen.setVisibility(View.GONE);
                } else {
                    MarketGoodsListActivity.this.categoryId = categoryId;
                    mSecondLine.setVisibility(View.VISIBLE);
                    swipeRecyclerClassesSecondListCommodityScreen.setVisibility(View.VISIBLE);
                }
                // Any first-level change clears both lower rows and their selections. The level
                // passed in, stored in categoryLevel, then tells screen() and its response which
                // row to refill.
                mThirdLine.setVisibility(View.GONE);
                MarketGoodsListActivity.this.categoryLevel = categoryLevel;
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
            public void onItemClick(String categoryId, int categoryLevel, String categoryEnglishName) {
                // Picking a second-level chip narrows the filter to it, empties the third row and
                // asks screen() for the conditions that fill that row.
                MarketGoodsListActivity.this.categoryId = categoryId;
                MarketGoodsListActivity.this.categoryLevel = categoryLevel;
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
            public void onItemClick(String categoryId, String categoryEnglishName) {
                // A third-level pick only narrows categoryId. There is no deeper row to load, so
                // screen() is not called.
                MarketGoodsListActivity.this.categoryId = categoryId;
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
            }
        });
        lowestOrHighestGoodsListScreenMallAdapter = new LowestOrHighestGoodsListScreenMallAdapter(this, lowestGoodsMall);
        swipeRecyclerCommodityScreenMall.setAdapter(lowestOrHighestGoodsListScreenMallAdapter);
        lowestOrHighestGoodsListScreenMallAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenMallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String mallId) {
                // Only position 0 exists here (the fixed entry added in
                // refreshGoodsRSearchConditionView). The tap flips it, and isLowestPrice takes the
                // new value for the next filtered request.
                mallSelect.put(position, !mallSelect.get(position));
                isLowestPrice = mallSelect.get(position);
                lowestOrHighestGoodsListScreenMallAdapter.select(mallSelect);
                lowestOrHighestGoodsListScreenMallAdapter.notifyDataSetChanged();
            }
        });
        swipeRefreshGoodsLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 through whichever request the current filter
                // mode uses. isRefresh keeps the brand header from being added again.
                isRefresh = true;
                page = 1;
                if (isScreen) {
                    searchGoodsList();
                } else {
                    goodsList();
                }
            }
        });
        // Underlines only the hot tab at start, whatever sort orderValue holds.
        if (mallGoodsScore == 1) {
            linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
            linesHotLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
            linesScoreLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
            linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
        }
        goodsLowestOrHighestGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int scrolledDistance = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is summed into a running offset. Above 500 the button is shown once; below
                // 500 it is hidden; at exactly 500 neither branch runs and nothing changes.
                scrolledDistance += dy;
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
                // Opens the main screen through IntentUtils without finishing this activity.
                IntentUtils.startIntent(MarketGoodsListActivity.this, MainActivity.class);
            }
        });
        goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsLowestOrHighestGoodsList.scrollToPosition(0);
            }
        });
    }

    @Override
    public void initView() {
        back = findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = findViewById(R.id.title_text);
        share = findViewById(R.id.right_icon);
        share.setOnClickListener(this);
        newLowestOrHighestGoodsList = findViewById(R.id.new_lowest_highest_goods_list);
        newLowestOrHighestGoodsList.setOnClickListener(this);
        hotLowestOrHighestGoodsList = findViewById(R.id.hot_lowest_highest_goods_list);
        hotLowestOrHighestGoodsList.setOnClickListener(this);
        scoreLowestOrHighestGoodsList = findViewById(R.id.score_lowest_highest_goods_list);
        scoreLowestOrHighestGoodsList.setOnClickListener(this);
        screenLowestOrHighestGoodsList = findViewById(R.id.screen_new_lowest_highest_goods_list);
        screenLowestOrHighestGoodsList.setOnClickListener(this);
        linesNewLowestOrHighestGoodsList = findViewById(R.id.lines_new_lowest_highest_goods_list);
        linesHotLowestOrHighestGoodsList = findViewById(R.id.lines_hot_lowest_highest_goods_list);
        linesScoreLowestOrHighestGoodsList = findViewById(R.id.lines_score_lowest_highest_goods_list);
        linesScreenLowestOrHighestGoodsList = findViewById(R.id.lines_screen_lowest_highest_goods_list);
        brandLowestOrHighestGoodsList = findViewById(R.id.brand_lowest_highest_goods_list);
        brandLowestOrHighestGoodsList.setVisibility(View.GONE);
        error = findViewById(R.id.network_err_layout);
        tryAgain = findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);
        empty = findViewById(R.id.empty_lowest_highest_goods_list);
        goodsLowestOrHighestGoodsList = findViewById(R.id.goods_lowest_highest_goods_list);
        // Goods are shown two per row.
        goodsLowestOrHighestGoodsList.setLayoutManager(new GridLayoutManager(this,2));
        mainDrawerLayout = findViewById(R.id.main_drawer_layout);
        // Both drawers are locked closed, so edge swipes cannot open them; only the openDrawer and
        // closeDrawer calls in onClick and the brand picks move them.
        mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mainDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        drawerLayoutBrand = findViewById(R.id.brand_drawer_layout);
        drawerLayoutBrand.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayoutBrand.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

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
        // The chip rows wrap their items onto new lines, with scrolling turned off so they expand
        // inside the drawer.
        swipeRecyclerBrandCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        swipeRecyclerClassesCommodityScreen = findViewById(R.id.rv_commodity_screen_classes);
        swipeRecyclerClassesCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        swipeRecyclerClassesSecondListCommodityScreen = findViewById(R.id.rv_commodity_screen_classes_second_list);
        swipeRecyclerClassesSecondListCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        swipeRecyclerClassesThirdListCommodityScreen = findViewById(R.id.rv_commodity_screen_classes_third_list);
        swipeRecyclerClassesThirdListCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        mSecondLine = findViewById(R.id.screen_classes_second_line);
        mThirdLine = findViewById(R.id.screen_classes_third_line);
        titleCommodityScreenMall = findViewById(R.id.title_commodity_screen_mall);
        // Mall controls stay hidden until refreshGoodsRSearchConditionView shows them for pages
        // not fixed to a brand.
        titleCommodityScreenMall.setVisibility(View.GONE);
        pickCommodityScreenMall = findViewById(R.id.pick_commodity_screen_mall);
        pickCommodityScreenMall.setVisibility(View.GONE);
        pickCommodityScreenMall.setOnClickListener(this);
        swipeRecyclerCommodityScreenMall = findViewById(R.id.rv_commodity_screen_mall);
        swipeRecyclerCommodityScreenMall.setVisibility(View.GONE);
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
        // Header for brand pages. It is inflated without a parent so the goods list can add it as
        // a header view later.
        headerView = View.inflate(this,R.layout.brand_goods_list_activity_header_view,null);
        brandIntroduce = headerView.findViewById(R.id.brand_introduce);
        brandIntroduceIcon = headerView.findViewById(R.id.brand_introduce_icon);
        brandIntroduceIcon.setBorderColor(getResources().getColor(R.color.divider));
        brandIntroduceIcon.setBorderWidth(10);
        nameBrandIntroduce = headerView.findViewById(R.id.brand_introduce_name);
        detailBrandIntroduce = headerView.findViewById(R.id.brand_introduce_detail);
        swipeRefreshGoodsLayout = findViewById(R.id.swipe_refresh_goods_list);
    }

    @Override
    public void onClick(View v) {
        // Dispatches every listener set with setOnClickListener(this) in initView. The sort tabs
        // and retry reset to page 1 and reload through the current filter mode; the drawer buttons
        // open, close, reset or apply filters.
        switch (v.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.new_lowest_highest_goods_list:
                linesNewLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScoreLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                // Newest first: sorts by storageTime descending, with the tab underline moved
                // here.
                isRefresh = true;
                orderType = "DESC";
                orderValue = "storageTime";
                page = 1;
                if (isScreen) {
                    searchGoodsList();
                } else {
                    goodsList();
                }
                break;
            case R.id.hot_lowest_highest_goods_list:
                linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesScoreLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                isRefresh = true;
                orderType = "DESC";
                orderValue = "popularity";
                page = 1;
                if (isScreen) {
                    searchGoodsList();
                } else {
                    goodsList();
                }
                break;
            case R.id.score_lowest_highest_goods_list:
                linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScoreLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                isRefresh = true;
                // The score tab flips direction on each tap. Starting from the initial DESC, the
                // first tap gives ASC and the second DESC; after reset has set orderType to an
                // empty string, the next tap gives ASC.
                if (orderType.equals("ASC")) {
                    orderType = "DESC";
                } else {
                    orderType = "ASC";
                }
                orderValue = "goodsScore";
                page = 1;
                if (isScreen) {
                    searchGoodsList();
                } else {
                    goodsList();
                }
                break;
            case R.id.net_try_agin:
                // Retry switches the sort to companyTime but keeps isRefresh and the tab underline
                // as they were.
                orderValue = "companyTime";
                page = 1;
                if (isScreen) {
                    searchGoodsList();
                } else {
                    goodsList();
                }
                break;
            case R.id.screen_new_lowest_highest_goods_list:
                // Opening the filter drawer folds the mall list and reloads conditions for the
                // current category level, so the rows reflect the latest picks.
                mallIsShow = false;
                screen();
                mainDrawerLayout.openDrawer(Gravity.RIGHT);
                drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.tv_commodity_screen_all_brand:
                allBrand();
                drawerLayoutBrand.openDrawer(Gravity.RIGHT);
                break;
            case R.id.back_commodity_screen_all_brand:
                drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                break;
            case R.id.pick_commodity_screen_mall:
                // Toggles the mall list between folded and unfolded, with the arrow icon following
                // the new state.
                if (mallIsShow) {
                    mallIsShow = false;
                    pickCommodityScreenMall.setImageResource(R.drawable.city_dropdown_normal);
                } else {
                    mallIsShow = true;
                    pickCommodityScreenMall.setImageResource(R.drawable.city_dropdown_unfold);
                }
                lowestOrHighestGoodsListScreenMallAdapter.show(mallIsShow);
                lowestOrHighestGoodsListScreenMallAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_commodity_screen_reset:
                // Reset clears prices and restores categoryId by page kind: the launch category,
                // null on a brand page, otherwise an empty string. It also returns to level 1,
                // hides and clears both lower category rows and clears brand and mall picks. The
                // drawer stays open while the unfiltered list reloads.
                editCommodityScreenLowPrice.setText("");
                editCommodityScreenHighPrice.setText("");
                if (isCategory) {
                    categoryId = defaultCategoryId;
                } else {
                    if (isBrand) {
                        categoryId = null;
                    } else {
                        categoryId = "";
                    }
                }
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
                if (brandIdList.size() > 0) {
                    brandId = "";
                    brandIdList.clear();
                    // Keys are chip positions 0 to size - 1, so this loop sets every known chip to
                    // unselected.
                    for (int i = 0; i < brandSelect.size(); i++) {
                        brandSelect.put(i, false);
                    }
                    lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                }
                if (mallIdList.size() > 0) {
                    mallId = "";
                    mallIdList.clear();
                    for (int i = 0; i < mallSelect.size(); i++) {
                        mallSelect.put(i, false);
                    }
                    lowestOrHighestGoodsListScreenMallAdapter.select(mallSelect);
                    lowestOrHighestGoodsListScreenMallAdapter.notifyDataSetChanged();
                }
                isLowestPrice = false;
                isScreen = false;
                // The lowest-price chip is turned off as well, keeping mallSelect and
                // isLowestPrice in step.
                mallSelect.put(0, isLowestPrice);
                lowestOrHighestGoodsListScreenMallAdapter.select(mallSelect);
                lowestOrHighestGoodsListScreenMallAdapter.notifyDataSetChanged();
                page = 1;
                // The unfiltered list is reloaded with no sort direction.
                orderType = "";
                goodsList();
                break;
            case R.id.btn_commodity_screen_yes:
                // Confirm hides the keyboard for both price fields, closes the drawer and reloads
                // page 1 in the mode its test picks.
                InputMethod.hideKeyBoard(editCommodityScreenLowPrice);
                InputMethod.hideKeyBoard(editCommodityScreenHighPrice);
                mainDrawerLayout.closeDrawer(Gravity.RIGHT);
                page = 1;
                // With no brands, no malls and both prices blank, and with the category clause
                // true, the plain list is used. The category clause is always true on a page
                // opened with a category, so a subcategory pick alone still goes through
                // goodsList, which also sends categoryId. The lowest-price chip is not part of
                // this test.
                if (brandIdList.size() == 0 && (isCategory || StringUtils.isEmpty(categoryId) || categoryId.split("-").length == 0) && StringUtils.isEmpty(editCommodityScreenLowPrice.getText().toString().trim()) && StringUtils.isEmpty(editCommodityScreenHighPrice.getText().toString().trim()) && mallIdList.size() == 0) {
                    isScreen = false;
                    goodsList();
                } else {
                    isScreen = true;
                    searchGoodsList();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the unfiltered page request from the shared fields and passes it to
     * goodsRPageListPresenter; refreshGoodsRPageListView receives the result.
     */
    private void goodsList() {
        HashMap<String, Object> map = new HashMap<>();
        // countryId is sent only when it is not empty.
        if (StringUtils.isNotEmpty(countryId)) {
            map.put("countryId", countryId);
        }
        // Selected brands are joined with commas and the trailing comma is cut, for example ["3",
        // "7"] becomes "3,7". This overwrites brandId, which is cleared again once the selection
        // is empty on a page not fixed to one brand.
        if (brandIdList.size() > 0) {
            brandId = "";
            for (int i = 0;i < brandIdList.size();i++) {
                brandId += brandIdList.get(i) + ",";
            }
            brandId = brandId.substring(0,brandId.length()-1);
            map.put("brandId", brandId);
        } else {
            if (!isBrand) {
                brandId = "";
            }
            // With no brand picks, brandId keeps the launch brand on a brand page and is otherwise
            // empty. It is sent under leftBrandId when the bundle set isLowest and under brandId
            // when it did not.
            if (isLowest) {
                map.put("leftBrandId", brandId);
            } else {
                map.put("brandId", brandId);
            }
        }
        if (mallIdList.size() > 0) {
            mallId = "";
            for (int i = 0;i < mallIdList.size();i++) {
                mallId += mallIdList.get(i) + ",";
            }
            mallId = mallId.substring(0,mallId.length()-1);
            map.put("mallId", mallId);
        } else {
            // mallId is sent even when empty; it is the launch mall unless picks replaced it.
            map.put("mallId", mallId);
        }
        if (StringUtils.isNotEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }
        if (StringUtils.isNotEmpty(editCommodityScreenLowPrice.getText().toString())) {
            // The price fields are parsed with Double.valueOf. Text that is not a number is left
            // out.
            putPrice(map, "minPrice", editCommodityScreenLowPrice);
        }
        if (StringUtils.isNotEmpty(editCommodityScreenHighPrice.getText().toString())) {
            putPrice(map, "maxPrice", editCommodityScreenHighPrice);
        }
        // mallGoodsScore=1 is added only for a score sort on a page launched with that flag.
        if (orderValue.equals("goodsScore") && mallGoodsScore == 1) {
            map.put("mallGoodsScore", 1);
        }
        // Paging and sort keys go on every request; orderType is sent as stored, even when it is
        // empty after reset.
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("orderType", orderType);
        map.put("orderValue", orderValue);
        goodsRPageListPresenter.loadStart(map);
    }

    /**
     * Requests filter conditions for countryId and mallId. Level 1 sends no category, so the
     * response refills the first-level row; deeper levels send rightCategoryId so the response can
     * fill the next row.
     */
    private void screen() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("countryId", countryId);
        map.put("mallId", mallId);
        if (categoryLevel == 1) {

        } else {
            if (categoryLevel == 3) {
                // At level 3 the parent path is the first two segments, so "1-5-9" sends "1-5".
                // categoryId needs at least two dash segments here, or split(...)[1] throws.
                String rightCategoryId = categoryId.split("-")[0].concat("-").concat(categoryId.split("-")[1]);
                map.put("rightCategoryId", rightCategoryId);
            } else {
                map.put("rightCategoryId", categoryId);
            }

        }
        goodsRSearchConditionPresenter.loadStart(map);
    }

    /**
     * Filtered counterpart of goodsList, sent through goodsRSearchPageListPresenter to
     * refreshGoodsRSearchPageListView. Brand and mall joining, category, prices and paging work
     * the same way.
     */
    private void searchGoodsList() {
        HashMap<String, Object> map = new HashMap<>();
        if (brandIdList.size() > 0) {
            brandId = "";
            for (int i = 0;i < brandIdList.size();i++) {
                brandId += brandIdList.get(i) + ",";
            }
            brandId = brandId.substring(0,brandId.length()-1);
            map.put("brandId", brandId);
        } else {
            if (!isBrand) {
                brandId = "";
            }
            if (isLowest) {
                map.put("leftBrandId", brandId);
            } else {
                map.put("brandId", brandId);
            }
        }
        if (mallIdList.size() > 0) {
            mallId = "";
            for (int i = 0;i < mallIdList.size();i++) {
                mallId += mallIdList.get(i) + ",";
            }
            mallId = mallId.substring(0,mallId.length()-1);
            map.put("mallId", mallId);
        } else {
            map.put("mallId", mallId);
        }
        // Unlike goodsList, countryId is sent only while the lowest-price chip is on.
        if (isLowestPrice) {
            map.put("countryId", countryId);
        }
        if (StringUtils.isNotEmpty(categoryId)) {
            map.put("categoryId", categoryId);
        }
        if (StringUtils.isNotEmpty(editCommodityScreenLowPrice.getText().toString())) {
            putPrice(map, "minPrice", editCommodityScreenLowPrice);
        }
        if (StringUtils.isNotEmpty(editCommodityScreenHighPrice.getText().toString())) {
            putPrice(map, "maxPrice", editCommodityScreenHighPrice);
        }
        if (orderValue.equals("goodsScore") && mallGoodsScore == 1) {
            map.put("mallGoodsScore", 1);
        }
        map.put("page", page);
        map.put("pageSize", pageSize);
        // While sorting by companyTime, set by retry, orderType is sent empty whatever it holds.
        map.put("orderType", orderValue.equals("companyTime")?"":orderType);
        map.put("orderValue", orderValue);
        goodsRSearchPageListPresenter.loadStart(map);
    }

    /**
     * Double.valueOf ignores surrounding spaces and accepts decimals and exponents: " 12.5 " gives
     * 12.5 and "1e3" gives 1000.0, while "abc" or "." throws, so that key is not added.
     */
    private void putPrice(HashMap<String, Object> map, String key, EditText editText) {
        try {
            map.put(key, Double.valueOf(editText.getText().toString()));
        } catch (NumberFormatException e) {
            // Text that is not a complete number is left out of the request.
        }
    }

    /**
     * Asks for the hot brands only; refreshGlobalHotBrandListView then chains the full list.
     */
    private void globalHotBrandList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("hot", true);
        globalBrandListPresenter.loadStart(map);
    }

    /**
     * Sends an empty map through loadConfig, which is the call that fetches the full brand list
     * after the hot group.
     */
    private void globalBrandList() {
        HashMap<String, Object> map = new HashMap<>();
        globalBrandListPresenter.loadConfig(map);
    }

    /**
     * Loads the hot and indexed brands for the current country and mall, with the result going to
     * refreshAllBrandView. Called each time the all-brand drawer is opened.
     */
    private void allBrand() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("countryId", countryId);
        map.put("mallId", mallId);
        allBrandPresenter.loadStart(map);
    }

    @Override
    protected void onDestroy() {
        // All five presenters are detached before the activity is torn down, so late responses do
        // not reach these views.
        allBrandPresenter.detachView();
        goodsRPageListPresenter.detachView();
        goodsRSearchPageListPresenter.detachView();
        globalBrandListPresenter.detachView();
        goodsRSearchConditionPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showOrHideErrorView(boolean isShowError) {
        if (isShowError) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    /**
     * When loading ends, a running pull-to-refresh or load-more is finished. Both checks read the
     * layout's state, so only the one in progress is closed; the null checks cover calls made
     * before initView has found the layout.
     */
    @Override
    public void showOrHideLoading(boolean isShow) {

        super.showOrHideLoading(isShow);
        if (!isShow) {
            if (swipeRefreshGoodsLayout != null && swipeRefreshGoodsLayout.getState() == RefreshState.Refreshing) {
                swipeRefreshGoodsLayout.finishRefresh();
            }
            if (swipeRefreshGoodsLayout != null && swipeRefreshGoodsLayout.getState() == RefreshState.Loading) {
                swipeRefreshGoodsLayout.finishLoadMore();
            }
        }
    }

    /**
     * Result of goodsList. On brand pages the first page also fills the brand header. Page 1
     * replaces the list and later pages append, and the no-more-data flag follows hasNext.
     */
    @Override
    public void refreshGoodsRPageListView(final GoodsRPageListResponse goodsRPageListResponse) {
        if (goodsRPageListResponse.success) {
            if (type.equals("BRAND") && page == 1) {
                if (goodsRPageListResponse.obj.dateObj != null && goodsRPageListResponse.obj.dateObj.describePic != null && !goodsRPageListResponse.obj.dateObj.describePic.isEmpty()) {
                    // The header is attached at most once: not during a refresh and only while the
                    // list has no header. Later first pages just update the views it holds.
                    if (!isRefresh && goodsLowestOrHighestGoodsList.getHeaderItemCount() == 0) {
                        goodsLowestOrHighestGoodsList.addHeaderView(headerView);
                    }
                    brandIntroduce.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(this,goodsRPageListResponse.obj.dateObj.describePic, brandIntroduceIcon);
                    // The English name, a tab, then the Chinese name, which is left out when it
                    // matches the English one; for example "ABC" and "ABC" give "ABC\t".
                    nameBrandIntroduce.setText(goodsRPageListResponse.obj.dateObj.englishName + "\t" + (goodsRPageListResponse.obj.dateObj.chineseName.equals(goodsRPageListResponse.obj.dateObj.englishName)?"":goodsRPageListResponse.obj.dateObj.chineseName));
                    detailBrandIntroduce.setText(goodsRPageListResponse.obj.dateObj.describe);
                    if (goodsRPageListResponse.obj.dateObj.htmlUrl != null && !goodsRPageListResponse.obj.dateObj.htmlUrl.isEmpty()) {
                        brandIntroduce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewActivity.newInstance(MarketGoodsListActivity.this, "brand", goodsRPageListResponse.obj.dateObj.htmlUrl, "品牌故事", goodsRPageListResponse.obj.dateObj.brandId,
                                        goodsRPageListResponse.obj.dateObj.shareable);
                            }
                        });
                    }
                } else {
                    brandIntroduce.setVisibility(View.GONE);
                }
            }
            // The refresh layout stops offering load-more when the response says there is no next
            // page.
            swipeRefreshGoodsLayout.setNoMoreData(!goodsRPageListResponse.obj.hasNext);
            if (page == 1) {
                dataBeanList.clear();
            }
            dataBeanList.addAll(goodsRPageListResponse.obj.data);
            mallGoodsListAdapter.notifyDataSetChanged();
            // The empty view follows the combined list, so a page 2 with no items keeps the grid
            // from page 1 visible.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
            }
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so scrolling asks for it again.
            page--;
        }
    }

    /**
     * Turns the full brand list into the letter groups and appends them after any hot group
     * already in brandList. It then builds fresh index and brand adapters and wires jump-to-letter
     * and brand pick.
     */
    @Override
    public void refreshGlobalBrandListView(GlobalBrandListResponse globalBrandListResponse) {
        if (globalBrandListResponse.success) {
            // Index 0 ("HOT") is skipped because the hot group comes from
            // refreshGlobalHotBrandListView. Each of the other 27 labels gets a group, empty when
            // no brand has that brandIndex.
            for (int i = 1; i < indexList.size(); i++) {
                GlobalBrandListResponse globalBrandListResponseBean = new GlobalBrandListResponse();
                globalBrandListResponseBean.index = indexList.get(i);
                List<GlobalBrandListResponse.ObjBean> objBeanList = new ArrayList<>();
                for (int j = 0; j < globalBrandListResponse.obj.size(); j++) {
                    if (globalBrandListResponse.obj.get(j).brandIndex.equals(indexList.get(i))) {
                        objBeanList.add(globalBrandListResponse.obj.get(j));
                    }
                }
                globalBrandListResponseBean.obj = objBeanList;
                brandList.add(globalBrandListResponseBean);
            }
            final GlobalBrandIndexAdapter globalBrandIndexAdapter = new GlobalBrandIndexAdapter(this, indexList);
            swipeRecyclerCommodityScreenAllBrandIndex.setAdapter(globalBrandIndexAdapter);
            globalBrandIndexAdapter.notifyDataSetChanged();
            final GlobalBrandAdapter globalBrandAdapter = new GlobalBrandAdapter(this, brandList);
            swipeRecyclerCommodityScreenAllBrand.setAdapter(globalBrandAdapter);
            globalBrandAdapter.notifyDataSetChanged();
            globalBrandIndexAdapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            });
            swipeRecyclerCommodityScreenAllBrandIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Maps the touch height to an index row. The height is split into 28 equal
                    // bands using integer division, so a 560-pixel list gives bands of 20 and a
                    // touch at y = 45 gives ceil(2.25) = 3, and the brand list jumps to group 3.
                    // Returning false lets the index list handle the touch too.
                    int position = (int) Math.ceil(event.getY() / (swipeRecyclerCommodityScreenAllBrandIndex.getHeight() / indexList.size()));
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                    return false;
                }
            });
            globalBrandAdapter.setOnItemClickListener(new GlobalBrandAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String brandNameEn, String brandNameZh, String brandId) {
                    // A drawer pick is accepted only while fewer than five brands are picked. An
                    // accepted brand is removed from its old chip and pick spots, then put first
                    // in both chips and picks.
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
                        lowestGoodsBrandBean.chineseName = brandNameZh;
                        // The new chip goes to the front and the last one is dropped past six:
                        // with chips a to f, picking g leaves g, a, b, c, d, e.
                        lowestGoodsBrand.add(0, lowestGoodsBrandBean);
                        if (lowestGoodsBrand.size() > 6) {
                            lowestGoodsBrand.remove(lowestGoodsBrand.size() - 1);
                        }
                        // Marks selected every chip whose id is in brandIdList, using the
                        // positions after the reorder above.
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
                public void onItemHotClick(String brandNameEn, String brandNameZh, String brandId) {

                }
            });
        }
    }

    /**
     * Rebuilds the all-brand drawer from one response: an optional hot group first, then one group
     * for each index label after "HOT" when the response has brands. The adapters and listeners
     * are then created again for the new list.
     */
    @Override
    public void refreshAllBrandView(AllBrandResponse allBrandResponse) {
        if (allBrandResponse.success) {
            // brandList is cleared because the same drawer can be opened many times, and each open
            // loads it again.
            brandList.clear();
            if (allBrandResponse.obj.hotBrandList.size() > 0) {
                GlobalBrandListResponse globalBrandListResponseBean = new GlobalBrandListResponse();
                globalBrandListResponseBean.index = "热门品牌";
                List<GlobalBrandListResponse.ObjBean> objBeanList = new ArrayList<>();
                for (int i = 0; i < allBrandResponse.obj.hotBrandList.size(); i++) {
                    GlobalBrandListResponse.ObjBean objBean = new GlobalBrandListResponse.ObjBean();
                    objBean.englishName = allBrandResponse.obj.hotBrandList.get(i).englishName;
                    objBean.brandPicUrl = allBrandResponse.obj.hotBrandList.get(i).brandPicUrl;
                    objBean.recommend = allBrandResponse.obj.hotBrandList.get(i).recommend;
                    objBean.brandId = allBrandResponse.obj.hotBrandList.get(i).brandId;
                    objBean.chineseName = allBrandResponse.obj.hotBrandList.get(i).chineseName;
                    objBean.name = allBrandResponse.obj.hotBrandList.get(i).name;
                    objBean.brandIndex = allBrandResponse.obj.hotBrandList.get(i).brandIndex;
                    objBeanList.add(objBean);
                }
                globalBrandListResponseBean.obj = objBeanList;
                brandList.add(globalBrandListResponseBean);
            }
            if (allBrandResponse.obj.brandList.size() > 0) {
                // Each brand is copied into a GlobalBrandListResponse.ObjBean, so the same
                // GlobalBrandAdapter can show both this response and the global one.
                for (int i = 1; i < indexList.size(); i++) {
                    GlobalBrandListResponse globalBrandListResponseBean = new GlobalBrandListResponse();
                    globalBrandListResponseBean.index = indexList.get(i);
                    List<GlobalBrandListResponse.ObjBean> objBeanList = new ArrayList<>();
                    for (int j = 0; j < allBrandResponse.obj.brandList.size(); j++) {
                        if (allBrandResponse.obj.brandList.get(j).brandIndex.equals(indexList.get(i))) {
                            GlobalBrandListResponse.ObjBean objBean = new GlobalBrandListResponse.ObjBean();
                            objBean.englishName = allBrandResponse.obj.brandList.get(j).englishName;
                            objBean.brandPicUrl = allBrandResponse.obj.brandList.get(j).brandPicUrl;
                            objBean.recommend = allBrandResponse.obj.brandList.get(j).recommend;
                            objBean.brandId = allBrandResponse.obj.brandList.get(j).brandId;
                            objBean.chineseName = allBrandResponse.obj.brandList.get(j).chineseName;
                            objBean.name = allBrandResponse.obj.brandList.get(j).name;
                            objBean.brandIndex = allBrandResponse.obj.brandList.get(j).brandIndex;
                            objBeanList.add(objBean);
                        }
                    }
                    globalBrandListResponseBean.obj = objBeanList;
                    brandList.add(globalBrandListResponseBean);
                }
            }
            final GlobalBrandIndexAdapter globalBrandIndexAdapter = new GlobalBrandIndexAdapter(this, indexList);
            swipeRecyclerCommodityScreenAllBrandIndex.setAdapter(globalBrandIndexAdapter);
            globalBrandIndexAdapter.notifyDataSetChanged();
            final GlobalBrandAdapter globalBrandAdapter = new GlobalBrandAdapter(this, brandList);
            swipeRecyclerCommodityScreenAllBrand.setAdapter(globalBrandAdapter);
            globalBrandAdapter.notifyDataSetChanged();
            globalBrandIndexAdapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            });
            swipeRecyclerCommodityScreenAllBrandIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Same banding as the global drawer: the index height split into 28 bands
                    // picks the group to scroll to.
                    int position = (int) Math.ceil(event.getY() / (swipeRecyclerCommodityScreenAllBrandIndex.getHeight() / indexList.size()));
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                    return false;
                }
            });
            globalBrandAdapter.setOnItemClickListener(new GlobalBrandAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String brandNameEn, String brandNameZh, String brandId) {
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
                        lowestGoodsBrandBean.chineseName = brandNameZh;
                        lowestGoodsBrand.add(0, lowestGoodsBrandBean);
                        if (lowestGoodsBrand.size() > 6) {
                            lowestGoodsBrand.remove(lowestGoodsBrand.size() - 1);
                        }
                        // Every chip is unselected first, because the reorder above moved chips to
                        // new positions, and old true entries would mark the wrong chips.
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
                public void onItemHotClick(String brandNameEn, String brandNameZh, String brandId) {

                }
            });
        }
    }

    /**
     * Adds the hot brands as a first group under a fixed label, then asks for the full list so the
     * letter groups follow it.
     */
    @Override
    public void refreshGlobalHotBrandListView(GlobalBrandListResponse globalHotBrandListResponse) {
        if (globalHotBrandListResponse.success) {
            GlobalBrandListResponse globalBrandListResponseBean = new GlobalBrandListResponse();
            globalBrandListResponseBean.index = "热门品牌";
            List<GlobalBrandListResponse.ObjBean> objBeanList = new ArrayList<>();
            for (int i = 0; i < globalHotBrandListResponse.obj.size(); i++) {
                objBeanList.add(globalHotBrandListResponse.obj.get(i));
            }
            globalBrandListResponseBean.obj = objBeanList;
            brandList.add(globalBrandListResponseBean);
            globalBrandList();
        }
    }

    @Override
    public void refreshGoodsRSearchConditionView(GoodsRSearchConditionResponse goodsRSearchConditionResponse) {
        // Refills the filter drawer from a conditions response. The mall list is rebuilt every
        // time, brand chips only on a brand page or the first time, and one category row chosen by
        // categoryLevel.
        if (goodsRSearchConditionResponse.success) {
            lowestGoodsMall.clear();
            // A brand page always shows one selected chip for its own brand, named in Chinese when
            // possible, otherwise in English.
            if (isBrand) {
                lowestGoodsBrand.clear();
                brandSelect.clear();
                brandSelect.put(0, true);
                NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean lowestGoodsBrandBean = new NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean();
                lowestGoodsBrandBean.brandId = brandId;
                lowestGoodsBrandBean.chineseName = chineseName.equals("") ? englishName : chineseName;
                lowestGoodsBrand.add(lowestGoodsBrandBean);
            } else {
                // The first response seeds the chips from the hot brands and then the other brand
                // list; later responses leave the user's chips alone.
                if (firstScreen) {
                    firstScreen = false;
                    lowestGoodsBrand.clear();
                    lowestGoodsBrand.addAll(goodsRSearchConditionResponse.obj.brandAndHotVo.hotBrandList);
                    lowestGoodsBrand.addAll(goodsRSearchConditionResponse.obj.brandAndHotVo.mainLandBrandList);
                    if (lowestGoodsBrand.size() > 6) {
                        // Only the first six brands are kept as chips, and all start unselected.
                        lowestGoodsBrand.subList(6,lowestGoodsBrand.size()).clear();
                    }
                    for (int i = 0; i < lowestGoodsBrand.size(); i++) {
                        brandSelect.put(i, false);
                    }
                }
                titleCommodityScreenMall.setVisibility(View.VISIBLE);
                titleCommodityScreenMall.setText("最低价");
                swipeRecyclerCommodityScreenMall.setVisibility(View.VISIBLE);
                // The mall row always holds one fixed entry whose name and id are the same
                // literal, so its position is 0 and mallSelect key 0 describes it.
                NewGoodsListScreenResponse.ObjBean.LowestGoodsMallBean lowestGoodsMallBean = new NewGoodsListScreenResponse.ObjBean.LowestGoodsMallBean();
                lowestGoodsMallBean.mallName = "最低价";
                lowestGoodsMallBean.mallId = "最低价";
                lowestGoodsMall.add(lowestGoodsMallBean);
                // The chip shows the last lowest-price state, so it survives reloads of the
                // conditions.
                mallSelect.put(0, isLowestPrice);
                lowestOrHighestGoodsListScreenMallAdapter.select(mallSelect);
                lowestOrHighestGoodsListScreenMallAdapter.notifyDataSetChanged();
            }
            lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
            lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
            // Level 1 replaces the first row with every category in the response. Level 2 keeps
            // those whose id contains the chosen first-level id, such as "1-5" under "1". Level 3
            // keeps those under the first two segments of categoryId.
            if (categoryLevel == 1) {
                lowestGoodsCategory.clear();
                lowestGoodsCategory.addAll(goodsRSearchConditionResponse.obj.categoryVoList);
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
            }
            if (categoryLevel == 2) {
                lowestGoodsCategorySecond.clear();
                for (int i = 0; i < goodsRSearchConditionResponse.obj.categoryVoList.size(); i++) {
                    if (goodsRSearchConditionResponse.obj.categoryVoList.get(i).categoryId.contains(categoryId)) {
                        lowestGoodsCategorySecond.add(goodsRSearchConditionResponse.obj.categoryVoList.get(i));
                    }
                }
                // A row's divider appears only when the filter kept at least one entry; an empty
                // result leaves it hidden.
                if (lowestGoodsCategorySecond.size() > 0) {
                    mSecondLine.setVisibility(View.VISIBLE);
                }
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
            }
            if (categoryLevel == 3) {
                if (goodsRSearchConditionResponse.obj.categoryVoList.size() > 0) {
                    lowestGoodsCategoryThird.clear();
                    for (int i = 0; i < goodsRSearchConditionResponse.obj.categoryVoList.size(); i++) {
                        // The prefix is built inside the loop from categoryId, for example "1-5"
                        // from "1-5-9", and each entry is tested against it.
                        String searchCategoryId = categoryId.split("-")[0].concat("-").concat(categoryId.split("-")[1]);
                        if (goodsRSearchConditionResponse.obj.categoryVoList.get(i).categoryId.contains(searchCategoryId)) {
                            lowestGoodsCategoryThird.add(goodsRSearchConditionResponse.obj.categoryVoList.get(i));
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

    /**
     * Result of searchGoodsList. It works like refreshGoodsRPageListView without the brand header,
     * and on page 1 it also scrolls the grid back to the top.
     */
    @Override
    public void refreshGoodsRSearchPageListView(final GoodsRPageListResponse goodsRPageListResponse) {
        if (goodsRPageListResponse.success) {
            if (page == 1) {
                dataBeanList.clear();
                mallGoodsListAdapter.notifyDataSetChanged();
                // Clearing the list first and then scrolling to the top keeps a new filtered
                // result from opening at the old scroll offset.
                goodsLowestOrHighestGoodsList.scrollTo(0,0);
                goodsLowestOrHighestGoodsList.scrollToPosition(0);
            }
            swipeRefreshGoodsLayout.setNoMoreData(!goodsRPageListResponse.obj.hasNext);
            dataBeanList.addAll(goodsRPageListResponse.obj.data);
            mallGoodsListAdapter.notifyDataSetChanged();
            if (dataBeanList != null && dataBeanList.size() > 0) {
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
            }
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so scrolling asks for it again.
            page--;
        }
    }

}
