/*
 * Shows a pull-to-refresh list of banner images and opens each banner's target when tapped.
 * initView creates the presenter and sets up refresh and layout. initData needs that presenter, so
 * initView must run first; initData then attaches the adapter and starts the first load. The first
 * load, a pull-to-refresh and a retry tap all go through loadData to the presenter, and results
 * come back through the view callbacks below. A banner tap reports the click, tags the module as
 * ad, passes the banner's monitoring URL on, and then navigates through IntentUtils.
 */
package com.hh.DG11.home.bannerList;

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
import com.hh.DG11.base.Constant;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class HomeBannerListActivity extends BaseActivity implements IHomeBannerListView<HomeBannerListBean> {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.home_banner_list_list)
    RecyclerView homeBannerListList;
    @BindView(R.id.home_banner_list_refresh)
    SmartRefreshLayout homeBannerListRefresh;
    @BindView(R.id.net_try_agin)
    TextView netTryAgin;
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    private HomeBannerListPersenter mHomeBannerListPersenter;
    private CommonAdapter<HomeBannerListBean.ObjBean> commonAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_home_banner_list;
    }

    @Override
    public void initView() {
        titleText.setText("活动列表");
        mHomeBannerListPersenter = new HomeBannerListPersenter(this);
        // Only pull-down refresh is used; the list has no paging.
        homeBannerListRefresh.setEnableLoadMore(false);
        homeBannerListRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });
        homeBannerListList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // The adapter starts on an empty list, which backBannerList later clears and refills in
        // place.
        commonAdapter = new CommonAdapter<HomeBannerListBean.ObjBean>(HomeBannerListActivity.this, R.layout.home_banner_item, new ArrayList<HomeBannerListBean.ObjBean>() {
        }) {
            @Override
            protected void convert(ViewHolder holder, final HomeBannerListBean.ObjBean item, final int position) {
                ImageView homeBannerListItemImg = holder.getView(R.id.home_banner_list_item_img);
                GlideUtils.loadThumbnailImage(mContext, item.getPic(), homeBannerListItemImg);
                homeBannerListItemImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click is sent with the row position and the banner id; the view
                        // callback given to ClickPresenter ignores the result.
                        ExposureClickDataUtils.clickData(position, "banner00ho", item.getId(), new ClickPresenter(new IClickView() {
                            @Override
                            public void refreshClickView(Object clickBean) {

                            }
                        }));
                        SharedPreferencesUtils.getInstance(mContext).setItemModule("ad");
                        Constant.onCountlyClick(item.getMonitoringUrl());
                        // goType is an int, concatenated with "" to pass it as a String.
                        IntentUtils.startIntentForType(mContext, item.getTitle(), item.getGoType() + "", item.getGoValue(), item.getId(), item.isShareable(), IntentUtils.homeBanner);
                    }
                });
            }
        };
        homeBannerListList.setAdapter(commonAdapter);
        loadData();
    }

    private void loadData() {
        mHomeBannerListPersenter.getBannerList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only once initView has run, hence the check before detaching it.
        if (null != mHomeBannerListPersenter) {
            mHomeBannerListPersenter.detachView();
        }
    }

    @OnClick({R.id.left_icon, R.id.net_try_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.net_try_agin:
                loadData();
                break;
        }
    }

    @Override
    public void showOrHideErrorView(boolean isshow) {
        super.showOrHideErrorView(isshow);
        // The error layout is set to GONE rather than INVISIBLE, so it takes no space when hidden.
        networkErrLayout.setVisibility(isshow == true ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showOrHideLoading(boolean isshow) {
        super.showOrHideLoading(isshow);
        // Ends the pull-to-refresh animation when loading stops, but only if it is actually
        // running; the null check covers a call after the binding has cleared the views.
        if (!isshow && homeBannerListRefresh != null) {
            if (homeBannerListRefresh.getState() == RefreshState.Refreshing) {
                homeBannerListRefresh.finishRefresh();
            }
        }
    }

    @Override
    public void backBannerList(HomeBannerListBean o) {
        // Failed responses keep the current list. On success the list is cleared first, so a null
        // obj leaves it empty.
        if (o.isSuccess()) {
            if (null != commonAdapter.getDatas()) {
                commonAdapter.getDatas().clear();
                if (null != o.getObj()) {
                    commonAdapter.getDatas().addAll(o.getObj());
                }
                // Runs only when the adapter has a data list; otherwise the response changes
                // nothing.
                commonAdapter.notifyDataSetChanged();
            }
        }
    }
}
