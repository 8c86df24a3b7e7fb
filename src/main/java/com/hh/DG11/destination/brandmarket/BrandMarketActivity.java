/*
 * Shows the malls that carry one brand in one country as a paged list with pull-to-refresh and
 * load-more. initData reads countryId, brandId and brandName from the "BrandMarket" bundle extra,
 * creates both presenters and asks for page 1 through mall(). Replies come back through
 * refreshMallByCountryAndBrandView, which replaces the rows on page 1 and appends them on later
 * pages. Tapping a row opens MarketGoodsListActivity for that mall, and a successful praise
 * reloads from page 1. The page field is the shared cursor: refresh and praise set it to 1, and
 * load-more adds one. initData uses views found in initView, so initView has to run first.
 */
package com.hh.DG11.destination.brandmarket;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.adapter.DestinationMallPopularMallAdapter;
import com.hh.DG11.destination.brandmarket.model.MallByCountryAndBrandResponse;
import com.hh.DG11.destination.brandmarket.presenter.MallByCountryAndBrandPresenter;
import com.hh.DG11.destination.brandmarket.view.IMallByCountryAndBrandView;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.destination.mall.marketpraise.model.MarketPraiseResponse;
import com.hh.DG11.destination.mall.marketpraise.presenter.MarketPraisePresenter;
import com.hh.DG11.destination.mall.marketpraise.view.IMarketPraiseView;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BrandMarketActivity extends BaseActivity implements View.OnClickListener, IMallByCountryAndBrandView<MallByCountryAndBrandResponse>,
        IMarketPraiseView<MarketPraiseResponse> {

    private Bundle brandMarket;
    private TextView title, name;
    private ImageView back;
    private SwipeMenuRecyclerView swipeRecyclerBrandMarketActivity;
    private SwipeRefreshLayout swipeRefreshMarketBrfand;

    /**
     * 当前页码
     */
    private int page = 1;

    private MallByCountryAndBrandPresenter mallByCountryAndBrandPresenter;
    private String countryId,brandId, brandName;
    private DestinationMallPopularMallAdapter destinationMallPopularMallAdapter;
    /**
     * Handed to the adapter in initData and afterwards only changed in place, with clear and
     * addAll, each followed by notifyDataSetChanged.
     */
    private final List<CountryIndexInfoResponse.ObjBean.MallListBean> mallListBeen = new ArrayList<>();
    private MarketPraisePresenter marketPraisePresenter;


    @Override
    public void initData() {
        brandMarket = getIntent().getBundleExtra("BrandMarket");
        // Without the extra, nothing is set up: no presenters, adapter or refresh listener, so the
        // screen stays empty and sends no requests.
        if (brandMarket != null) {
            countryId = brandMarket.getString("countryId");
            brandId = brandMarket.getString("brandId");
            brandName = brandMarket.getString("brandName");
            title.setText(brandName);
            mallByCountryAndBrandPresenter = new MallByCountryAndBrandPresenter(this);
            marketPraisePresenter = new MarketPraisePresenter(this);
            // The request is only enqueued here, so the adapter set just below is in place before
            // the reply arrives.
            mall();

            destinationMallPopularMallAdapter = new DestinationMallPopularMallAdapter(this, mallListBeen);
            swipeRecyclerBrandMarketActivity.setAdapter(destinationMallPopularMallAdapter);
            destinationMallPopularMallAdapter.setOnItemClickListener(new DestinationMallPopularMallAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String mallId, String countryIds, String mallName) {
                    Bundle bundle = new Bundle();
                    // The screen's own countryId is sent rather than the countryIds from the
                    // adapter, and brandName is sent as "englishName".
                    bundle.putString("countryId", countryId);
                    bundle.putString("mallId", mallId);
                    bundle.putString("englishName",brandName);
                    bundle.putString("type", "BRAND");
                    bundle.putBoolean("isLowest", true);
                    bundle.putString("brandId", brandId);
                    IntentUtils.startIntent(BrandMarketActivity.this, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
                }

                @Override
                public void onPraiseItemClick(String mallId) {
                    // Praising needs a logged-in user; otherwise the login screen opens and no
                    // request is sent.
                    if (SharedPreferencesUtils.getInstance(BrandMarketActivity.this).isuserlogin(BrandMarketActivity.this)) {
                        marketPraise(mallId);
                    } else {
                        IntentUtils.startIntent(BrandMarketActivity.this, LoginActivity.class);
                    }
                }
            });

            // Makes sure the refresh spinner starts hidden.
            swipeRefreshMarketBrfand.setRefreshing(false);
            swipeRefreshMarketBrfand.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    NetUtils.isNetWorkConnected(BrandMarketActivity.this);
                    // Going back to page 1 makes the reply clear the list, so a refresh replaces
                    // the rows instead of appending to them.
                    page = 1;
                    mall();
                }
            });
        }
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title_text);
        name = (TextView) findViewById(R.id.name_activity_brand_market);
        swipeRecyclerBrandMarketActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_activity_brand_market);
        swipeRecyclerBrandMarketActivity.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerBrandMarketActivity.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.hui))); // 添加分割线。
        swipeRecyclerBrandMarketActivity.useDefaultLoadMore(); // 使用默认的加载更多的View。
        swipeRefreshMarketBrfand = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_brand_market);

    }

    /**
     * Requests one page of 20 malls for the current brand and country; with page at 3 the map
     * carries page=3. The presenter adds the token, device and version fields to this same map
     * before sending it.
     */
    private void mall(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("leftBrandId", brandId);
        map.put("countryId",countryId);
        map.put("pageSize",20);
        map.put("page",page);
        mallByCountryAndBrandPresenter.loadStart(map);
    }

    /**
     * Sends a praise for one mall; only a successful reply has an effect, through
     * refreshMarketPraiseView.
     */
    private void marketPraise(String mallId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("mallId",mallId);
        marketPraisePresenter.loadStart(map);
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_brand_market;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // 没有传入参数时 initData 不会创建 presenter
        if (mallByCountryAndBrandPresenter != null) {
            // Detaching clears the presenter's view reference, so replies that arrive after the
            // screen is gone are dropped.
            mallByCountryAndBrandPresenter.detachView();
        }
        if (marketPraisePresenter != null) {
            marketPraisePresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void refreshMallByCountryAndBrandView(final MallByCountryAndBrandResponse response) {
        // Every reply that reaches this method stops the pull-to-refresh spinner, whether it
        // succeeded or not.
        swipeRefreshMarketBrfand.setRefreshing(false);
        if (!response.success && page > 1) {
            // An unsuccessful load-more gives its page back, so the next load-more asks for it again.
            page--;
        }
        if (response.success){
            // Tells the list that loading has finished and passes the server's hasNext flag, which
            // decides whether the load-more footer offers another page.
            swipeRecyclerBrandMarketActivity.loadMoreFinish(false, response.obj.hasNext);
            // Page 1 means a fresh load (first open, pull-to-refresh or after a praise), so the
            // old rows are dropped before the new ones are added.
            if (page == 1){
                mallListBeen.clear();
            }
            mallListBeen.addAll(response.obj.data);
            destinationMallPopularMallAdapter.notifyDataSetChanged();
            // A new listener is set after each successful reply and captures that reply, so
            // hasNext always comes from the most recently loaded page.
            swipeRecyclerBrandMarketActivity.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (response.obj.hasNext) {
                        // The page is raised before mall() builds its map, so the request asks for
                        // the next page; with page at 1, the request carries page=2.
                        page++;
                        mall();
                        destinationMallPopularMallAdapter.notifyDataSetChanged();
                        swipeRecyclerBrandMarketActivity.loadMoreFinish(false, response.obj.hasNext);
                    }
                }
            });
        }else if (response.reCode == 10001){
            // A reply with reCode 10001 offers a dialog with the server's message and a button
            // that opens login; other unsuccessful replies show nothing.
            DialogUtil.showAlertDialog(this, response.message, "取消", "去登陆", new DialogUtil.DialogClickAllListener() {
                @Override
                public void onRightClick() {
                    IntentUtils.startIntent(BrandMarketActivity.this, LoginActivity.class);
                }

                @Override
                public void onLeftClick() {

                }
            });
        }
    }

    @Override
    public void refreshMarketPraiseView(MarketPraiseResponse response) {
        // On success the list is reloaded from page 1, which replaces the existing rows.
        if (response.success){
            page = 1;
            mall();
        }
    }
}
