/*
 * Shows a country's goods as a paged two-column grid, in a lowest-price mode or a highest-price
 * mode chosen by the "type" extra. The grid has tabs for newest, popularity and price order, a row
 * of brand chips with a pop-up copy, and a right-hand filter drawer for price range, brands, three
 * category levels and malls. Taps, chip picks, filter edits and pull gestures change shared fields
 * such as page, orderType, orderValue, brandIdList, mallIdList and categoryId, and then call
 * goodsList, which builds the request from those fields. The results come back through the
 * refresh…View callbacks. initData reads views that initView looks up, so initView has to run
 * first.
 */
package com.hh.DG11.destination.goodslist;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.hh.DG11.destination.goodslist.adapter.LowestOrHighestGoodsListAdapter;
import com.hh.DG11.destination.goodslist.adapter.LowestOrHighestGoodsListBrandAdapter;
import com.hh.DG11.destination.goodslist.model.NewGoodsListResponse;
import com.hh.DG11.destination.goodslist.presenter.NewGoodsListPresenter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenBrandAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesSecondAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenClassesThirdAdapter;
import com.hh.DG11.destination.goodslist.screen.adapter.LowestOrHighestGoodsListScreenMallAdapter;
import com.hh.DG11.destination.goodslist.screen.model.NewGoodsListScreenResponse;
import com.hh.DG11.destination.goodslist.screen.presenter.NewGoodsListScreenPresenter;
import com.hh.DG11.destination.goodslist.screen.view.INewGoodsListScreenView;
import com.hh.DG11.destination.goodslist.view.INewGoodsListView;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandAdapter;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandIndexAdapter;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.pricecomparison.brand.presenter.GlobalBrandListPresenter;
import com.hh.DG11.pricecomparison.brand.view.IGlobalBrandListView;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for four presenters (goods list, filter options, global brands, share), and
 * each presenter reports back through the matching refresh…View method below.
 */
