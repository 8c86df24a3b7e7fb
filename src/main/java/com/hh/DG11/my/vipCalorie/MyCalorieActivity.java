/*
 * Shows the user's calorie totals above three paged lists, with a second row of filter tabs built
 * from a server-provided search list. A presenter loads the totals and filter list together, and
 * its callbacks fill the header and rebuild the filter tabs. Pull-to-refresh, load-more, tab
 * changes, filter picks and the search box all forward their requests to the fragment on the
 * current page. Picking a filter tab opens either a text search card or an option list, and most
 * other actions close that card again. The collapsing app bar restyles the status bar and icons
 * and turns load-more on once fully collapsed. An EventBus subscription, registered in initView
 * and removed in onDestroy, reloads the current page and header.
 */
package com.hh.DG11.my.vipCalorie;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.vipCalorie.adapter.MyCalorieVPAdapter;
import com.hh.DG11.my.vipCalorie.persenter.VipCalorieDetailPresenter;
import com.hh.DG11.my.vipCalorie.view.IVipCalorieDetailView;
import com.hh.DG11.my.vipWithdrawal.VipWithdrawalActivity;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.myview.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyCalorieActivity extends BaseActivity implements IVipCalorieDetailView {

    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.my_calorie_refresh)
    SmartRefreshLayout myCalorieRefresh;
    @BindView(R.id.my_calorie_count)
    TextView myCalorieCount;
    @BindView(R.id.my_calorie_get)
    TextView myCalorieGet;
    @BindView(R.id.my_calorie_used)
    TextView myCalorieUsed;
    @BindView(R.id.my_calorie_expired)
    TextView myCalorieExpired;
    @BindView(R.id.my_calorie_tablayout)
    TabLayout myCalorieTablayout;
    @BindView(R.id.my_calorie_search_edit)
    EditText myCalorieConditionSearchEdit;
    @BindView(R.id.my_calorie_viewpager)
    NoScrollViewPager myCalorieViewpager;
    @BindView(R.id.my_calorie_appbar)
    AppBarLayout myCalorieAppbar;
    @BindView(R.id.my_calorie_search_layout)
    LinearLayout myCalorieSearchLayout;
    @BindView(R.id.my_calorie_condition_tablayout)
    TabLayout myConditionTabList;
    @BindView(R.id.my_calorie_condition_list)
    RecyclerView myCalorieConditionList;
    @BindView(R.id.my_calorie_condition_list_card)
    CardView myCalorieConditionListCard;
    @BindView(R.id.my_calorie_search_layout_card)
    CardView myCalorieSearchLayoutCard;

    /**
     * Fragments for pager positions 0, 1 and 2, in that order; the current pager item indexes
     * straight into this list.
     */
    private List<MyCalorieFragment> mFragmentList;
    /**
     * Last filter group of type "input" with non-empty data from a search list response; its first
     * entry's type is sent with search-box queries. It keeps its earlier value when a later
     * response has no such group.
     */
    private VipCalorieSearchBean.ObjDTO mInputObjDTO;
    private CommonAdapter<VipCalorieSearchBean.ObjDTO.DataDTO> mConditionAdapter;
    private VipCalorieDetailPresenter mVipCalorieDetailPresenter;
    /**
     * Set when the app bar leaves the fully collapsed position, so the expanded styling runs once
     * per transition rather than on every offset change; cleared again on collapse.
     */
    private boolean isReset = false;


    @Override
    public int getLayoutID() {
        return R.layout.activity_my_clorie;
    }

    @Override
    public void initData() {
        mVipCalorieDetailPresenter = new VipCalorieDetailPresenter(this);
        loadDetail();
    }

    @Override
    @RequiresApi(api = 26)
    public void initView() {
        ImmersionBar.with(this).reset().init();
        // Load-more starts off and is switched on only by the collapsed app bar or by
        // setRefreshEnableLoad.
        myCalorieRefresh.setEnableLoadMore(false);
        myCalorieRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A page is asked to load only when the pager's child view count equals the
                // fragment count; otherwise the gesture does nothing. Load-more passes false, and
                // both gestures also reload the header and filter list.
                if (mFragmentList.size() == myCalorieViewpager.getChildCount()) {
                    mFragmentList.get(myCalorieViewpager.getCurrentItem()).loadDataByActivity(false);
                    loadDetail();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh passes true to the current page, under the same guard as load-more.
                if (mFragmentList.size() == myCalorieViewpager.getChildCount()) {
                    mFragmentList.get(myCalorieViewpager.getCurrentItem()).loadDataByActivity(true);
                    loadDetail();
                }
            }
        });
        mFragmentList = new ArrayList<>();
        mFragmentList.add(MyCalorieFragment.newInstance(0));
        mFragmentList.add(MyCalorieFragment.newInstance(1));
        mFragmentList.add(MyCalorieFragment.newInstance(2));
        MyCalorieVPAdapter adapter = new MyCalorieVPAdapter(getSupportFragmentManager(), mFragmentList);
        // A limit of 3 keeps all three pages attached, which is what lets the child view count
        // reach the fragment count checked in the guards.
        myCalorieViewpager.setOffscreenPageLimit(3);
        myCalorieViewpager.setAdapter(adapter);
        // Page changes move the tab indicator, and the tab listener below moves the pager, so the
        // two stay in step.
        myCalorieViewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(myCalorieTablayout));
        myCalorieTablayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myCalorieViewpager.setCurrentItem(myCalorieTablayout.getSelectedTabPosition());
                // The filter row is hidden on the third tab (position 2) and whenever no filter
                // tabs exist. For example, with four filter tabs, picking tab 1 shows the row and
                // tab 2 hides it.
                if (myConditionTabList.getTabCount() > 0) {
                    myConditionTabList.setVisibility(tab.getPosition() == 2 ? View.GONE : View.VISIBLE);
                } else {
                    myConditionTabList.setVisibility(View.GONE);
                }
                // setCurrentItem ran first, so this clears any filter on the newly current page by
                // searching with an empty type and id, and empties the search box.
                if (mFragmentList.size() == myCalorieViewpager.getChildCount()) {
                    mFragmentList.get(myCalorieViewpager.getCurrentItem()).loadSearchByActivity("", "");
                    myCalorieConditionSearchEdit.setText("");
                }
                hideSelectedTabLayout();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab resets its filter in the same way.
                if (mFragmentList.size() == myCalorieViewpager.getChildCount()) {
                    mFragmentList.get(myCalorieViewpager.getCurrentItem()).loadSearchByActivity("", "");
                    myCalorieConditionSearchEdit.setText("");
                }
                hideSelectedTabLayout();
            }
        });

        myConditionTabList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Opens the card for this filter group and highlights its title.
                showOrHideTabBottomLayout(tab);
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView title = customView.findViewById(R.id.tv_title);
                    title.setSelected(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting toggles the card. A highlighted title closes both cards; a title
                // that hideSelectedTabLayout un-highlighted reopens its card.
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView title = customView.findViewById(R.id.tv_title);
                    if (title.isSelected()) {
                        title.setSelected(false);
                        myCalorieConditionListCard.setVisibility(View.GONE);
                        myCalorieSearchLayoutCard.setVisibility(View.GONE);
                    } else {
                        title.setSelected(true);
                        showOrHideTabBottomLayout(tab);
                    }
                }
            }
        });


        myCalorieConditionList.setLayoutManager(new LinearLayoutManager(this));
        // Options start empty and are replaced by showOrHideTabBottomLayout each time a non-input
        // filter tab is opened.
        mConditionAdapter = new CommonAdapter<VipCalorieSearchBean.ObjDTO.DataDTO>(this, R.layout.my_calorie_condition_item, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, final VipCalorieSearchBean.ObjDTO.DataDTO dataDTO, int position) {
                holder.setText(R.id.tv_content, dataDTO.title);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                tvContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking an option filters the current page by the option's type and id
                        // and clears the search box; the option card stays open.
                        if (mFragmentList.size() == myCalorieViewpager.getChildCount()) {
                            mFragmentList.get(myCalorieViewpager.getCurrentItem()).loadSearchByActivity(dataDTO.type, dataDTO.id);
                            myCalorieConditionSearchEdit.setText("");
                        }
                    }
                });
            }
        };

        myCalorieConditionList.setAdapter(mConditionAdapter);

        myCalorieAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed means the offset's magnitude equals the scroll range, e.g. -300
                // with a range of 300. This gives dark status bar text, dark icons, the title
                // colour, and enables load-more.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    ImmersionBar.with(MyCalorieActivity.this).reset().statusBarDarkFont(true).init();
                    isReset = false;
                    myCalorieRefresh.setEnableLoadMore(true);
                    back.setImageResource(R.drawable.back_icon);
                    more.setImageResource(R.drawable.icon_vip_level_more_b);
                    title.setTextColor(ContextCompat.getColor(MyCalorieActivity.this, R.color.title_text));
                } else if (Math.abs(verticalOffset) >= 0 && !isReset) {
                    isReset = true;
                    ImmersionBar.with(MyCalorieActivity.this).reset().init();
                    title.setTextColor(ContextCompat.getColor(MyCalorieActivity.this, R.color.white));
                    back.setImageResource(R.drawable.icon_vip_level_back);
                    more.setImageResource(R.drawable.icon_vip_level_more);
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    /**
     * The tab's tag is the ObjDTO set in loadCalorieSearchListBack; a tab without a tag or type
     * leaves both cards as they are.
     */
    private void showOrHideTabBottomLayout(TabLayout.Tab tab) {
        VipCalorieSearchBean.ObjDTO objDTO = (VipCalorieSearchBean.ObjDTO) tab.getTag();
        if (objDTO != null && !TextUtils.isEmpty(objDTO.type)) {
            // Type "input" shows only the search card; any other type fills and shows the option
            // list.
            if (objDTO.type.equals("input")) {
                myCalorieSearchLayoutCard.setVisibility(View.VISIBLE);
                myCalorieConditionListCard.setVisibility(View.GONE);
            } else {
                myCalorieSearchLayoutCard.setVisibility(View.GONE);
                myCalorieConditionListCard.setVisibility(View.VISIBLE);
                mConditionAdapter.getDatas().clear();
                // objDTO.data is non-empty here, because loadCalorieSearchListBack creates tabs
                // only for groups with data.
                mConditionAdapter.getDatas().addAll(objDTO.data);
                mConditionAdapter.notifyDataSetChanged();
                // More than four options caps the card at 180dp so the list scrolls. For example,
                // six options give a 180dp card, while three wrap to their content height.
                if (mConditionAdapter.getDatas().size() > 4) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Dp2PxUtils.dip2px(this, 180.0F));
                    myCalorieConditionListCard.setLayoutParams(layoutParams);
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    myCalorieConditionListCard.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * Closes both cards and un-highlights the selected filter title. With no selection, getTabAt
     * receives -1 and returns null, so only the cards change.
     */
    private void hideSelectedTabLayout() {
        myCalorieConditionListCard.setVisibility(View.GONE);
        myCalorieSearchLayoutCard.setVisibility(View.GONE);
        int selectedTabPosition = myConditionTabList.getSelectedTabPosition();
        TabLayout.Tab tabAt = myConditionTabList.getTabAt(selectedTabPosition);
        if (tabAt != null) {
            View customView = tabAt.getCustomView();
            if (customView != null) {
                TextView title = customView.findViewById(R.id.tv_title);
                title.setSelected(false);
            }
        }

    }

    /**
     * The two requests report back separately, through vipCalorieDeatailBack and
     * loadCalorieSearchListBack.
     */
    private void loadDetail() {
        mVipCalorieDetailPresenter.loadCalorieDetail();
        mVipCalorieDetailPresenter.loadCalorieSearchList();
    }

    @OnClick({R.id.back, R.id.more, R.id.my_calorie_withdrawal, R.id.back_home, R.id.my_calorie_search_search})
    public void onClick(View view) {
        FastClick.click(view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.more:
                DialogUtil.showVipMorePop(this, more, 3);
                break;
            case R.id.back_home:
                IntentUtils.startIntent(this, MainActivity.class, "intentKey", 0);
                break;
            case R.id.my_calorie_withdrawal:
                MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(), "Caloriedetails_Withdrawal_click");
                IntentUtils.startIntent(this, VipWithdrawalActivity.class);
                break;
            // Searching needs non-empty text, a stored input group with at least one entry, and
            // the pager guard. The text is sent as typed, with the first entry's type, and the
            // cards then close.
            case R.id.my_calorie_search_search:
                if (myCalorieConditionSearchEdit != null) {
                    String trim = myCalorieConditionSearchEdit.getText().toString();
                    if (!TextUtils.isEmpty(trim)) {
                        if (mInputObjDTO != null) {
                            List<VipCalorieSearchBean.ObjDTO.DataDTO> data = mInputObjDTO.data;
                            if (data != null && data.size() > 0) {
                                if (mFragmentList.size() == myCalorieViewpager.getChildCount()) {
                                    mFragmentList.get(myCalorieViewpager.getCurrentItem()).loadSearchByActivity(mInputObjDTO.data.get(0).type, trim);
                                    hideSelectedTabLayout();
                                }
                            }

                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the presenter.
        if (null != mVipCalorieDetailPresenter) {
            mVipCalorieDetailPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void vipCalorieDeatailBack(VipCalorieBean vipCalorieBean) {
        // Only a successful response with an object changes the header; otherwise the old values
        // stay. kllVal must parse as a double and is shown with two decimals in the default
        // locale, e.g. "12.5" becomes 12.50.
        if (vipCalorieBean != null && vipCalorieBean.success && vipCalorieBean.obj != null) {
            myCalorieCount.setText(String.format(Locale.getDefault(), "%.2f", Double.parseDouble(vipCalorieBean.obj.kllVal)));
            myCalorieGet.setText(vipCalorieBean.obj.gain);
            myCalorieUsed.setText(vipCalorieBean.obj.use);
            myCalorieExpired.setText(vipCalorieBean.obj.pastDue);
        }
    }

    /**
     * An EventBus refresh (after a withdrawal or an exchange) reloads the current tab from its
     * first page, plus the header.
     */
    @Subscriber(tag = "MY_VIP_CENTER_REFRESH")
    public void loadDataEventBus(Message msg) {
        // Uses the same pager guard as refresh, so an event that arrives before all pages exist is
        // dropped.
        if (mFragmentList.size() == myCalorieViewpager.getChildCount()) {
            mFragmentList.get(myCalorieViewpager.getCurrentItem()).loadDataByActivity(true);
            loadDetail();
        }
    }

    @Override
    public void loadCalorieSearchListBack(VipCalorieSearchBean vipCalorieSearchBean) {
        if (vipCalorieSearchBean != null && vipCalorieSearchBean.success && vipCalorieSearchBean.obj != null) {
            // Tabs are rebuilt only for a successful response; a failed one keeps the current
            // tabs. Groups with null or empty data are skipped, and each tab is added unselected
            // with its group as the tag.
            myConditionTabList.removeAllTabs();
            for (VipCalorieSearchBean.ObjDTO objDTO : vipCalorieSearchBean.obj) {
                if (objDTO.data != null && objDTO.data.size() != 0) {
                    if (!TextUtils.isEmpty(objDTO.type) && objDTO.type.equals("input")) {
                        mInputObjDTO = objDTO;
                    }
                    View inflate = LayoutInflater.from(this).inflate(R.layout.my_calorie_condition_tab_item, null);
                    TextView title = inflate.findViewById(R.id.tv_title);
                    title.setText(objDTO.title);
                    TabLayout.Tab tab = myConditionTabList.newTab();
                    tab.setCustomView(inflate);
                    tab.setTag(objDTO);
                    myConditionTabList.addTab(tab, false);
                    title.setSelected(false);
                }
            }
        }
        // Runs for every response, hiding the row whenever no tab exists.
        myConditionTabList.setVisibility(myConditionTabList.getTabCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Turns load-more on or off regardless of the app bar's position.
     */
    public void setRefreshEnableLoad(boolean enableLoadMore) {
        myCalorieRefresh.setEnableLoadMore(enableLoadMore);
    }

    /**
     * Ends whichever animation is running, load-more or refresh; with neither active it does
     * nothing.
     */
    public void finishRefresh() {
        if (myCalorieRefresh != null && myCalorieRefresh.getState() == RefreshState.Loading) {
            myCalorieRefresh.finishLoadMore();
        }
        if (myCalorieRefresh != null && myCalorieRefresh.getState() == RefreshState.Refreshing) {
            myCalorieRefresh.finishRefresh();
        }
    }
}
