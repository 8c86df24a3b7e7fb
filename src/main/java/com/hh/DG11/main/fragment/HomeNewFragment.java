/*
 * Builds the home page as a Tangram list. initView registers the cell types on the builder
 * borrowed from the host MainActivity, binds the engine to the RecyclerView and subscribes this
 * fragment to bus events; initData then loads the default search word and the page. HomePresenter
 * replies land in refreshHomeView, which hands the card array to the engine, and pull-to-refresh
 * repeats the same load. Cell clicks and exposures come back through the two inner support
 * classes, while banner, tab and rate cells report through action. mEngine and mBusSupport stay
 * null until initView, and the methods that use them check for that.
 */
package com.hh.DG11.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.base.Constant;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.destination.mall.goodsrpagelist.model.GoodsRPageListResponse;
import com.hh.DG11.home.model.ItemDataType.HomeItemTypeBean;
import com.hh.DG11.home.model.ItemDataType.HomeNewBean;
import com.hh.DG11.home.model.TangramCell.BannerViewCell;
import com.hh.DG11.home.model.TangramCell.GoodLItemViewCell;
import com.hh.DG11.home.model.TangramCell.GoodRItemViewCell;
import com.hh.DG11.home.model.TangramCell.HomeToTopCell;
import com.hh.DG11.home.model.TangramCell.ImageTextCell;
import com.hh.DG11.home.model.TangramCell.ImageViewCell;
import com.hh.DG11.home.model.TangramCell.RateViewCell;
import com.hh.DG11.home.model.TangramCell.TabLayoutCell;
import com.hh.DG11.home.model.TangramCell.TitleTextViewCell;
import com.hh.DG11.home.presenter.HomePresenter;
import com.hh.DG11.home.search.HomeSearchActivity;
import com.hh.DG11.home.view.IHomeView;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.pricecomparison.goodslist.model.GoodsListResponse;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.model.LeftDefaultSearchWordBean;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.presenter.DafaultSearchKeyWordPresenter;
import com.hh.DG11.pricecomparison.search.hotsearchkeyword.view.IDefaultSearchKeyWordView;
import com.hh.DG11.scan.ScanActivity;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.eventbus.BusSupport;
import com.tmall.wireless.tangram.eventbus.Event;
import com.tmall.wireless.tangram.eventbus.EventHandlerWrapper;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.ExposureSupport;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页（Tangram 布局）
 * 单元格通过 BusSupport 发送 type 为 "HomeNewFragment" 的事件（轮播广告曝光/点击、标签点击、汇率曝光），
 * 可见性变化以 type "BannerViewCell" 的事件通知轮播图和汇率轮播开始或停止
 */
public class HomeNewFragment extends BaseFragment implements IHomeView<HomeNewBean>, IDefaultSearchKeyWordView {

