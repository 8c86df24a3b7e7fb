/*
 * Shows a paged list of brand ads for one country, opened through newInstance with a countryId
 * extra. initData wires the presenter, the refresh and load-more listener and the list adapter,
 * then asks for page 1. getBuyList sends the page and a size of 20 through the presenter, which
 * calls back showOrHideLoading and refreshADMoreList. Those callbacks stop the refresh or
 * load-more spinner, replace or append rows, and advance loadedPage only when rows arrive. Tapping
 * an ad records a click, logs an analytics event and opens the ad's target.
 */
package com.hh.DG11.destination;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.countryindexinfo.model.DestinationBuyBean;
import com.hh.DG11.destination.countryindexinfo.view.IDestinationBuyListView;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 目的地品牌专区更多
 */
public class DestinationADMoreActivity extends BaseActivity implements IDestinationBuyListView<DestinationBuyBean> {

    /**
     * Filled by DestinationADMoreActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.coupon_title)
    TextView couponTitle;
    @BindView(R.id.destination_coupon_list_empty)
    LinearLayout destinationCouponListEmpty;
    @BindView(R.id.destination_ad_more_list)
    RecyclerView destinationAdMoreList;
    @BindView(R.id.destination_ad_more_list_refresh)
    SmartRefreshLayout destinationAdMoreListRefresh;

    private DesinationADMorePresenter mDesinationADMorePresenter;
    private CommonAdapter<DestinationBuyBean.ObjBean> mCommonAdapter;
    private String countryId = "";
    /**
     * 1-based page number. onRefresh resets it to 1 and onLoadMore sets it to the page after
     * loadedPage before each request.
     */
    private int page = 1;
    /**
     * Last page whose rows were shown; load-more asks for the one after it.
     */
    private int loadedPage = 1;
    private ClickPresenter mClickPresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_destination_admore;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            countryId = intent.getStringExtra("countryId");
        }
        // The click report's result is ignored; this presenter exists only to send the report.
        mClickPresenter = new ClickPresenter(new IClickView<ClickResponse>() {
            @Override
            public void refreshClickView(ClickResponse data) {
            }
        });
        mDesinationADMorePresenter = new DesinationADMorePresenter(this);
        destinationAdMoreListRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page follows the last page shown, so a failed load-more asks for the same
                // page again next time.
                page = loadedPage + 1;
                getBuyList();
            }

            // Refresh restarts at page 1, and refreshADMoreList then clears the old rows before
            // adding the new ones.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getBuyList();
            }
        });
        destinationAdMoreList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list that refreshADMoreList fills; getDatas() is the list this
        // adapter draws from.
        mCommonAdapter = new CommonAdapter<DestinationBuyBean.ObjBean>(this, R.layout.destination_buy_item, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder viewHolder, final DestinationBuyBean.ObjBean item, final int position) {
                ImageView destinationBuyItemImg = viewHolder.getView(R.id.destination_buy_item_img);
                GlideUtils.loadCornersCrop(mContext, item.getPicUrl(), destinationBuyItemImg);
                destinationBuyItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "Destination_brandAD_click", item.getId());
                        // The reported value joins countryId and the ad id with a comma, for
                        // example "12,345" for country 12 and ad 345; position is the row's index
                        // in the whole list.
                        ExposureClickDataUtils.clickData(position, ExposureClickDataUtils.countryBrandAd,
                                countryId + "," + item.getId(), mClickPresenter);
                        IntentUtils.startIntentForType(mContext,
                                item.getTitle(),
                                item.getGoType(),
                                item.getGoValue(),
                                item.getId(),
                                true,
                                IntentUtils.destBrandSpecial);
                    }
                });
            }
        };
        destinationAdMoreList.setAdapter(mCommonAdapter);
        // The first load uses page 1, the field's initial value.
        getBuyList();
    }

    @Override
    public void initView() {
        couponTitle.setText("品牌专区");
    }

    @Override
    protected void onDestroy() {
        // Detaching lets responses that arrive after the screen closes skip the view.
        if (mDesinationADMorePresenter != null) {
            mDesinationADMorePresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * 页面点击事件响应
     *
     * @param view
     */
    @OnClick({R.id.title_back_btn, R.id.net_try_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.net_try_agin:
                break;
        }
    }

    @Override
    public void showOrHideLoading(boolean showOrHide) {
        super.showOrHideLoading(showOrHide);
        // Finishes whichever gesture is running, load-more or refresh, so the spinner stops on
        // success, on failure and on a parse error alike.
        if (!showOrHide) {
            if (destinationAdMoreListRefresh != null && destinationAdMoreListRefresh.getState() == RefreshState.Loading) {
                destinationAdMoreListRefresh.finishLoadMore();
            }
            if (destinationAdMoreListRefresh != null && destinationAdMoreListRefresh.getState() == RefreshState.Refreshing) {
                destinationAdMoreListRefresh.finishRefresh();
            }
        }
    }

    @Override
    public void refreshADMoreList(DestinationBuyBean data) {
        // A missing or empty row list shows the empty view and leaves loadedPage and the rows as
        // they were.
        if (data.getObj() != null && data.getObj().size() > 0) {
            destinationCouponListEmpty.setVisibility(View.GONE);
            // Fewer than 20 rows, the page size requested in getBuyList, means there are no more
            // pages. For example, page 1 with 20 rows keeps load-more on, then page 2 with 7 rows
            // turns it off. The two 20s must stay equal.
            destinationAdMoreListRefresh.setNoMoreData(data.getObj().size() < 20);
            // Page 1 comes from the first load or a refresh, so it replaces the list; later pages
            // append.
            if (page == 1) {
                mCommonAdapter.getDatas().clear();
            }
            mCommonAdapter.getDatas().addAll(data.getObj());
            mCommonAdapter.notifyDataSetChanged();
            // Set only after rows arrive, so once page 2 has loaded the next onLoadMore asks for
            // page 3.
            loadedPage = page;
        } else {
            destinationCouponListEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the current page, which callers set before calling.
     */
    private void getBuyList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("countryId", countryId);
        params.put("page", page);
        params.put("pageSize", 20);
        mDesinationADMorePresenter.loadConfig(params);
    }

    /**
     * Starts this screen for one country; initData reads the same "countryId" key.
     */
    public static void newInstance(Context context, String countryId) {
        Intent intent = new Intent(context, DestinationADMoreActivity.class);
        intent.putExtra("countryId", countryId);
        context.startActivity(intent);
    }
}
