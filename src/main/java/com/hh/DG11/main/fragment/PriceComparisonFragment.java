/*
 * Shows the price-comparison screen: a category tab and a brand tab, each a pull-to-refresh list,
 * plus a search bar, a guide banner and a guide pop-up. initData creates the presenters and sends
 * the requests, and the presenters answer through the view callbacks at the bottom, which fill the
 * adapters. Brand data comes in two steps: the hot-brand callback resets brandList to a single
 * "HOT" group and then requests the full list, whose callback appends one group per letter. The
 * select flag records which list is showing, and it drives the stored app path, the retry button
 * and onResume. An "isBrand" argument of 3 turns the screen into a brand-only page with a plain
 * title bar.
 */
package com.hh.DG11.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.destination.countryindexinfo.model.GuideBean;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandAdapter;
import com.hh.DG11.pricecomparison.brand.adapter.GlobalBrandIndexAdapter;
import com.hh.DG11.pricecomparison.brand.model.GlobalBrandListResponse;
import com.hh.DG11.pricecomparison.brand.presenter.GlobalBrandListPresenter;
import com.hh.DG11.pricecomparison.brand.view.IGlobalBrandListView;
import com.hh.DG11.pricecomparison.category.adapter.GlobalCategoryListAdapter;
import com.hh.DG11.pricecomparison.category.model.GlobalCategoryListResponse;
import com.hh.DG11.pricecomparison.category.presenter.GlobalCategoryListPresenter;
import com.hh.DG11.pricecomparison.category.view.IGlobalCategoryListView;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.pricecomparison.search.SearchGoodsActivity;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter.DafaultSearchKeyWordPresenter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.IDefaultSearchKeyWordView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.widget.GuideImgPopup;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PriceComparisonFragment extends BaseFragment implements IGlobalCategoryListView<GlobalCategoryListResponse>, IGlobalBrandListView<GlobalBrandListResponse>, IDefaultSearchKeyWordView {

    /**
     * Set in onAttach by casting the host, so this fragment can only be attached to an Activity.
     * The back icons finish that Activity.
     */
    private Activity mContext;
    private TabLayout tabPriceComparisonFragment;
    private SwipeRefreshLayout swipeRefreshPriceComparisonCategory;
    private SwipeMenuRecyclerView swipeRecyclerPriceComparisonCategory;
    private SwipeRefreshLayout swipeRefreshPriceComparisonBrand;
    private SwipeMenuRecyclerView swipeRecyclerPriceComparisonBrand;
    private SwipeMenuRecyclerView swipeRecyclerPriceComparisonBrandIndex;
    /**
     * Group labels in display order: "HOT" at position 0, then A to Z, then "#", 28 entries in
     * all. The index strip shows this list and brandList is built in the same order, so a position
     * in one names the matching group in the other.
     */
    private final List<String> indexList = Arrays.asList("HOT", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    /**
     * Holds one entry per index group. It is cleared and given its hot group on each hot-brand
     * answer, and refreshGlobalBrandListView then appends the letter groups.
     */
    private final List<GlobalBrandListResponse> brandList = new ArrayList<>();
    private TextView mSearchText;
    private LinearLayout mSearchPriceComparisonFragment;
    @BindView(R.id.guide_img)
    ImageView guideImg;
    @BindView(R.id.guide_close)
    ImageView guideClose;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    private GlobalCategoryListPresenter globalCategoryListPresenter;
    private GlobalBrandListPresenter globalBrandListPresenter;
    private DafaultSearchKeyWordPresenter mDafaultSearchKeyWordPresenter;
    private LeftDefaultSearchWordBean.Obj mDeafaultWordObj;
    /**
     * mGuideMap is the target of the inline banner. mPopUp is the pop-up shown when the fragment
     * becomes visible, and it is null when there is none or after it has been dismissed.
     */
    private GuideBean.ObjBean.PopUp mGuideMap, mPopUp;
    private GuideBean.ObjBean mGuideObjBean;
    private TextView mBackTitle;
    private ConstraintLayout mStandardTitleLayout;
    /**
     * True while the brand list is showing. It starts false to match the category list that
     * initView makes visible.
     */
    private boolean select = false;
    private LinearLayout error;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_price_comparison;
    }

    //品类列表
    private void globalCategoryList() {
        //创建map，存放网络请求参数
        HashMap<String, Object> map = new HashMap<>();
        //网络请求
        globalCategoryListPresenter.loadStart(map);
    }

    //品牌列表
    private void globalBrandList() {
        //创建map，存放网络请求参数
        HashMap<String, Object> map = new HashMap<>();
        //网络请求
        globalBrandListPresenter.loadConfig(map);
    }

    //热门品牌
    private void globalHotBrandList() {
        //创建map，存放网络请求参数
        HashMap<String, Object> map = new HashMap<>();
        // This flag is the only difference between the hot request and the full request, which
        // goes through loadConfig with an empty map.
        map.put("hot", true);
        //网络请求
        globalBrandListPresenter.loadStart(map);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        // 0 selects the category tab, 1 the brand tab, and 3 turns on brand-only mode. Any other
        // value selects no tab, because getTabAt returns null when the index is out of range.
        int isBrand = 0;
        if (getArguments() != null) {
            isBrand = getArguments().getInt("isBrand", 0);
        }

        //品类
        globalCategoryListPresenter = new GlobalCategoryListPresenter(this);
        //新手引导
        globalCategoryListPresenter.getGuide();
        // In brand-only mode the tab bar and search bar are hidden, only the brand tab is added
        // and the category list is never requested. select must be true here so the retry button
        // and onResume act on brands.
        if (isBrand == 3) {//品牌
            mBackTitle.setText("全部品牌");
            tabPriceComparisonFragment.setVisibility(View.GONE);
            mSearchPriceComparisonFragment.setVisibility(View.GONE);
            mStandardTitleLayout.setVisibility(View.VISIBLE);
            select = true;
            //友盟--品牌点击
            MobclickAgent.onEvent(mContext, "PriceComparison_brand_click");
            //把Path封装到SharedPreferencesUtils
            SharedPreferencesUtils.getInstance(mContext).setAppPath("global,globalBrand");

            swipeRefreshPriceComparisonCategory.setVisibility(View.GONE);
            swipeRefreshPriceComparisonBrand.setVisibility(View.VISIBLE);

        } else {//显示分类标签

            // Normal mode adds the category tab first, so it sits at position 0 and the brand tab
            // added below sits at 1. The isBrand index depends on that order.
            tabPriceComparisonFragment.setVisibility(View.VISIBLE);
            mSearchPriceComparisonFragment.setVisibility(View.VISIBLE);
            mStandardTitleLayout.setVisibility(View.GONE);

            //添加分类标签
            tabPriceComparisonFragment.addTab(tabPriceComparisonFragment.newTab().setText("分类"));
            //品类列表
            globalCategoryList();
            //品类刷新
            swipeRefreshPriceComparisonCategory.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //品类列表
                    globalCategoryList();
                }
            });
        }
        //添加品牌标签
        tabPriceComparisonFragment.addTab(tabPriceComparisonFragment.newTab().setText("品牌"));
        // Created in both modes, because the brand list is loaded even while the category tab is
        // showing.
        globalBrandListPresenter = new GlobalBrandListPresenter(this);
        //热门品牌
        globalHotBrandList();
        //品牌标识刷新
        swipeRefreshPriceComparisonBrand.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //热门品牌
                globalHotBrandList();
            }
        });

        //标签切换
        tabPriceComparisonFragment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are told apart only by their text, so these strings must match the ones
                // passed to addTab. Each branch swaps which refresh layout is visible, stores the
                // path and sets select.
                if (tab.getText().toString().equals("分类")) {
                    select = false;
                    //友盟--分类点击
                    MobclickAgent.onEvent(mContext, "PriceComparison_category_click");

                    //把Path封装到SharedPreferencesUtils
                    SharedPreferencesUtils.getInstance(mContext).setAppPath("global,globalCategory");
                    swipeRefreshPriceComparisonCategory.setVisibility(View.VISIBLE);
                    swipeRefreshPriceComparisonBrand.setVisibility(View.GONE);

                } else if (tab.getText().toString().equals("品牌")) {
                    select = true;
                    //友盟--品牌点击
                    MobclickAgent.onEvent(mContext, "PriceComparison_brand_click");
                    //把Path封装到SharedPreferencesUtils
                    SharedPreferencesUtils.getInstance(mContext).setAppPath("global,globalBrand");

                    swipeRefreshPriceComparisonCategory.setVisibility(View.GONE);
                    swipeRefreshPriceComparisonBrand.setVisibility(View.VISIBLE);

                }
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is already attached at this point, so selecting tab 1 runs its brand branch
        // and shows the brand list. In brand-only mode there is only one tab, so this step is
        // skipped.
        if (isBrand != 3) {
            //默认选中哪个Tab
            TabLayout.Tab tab = tabPriceComparisonFragment.getTabAt(isBrand);
            if (tab != null) tab.select();
        }

        mDafaultSearchKeyWordPresenter = new DafaultSearchKeyWordPresenter(this);
        //调用搜索默认文案接口
        mDafaultSearchKeyWordPresenter.loadHotSerach("searchGood");

    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
        // Every lookup sits behind this check. initData dereferences these fields, so initView
        // must run first, with the layout already inflated.
        if (getView() != null) {
            mStandardTitleLayout = getView().findViewById(R.id.standard_title_layout);
            mBackTitle = getView().findViewById(R.id.title_text);
            ImageView leftIcon = getView().findViewById(R.id.left_icon);
            leftIcon.setOnClickListener(v -> mContext.finish());

            mSearchPriceComparisonFragment = getView().findViewById(R.id.search_fragment_price_comparison);
            ImageView backPriceComparison = getView().findViewById(R.id.back_price_comparison);
            // Inside the main activity the back arrow is hidden. Elsewhere it finishes the host.
            if (mContext instanceof MainActivity) {
                backPriceComparison.setVisibility(View.GONE);
            } else {
                backPriceComparison.setVisibility(View.VISIBLE);
            }
            //返回
            backPriceComparison.setOnClickListener(v -> mContext.finish());

            //搜索
            mSearchText = getView().findViewById(R.id.rigister_succes_pwd_text);
            // Shows the last saved search word until the default-word answer brings display text.
            mSearchText.setText(SharedPreferencesUtils.getGlobalSearchWord());

            //标签
            tabPriceComparisonFragment = getView().findViewById(R.id.tab_fragment_price_comparison);
            //分类
            swipeRefreshPriceComparisonCategory = getView().findViewById(R.id.swipe_refresh_fragment_price_comparison_category);
            swipeRecyclerPriceComparisonCategory = getView().findViewById(R.id.swipe_recycler_fragment_price_comparison_category);
            swipeRecyclerPriceComparisonCategory.setLayoutManager(new LinearLayoutManager(mContext));
            swipeRecyclerPriceComparisonCategory.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.white), 8, 8));
            swipeRefreshPriceComparisonCategory.setVisibility(View.VISIBLE);

            //品牌
            swipeRefreshPriceComparisonBrand = getView().findViewById(R.id.swipe_refresh_fragment_price_comparison_brand);
            swipeRecyclerPriceComparisonBrand = getView().findViewById(R.id.swipe_recycler_fragment_price_comparison_brand);
            swipeRecyclerPriceComparisonBrand.setLayoutManager(new LinearLayoutManager(mContext));
            swipeRecyclerPriceComparisonBrandIndex = getView().findViewById(R.id.swipe_recycler_fragment_price_comparison_brand_index);
            swipeRecyclerPriceComparisonBrandIndex.setLayoutManager(new LinearLayoutManager(mContext));
            //搜索点击
            mSearchPriceComparisonFragment.setOnClickListener(v -> {
                //把path封装到SharedPreferencesUtils
                SharedPreferencesUtils.getInstance(mContext).setAppPath("global");
                //跳转到搜索页--带入默认搜索词接口中的界面化后的文案
                Intent intent = new Intent(mContext, SearchGoodsActivity.class);
                Bundle bundle = new Bundle();
                // When there is no default word, the bundle is still sent, but empty.
                if (mDeafaultWordObj != null) {
                    bundle.putParcelable("DeafaultWordObj", mDeafaultWordObj);
                }
                // The bundle is nested under the extra key "GoodsListActivity" instead of being
                // passed as the intent's own extras.
                intent.putExtra("GoodsListActivity", bundle);
                startActivity(intent);
            });

            swipeRecyclerPriceComparisonBrand.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Pull-to-refresh is enabled only when the first attached row's top is at or
                    // below the list's top edge, which means the list is scrolled to its start. An
                    // empty list counts as being at the top. This keeps a downward swipe in the
                    // middle of the list scrolling the list instead of refreshing it.
                    int topRowVerticalPosition = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                    swipeRefreshPriceComparisonBrand.setEnabled(topRowVerticalPosition >= 0);
                }
            });

            error = getView().findViewById(R.id.network_err_layout);

            getView().findViewById(R.id.net_try_agin).setOnClickListener(v -> {
                // Retry reloads whichever list is showing. For brands it sends the hot request,
                // which then chains to the full list.
                if (select) globalHotBrandList();
                else globalCategoryList();
            });

        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ImmersionBar.with(this).reset().statusBarDarkFont(true).init();

            // The pop-up needs a guide answer that left a pop-up with a URL. onCancel sets mPopUp
            // to null, so a dismissed pop-up does not come back on the next visibility change.
            // closeGuide is only called when the dismissal says not to show it again.
            if (mPopUp != null && !TextUtils.isEmpty(mPopUp.url) && mGuideObjBean != null) {
                DialogUtil.showGuidePop(mContext, mPopUp.url, new GuideImgPopup.OnCustomImageClickListener() {

                    @Override
                    public void onCancel(boolean isNotShow) {
                        if (isNotShow) {
                            globalCategoryListPresenter.closeGuide();
                        }
                        mPopUp = null;
                    }

                    @Override
                    public void onClick() {
                        // Uses the identifiers of the same guide object as the inline banner, with
                        // the pop-up's own target type and value.
                        IntentUtils.startIntent(mContext, "新手引导", mPopUp.goType, mPopUp.goValue, mGuideObjBean.infoId, mGuideObjBean.shareable, mGuideObjBean.contentType);

                    }
                });
            }

        }
    }

    @OnClick({R.id.guide_img, R.id.guide_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.guide_img:

                // The banner opens its target only after a guide answer has set both objects.
                if (mGuideMap != null && mGuideObjBean != null) {
                    IntentUtils.startIntent(mContext, "新手引导", mGuideMap.goType, mGuideMap.goValue, mGuideObjBean.infoId, mGuideObjBean.shareable, mGuideObjBean.contentType);

                }
                break;
            case R.id.guide_close:

                guideLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The search click overwrites the stored path with "global", so each resume restores the
        // path for the list that select says is showing.
        if (select) {
            //把Path封装到SharedPreferencesUtils
            SharedPreferencesUtils.getInstance(mContext).setAppPath("global,globalBrand");
        } else {
            //把Path封装到SharedPreferencesUtils
            SharedPreferencesUtils.getInstance(mContext).setAppPath("global,globalCategory");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (globalCategoryListPresenter != null) globalCategoryListPresenter.detachView();
        if (globalBrandListPresenter != null) globalBrandListPresenter.detachView();
        mDafaultSearchKeyWordPresenter.detachView();


    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        // A single error layout serves both lists, and the retry button picks which list to
        // reload.
        if (isShow) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGuideView(GuideBean bean) {
        // Both targets are cleared first, so a failed or empty answer leaves no banner or pop-up
        // from an earlier answer.
        mGuideMap = null;
        mPopUp = null;

        mGuideObjBean = bean.obj;
        if (bean.success && mGuideObjBean != null) {
            mGuideMap = mGuideObjBean.guideMap;
            // The banner is shown only for popUpType "img" with a non-empty URL, and the image is
            // loaded as a GIF.
            if (mGuideMap != null && !TextUtils.isEmpty(mGuideMap.popUpType) && mGuideMap.popUpType.equals("img") && !TextUtils.isEmpty(mGuideMap.url)) {
                GlideUtils.loadAsGif(mContext, mGuideMap.url, guideImg);
                guideLayout.setVisibility(View.VISIBLE);
            } else {
                guideLayout.setVisibility(View.GONE);
            }

            // A guide value of "1" suppresses the pop-up. Any other value, including an empty one,
            // keeps the pop-up from the response.
            if (!TextUtils.isEmpty(bean.obj.guide) && bean.obj.guide.equals("1")) {//不显示弹窗

                mPopUp = null;
            } else {
                mPopUp = bean.obj.popUp;
            }
        } else {
            guideLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void refreshGlobalCategoryListView(GlobalCategoryListResponse globalCategoryListResponse) {
        // The spinner is stopped before any check, so it also stops when the request fails.
        swipeRefreshPriceComparisonCategory.setRefreshing(false);
        // The adapter is built only while the host activity is still running and the answer has
        // data. Otherwise the old list stays as it is.
        if (globalCategoryListResponse.success && globalCategoryListResponse.obj != null && mContext != null && !mContext.isFinishing()) {
            GlobalCategoryListAdapter globalCategoryListAdapter = new GlobalCategoryListAdapter(mContext, globalCategoryListResponse.obj);
            swipeRecyclerPriceComparisonCategory.setAdapter(globalCategoryListAdapter);
            globalCategoryListAdapter.notifyDataSetChanged();

            globalCategoryListAdapter.setOnItemClickListener(new GlobalCategoryListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String name, String categoryId) {
                    // Only these five names send a per-category analytics event. Any other name
                    // sends no event but still opens the list.
                    switch (name) {
                        case "电子产品":
                            //友盟--电子产品列表
                            MobclickAgent.onEvent(mContext, "Electronics_list_click");
                            break;
                        case "箱包":
                            //友盟--箱包列表
                            MobclickAgent.onEvent(mContext, "Bags_list_click");
                            break;
                        case "配饰":
                            //友盟--配饰列表
                            MobclickAgent.onEvent(mContext, "Accessories_list_click");
                            break;
                        case "烟酒食品":
                            //友盟--烟酒食品列表
                            MobclickAgent.onEvent(mContext, "GigaWine_list_click");
                            break;
                        case "个护美妆":
                            //友盟--个护美妆列表
                            MobclickAgent.onEvent(mContext, "Beauty_list_click");
                            break;
                    }
                    //跳转列表--点击分类
                    Bundle bundle = new Bundle();
                    bundle.putString("name", name);
                    bundle.putString("categoryId", categoryId);
                    // Category taps pass type "CATEGORY" with categoryId. Brand taps below pass
                    // "BRAND" with brandId and a sort value.
                    bundle.putString("type", "CATEGORY");
                    IntentUtils.startIntent(mContext, GoodsListActivity.class, "GOODSLIST", bundle);
                }
            });
        }

    }

    @Override
    public void refreshGlobalBrandListView(GlobalBrandListResponse globalBrandListResponse) {
        if (globalBrandListResponse.success) {
            // Starts at 1 to skip "HOT", which the hot-brand callback has already placed at
            // position 0. Every letter gets a group even when it is empty, so after a hot answer
            // brandList holds 28 groups aligned with indexList. For example, a brand with
            // brandIndex "C" is collected at i = 3 and its group becomes brandList[3]. A brand
            // whose brandIndex matches no label lands in no group.
            for (int i = 1; i < indexList.size(); i++) {
                GlobalBrandListResponse globalBrandList = new GlobalBrandListResponse();
                globalBrandList.index = indexList.get(i);
                List<GlobalBrandListResponse.ObjBean> objBeanList = new ArrayList<>();
                for (int j = 0; j < globalBrandListResponse.obj.size(); j++) {
                    if (globalBrandListResponse.obj.get(j).brandIndex.equals(indexList.get(i))) {
                        objBeanList.add(globalBrandListResponse.obj.get(j));
                    }
                }
                globalBrandList.obj = objBeanList;
                brandList.add(globalBrandList);
            }

            // The index adapter receives the full list, including "HOT", so a tapped position
            // equals the group's position in brandList.
            GlobalBrandIndexAdapter globalBrandIndexAdapter = new GlobalBrandIndexAdapter(mContext, indexList);
            swipeRecyclerPriceComparisonBrandIndex.setAdapter(globalBrandIndexAdapter);
            globalBrandIndexAdapter.notifyDataSetChanged();

            GlobalBrandAdapter globalBrandAdapter = new GlobalBrandAdapter(mContext, brandList);
            swipeRecyclerPriceComparisonBrand.setAdapter(globalBrandAdapter);
            globalBrandAdapter.notifyDataSetChanged();

            globalBrandIndexAdapter.setOnItemClickListener(new GlobalBrandIndexAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // scrollToPositionWithOffset with 0 puts the group at the very top, whereas
                    // scrollToPosition only brings it into view.
                    swipeRecyclerPriceComparisonBrand.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerPriceComparisonBrand.getLayoutManager();
                    if(mLayoutManager != null) {
                        mLayoutManager.scrollToPositionWithOffset(position, 0);
                    }
                }
            });


            swipeRecyclerPriceComparisonBrandIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Maps the touch height to an index slot. Each slot is the strip height
                    // divided by 28, in whole pixels. With a height of 560 each slot is 20 px, and
                    // a touch at y = 45 gives 2.25, rounded up to 3, so the brand list jumps to
                    // position 3. Returning false passes the touch on to the strip's normal
                    // handling.
                    int rv = (int) Math.ceil(event.getY() / (swipeRecyclerPriceComparisonBrandIndex.getHeight() / indexList.size()));
                    swipeRecyclerPriceComparisonBrand.scrollToPosition(rv);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) swipeRecyclerPriceComparisonBrand.getLayoutManager();
                    if(mLayoutManager != null) {
                        mLayoutManager.scrollToPositionWithOffset(rv, 0);
                    }
                    return false;
                }
            });

            globalBrandAdapter.setOnItemClickListener(new GlobalBrandAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String tagEnglishName, String tagName, String tagId) {

                    if (StringUtils.isNotEmpty(tagId))
                        MobclickAgent.onEvent(mContext, "PriceComparison_brand_click", tagId);
                    else MobclickAgent.onEvent(mContext, "PriceComparison_brand_click",tagId);

                    //跳转列表--点击品牌
                    Bundle bundle = new Bundle();
                    // Opens the goods list filtered by brand, using the English name as the title
                    // and sort value 5. Hot and regular brand taps send identical bundles and
                    // differ only in the analytics event.
                    bundle.putString("name", tagEnglishName);
                    bundle.putString("brandId", tagId);
                    bundle.putString("type", "BRAND");
                    bundle.putInt("sort", 5);
                    IntentUtils.startIntent(mContext, GoodsListActivity.class, "GOODSLIST", bundle);
                }

                @Override
                public void onItemHotClick(String tagEnglishName, String tagName, String tagId) {

                    // Hot-brand taps log their own event, and attach tagId only when it is not
                    // empty.
                    if (StringUtils.isNotEmpty(tagId))
                        MobclickAgent.onEvent(mContext, "PriceComparison_HotBrand_click", tagId);
                    else MobclickAgent.onEvent(mContext, "PriceComparison_HotBrand_click");

                    //跳转列表--点击热门品牌
                    Bundle bundle = new Bundle();
                    bundle.putString("name", tagEnglishName);
                    bundle.putString("brandId", tagId);
                    bundle.putString("type", "BRAND");
                    bundle.putInt("sort", 5);
                    IntentUtils.startIntent(mContext, GoodsListActivity.class, "GOODSLIST", bundle);
                }
            });
        }
    }

    @Override
    public void refreshGlobalHotBrandListView(GlobalBrandListResponse globalBrandListResponse) {
        // The spinner is stopped before the success check, so a failed refresh also ends it.
        swipeRefreshPriceComparisonBrand.setRefreshing(false);
        if (globalBrandListResponse.success) {
            //刷新时重新组装，避免重复添加
            brandList.clear();
            // The hot group is built from a copy of the response list and labelled with
            // indexList's first entry, so it takes position 0 to match the index strip.
            GlobalBrandListResponse globalBrandList = new GlobalBrandListResponse();
            globalBrandList.index = indexList.get(0);
            List<GlobalBrandListResponse.ObjBean> objBeanList = new ArrayList<>(globalBrandListResponse.obj);
            globalBrandList.obj = objBeanList;
            brandList.add(globalBrandList);

            // The full list is requested only once the hot group is in place, so the letter groups
            // that refreshGlobalBrandListView appends come after it. On failure neither the list
            // nor the adapters change.
            globalBrandList();
        }
    }

    @Override
    public void refreshDafaultSearchKeyWordView(String name, LeftDefaultSearchWordBean leftDefaultSearchWordBean) {
        // The object is stored even when null, and the search click then sends no default word.
        mDeafaultWordObj = leftDefaultSearchWordBean.obj;
        if (mDeafaultWordObj != null && !TextUtils.isEmpty(mDeafaultWordObj.displayContent)) {
            mSearchText.setText(mDeafaultWordObj.displayContent);
        }
    }
}
