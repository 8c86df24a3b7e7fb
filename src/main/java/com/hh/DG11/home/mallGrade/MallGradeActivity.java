/*
 * Screen listing malls ranked by price score, paged 20 at a time with pull-to-refresh and
 * load-more. Tab 0 resets the order to ascending and tab 1 flips the direction. A third tab,
 * present only when the launching intent brings no countryId, opens a region picker whose result
 * filters by country ids or a city id. loadData builds each request from the shared fields page,
 * orderType, countryId and cityId and passes it to MallGradePresenter, which answers through the
 * IMallGradeView callbacks. isrefresh decides whether a result replaces the list or extends it.
 */
package com.hh.DG11.home.mallGrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.home.mallGrade.adapter.MallGradeAdapter;
import com.hh.DG11.home.morecouponlist.CouponCountryActivity;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.IntentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class MallGradeActivity extends BaseActivity implements IMallGradeView<MallGradeBean> {


    private static final int START_ADDRESS_CODE = 2;//页面相关请求码
    private MallGradePresenter mMallGradePresenter;
    /**
     * 1-based page. It is incremented before a load-more and rolled back by showOrHideErrorView if
     * that load fails.
     */
    private int page = 1;
    private final String orderValue="mallRanking";
    /**
     * Sort direction sent with each request. Tab 1 toggles it and tab 0 resets it to ASC.
     */
    private String orderType="ASC";
    private TextView mPriceScoreTv;
    private MallGradeAdapter mMallGradeAdapter;
    /**
     * Comma-joined country ids used as the filter, taking precedence over cityId. It starts from
     * the intent extra.
     */
    private StringBuilder countryId;
    /**
     * Null until a region result arrives. TextUtils.isEmpty treats that the same as no city
     * filter.
     */
    private StringBuilder cityId;
    private final String mCountryId="";
    private String mIntentCountryId;
    /**
     * True when the next result should replace the list (refresh or tab change), false when it
     * should append (load-more).
     */
    private boolean isrefresh;
    /**
     * Cleared only when the region picker is cancelled, so the tab reselection that follows does
     * not reload. switchTabSelect sets it back.
     */
    private boolean mIsLoadData = true;
    /**
     * Sort arrow icons. Index 0 is shown initially and on tab 0, index 1 after switching to DESC,
     * index 2 after switching to ASC.
     */
    private final  int[] imageResId= new int[]{R.drawable.storeranking_normal,R.drawable.storeranking_upper,R.drawable.xia};
    private String mDouptTitle;
    private String mDouptSecondTitle;
    private String mDouptContent;
    private CustomProgressDialog dialog;

    /**
     * Picker selection indices, sent to the region picker as extras and read back from its result.
     */
    private int mCurrentContinent=0;
    private int mCurrentCountry= -1;
    private int mCityIndex = -1;
    /**
     * Last non-region tab selected. It is selected again after the picker returns, so the list
     * reloads under the new filter.
     */
    private int mCurrentPosition;
    /**
     * Set after a region result. It tells switchTabSelect to invert orderType first, so selecting
     * tab 1 again keeps the current direction.
     */
    private boolean isBackCountrySelect = false;

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.mall_grade_tablayout)
    TabLayout mallGradeTablayout;
    @BindView(R.id.country_coupon_list)
    RecyclerView countryCouponList;
    @BindView(R.id.mall_grade_refresh)
    SmartRefreshLayout mallGradeRefresh;
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.empty_mall_grade)
    LinearLayout emptyMallGrade;


    @Override
    public int getLayoutID() {
        return R.layout.activity_mall_grade;
    }

    @Override
    public void initView() {
        titleText.setText("商城价格排行");
        Constant.appPathDuplicateRemoval(this, "mallIndexList");
        mIntentCountryId = getIntent().getStringExtra("countryId");
        // A missing extra becomes an empty builder, so the later isEmpty checks see no country
        // filter.
        countryId = new StringBuilder(mIntentCountryId == null ? "" : mIntentCountryId);
        countryCouponList.setLayoutManager(new LinearLayoutManager(
                this));
        mMallGradeAdapter = new MallGradeAdapter(this,new ArrayList<MallGradeBean.ObjBean.PageDataBean.DataBean>());
        countryCouponList.setAdapter(mMallGradeAdapter);
        mMallGradeAdapter.setOnItemClickListener(new MallGradeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MallGradeBean.ObjBean.PageDataBean.DataBean item ) {
                // The analytics event is sent only when the screen was opened without a country
                // id.
                if(TextUtils.isEmpty(mIntentCountryId)){
                    MobclickAgent.onEvent(MallGradeActivity.this,"home_MallList_Mall_click");
                }
                Bundle bundle = new Bundle();
                bundle.putString("mallId",item.getMallId());
                bundle.putString("countryId",item.getCountryId());
                bundle.putString("countryName",item.getCountryId());
                bundle.putString("mallName",item.getMallName());
                IntentUtils.startIntent(MallGradeActivity.this, MallActivity.class,"Mall",bundle);

            }
        });
        mallGradeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more advances the page and appends. Refresh restarts at page 1 and replaces the
            // list.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                isrefresh=false;
                loadData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isrefresh=true;
                loadData();
            }
        });
        dialog  =   new  CustomProgressDialog(this,  "",  R.style.loading_dialog);
        // Must run after countryId is set, since it decides whether the region tab exists.
        customTabItemView();

        mallGradeTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The region tab is not remembered, so returning from the picker goes back to the
                // sort tab that was in use before it.
                if(tab.getPosition()!=2) {
                    mCurrentPosition=tab.getPosition();
                }
                switchTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting tab 1 flips the sort again and reselecting the region tab reopens
                // the picker. Reselecting tab 0 does nothing.
                if (tab.getPosition() !=0){
                    switchTabSelect(tab.getPosition());
                }

            }
        });
    }

    /**
     * Replaces the tab labels with custom TextViews. It needs three tabs present, since getTabAt
     * returns null for an absent index.
     */
    private void customTabItemView() {
        TextView  allTv = new TextView(this);
        allTv.setText("全部");
        allTv.setTextColor(ContextCompat.getColor(this,R.color.title_text));
        allTv.setGravity(Gravity.CENTER);
        mallGradeTablayout.getTabAt(0).setCustomView(allTv);


        mPriceScoreTv = new TextView(this);
        mPriceScoreTv.setText("价格评分");
        mPriceScoreTv.setTextColor(ContextCompat.getColor(this,R.color.title_text));
        mPriceScoreTv.setGravity(Gravity.CENTER);
        mPriceScoreTv.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(this,imageResId[0]),null);
        mPriceScoreTv.setCompoundDrawablePadding(Dp2PxUtils.dip2px(this,2));
        mallGradeTablayout.getTabAt(1).setCustomView(mPriceScoreTv);
        // When the caller fixed a country, the region tab is removed, leaving positions 0 and 1
        // only.
        if(TextUtils.isEmpty(countryId)){
            TextView countryTv = new TextView(this);
            countryTv.setText("地区选择");
            countryTv.setTextColor(ContextCompat.getColor(this,R.color.title_text));
            countryTv.setGravity(Gravity.CENTER);
            mallGradeTablayout.getTabAt(2).setCustomView(countryTv);

        }else {
            mallGradeTablayout.removeTabAt(2);
        }

    }

    @OnClick({R.id.left_icon, R.id.net_try_agin,R.id.mall_grade_doupt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.net_try_agin:
                // Retry repeats the request with the current page, sort and filters.
                loadData();
                break;

            case R.id.mall_grade_doupt:
                // Title and content stay null until the first successful response fills them.
                DialogUtil.showDialog(this,mDouptTitle,mDouptContent);
                break;
        }
    }
    private void loadData(){
        // Sends nothing while a cancelled picker's reselection is still pending.
        if(!mIsLoadData){
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 20);
        map.put("orderValue", orderValue);
        map.put("orderType", orderType);
        // A country filter wins, and the city id is sent only when no country ids are set. Both
        // are put in the map as StringBuilder values.
        if(!TextUtils.isEmpty(countryId)){
            map.put("countryIds", countryId);
        }else if(!TextUtils.isEmpty(cityId)){
            map.put("cityId", cityId);
        }
        mMallGradePresenter.getMallGrade(map);
        mIsLoadData = true;
        // Cleared after the request, so only the first tab switch after a region result keeps the
        // sort direction.
        isBackCountrySelect = false;
    }
    /**
     * Every tab change restarts at page 1 and forces a load, except the reselection after a
     * cancelled region selection, which only restores the flag.
     */
    private void switchTabSelect(int position) {
        // Returns before page is reset, so both page and list stay as they were.
        if(!mIsLoadData){
            mIsLoadData = true;
            return;
        }
        page =1;
        switch (position){
            case 0:
                orderType="ASC";
                isrefresh=true;
                loadData();
                mPriceScoreTv.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(this,imageResId[0]),null);
                break;
            case 1:
                // Example: a plain tap with ASC gives DESC and icon 1. After a region result, the
                // pre-flip turns ASC into DESC and the branch below turns it back to ASC with icon
                // 2, so the direction survives the filter change.
                if(isBackCountrySelect){
                    orderType = orderType.equals("ASC") ? "DESC":"ASC";
                }

                if(orderType.equals("ASC")){
                    orderType="DESC";
                    mPriceScoreTv.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(this,imageResId[1]),null);
                }else{
                    orderType="ASC";
                    mPriceScoreTv.setCompoundDrawablesWithIntrinsicBounds(null,null, ContextCompat.getDrawable(this,imageResId[2]),null);
                }
                isrefresh=true;
                loadData();
                break;
            default:
                // Any other position is the region tab, and its result comes back in
                // onActivityResult.
                MobclickAgent.onEvent(this,"home_MallList_Region_click");
                Intent intent = new Intent(this, CouponCountryActivity.class);
                intent.putExtra("ContinentIndex", mCurrentContinent);
                intent.putExtra("CountryIndex", mCurrentCountry);
                intent.putExtra("CityIndex", mCityIndex);
                startActivityForResult(intent, START_ADDRESS_CODE);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if(requestCode == START_ADDRESS_CODE){
            if(resultCode == Activity.RESULT_OK){
                if(data != null){
                    // The defaults 0, -1 and -1 match the initial field values, so a result
                    // without indices resets the picker state.
                    mCurrentContinent = data.getIntExtra("ContinentIndex", 0);
                    mCurrentCountry = data.getIntExtra("CountryIndex", -1);
                    mCityIndex = data.getIntExtra("CityIndex", -1);
                    ArrayList<String> countryIds = data.getStringArrayListExtra("countryIds");
                    String  cityIds = data.getStringExtra("cityId");
                    // Both filters are cleared before either is filled, so a new choice fully
                    // replaces the old one.
                    cityId = new StringBuilder();
                    countryId = new StringBuilder();
                    // Country ids take priority, and the city id is used only when no country list
                    // is returned.
                    if(countryIds != null){
                        for (String id: countryIds
                        ) {
                            countryId.append(id);
                            // A comma follows every id except one equal to the last element. For
                            // example, ids a, b and c give "a,b,c".
                            if(!countryIds.get(countryIds.size()-1).equals(id)){
                                countryId.append(",");
                            }

                        }
                    }else if(cityIds != null){
                        cityId.append(cityIds);
                    }
                }else{
                    // An OK result without data clears both filters, so the list shows all
                    // regions.
                    cityId = new StringBuilder();
                    countryId = new StringBuilder();
                }
                isBackCountrySelect = true;
                // Selecting the remembered tab fires onTabSelected, which reloads from page 1 with
                // the new filter.
                mallGradeTablayout.getTabAt(mCurrentPosition).select();

            }else{
                // Cancel: selecting the previous tab still fires onTabSelected, and the cleared
                // flag makes switchTabSelect skip the reload.
                mIsLoadData = false;
                mallGradeTablayout.getTabAt(mCurrentPosition).select();
            }
        }
    }

    @Override
    public void initData() {
        // loadData calls the presenter, so the presenter has to exist before the first load.
        mMallGradePresenter=new MallGradePresenter(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        Dialog dialog = this.dialog;
        // The progress dialog is dismissed here so it is not left attached to a destroyed window.
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
        mMallGradePresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        if (isShow) {
            // A failed load-more gives its page back, so the next load-more asks for it again.
            if (!isrefresh && page > 1) {
                page--;
            }
            networkErrLayout.setVisibility(View.VISIBLE);
        } else {
            networkErrLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean isShow) {
        // Every call, show or hide, also ends any pull-to-refresh or load-more animation still
        // running.
        if (isShow) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        if (mallGradeRefresh != null && mallGradeRefresh.getState() == RefreshState.Refreshing) {
            mallGradeRefresh.finishRefresh();
        }

        if (mallGradeRefresh != null && mallGradeRefresh.getState() == RefreshState.Loading) {
            mallGradeRefresh.finishLoadMore();
        }

    }

    @Override
    public void backMallGrade(MallGradeBean mallGradeBean) {
        // An unsuccessful result leaves the list unchanged and only updates the empty view.
        if(mallGradeBean.isSuccess()) {
            MallGradeBean.ObjBean.PageDataBean pageData = mallGradeBean.getObj().getPageDataBean();
            // Missing page data returns early, which also skips the empty-view update.
            if(pageData==null){
                return;
            }
            // Load-more is turned off once the server reports no next page.
            mallGradeRefresh.setNoMoreData(!pageData.isHasNext());
            // Saved for the help dialog opened from the question view.
            mDouptTitle =  mallGradeBean.getObj().getPriceMainTitle();
            mDouptSecondTitle = mallGradeBean.getObj().getPriceSecondaryTitle();
            mDouptContent =  mallGradeBean.getObj().getPriceDescription();
            if(isrefresh){
                mMallGradeAdapter.clearDatas();

            }
            mMallGradeAdapter.addAll(pageData.getData());
        }
        // The empty view depends on the whole adapter, so an appended page that adds nothing still
        // leaves earlier rows showing.
        if(mMallGradeAdapter.getItemCount()>0){
            emptyMallGrade.setVisibility(View.GONE);
        }else {
            emptyMallGrade.setVisibility(View.VISIBLE);
        }
    }
}
