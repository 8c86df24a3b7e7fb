/*
 * Shows a paged, refreshable list of malls selected by a parameter string from the launching
 * intent, and lets the user open a mall, its coupons, goods or comments, or praise it.
 * MallsByParameterPresenter returns pages of 20 to backMalls. Page 1 goes through the adapter's
 * addAll, and later pages go through addAllNoClear. The page counter is shared state: onLoadMore
 * raises it before the request, and the failure paths take it back. Praise requests go through
 * MarketPraisePresenter, and the tapped count view is kept in a field until
 * refreshMarketPraiseView updates it.
 */
package com.hh.DG11.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.destination.adapter.DestinaitonMallListAdapter;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.destination.mall.marketcomment.MarketCommentActivity;
import com.hh.DG11.destination.mall.marketpraise.model.MarketPraiseResponse;
import com.hh.DG11.destination.mall.marketpraise.presenter.MarketPraisePresenter;
import com.hh.DG11.destination.mall.marketpraise.view.IMarketPraiseView;
import com.hh.DG11.home.model.MallsByarameterBean;
import com.hh.DG11.home.presenter.IMallsByParameterPresenter;
import com.hh.DG11.home.presenter.MallsByParameterPresenter;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 首页商店列表
 *
 */
public class HomeMallListActivity extends BaseActivity implements IMallsByParameterPresenter<MallsByarameterBean>, IMarketPraiseView<MarketPraiseResponse> {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.home_mall_list)
    RecyclerView homeMallList;
    @BindView(R.id.home_mall_refresh)
    SmartRefreshLayout homeMallRefresh;
    private MallsByParameterPresenter mMallsByParameterPresenter;
    /**
     * 1-based number of the last requested page; loadData always sends the current value.
     */
    private int page = 1;
    private DestinaitonMallListAdapter mDestinaitonMallListAdapter;
    private MarketPraisePresenter marketPraisePresenter;
    /**
     * Sent as the parameter field of every list request; it stays hotMall unless the launching
     * bundle supplies another value.
     */
    private String mParameter = "hotMall";
    /**
     * Count view of the last tapped row, kept so refreshMarketPraiseView can update it when the
     * praise reply arrives; a second tap before that reply replaces it.
     */
    private TextView mPraiseTextView;

    /**
     * Sends the current page with a fixed page size of 20, so callers set page first: onRefresh
     * sets it to 1 and onLoadMore to page + 1.
     */
    private void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 20);
        map.put("parameter", mParameter);
        mMallsByParameterPresenter.loadStart(map);
    }

    /**
     * Sends a praise request for one mall; refreshMarketPraiseView reads from the reply's message
     * whether it added or cancelled.
     */
    private void marketPraise(String mallId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);

        marketPraisePresenter.loadStart(map);
    }

    @Override
    public void initData() {

        // The launcher passes the title and parameter inside a nested bundle; without that bundle
        // the default selector stays and the title is not set here.
        Bundle bundle = getIntent().getBundleExtra("parameter");
        if (bundle != null) {
            String title = bundle.getString("title");
            mParameter = bundle.getString("parameter");

            titleText.setText(title);

        }

        marketPraisePresenter = new MarketPraisePresenter(this);
        mMallsByParameterPresenter = new MallsByParameterPresenter(this);
        homeMallList.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive only through backMalls.
        mDestinaitonMallListAdapter = new DestinaitonMallListAdapter(this, new ArrayList<>());
        homeMallList.setAdapter(mDestinaitonMallListAdapter);


        mDestinaitonMallListAdapter.setOnItemClickListener(new DestinaitonMallListAdapter.OnItemClickListener() {
            @Override
            public void onCouponItemClick(String mallId) {
                // Each handler builds a new bundle with the row's ids and passes it to IntentUtils
                // with the target activity.
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                IntentUtils.startIntent(HomeMallListActivity.this, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
            }

            @Override
            public void onPriceGradeItemClick(String mallId, String countryId) {
                Bundle bundle = new Bundle();
                bundle.putString("countryId", countryId);
                bundle.putString("mallId", mallId);
                bundle.putString("englishName", "全部商品");
                bundle.putString("type", "PRICEPRAITY");//按价格分
                bundle.putString("orderValue", "popularity");//按商品人气值排序
                bundle.putInt("mallGoodsScore", 1);
                IntentUtils.startIntent(HomeMallListActivity.this, MarketGoodsListActivity.class, "MarketGoodsList", bundle);
            }

            @Override
            public void onItemClick(String mallId, String countryId, String mallName, String countryName) {
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                bundle.putString("countryId", countryId);
                bundle.putString("countryName", countryName);
                bundle.putString("mallName", mallName);
                IntentUtils.startIntent(HomeMallListActivity.this, MallActivity.class, "Mall", bundle);
            }

            @Override
            public void onItemReserve(String mallLink, String mallName, CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mallConfig) {
                // Reserving opens a dialog on this screen rather than a new activity.
                DialogUtil.showReserveDialog(HomeMallListActivity.this, mallLink, mallName, mallConfig);
            }


            @Override
            public void onItemAttachedToWindow(int mPosition, String mallId) {

            }

            @Override
            public void onPraiseItemClick(String mallId, TextView mTextView) {
                // Praising needs a logged-in user; otherwise the login screen opens and no request
                // is sent.
                boolean isLogin = SharedPreferencesUtils.getInstance(HomeMallListActivity.this).isuserlogin(HomeMallListActivity.this);
                if (isLogin) {
                    // Stored before the request so the reply can find this row's count view.
                    mPraiseTextView = mTextView;
                    marketPraise(mallId);
                } else {
                    IntentUtils.startIntent(HomeMallListActivity.this, LoginActivity.class);
                }
            }

            @Override
            public void onMessageItemClick(String mallId) {
                Bundle bundle = new Bundle();
                bundle.putString("mallId", mallId);
                IntentUtils.startIntent(HomeMallListActivity.this, MarketCommentActivity.class, "MarketComment", bundle);
            }
        });

        homeMallRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before loading; a failure rolls it back in showOrHideErrorView
                // or backMalls, so the next load-more asks for the same page again.
                page++;
                loadData();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes backMalls pass the rows to addAll instead of addAllNoClear.
                page = 1;
                loadData();

            }
        });
        loadData();
    }

    @Override
    public void initView() {
        titleText.setText("");
    }


    @Override
    public int getLayoutID() {
        return R.layout.activity_home_mall_list;
    }


    @OnClick(R.id.left_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showOrHideLoading(boolean show) {
        // Besides the base loader, a finished request ends the pull-to-refresh or load-more
        // animation that started it.
        super.showOrHideLoading(show);
        if (!show) {
            // Each finish call runs only for the gesture that is actually active; an initial load
            // from initData is in neither state, so it finishes nothing.
            if (homeMallRefresh != null && homeMallRefresh.getState() == RefreshState.Loading) {
                homeMallRefresh.finishLoadMore();
            }
            if (homeMallRefresh != null && homeMallRefresh.getState() == RefreshState.Refreshing) {
                homeMallRefresh.finishRefresh();
            }
        }
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        // A failed load-more gives its page back.
        if (isShow && page > 1) {
            // Example: a load-more from page 2 asks for page 3; on failure page goes back to 2.
            // Page 1 never drops to 0.
            page--;
        }
    }

    @Override
    public void backMalls(MallsByarameterBean mallsByarameterBean) {
        // A reply flagged unsuccessful is treated like a failed load-more and gives its page back.
        if (mallsByarameterBean.isSuccess()) {
            if (mallsByarameterBean != null && mallsByarameterBean.getObj() != null) {
                if (homeMallRefresh != null) {
                    // An empty page turns off further load-more; a non-empty page turns it back
                    // on, so a refresh after the end enables paging again.
                    homeMallRefresh.setNoMoreData(mallsByarameterBean.getObj().size() == 0);
                }
                // Page 1 comes from the first load or a refresh, so its rows go to addAll; later
                // pages use addAllNoClear to keep the rows already shown.
                if (page == 1) {
                    mDestinaitonMallListAdapter.addAll(mallsByarameterBean.getObj());
                } else {
                    mDestinaitonMallListAdapter.addAllNoClear(mallsByarameterBean.getObj());
                }
            }
        } else if (page > 1) {
            page--;
        }


    }

    /**
     * On success, adds one to the count shown in the remembered view and switches its icon to the
     * selected star; a cancelled praise ("取消" in the message) takes one off and puts the plain
     * icon back.
     */
    @Override
    public void refreshMarketPraiseView(MarketPraiseResponse marketPraiseResponse) {
        if (marketPraiseResponse.success) {
            // Null until the first row is tapped.
            if (mPraiseTextView != null) {
                boolean cancel = marketPraiseResponse.message != null && marketPraiseResponse.message.contains("取消");
                // Example: the text 12 becomes 11 after a cancel reply and 13 otherwise; the text
                // must hold a plain integer, or parseInt throws.
                String sale = String.format(Locale.getDefault(), "%d", Integer.parseInt(mPraiseTextView.getText().toString()) + (cancel ? -1 : 1));
                mPraiseTextView.setText(sale);
                Drawable placeStar = ContextCompat.getDrawable(HomeMallListActivity.this, cancel ? R.drawable.new_praisebutton : R.drawable.new_praisebutton_selected);
                mPraiseTextView.setCompoundDrawablesWithIntrinsicBounds(placeStar, null, null, null);
            }
        }
    }
}