public class LowestOrHighestGoodsListActivity extends BaseActivity implements
        View.OnClickListener, INewGoodsListView<NewGoodsListResponse>,
        INewGoodsListScreenView<NewGoodsListScreenResponse>,
        IGlobalBrandListView<GlobalBrandListResponse>,
        IShareView<ShareResponse> {

    private ImageView back;
    private TextView title;
    private ImageView share;
    private TextView newLowestOrHighestGoodsList;
    private TextView hotLowestOrHighestGoodsList;
    private LinearLayout priceLowestOrHighestGoodsList;
    private LinearLayout screenLowestOrHighestGoodsList;
    private TextView linesNewLowestOrHighestGoodsList;
    private TextView linesHotLowestOrHighestGoodsList;
    private TextView linesPriceLowestOrHighestGoodsList;
    private TextView linesScreenLowestOrHighestGoodsList;
    private RelativeLayout brandLowestOrHighestGoodsList;
    private ImageView brandMoreLowestOrHighestGoodsList;
    private SwipeMenuRecyclerView swipeRecyclerBrandLowestOrHighestGoodsList; // 品牌
    private LinearLayout error;
    private TextView tryAgain;
    private LinearLayout empty;
    private SwipeMenuRecyclerView goodsLowestOrHighestGoodsList; // 商品
    private LinearLayout includeGoodsPriceListTab;
    private DrawerLayout mainDrawerLayout; // 筛选
    private DrawerLayout drawerLayoutBrand; // 品牌
    private LinearLayout mainRightDrawerLayout1; // 筛选内容
    private EditText editCommodityScreenLowPrice;
    private EditText editCommodityScreenHighPrice;
    private TextView allBrandCommodityScreen;
    private SwipeMenuRecyclerView swipeRecyclerBrandCommodityScreen;
    private SwipeMenuRecyclerView swipeRecyclerClassesCommodityScreen; // 分类
    private SwipeMenuRecyclerView swipeRecyclerClassesSecondListCommodityScreen;
    private View mSecondLine;
    private View mThirdLine;
    private SwipeMenuRecyclerView swipeRecyclerClassesThirdListCommodityScreen;
    private TextView titleCommodityScreenMall;
    private ImageView pickCommodityScreenMall;
    private SwipeMenuRecyclerView swipeRecyclerCommodityScreenMall; // 商城
    private TextView resetCommodityScreen;
    private TextView yesCommodityScreen;
    private LinearLayout mainRightDrawerLayout; // 品牌内容
    private ImageView backCommodityScreenAllBrand;
    private SwipeMenuRecyclerView swipeRecyclerCommodityScreenAllBrand;
    private SwipeMenuRecyclerView swipeRecyclerCommodityScreenAllBrandIndex;
    private SwipeMenuRecyclerView swipeRecyclerLowestOrHighestGoodsListBrandPop; // 品牌弹出
    private SmartRefreshLayout swipeRefreshGoodsLayout;
    private PopupWindow menuWindow;  // 菜单弹出框
    private boolean isShowGoTop; // 是否需要回到头部

    private NewGoodsListPresenter newGoodsListPresenter; // 新品商品列表
    private NewGoodsListScreenPresenter newGoodsListScreenPresenter; // 新品筛选
    private GlobalBrandListPresenter globalBrandListPresenter; // 全球品牌
    private SharePresenter sharePresenter; // 分享

    /**
     * Bundle passed under the "LowestOrHighest" extra. When it is absent, only countryId and
     * mallId are read from plain extras, so type and brandId keep their empty defaults and the
     * screen opens in lowest-price mode.
     */
    private Bundle lowestOrHighest;
    private String countryId = ""; // 国家Id
    /**
     * A non-empty value selects highest-price mode: it sets the titles and lowestList, and
     * goodsList and screen send it as "type". When it is empty, screen sends "lowest" instead.
     */
    private String type = "";
    /**
     * goodsList overwrites this with the comma-joined brandIdList whenever there are drawer picks.
     * Otherwise it holds whatever a brand chip or the intent set, and it is sent unchanged.
     */
    private String brandId = ""; // 品牌id
    /**
     * goodsList rebuilds this from mallIdList on every request, or puts defaultMallId back when no
     * mall is picked, so it always matches the last request sent.
     */
    private String mallId = ""; // 商城Id
    /**
     * 1-based page number. Tabs, filters, chip picks and pull-to-refresh reset it to 1. Load-more
     * and the adapter's prefetch callback add one, and a failed load-more takes one back.
     */
    private int page = 1;
    /**
     * Page size sent with every goods request. The prefetch threshold in initData uses the same
     * figure of 20 as a literal.
     */
    private final int pageSize = 20;
    /**
     * Sent only while orderValue is not "companyTime"; for the newest tab goodsList sends an empty
     * string. The price tab flips it between ASC and DESC, and the hot tab forces DESC.
     */
    private String orderType = "DESC"; // 正序、倒序
    private String orderValue = "companyTime"; // 排序属性，默认发布时间

    private boolean hasMallId; // 是否有传过来的商城Id

    private LowestOrHighestGoodsListBrandAdapter lowestOrHighestGoodsListBrandAdapter; // 品牌
    private LowestOrHighestGoodsListAdapter lowestOrHighestGoodsListAdapter; // 商品列表
    /**
     * Data for the brand chip row. The inline row and the pop-up share one adapter over this list.
     * Entry 0 is a made-up "全部" chip with an empty brandId, built in refreshNewGoodsListView.
     */
    private final List<NewGoodsListResponse.ObjBean.LowestGoodsBrandVolistBean> lowestGoodsBrandVoList = new ArrayList<>();
    /**
     * All goods loaded so far across pages. Responses append to it, and a page-1 response clears
     * it first.
     */
    private final List<NewGoodsListResponse.ObjBean.PdataBean.DataBean> dataBeanList = new ArrayList<>();

    private LowestOrHighestGoodsListScreenBrandAdapter lowestOrHighestGoodsListScreenBrandAdapter; // 筛选品牌
    private LowestOrHighestGoodsListScreenClassesAdapter lowestOrHighestGoodsListScreenClassesAdapter; // 筛选分类1
    private LowestOrHighestGoodsListScreenClassesSecondAdapter lowestOrHighestGoodsListScreenClassesSecondAdapter; // 筛选分类2
    private LowestOrHighestGoodsListScreenClassesThirdAdapter lowestOrHighestGoodsListScreenClassesThirdAdapter; // 筛选分类3
    private LowestOrHighestGoodsListScreenMallAdapter lowestOrHighestGoodsListScreenMallAdapter; // 筛选商城
    /**
     * Category level sent by screen(). refreshNewGoodsListScreenView uses it to decide which of
     * the three category lists the response fills.
     */
    private int categoryLevel = 1; // 第几级分类
    /**
     * Starts null, is set back to null by the reset button, and becomes an empty string when the
     * first-level pick is cleared. It is left out of requests whenever StringUtils.isNotEmpty
     * rejects it.
     */
    private String categoryId; // 分类Id
    /**
     * Brand chips in the filter drawer. Both refreshNewGoodsListScreenView and the all-brands
     * picker trim this list to six entries.
     */
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsBrandBean> lowestGoodsBrand = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategory = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategorySecond = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsCategoryBean> lowestGoodsCategoryThird = new ArrayList<>();
    private final List<NewGoodsListScreenResponse.ObjBean.LowestGoodsMallBean> lowestGoodsMall = new ArrayList<>();
    private boolean mallIsShow = false; // 商城是否显示全部
    /**
     * Selected flag per filter-brand chip position. The click handler unboxes get(position), so
     * each shown position needs an entry; initData seeds positions 0 to 5 with false.
     */
    private final HashMap<Integer, Boolean> brandSelect = new HashMap<>();
    /**
     * Drawer brand picks, at most five, kept in pick order. goodsList joins them with commas into
     * brandId.
     */
    private final List<String> brandIdList = new ArrayList<>(); // 品牌选中Id
    /**
     * Selected flag per mall chip position. refreshNewGoodsListScreenView refills it with false
     * entries when the mall count changes.
     */
    private final HashMap<Integer, Boolean> mallSelect = new HashMap<>();
    private final List<String> mallIdList = new ArrayList<>(); // 商城选中Id

    /**
     * Entry 0 is the hot group and entries 1 to 27 are letters. brandList is built in the same
     * order (hot group first, then one group per letter), so an index position doubles as a
     * brandList position when scrolling.
     */
    private final List<String> indexList = Arrays.asList("HOT", "A", "B", "C", "D", "E", "F", "G", // 品牌索引
            "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    /**
     * Groups for the all-brands drawer. refreshGlobalHotBrandListView clears it and adds the hot
     * group, then refreshGlobalBrandListView appends 27 letter groups, giving 28 entries that line
     * up with indexList.
     */
    private final List<GlobalBrandListResponse> brandList = new ArrayList<>(); // 品牌列表
    /**
     * When true, the next successful goods response rebuilds the brand chip row. It starts true,
     * is set again when filters are confirmed, and is cleared after the rebuild so that paging and
     * chip taps keep the row as it is.
     */
    private boolean isChangeBrand = true;

    @BindView(R.id.go_home)
    ImageView goHome; // 回主页

    @BindView(R.id.go_top)
    ImageView goTop; // 回顶部

    /**
     * Mall id that came with the intent. goodsList falls back to it when no mall is picked, and
     * reset restores it.
     */
    private String defaultMallId = "";
    /**
     * Either "highestList" or "lowestList". Both share paths send it as contentType.
     */
    private String lowestList;

    private byte[] bytes;
    private SHARE_MEDIA platform;

    @Override
    public int getLayoutID() {
        return R.layout.activity_price_lowest_highest_goods_list;
    }

    /**
     * Reads the intent, picks the mode, creates the presenters, asks for page 1, then wires every
     * adapter and listener to the shared fields.
     */
    @Override
    public void initData() {
        // Only the bundle path passes defaults to getString, so type, brandId and mallId fall back
        // to "" there. countryId has no default on either path.
        lowestOrHighest = getIntent().getBundleExtra("LowestOrHighest");
        if (lowestOrHighest != null) {
            countryId = lowestOrHighest.getString("countryId");
            type = lowestOrHighest.getString("type", "");
            brandId = lowestOrHighest.getString("brandId", "");
            mallId = lowestOrHighest.getString("mallId", "");
        } else {
            countryId = getIntent().getStringExtra("countryId");
            mallId = getIntent().getStringExtra("mallId");
        }
        // Both modes show the share icon. Only the texts and the lowestList key differ.
        if (StringUtils.isNotEmpty(type)) {
            title.setText("价高不要买");
            share.setVisibility(View.VISIBLE);
            titleCommodityScreenMall.setText("最高价商城");
            lowestList = "highestList";
        } else {
            title.setText("全球最低价");
            share.setVisibility(View.VISIBLE);
            titleCommodityScreenMall.setText("最低价商城");
            lowestList = "lowestList";
        }

        hasMallId = StringUtils.isNotEmpty(mallId); // 是否有传过来的商城Id
        // Saved before any filter can change mallId, so later requests and the reset button can
        // return to the intent's mall.
        defaultMallId = mallId;

        newGoodsListPresenter = new NewGoodsListPresenter(this);
        newGoodsListScreenPresenter = new NewGoodsListScreenPresenter(this);
        globalBrandListPresenter = new GlobalBrandListPresenter(this);
        sharePresenter = new SharePresenter(this);

        // First request uses the field defaults: newest first ("companyTime"), with orderType sent
        // as an empty string.
        goodsList(); // 商品列表

        // One adapter drives both the inline chip row and the pop-up recycler that initView
        // created. notifyDataSetChanged reaches every RecyclerView the adapter is attached to, so
        // both stay in step.
        lowestOrHighestGoodsListBrandAdapter = new LowestOrHighestGoodsListBrandAdapter(this, lowestGoodsBrandVoList);
        swipeRecyclerBrandLowestOrHighestGoodsList.setAdapter(lowestOrHighestGoodsListBrandAdapter);
        swipeRecyclerLowestOrHighestGoodsListBrandPop.setAdapter(lowestOrHighestGoodsListBrandAdapter);

        lowestOrHighestGoodsListAdapter = new LowestOrHighestGoodsListAdapter(this, dataBeanList);
        lowestOrHighestGoodsListAdapter.setOnItemClickListener(new LowestOrHighestGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemBeforeLoadMoreListener(int position) {
                // Prefetches the next page once the adapter binds a position past 12 items into
                // the current page. For example, on page 1 binding position 13 requests page 2,
                // and on page 2 the threshold is position 33.
                if (position > (page - 1) * 20 + 12) {
                    page++;
                    goodsList();
                }
            }
        });
        goodsLowestOrHighestGoodsList.setAdapter(lowestOrHighestGoodsListAdapter);

        lowestOrHighestGoodsListScreenBrandAdapter = new LowestOrHighestGoodsListScreenBrandAdapter(this, lowestGoodsBrand); // 筛选品牌
        swipeRecyclerBrandCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenBrandAdapter);
        // Seeds flags for the six chip positions the drawer can show, so the click handler can
        // unbox them before any options response arrives.
        for (int i = 0; i < 6; i++) {
            brandSelect.put(i, false);
        }

        lowestOrHighestGoodsListScreenBrandAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String brandId) {
                // Selecting adds the id only while fewer than five are picked; the sixth tap shows
                // a toast and the flag stays false. Deselecting flips the flag and drops the id.
                // Clearing the last pick also empties brandId, because goodsList only rebuilds
                // brandId when the list is non-empty and would otherwise resend the old joined
                // string.
                if (!brandSelect.get(position)) { // 选中
                    if (brandIdList.size() < 5) {
                        brandIdList.add(brandId);
                        brandSelect.put(position, !brandSelect.get(position));
                    } else {
                        ToastUtils.showToast("最多可以选择5个品牌哦！");
                    }
                } else { // 未选中 取消选中状态
                    brandSelect.put(position, !brandSelect.get(position));
                    for (int i = 0; i < brandIdList.size(); i++) {
                        if (brandId.equals(brandIdList.get(i))) {
                            brandIdList.remove(i);
                        }
                    }
                    if (brandIdList.size() == 0) {
                        LowestOrHighestGoodsListActivity.this.brandId = "";
                    }
                }
                // The adapter reads the flags passed through select() when it draws, so the map is
                // handed over before the redraw.
                lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
            }
        });

        lowestOrHighestGoodsListScreenClassesAdapter = new LowestOrHighestGoodsListScreenClassesAdapter(this, lowestGoodsCategory); // 筛选分类1
        swipeRecyclerClassesCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesAdapter);
        lowestOrHighestGoodsListScreenClassesAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String categoryId, int categoryLevel, String categoryName) {
                // getSelect() of -1 means the adapter now has no first-level pick, so the category
                // filter and the second row are cleared. Either way the third row is hidden, the
                // lower lists and their picks are emptied, and screen() asks for options at the
                // level the adapter reported. refreshNewGoodsListScreenView then fills the
                // matching list.
                if (lowestOrHighestGoodsListScreenClassesAdapter.getSelect() == -1) {
                    LowestOrHighestGoodsListActivity.this.categoryId = "";
                    mSecondLine.setVisibility(View.GONE);
                } else {
                    LowestOrHighestGoodsListActivity.this.categoryId = categoryId;
                    mSecondLine.setVisibility(View.VISIBLE);
                }
                mThirdLine.setVisibility(View.GONE);
                LowestOrHighestGoodsListActivity.this.categoryLevel = categoryLevel;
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

        lowestOrHighestGoodsListScreenClassesSecondAdapter = new LowestOrHighestGoodsListScreenClassesSecondAdapter(this, lowestGoodsCategorySecond); // 筛选分类2
        swipeRecyclerClassesSecondListCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesSecondAdapter);
        lowestOrHighestGoodsListScreenClassesSecondAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesSecondAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String categoryId, int categoryLevel, String categoryName) {
                // A second-level pick replaces categoryId, clears only the third level, and asks
                // screen() for the next level's options.
                LowestOrHighestGoodsListActivity.this.categoryId = categoryId;
                LowestOrHighestGoodsListActivity.this.categoryLevel = categoryLevel;
                mThirdLine.setVisibility(View.GONE);
                lowestGoodsCategoryThird.clear();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.setSelect(-1);
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
                screen();
            }
        });
        lowestOrHighestGoodsListScreenClassesThirdAdapter = new LowestOrHighestGoodsListScreenClassesThirdAdapter(this, lowestGoodsCategoryThird); // 筛选分类3
        swipeRecyclerClassesThirdListCommodityScreen.setAdapter(lowestOrHighestGoodsListScreenClassesThirdAdapter);
        lowestOrHighestGoodsListScreenClassesThirdAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenClassesThirdAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String categoryId, String categoryName) {
                // A third-level pick only records the id. No further options are requested because
                // there is no level below it.
                LowestOrHighestGoodsListActivity.this.categoryId = categoryId;
                lowestOrHighestGoodsListScreenClassesThirdAdapter.notifyDataSetChanged();
            }
        });

        lowestOrHighestGoodsListScreenMallAdapter = new LowestOrHighestGoodsListScreenMallAdapter(this, lowestGoodsMall); // 筛选商城
        swipeRecyclerCommodityScreenMall.setAdapter(lowestOrHighestGoodsListScreenMallAdapter);
        lowestOrHighestGoodsListScreenMallAdapter.setOnItemClickListener(new LowestOrHighestGoodsListScreenMallAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String mallId) {
                // Works like the brand handler, with the same cap of five. Clearing the last mall
                // pick does not touch mallId, because goodsList puts defaultMallId back whenever
                // mallIdList is empty.
                if (!mallSelect.get(position)) {
                    if (mallIdList.size() < 5) {
                        mallIdList.add(mallId);
                        mallSelect.put(position, !mallSelect.get(position));
                    } else {
                        ToastUtils.showToast("最多可以选择5个商城哦！");
                    }
                } else {
                    mallSelect.put(position, !mallSelect.get(position));
                    for (int i = 0; i < mallIdList.size(); i++) {
                        if (mallId.equals(mallIdList.get(i))) {
                            mallIdList.remove(i);
                        }
                    }
                }
                lowestOrHighestGoodsListScreenMallAdapter.select(mallSelect);
                lowestOrHighestGoodsListScreenMallAdapter.notifyDataSetChanged();
            }
        });

        // Pull-to-refresh resets to page 1, so the response clears dataBeanList. Load-more asks
        // for the next page and appends.
        swipeRefreshGoodsLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                goodsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                goodsList();
            }
        });

        goodsLowestOrHighestGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running total of vertical scroll. dy is positive when scrolling toward later items,
            // so the total roughly tracks the distance from the top.
            int scrollY = 0; //标记RecyclerView滑动的Y方向距离，初始为0

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy; //每次滑动，增加y方向滑动的距离
                // The button appears once the total passes 500 px and hides again below 500. At
                // exactly 500 neither branch runs. isShowGoTop keeps the show branch from firing
                // on every scroll event.
                if (scrollY > 500 && !isShowGoTop) { // 第一次显示
                    isShowGoTop = true;
                    goTop.setVisibility(View.VISIBLE);
                } else if (scrollY < 500) { // scrollY < 500时，设为“未显示”状态
                    goTop.setVisibility(View.INVISIBLE);
                    isShowGoTop = false;
                }
            }
        });

        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startIntent(LowestOrHighestGoodsListActivity.this, MainActivity.class);
            }
        });

        goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first item without a smooth scroll.
                goodsLowestOrHighestGoodsList.scrollToPosition(0);
            }
        });
    }

    /**
     * Looks up the views, sends their clicks to onClick and sets layout managers. It ends by
     * building the brand pop-up, whose recycler initData needs.
     */
    @Override
    public void initView() {
        back = findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = findViewById(R.id.title_text);
        share = findViewById(R.id.right_icon);
        share.setOnClickListener(this);
        newLowestOrHighestGoodsList = findViewById(R.id.new_lowest_highest_goods_list); // 新品
        newLowestOrHighestGoodsList.setOnClickListener(this);
        hotLowestOrHighestGoodsList = findViewById(R.id.hot_lowest_highest_goods_list); // 热销
        includeGoodsPriceListTab = findViewById(R.id.include_goods_price_list_tab);
        // The sort tab bar is part of an included layout and is shown explicitly here.
        includeGoodsPriceListTab.setVisibility(View.VISIBLE);
        hotLowestOrHighestGoodsList.setOnClickListener(this);
        priceLowestOrHighestGoodsList = findViewById(R.id.price_lowest_highest_goods_list); // 价格
        priceLowestOrHighestGoodsList.setOnClickListener(this);
        screenLowestOrHighestGoodsList = findViewById(R.id.screen_new_lowest_highest_goods_list); // 筛选
        screenLowestOrHighestGoodsList.setOnClickListener(this);
        linesNewLowestOrHighestGoodsList = findViewById(R.id.lines_new_lowest_highest_goods_list);
        linesHotLowestOrHighestGoodsList = findViewById(R.id.lines_hot_lowest_highest_goods_list);
        linesPriceLowestOrHighestGoodsList = findViewById(R.id.lines_price_lowest_highest_goods_list);
        linesScreenLowestOrHighestGoodsList = findViewById(R.id.lines_screen_lowest_highest_goods_list);
        brandLowestOrHighestGoodsList = findViewById(R.id.brand_lowest_highest_goods_list); // 品牌
        brandMoreLowestOrHighestGoodsList = findViewById(R.id.brand_more_lowest_highest_goods_list);
        brandMoreLowestOrHighestGoodsList.setOnClickListener(this);
        swipeRecyclerBrandLowestOrHighestGoodsList = findViewById(R.id.swipe_recycler_brand_lowest_highest_goods_list);
        // ChipsLayoutManager with scrolling turned off wraps the chips into rows inside the
        // surrounding layout. The same setup is used for each chip list below.
        swipeRecyclerBrandLowestOrHighestGoodsList.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        error = findViewById(R.id.network_err_layout); // 网络异常
        tryAgain = findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);
        empty = findViewById(R.id.empty_lowest_highest_goods_list); // 空布局
        goodsLowestOrHighestGoodsList = findViewById(R.id.goods_lowest_highest_goods_list); // 商品
        // Two-column grid, with a 12-unit gap in the bg_color colour added by
        // DefaultItemDecoration.
        goodsLowestOrHighestGoodsList.setLayoutManager(new GridLayoutManager(this, 2));
        goodsLowestOrHighestGoodsList.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.bg_color), 12, 12));
        mainDrawerLayout = findViewById(R.id.main_drawer_layout); // 筛选
        // LOCK_MODE_LOCKED_CLOSED stops edge swipes from opening the drawer, while openDrawer
        // calls from onClick still work. The filter drawer therefore opens only from the screen
        // tab.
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
        drawerLayoutBrand = findViewById(R.id.brand_drawer_layout); // 品牌
        // The all-brands drawer is locked the same way, so it opens only from the "all brands"
        // button.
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

        mainRightDrawerLayout1 = findViewById(R.id.main_right_drawer_layout);
        editCommodityScreenLowPrice = findViewById(R.id.edit_commodity_screen_low_price); // 最低价格
        editCommodityScreenHighPrice = findViewById(R.id.edit_commodity_screen_high_price); // 最高价格
        allBrandCommodityScreen = findViewById(R.id.tv_commodity_screen_all_brand);
        allBrandCommodityScreen.setOnClickListener(this);
        swipeRecyclerBrandCommodityScreen = findViewById(R.id.rv_commodity_screen_brand); // 品牌
        swipeRecyclerBrandCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        swipeRecyclerClassesCommodityScreen = findViewById(R.id.rv_commodity_screen_classes); // 分类1
        swipeRecyclerClassesCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        swipeRecyclerClassesSecondListCommodityScreen = findViewById(R.id.rv_commodity_screen_classes_second_list); // 分类2
        swipeRecyclerClassesSecondListCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        mSecondLine = findViewById(R.id.screen_classes_second_line);
        mThirdLine = findViewById(R.id.screen_classes_third_line);
        swipeRecyclerClassesThirdListCommodityScreen = findViewById(R.id.rv_commodity_screen_classes_third_list); // 分类3
        swipeRecyclerClassesThirdListCommodityScreen.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        titleCommodityScreenMall = findViewById(R.id.title_commodity_screen_mall); // 商城名称
        pickCommodityScreenMall = findViewById(R.id.pick_commodity_screen_mall);
        pickCommodityScreenMall.setOnClickListener(this);
        swipeRecyclerCommodityScreenMall = findViewById(R.id.rv_commodity_screen_mall); // 商城
        swipeRecyclerCommodityScreenMall.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build());
        resetCommodityScreen = findViewById(R.id.btn_commodity_screen_reset); // 重置
        resetCommodityScreen.setOnClickListener(this);
        yesCommodityScreen = findViewById(R.id.btn_commodity_screen_yes); // 确认
        yesCommodityScreen.setOnClickListener(this);

        backCommodityScreenAllBrand = findViewById(R.id.back_commodity_screen_all_brand);
        backCommodityScreenAllBrand.setOnClickListener(this);
        swipeRecyclerCommodityScreenAllBrand = findViewById(R.id.rv_commodity_screen_all_brand); // 全部品牌列表
        // Both all-brands lists need a LinearLayoutManager, because the index click and touch
        // handlers cast getLayoutManager() to that type.
        swipeRecyclerCommodityScreenAllBrand.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerCommodityScreenAllBrandIndex = findViewById(R.id.rv_commodity_screen_all_brand_index); // 全部品牌索引
        swipeRecyclerCommodityScreenAllBrandIndex.setLayoutManager(new LinearLayoutManager(this));

        swipeRefreshGoodsLayout = findViewById(R.id.swipe_refresh_goods_list);

        // Builds the pop-up now. This assigns swipeRecyclerLowestOrHighestGoodsListBrandPop, which
        // initData later gives the chip adapter.
        showPopWindow(lowestOrHighestGoodsListBrandPop());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so that share flows started through it can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The pop-up's close icon also lands here, because
        // lowestOrHighestGoodsListBrandPop registers this activity as its listener.
        switch (v.getId()) {
            case R.id.left_icon: // 返回
                finish();
                break;
            // The newest tab leaves orderType as it is. goodsList sends it as an empty string
            // while orderValue is "companyTime".
            case R.id.new_lowest_highest_goods_list: // 新品
                linesNewLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                orderValue = "companyTime";
                page = 1;
                goodsList();
                break;
            case R.id.hot_lowest_highest_goods_list: // 热销
                linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                orderType = "DESC";
                orderValue = "popularity";
                page = 1;
                goodsList();
                break;
            case R.id.price_lowest_highest_goods_list: // 价格
                linesNewLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesHotLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                linesPriceLowestOrHighestGoodsList.setVisibility(View.VISIBLE);
                linesScreenLowestOrHighestGoodsList.setVisibility(View.INVISIBLE);
                // Flips the direction on each tap. Starting from the default DESC, the first tap
                // sorts ASC and the next sorts DESC. Coming from the hot tab, which forces DESC,
                // the first price tap also gives ASC.
                if (orderType.equals("ASC")) {
                    orderType = "DESC";
                } else {
                    orderType = "ASC";
                }
                orderValue = "lowestPrice";
                page = 1;
                goodsList();
                break;
            // Asks for fresh filter options before the drawer opens, and closes the all-brands
            // drawer in case it was left open.
            case R.id.screen_new_lowest_highest_goods_list: // 筛选
                screen();
                mainDrawerLayout.openDrawer(Gravity.RIGHT);
                drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                break;
            // Retry reloads page 1 in newest order, whatever sort tab was active.
            case R.id.net_try_agin: // 无网络 重新加载
                orderValue = "companyTime";
                page = 1;
                goodsList();
                break;
            case R.id.right_icon: // 分享
                // Builds the same filter set goodsList sends, so the share matches the list on
                // screen. brandId here holds the joined picks written by the last goodsList call.
                HashMap<String, Object> paramsShare = new HashMap<>();
                paramsShare.put("contentType", lowestList);
                paramsShare.put("countryId", countryId);
                if (StringUtils.isNotEmpty(mallId)) {
                    paramsShare.put("mallId", mallId);
                }
                // Leaves the direction out for newest order, in line with goodsList sending an
                // empty orderType in that case.
                if (StringUtils.isNotEmpty(orderType) && !orderValue.equals("companyTime")) {
                    paramsShare.put("orderType", orderType);
                }
                if (StringUtils.isNotEmpty(orderValue)) {
                    paramsShare.put("orderValue", orderValue);
                }
                if (StringUtils.isNotEmpty(brandId)) {
                    paramsShare.put("brandId", brandId);
                }
                // Text that is not a number, such as a lone ".", is left out.
                if (parsePrice(editCommodityScreenLowPrice) != null) {
                    paramsShare.put("minPrice", parsePrice(editCommodityScreenLowPrice));
                }
                if (parsePrice(editCommodityScreenHighPrice) != null) {
                    paramsShare.put("maxPrice", parsePrice(editCommodityScreenHighPrice));
                }
                if (StringUtils.isNotEmpty(categoryId)) {
                    paramsShare.put("categoryId", categoryId);
                }
                ShareUtils.openShare(this, paramsShare, sharePresenter);
                break;
            case R.id.brand_more_lowest_highest_goods_list: // 品牌更多 打开
                // Anchored under the screen tab's underline and full screen width, as set in
                // showPopWindow.
                menuWindow.showAsDropDown(linesScreenLowestOrHighestGoodsList);
                break;
            case R.id.brand_more_lowest_highest_goods_list_pop: // 品牌更多 关闭
                menuWindow.dismiss();
                break;
            case R.id.tv_commodity_screen_all_brand: // 全部品牌
                // Loads the hot brands first. Their callback then asks for the full list, which
                // fills the drawer's letter groups.
                globalHotBrandList();
                drawerLayoutBrand.openDrawer(Gravity.RIGHT);
                break;
            case R.id.back_commodity_screen_all_brand:
                drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                break;
            // Clears price, category, brand and mall filters, puts back the intent's mall, and
            // reloads page 1 straight away. The drawer is left open.
            case R.id.btn_commodity_screen_reset: // 重置
                editCommodityScreenLowPrice.setText("");
                editCommodityScreenHighPrice.setText("");
                categoryId = null;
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
                brandId = "";
                brandIdList.clear();
                // brandSelect keys run from 0 to size-1 with no gaps, because every put uses
                // positions counted up from 0, so this loop clears each flag.
                for (int i = 0; i < brandSelect.size(); i++) {
                    brandSelect.put(i, false);
                }
                lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                mallId = defaultMallId;
                mallIdList.clear();
                for (int i = 0; i < mallSelect.size(); i++) {
                    mallSelect.put(i, false);
                }
                lowestOrHighestGoodsListScreenMallAdapter.select(mallSelect);
                lowestOrHighestGoodsListScreenMallAdapter.notifyDataSetChanged();
                page = 1;
                goodsList();
                break;
            // Hides the keyboard for both price fields, closes the drawer, and sets isChangeBrand
            // so the next response rebuilds the chip row for the new filters.
            case R.id.btn_commodity_screen_yes: // 确认提交
                InputMethod.hideKeyBoard(editCommodityScreenLowPrice); // 收起键盘
                InputMethod.hideKeyBoard(editCommodityScreenHighPrice); // 收起键盘
                mainDrawerLayout.closeDrawer(Gravity.RIGHT);
                isChangeBrand = true;
                page = 1;
                goodsList();
                break;
            case R.id.pick_commodity_screen_mall:
                // Toggles whether the mall adapter shows all malls, and swaps the arrow icon to
                // match.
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
        }
    }

    /**
     * 商品新品列表
     */
    private void goodsList() {
        // Builds the goods request from the shared fields. For example, brandIdList ["12","40"]
        // gives "12,40," and the final comma is cut, giving brandId "12,40". With no mall picks
        // the intent's mall is sent. Prices are sent only when the field parses as a number.
        HashMap<String, Object> paramsGoods = new HashMap<>();
        paramsGoods.put("countryId", countryId);
        // Writes the joined ids back into brandId, so the share paths and later requests see the
        // same value.
        if (brandIdList.size() > 0) {
            brandId = "";
            for (int i = 0; i < brandIdList.size(); i++) {
                brandId += brandIdList.get(i) + ",";
            }
            brandId = brandId.substring(0, brandId.length() - 1);
            paramsGoods.put("brandId", brandId);
        } else {
            paramsGoods.put("brandId", brandId);
        }
        if (mallIdList.size() > 0) {
            mallId = "";
            for (int i = 0; i < mallIdList.size(); i++) {
                mallId += mallIdList.get(i) + ",";
            }
            mallId = mallId.substring(0, mallId.length() - 1);
            paramsGoods.put("mallId", mallId);
        } else {
            mallId = defaultMallId;
            paramsGoods.put("mallId", mallId);
        }
        // The category is sent as "leftCategoryId" here, while both share paths use the key
        // "categoryId".
        if (StringUtils.isNotEmpty(categoryId)) {
            paramsGoods.put("leftCategoryId", categoryId);
        }
        if (parsePrice(editCommodityScreenLowPrice) != null) {
            paramsGoods.put("minPrice", parsePrice(editCommodityScreenLowPrice));
        }
        if (parsePrice(editCommodityScreenHighPrice) != null) {
            paramsGoods.put("maxPrice", parsePrice(editCommodityScreenHighPrice));
        }
        if (StringUtils.isNotEmpty(type)) {
            paramsGoods.put("type", type);
        }
        paramsGoods.put("page", page);
        paramsGoods.put("pageSize", pageSize);
        // Newest order sends an empty direction. The other sort values send ASC or DESC.
        paramsGoods.put("orderType", orderValue.equals("companyTime") ? "" : orderType);
        paramsGoods.put("orderValue", orderValue);
        // The response is handled in refreshNewGoodsListView, which clears or appends depending on
        // page.
        newGoodsListPresenter.loadStart(paramsGoods);
    }

    /**
     * 获取新品筛选条件
     */
    private void screen() {
        // Only countryId, type and categoryLevel are sent, not the chosen categoryId.
        // refreshNewGoodsListScreenView narrows the returned categories to the chosen one on the
        // client side.
        HashMap<String, Object> params = new HashMap<>();
        params.put("countryId", countryId);
        params.put("type", StringUtils.isNotEmpty(type) ? type : "lowest");
        params.put("categoryLevel", categoryLevel); // 第几级分类
        newGoodsListScreenPresenter.loadStart(params);
    }

    /**
     * 初始化全球品牌
     */
    private void globalBrandList() {
        HashMap<String, Object> params = new HashMap<>();
        // Called from refreshGlobalHotBrandListView once the hot group is in brandList, so the
        // letter groups are added after it.
        globalBrandListPresenter.loadConfig(params);
    }

    /**
     * 初始化全球品牌（热门品牌）
     */
    private void globalHotBrandList() {
        HashMap<String, Object> params = new HashMap<>();
        // The hot request comes first in the all-brands chain. Its success callback triggers
        // globalBrandList.
        params.put("hot", true);
        globalBrandListPresenter.loadStart(params);
    }

    /**
     * 是否安装了分享平台的客户端
     */
    private boolean install(SHARE_MEDIA platform) {
        return UMShareAPI.get(this).isInstall(this, platform);
    }

    /**
     * Returns null for any text Double.valueOf rejects, including an empty field, so callers can
     * leave the price out. For example, "12.5" gives 12.5 and "" gives null.
     */
    private Double parsePrice(EditText editText) {
        try {
            return Double.valueOf(editText.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 分享
     */
    private void share(SHARE_MEDIA shareMedia) {
        // Maps the platform to the server's share type. Any platform other than these four sends
        // an empty shareType.
        String shareType = shareMedia == SHARE_MEDIA.WEIXIN ? "wxSns"
                : shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE ? "wxFriend"
                : shareMedia == SHARE_MEDIA.SINA ? "wb" : shareMedia == SHARE_MEDIA.QQ ? "qq" : "";
        // Sends the same filter keys as the share icon path in onClick, plus shareType. The result
        // comes back through refreshShareView.
        HashMap<String, Object> paramsShare = new HashMap<>();
        paramsShare.put("shareType", shareType);
        paramsShare.put("contentType", lowestList);
        paramsShare.put("countryId", countryId);
        if (StringUtils.isNotEmpty(mallId)) {
            paramsShare.put("mallId", mallId);
        }
        if (StringUtils.isNotEmpty(orderType) && !orderValue.equals("companyTime")) {
            paramsShare.put("orderType", orderType);
        }
        if (StringUtils.isNotEmpty(orderValue)) {
            paramsShare.put("orderValue", orderValue);
        }
        if (StringUtils.isNotEmpty(brandId)) {
            paramsShare.put("brandId", brandId);
        }
        if (parsePrice(editCommodityScreenLowPrice) != null) {
            paramsShare.put("minPrice", parsePrice(editCommodityScreenLowPrice));
        }
        if (parsePrice(editCommodityScreenHighPrice) != null) {
            paramsShare.put("maxPrice", parsePrice(editCommodityScreenHighPrice));
        }
        if (StringUtils.isNotEmpty(categoryId)) {
            paramsShare.put("categoryId", categoryId);
        }
        sharePresenter.loadStart(paramsShare);
    }

    @Override
    protected void onDestroy() {
        // Detaches each of the four presenters created in initData before the activity is torn
        // down.
        newGoodsListScreenPresenter.detachView();
        newGoodsListPresenter.detachView();
        sharePresenter.detachView();
        globalBrandListPresenter.detachView();
        super.onDestroy();
    }

    /**
     * 新品品牌列表
     */
    private View lowestOrHighestGoodsListBrandPop() {
        // Inflates the pop-up and keeps its recycler in the field, so initData can give it the
        // same adapter as the inline row. Scrolling is on here, unlike the inline row, so a long
        // brand list can scroll inside the pop-up.
        View brandPop = View.inflate(this, R.layout.lowest_highest_goods_list_brand_pop, null);
        swipeRecyclerLowestOrHighestGoodsListBrandPop = brandPop.findViewById(R.id.swipe_recycler_lowest_highest_goods_list_brand_pop);
        swipeRecyclerLowestOrHighestGoodsListBrandPop.setLayoutManager(ChipsLayoutManager.newBuilder(this).setScrollingEnabled(true).build());
        ImageView brandMore = brandPop.findViewById(R.id.brand_more_lowest_highest_goods_list_pop);
        brandMore.setOnClickListener(this);
        return brandPop;
    }

    /**
     * 显示菜单
     */
    private void showPopWindow(View view) {
        // Full width and as tall as its content. It is created once here and shown or dismissed
        // from onClick and the chip click handler.
        menuWindow = new PopupWindow(view,
                // 设置弹出窗体的宽度，此处屏幕宽度
                ViewGroup.LayoutParams.MATCH_PARENT,
                // 设置弹出窗体的高度
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a background drawable set lets a touch outside the window, or the
        // back key, dismiss the pop-up.
        menuWindow.setFocusable(true);
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void showOrHideLoading(boolean loading) {
        super.showOrHideLoading(loading);
        if (!loading) {
            if (swipeRefreshGoodsLayout != null && swipeRefreshGoodsLayout.getState() == RefreshState.Refreshing) {
                swipeRefreshGoodsLayout.finishRefresh();
            }
            if (swipeRefreshGoodsLayout != null && swipeRefreshGoodsLayout.getState() == RefreshState.Loading) {
                swipeRefreshGoodsLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void refreshGlobalBrandListView(GlobalBrandListResponse globalBrandListResponse) {
        // For each letter entry in indexList (skipping HOT at 0), collects the brands whose
        // brandIndex equals that letter and appends them as one group after the hot group. A
        // letter with no brands still gets an empty group, so positions stay aligned with
        // indexList.
        if (globalBrandListResponse.success) {
            for (int i = 1; i < indexList.size(); i++) {
                GlobalBrandListResponse globalBrandListResponses = new GlobalBrandListResponse();
                globalBrandListResponses.index = indexList.get(i);
                List<GlobalBrandListResponse.ObjBean> objBeanList = new ArrayList<>();
                for (int j = 0; j < globalBrandListResponse.obj.size(); j++) {
                    if (globalBrandListResponse.obj.get(j).brandIndex.equals(indexList.get(i))) {
                        objBeanList.add(globalBrandListResponse.obj.get(j));
                    }
                }
                globalBrandListResponses.obj = objBeanList;
                brandList.add(globalBrandListResponses);
            }

            // New adapters are built on each successful response, which replaces the ones from any
            // earlier load.
            GlobalBrandIndexAdapter globalBrandIndexAdapter = new GlobalBrandIndexAdapter(this, indexList); // 品牌索引
            swipeRecyclerCommodityScreenAllBrandIndex.setAdapter(globalBrandIndexAdapter);
            globalBrandIndexAdapter.notifyDataSetChanged();
            GlobalBrandAdapter globalBrandAdapter = new GlobalBrandAdapter(this, brandList); // 品牌列表
            swipeRecyclerCommodityScreenAllBrand.setAdapter(globalBrandAdapter);
            globalBrandAdapter.notifyDataSetChanged();
            globalBrandIndexAdapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Because brandList and indexList share positions, the tapped index position
                    // is also the group's position. scrollToPositionWithOffset with 0 puts that
                    // group's header at the top.
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            });
            swipeRecyclerCommodityScreenAllBrandIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // recyclerView 的索引 item可显示高度
                    int itemHeight = swipeRecyclerCommodityScreenAllBrandIndex.getHeight() / indexList.size();
                    // 手指触碰点距顶部高度
                    float height = motionEvent.getY();
                    // 计算出来 对应的 Item 位置
                    int position = (int) Math.ceil(height / itemHeight);
                    // 跳转 RecyclerView 对应到该 Item 位置
                    swipeRecyclerCommodityScreenAllBrand.scrollToPosition(position);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) swipeRecyclerCommodityScreenAllBrand.getLayoutManager();
                    //把ITEM移到最顶部
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                    return false;
                }
            });
            globalBrandAdapter.setOnItemClickListener(new GlobalBrandAdapter.OnItemClickListener() {
                @Override
                public void onItemHotClick(String brandIndex, String chineseName, String brandId) {
                }

                @Override
                public void onItemClick(String brandIndex, String chineseName, String brandId) {
                    // Below five picks, the chosen brand is moved to the front of the drawer chips
                    // and to the end of the picks, and the list is trimmed to six. For example,
                    // with picks ["7"] and chips [7,3,9], picking 3 gives picks ["7","3"] and
                    // chips [3,7,9], and both of the first two flags become true. At five picks
                    // even a brand already picked only shows the toast.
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
                        lowestGoodsBrandBean.chineseName = chineseName;
                        lowestGoodsBrand.add(0, lowestGoodsBrandBean);
                        if (lowestGoodsBrand.size() > 6) {
                            lowestGoodsBrand.remove(lowestGoodsBrand.size() - 1);
                        }
                        // Re-marks every flag by the new chip positions, because inserting at
                        // index 0 shifts every chip.
                        for (int j = 0; j < lowestGoodsBrand.size(); j++) {
                            brandSelect.put(j, brandIdList.contains(lowestGoodsBrand.get(j).brandId));
                        }
                    } else {
                        ToastUtils.showToast("最多可以选择5个品牌哦！");
                    }
                    lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                    // The all-brands drawer closes whether or not the pick was accepted.
                    drawerLayoutBrand.closeDrawer(Gravity.RIGHT);
                }
            });
        }
    }

    @Override
    public void refreshGlobalHotBrandListView(GlobalBrandListResponse globalBrandListResponse) {
        if (globalBrandListResponse.success) {
            // 每次重新加载全部品牌时先清空，避免重复添加
            brandList.clear();
            GlobalBrandListResponse globalBrandListResponses = new GlobalBrandListResponse();
            // Label for the first group. Its position 0 lines up with the "HOT" entry in
            // indexList.
            globalBrandListResponses.index = "热门品牌";
            List<GlobalBrandListResponse.ObjBean> objBeanList = new ArrayList<>();
            for (int j = 0; j < globalBrandListResponse.obj.size(); j++) {
                objBeanList.add(globalBrandListResponse.obj.get(j));
            }
            globalBrandListResponses.obj = objBeanList;
            brandList.add(globalBrandListResponses);
            // The full list is requested only after the hot group is added, so the groups end up
            // in index order.
            globalBrandList();
        }
    }

    @Override
    public void refreshNewGoodsListScreenView(NewGoodsListScreenResponse newGoodsListScreenResponse) {
        // Replaces the drawer's brand and mall options on each successful response. The category
        // lists are refilled only at the level given by categoryLevel.
        if (newGoodsListScreenResponse.success) {
            lowestGoodsBrand.clear();
            lowestGoodsMall.clear();
            lowestGoodsBrand.addAll(newGoodsListScreenResponse.obj.lowestGoodsBrand); // 筛选品牌
            if (lowestGoodsBrand.size() > 6) {
                // Keeps only the first six brands, which matches the six flag positions seeded in
                // initData.
                lowestGoodsBrand.subList(6, lowestGoodsBrand.size()).clear();
            }
            // Brand flags are kept by position across reloads, so a selected flag stays on the
            // chip at that position.
            lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
            lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
            lowestGoodsMall.addAll(newGoodsListScreenResponse.obj.lowestGoodsMall); // 筛选商城
            lowestOrHighestGoodsListScreenMallAdapter.show(mallIsShow);
            // When the number of malls changes, the position-keyed flags no longer fit, so the
            // mall picks are dropped and a false flag is written for each new position. For
            // example, going from 8 to 10 malls empties mallIdList and writes 10 false flags.
            if (mallSelect.size() != lowestGoodsMall.size()) {
                mallIdList.clear();
                for (int i = 0; i < lowestGoodsMall.size(); i++) {
                    mallSelect.put(i, false);
                }
            }
            lowestOrHighestGoodsListScreenMallAdapter.select(mallSelect);
            lowestOrHighestGoodsListScreenMallAdapter.notifyDataSetChanged();
            if (categoryLevel == 1) {
                lowestGoodsCategory.clear();
                lowestGoodsCategory.addAll(newGoodsListScreenResponse.obj.lowestGoodsCategory); // 筛选分类1
                lowestOrHighestGoodsListScreenClassesAdapter.notifyDataSetChanged();
            }
            // Keeps entries whose categoryId contains the chosen categoryId as a substring. The
            // second row is shown only when something matched, and hiding it is left to the click
            // handlers and reset.
            if (categoryLevel == 2) {
                lowestGoodsCategorySecond.clear();
                for (int j = 0; j < newGoodsListScreenResponse.obj.lowestGoodsCategory.size(); j++) {
                    if (newGoodsListScreenResponse.obj.lowestGoodsCategory.get(j).categoryId.contains(categoryId)) {
                        lowestGoodsCategorySecond.add(newGoodsListScreenResponse.obj.lowestGoodsCategory.get(j)); // 筛选分类2
                    }
                }
                if (lowestGoodsCategorySecond.size() > 0) {
                    mSecondLine.setVisibility(View.VISIBLE);
                }
                lowestOrHighestGoodsListScreenClassesSecondAdapter.notifyDataSetChanged();
            }
            // Same narrowing for the third level, using the second-level id now stored in
            // categoryId.
            if (categoryLevel == 3) {
                lowestGoodsCategoryThird.clear();
                for (int j = 0; j < newGoodsListScreenResponse.obj.lowestGoodsCategory.size(); j++) {
                    if (newGoodsListScreenResponse.obj.lowestGoodsCategory.get(j).categoryId.contains(categoryId)) {
                        lowestGoodsCategoryThird.add(newGoodsListScreenResponse.obj.lowestGoodsCategory.get(j)); // 筛选分类3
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
    public void refreshNewGoodsListView(final NewGoodsListResponse newGoodsListResponse) {
        if (newGoodsListResponse.success) {
            // Turns off load-more once the server reports no further page.
            swipeRefreshGoodsLayout.setNoMoreData(!newGoodsListResponse.obj.pdata.hasNext);
            // The chip row is rebuilt only on the first load and after filters are confirmed. The
            // "全部" chip's count is the sum of the brand counts, so counts of 5, 8 and 2 give 15.
            if (lowestGoodsBrandVoList == null || isChangeBrand) {// 品牌列表
                isChangeBrand = false;
                lowestGoodsBrandVoList.clear();
                NewGoodsListResponse.ObjBean.LowestGoodsBrandVolistBean volistBean = new NewGoodsListResponse.ObjBean.LowestGoodsBrandVolistBean();
                volistBean.brandId = "";
                volistBean.chineseName = "全部";
                for (int i = 0; i < newGoodsListResponse.obj.lowestGoodsBrandVolist.size(); i++) {
                    volistBean.goodsCount += newGoodsListResponse.obj.lowestGoodsBrandVolist.get(i).goodsCount;
                }
                lowestGoodsBrandVoList.add(volistBean);
                lowestGoodsBrandVoList.addAll(newGoodsListResponse.obj.lowestGoodsBrandVolist);
                // Marks only "全部" as selected after a rebuild.
                HashMap<Integer, Boolean> brandBoolean = new HashMap<>();
                for (int i = 0; i < lowestGoodsBrandVoList.size(); i++) {
                    if (i == 0) {
                        brandBoolean.put(i, true);
                    } else {
                        brandBoolean.put(i, false);
                    }
                }
                // The more arrow appears when there are more than three chips including "全部", and
                // the whole row hides when only "全部" is left.
                brandMoreLowestOrHighestGoodsList.setVisibility(lowestGoodsBrandVoList.size() > 3 ? View.VISIBLE : View.GONE);
                lowestOrHighestGoodsListBrandAdapter.select(brandBoolean);
                lowestOrHighestGoodsListBrandAdapter.notifyDataSetChanged();
                brandLowestOrHighestGoodsList.setVisibility(lowestGoodsBrandVoList.size() > 1 ? View.VISIBLE : View.GONE);
            }

            // The listener is set again on every successful response. Picking "全部" sets brandId to
            // "", which drops the brand filter.
            lowestOrHighestGoodsListBrandAdapter.setOnItemClickListener(new LowestOrHighestGoodsListBrandAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String brandId) {
                    // Closes the pop-up if the pick was made there.
                    if (menuWindow.isShowing()) {
                        menuWindow.dismiss();
                    }
                    // Choosing a chip replaces the drawer's brand picks, so goodsList sends the
                    // chip's brandId.
                    brandIdList.clear();
                    for (int i = 0; i < brandSelect.size(); i++) {
                        brandSelect.put(i, false);
                    }
                    lowestOrHighestGoodsListScreenBrandAdapter.select(brandSelect);
                    lowestOrHighestGoodsListScreenBrandAdapter.notifyDataSetChanged();
                    LowestOrHighestGoodsListActivity.this.brandId = brandId;
                    page = 1;
                    goodsList();
                }
            });
            // Page 1 replaces the list. Later pages are appended in the order they arrive.
            if (page == 1) {
                dataBeanList.clear();
            }
            dataBeanList.addAll(newGoodsListResponse.obj.pdata.data);
            lowestOrHighestGoodsListAdapter.notifyDataSetChanged();
            // The empty view depends on the whole accumulated list, so an empty later page does
            // not show it.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                empty.setVisibility(View.GONE);
            } else {
                empty.setVisibility(View.VISIBLE);
            }
        } else if (page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
    }

    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        // On success, hands the server's share content to ShareUtils.shareBack. A failed response
        // is ignored.
        if (shareResponse.success) {
            ShareUtils.shareBack(this, shareResponse.obj);
        }
    }
}