    /**
     * Filled by ButterKnife, so these views must not be private and are null until the view is
     * bound.
     */
    @BindView(R.id.home_title_search)
    TextView homeTitleSearch;
    @BindView(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout homeRefreshLayout;

    /**
     * Host captured in onAttach; initView casts it to MainActivity, so this fragment must be
     * hosted there. It is null before attach, which action and setUserVisibleHint check.
     */
    private Activity mContext;
    private TangramEngine mEngine;
    private BusSupport mBusSupport;
    private EventHandlerWrapper mHomeEventHandlerWrapper;
    private HomePresenter mHomePresenter;
    private DafaultSearchKeyWordPresenter mDafaultSearchKeyWordPresenter;
    /**
     * Default word from the last keyword reply; null until one arrives, and then the search screen
     * gets an empty bundle.
     */
    private LeftDefaultSearchWordBean.Obj mDeafaultWordObj;
    private ClickPresenter mClickPresenter;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context that is not an Activity throws here.
        mContext = (Activity) context;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).reset().statusBarDarkFont(true).init();
    }

    @Override
    public void initView() {
        initImmersionBar();
        //注册首页用到的单元格，type 即单元格类名
        TangramBuilder.InnerBuilder builder = ((MainActivity) mContext).getBuilder();
        // A renamed cell class changes the type string that cards in the server reply must carry
        // to reach it.
        builder.registerCell(BannerViewCell.class.getSimpleName(), BannerViewCell.class);
        builder.registerCell(RateViewCell.class.getSimpleName(), RateViewCell.class);
        builder.registerCell(TabLayoutCell.class.getSimpleName(), TabLayoutCell.class);
        builder.registerCell(TitleTextViewCell.class.getSimpleName(), TitleTextViewCell.class);
        builder.registerCell(ImageViewCell.class.getSimpleName(), ImageViewCell.class);
        builder.registerCell(ImageTextCell.class.getSimpleName(), ImageTextCell.class);
        builder.registerCell(HomeToTopCell.class.getSimpleName(), HomeToTopCell.class);
        builder.registerCell(GoodLItemViewCell.class.getSimpleName(), GoodLItemViewCell.class);
        builder.registerCell(GoodRItemViewCell.class.getSimpleName(), GoodRItemViewCell.class);
        mEngine = builder.build();
        mEngine.bindView(homeRecyclerView);
        // Both supports turn on optimized mode in their constructors, so clicks arrive through
        // defaultClick and exposures through defaultTrace.
        mEngine.addSimpleClickSupport(new HomeClickSupport());
        mEngine.addExposureSupport(new HomeExposureSupport());
        //订阅单元格发给首页的事件
        mBusSupport = mEngine.getService(BusSupport.class);
        // Events of type "HomeNewFragment" are delivered to the method named by the string
        // "action", so renaming that method stops delivery.
        mHomeEventHandlerWrapper = BusSupport.wrapEventHandler(HomeNewFragment.class.getSimpleName(), null, this, "action");
        mBusSupport.register(mHomeEventHandlerWrapper);
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Keeps the engine informed of every scroll; Tangram relies on this call for its
                // scroll-driven work.
                mEngine.onScrolled();
            }
        });
        // Only pull-to-refresh is offered; a refresh reloads the whole page and dismissLoading
        // stops the spinner.
        homeRefreshLayout.setEnableLoadMore(false);
        homeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        // Used only to report banner clicks; its view does nothing, so click-report replies are
        // ignored.
        mClickPresenter = new ClickPresenter(new IClickView<ClickResponse>() {
            @Override
            public void refreshClickView(ClickResponse clickResponse) {

            }
        });
        mHomePresenter = new HomePresenter(this);
        mDafaultSearchKeyWordPresenter = new DafaultSearchKeyWordPresenter(this);
        //首页搜索框的默认搜索词（全球比价）
        mDafaultSearchKeyWordPresenter.loadHotSerach("searchGood");
        loadData();
    }

    private void loadData() {
        // Sends an empty parameter map; every call, including each pull-to-refresh, fetches the
        // full card array again.
        mHomePresenter.loadStart(new HashMap<String, Object>());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onAttach, hence the mContext check; the app path
        // becomes "home" only when the page turns visible.
        if (isVisibleToUser && mContext != null) {
            initImmersionBar();
            SharedPreferencesUtils.getInstance(mContext).setAppPath("home");
        }
        //通知轮播图、汇率轮播是否可见
        if (mBusSupport != null) {
            // Posted both when showing and hiding, with the flag as the text "true" or "false";
            // skipped until initView has created the bus.
            Event event = BusSupport.obtainEvent();
            event.type = BannerViewCell.class.getSimpleName();
            ArrayMap<String, String> args = new ArrayMap<>();
            args.put("IsVisibleToUser", String.valueOf(isVisibleToUser));
            event.args = args;
            mBusSupport.post(event);
        }
    }

    /**
     * 单元格事件，由 BusSupport 按方法名 "action" 调用
     */
    public void action(Event event) {
        ArrayMap<String, String> args = event.args;
        // Events without args, or arriving while the fragment is not attached, are dropped.
        if (args == null || mContext == null) {
            return;
        }
        // itemType picks the branch below; a missing or empty value does nothing.
        String itemType = args.get("itemType");
        if (TextUtils.isEmpty(itemType)) {
            return;
        }
        // A missing or empty positionImage leaves the index at 0; otherwise the text is parsed, so
        // "3" gives 3.
        int position = 0;
        if (!TextUtils.isEmpty(args.get("positionImage"))) {
            position = Integer.parseInt(args.get("positionImage"));
        }
        switch (itemType) {
            case "ad_exposure"://轮播广告曝光
                // Reported twice: once to the app's own exposure data with position and business
                // id, once through the monitoring URL tied to the list view.
                ExposureClickDataUtils.ExposureData(mContext, position, ExposureClickDataUtils.banner00ho, args.get("businessId"));
                Constant.onCountlyExpose(homeRecyclerView, args.get("monitoringUrl"));
                break;
            case "ad_click"://轮播广告点击
                ExposureClickDataUtils.clickData(position, ExposureClickDataUtils.banner00ho, args.get("businessId"), mClickPresenter);
                // The module and the click are recorded before navigation; shareable is parsed
                // from text, so anything but "true" in any case counts as false.
                SharedPreferencesUtils.getInstance(mContext).setItemModule("ad");
                Constant.onCountlyClick(args.get("monitoringUrl"));
                // Only banner clicks pass IntentUtils.homeBanner; tab and generic cell clicks use
                // the shorter overload.
                IntentUtils.startIntentForType(mContext, args.get("title"), args.get("goType"), args.get("goValue"), args.get("businessId"), Boolean.parseBoolean(args.get("shareable")), IntentUtils.homeBanner);
                break;
            case "tab"://运营位标签点击
                Constant.onCountlyClick(args.get("monitoringUrl"));
                // Tabs navigate with an empty title and sharing turned off.
                IntentUtils.startIntentForType(mContext, "", args.get("goType"), args.get("goValue"), args.get("businessId"), false);
                break;
            case "rate"://汇率轮播曝光，goType 为原币种
                // The position goes out as text, so index 2 is sent as "2".
                Constant.UMengEvent(mContext, "exchange_rate_exposure", args.get("goType"), "", String.valueOf(position));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.home_title_search, R.id.home_scan_icon, R.id.home_location_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_title_search://搜索
                // The bundle is always attached under "HOME_SEARCH"; it holds the default word
                // only once one has loaded.
                Intent intent = new Intent(mContext, HomeSearchActivity.class);
                Bundle bundle = new Bundle();
                if (mDeafaultWordObj != null) {
                    bundle.putParcelable("DeafaultWordObj", mDeafaultWordObj);
                }
                intent.putExtra("HOME_SEARCH", bundle);
                startActivity(intent);
                break;
            case R.id.home_scan_icon://扫码比价
                IntentUtils.startIntent(mContext, ScanActivity.class, "ScanFrom", 1);
                break;
            case R.id.home_location_icon://去目的地选择国家
                // The flag is stored before MainActivity is started with intentKey 1, so it is
                // already saved when that screen opens.
                SharedPreferencesUtils.getInstance(mContext).setHomeToDestinationShowDialog(true);
                IntentUtils.startIntent(mContext, MainActivity.class, "intentKey", 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void dismissLoading() {
        // Only an active pull-to-refresh is finished; a load not started by the gesture leaves the
        // layout as it is.
        if (homeRefreshLayout != null && homeRefreshLayout.getState() == RefreshState.Refreshing) {
            homeRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void refreshHomeView(HomeNewBean homeNewBean) {
        // A failed or empty reply, or one that comes before initView, keeps whatever the page
        // already shows.
        if (homeNewBean == null || !homeNewBean.success || homeNewBean.obj == null || mEngine == null) {
            return;
        }
        try {
            // Gson's JsonArray is turned into its JSON text and parsed into the org.json JSONArray
            // that setData takes; a parse failure is only logged.
            mEngine.setData(new JSONArray(homeNewBean.obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshDafaultSearchKeyWordView(String showPosition, LeftDefaultSearchWordBean leftDefaultSearchWordBean) {
        // Stored even when null, so a later search click then sends no default word; the hint text
        // changes only for non-empty display content.
        mDeafaultWordObj = leftDefaultSearchWordBean.obj;
        if (mDeafaultWordObj != null && !TextUtils.isEmpty(mDeafaultWordObj.displayContent) && homeTitleSearch != null) {
            homeTitleSearch.setText(mDeafaultWordObj.displayContent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters are detached so late replies no longer reach this view, and the handler is
        // unregistered before the engine that supplied the bus is destroyed.
        if (mHomePresenter != null) mHomePresenter.detachView();
        if (mDafaultSearchKeyWordPresenter != null) mDafaultSearchKeyWordPresenter.detachView();
        if (mBusSupport != null) mBusSupport.unregister(mHomeEventHandlerWrapper);
        if (mEngine != null) mEngine.destroy();
    }

    /**
     * 单元格点击：回到顶部；商品行进商品详情；标题进“更多”的链接；其余按单元格的 goType/goValue 跳转
     */
    private class HomeClickSupport extends SimpleClickSupport {

        HomeClickSupport() {
            setOptimizedMode(true);
        }

        @Override
        public void defaultClick(View targetView, BaseCell cell, int eventType) {
            // Checked first, because back-to-top needs no item data.
            if (targetView instanceof HomeToTopCell) {
                homeRecyclerView.scrollToPosition(0);
                return;
            }
            // itemData is the cell's JSON text; the goods cells below parse it into their own list
            // item types.
            String itemData = cell.optStringParam("itemData");
            Bundle bundle = new Bundle();
            if (targetView instanceof GoodLItemViewCell) {//全球比价商品（广告轮播自己处理点击）
                GoodsListResponse.ObjBean.DataBean goods = new Gson().fromJson(itemData, GoodsListResponse.ObjBean.DataBean.class);
                // Only entries with listAdapterType 0 open details; any other value still ends the
                // click here without navigating.
                if (goods != null && goods.listAdapterType == 0) {
                    bundle.putString("goodsId", goods.id);
                    bundle.putString("goodsType", "");
                    bundle.putString("indexClickCount", "");
                    IntentUtils.startIntent(mContext, GoodsDetailActivity.class, "GoodsDetail", bundle);
                }
                return;
            }
            if (targetView instanceof GoodRItemViewCell) {//商城商品
                GoodsRPageListResponse.ObjBean.DataBean goods = new Gson().fromJson(itemData, GoodsRPageListResponse.ObjBean.DataBean.class);
                if (goods != null) {
                    // Mall goods also pass mallId and their own goods type, which the global goods
                    // path leaves empty.
                    bundle.putString("goodsId", goods.id);
                    bundle.putString("mallId", goods.mallId);
                    bundle.putString("goodsType", goods.type);
                    IntentUtils.startIntent(mContext, GoodsDetailActivity.class, "GoodsDetail", bundle);
                }
                return;
            }
            // Other cells read their link straight from cell params; a missing shareable reads as
            // false.
            String title = cell.optStringParam("title");
            String goType = cell.optStringParam("goType");
            String goValue = cell.optStringParam("goValue");
            String businessId = cell.optStringParam("businessId");
            String monitoringUrl = cell.optStringParam("monitoringUrl");
            boolean shareable = cell.optBoolParam("shareable");
            // The title row's itemData must hold at least two entries: for
            // [{text:"Deals"},{goType:"5",goValue:"x"}] the page opens titled "Deals" with goType
            // "5" and goValue "x"; fewer entries do nothing.
            if (targetView instanceof TitleTextViewCell) {//标题行点击走第二项（“更多”）的链接
                ArrayList<HomeItemTypeBean> items = new Gson().fromJson(itemData, new TypeToken<ArrayList<HomeItemTypeBean>>() {
                }.getType());
                if (items == null || items.size() < 2) {
                    return;
                }
                HomeItemTypeBean more = items.get(1);
                title = items.get(0).getText();
                goType = more.getGoType();
                goValue = more.getGoValue();
                businessId = more.getBusinessId();
                monitoringUrl = more.getMonitoringUrl();
                shareable = more.isShareable();
            }
            // Cells without a goType are not navigation targets, and no click is reported for
            // them.
            if (TextUtils.isEmpty(goType)) {
                return;
            }
            // The click is reported before navigation, and the app path for goType 107 is stored
            // before the intent starts.
            Constant.onCountlyClick(monitoringUrl);
            if (goType.equals("107")) {//首页热门国家进入目的地
                SharedPreferencesUtils.getInstance(mContext).setAppPath("home,countryHot");
            }
            IntentUtils.startIntentForType(mContext, title, goType, goValue, businessId, shareable);
        }
    }

    /**
     * 单元格曝光：上报单元格的监测链接
     */
    private class HomeExposureSupport extends ExposureSupport {

        HomeExposureSupport() {
            setOptimizedMode(true);
        }

        @Override
        public void onExposure(@NonNull Card card, int offset, int position) {

        }

        @Override
        public void defaultTrace(@NonNull View targetView, @NonNull BaseCell cell, int type) {
            String monitoringUrl = cell.optStringParam("monitoringUrl");
            // Only cells that carry a monitoring URL are reported.
            if (!TextUtils.isEmpty(monitoringUrl)) {
                Constant.onCountlyExpose(targetView, monitoringUrl);
            }
        }
    }
}
