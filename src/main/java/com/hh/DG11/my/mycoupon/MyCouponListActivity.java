/*
 * Shows the user's coupons as one tab per country, each listing malls with their coupons, and lets
 * the user delete one coupon, delete all coupons, or switch the display of expired coupons.
 * initData creates the list and delete presenters and calls loadCouponList, which asks the list
 * presenter for loadConfig and getState. Results come back through the view callbacks
 * refreshMyCouponListView, backCouponState, backShowHide, backdeleteAllCouponState and
 * refreshDeleteMyCouponView. refreshMyCouponListView rebuilds mCountryListMap and the tabs from
 * scratch, and tab selection feeds the adapter from that map. Every successful change ends in
 * another loadCouponList, so the screen is always redrawn from a full reload.
 */
package com.hh.DG11.my.mycoupon;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ResponseBean.BaseResponseBean;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListDetailActivity;
import com.hh.DG11.my.mycoupon.adapter.MyCouponListFirstAdapter;
import com.hh.DG11.my.mycoupon.deletemycoupon.model.DeleteMyCouponResponse;
import com.hh.DG11.my.mycoupon.deletemycoupon.presenter.DeleteMyCouponPresenter;
import com.hh.DG11.my.mycoupon.deletemycoupon.view.IDeleteMyCouponView;
import com.hh.DG11.my.mycoupon.model.CouponListBean;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;
import com.hh.DG11.my.mycoupon.model.MyCouponStateResBean;
import com.hh.DG11.my.mycoupon.presenter.MyCouponListPresenter;
import com.hh.DG11.my.mycoupon.view.IMyCouponListView;
import com.hh.DG11.utils.DensityUtil;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.widget.CustomAttachPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 我的优惠券
 */

public class MyCouponListActivity extends BaseActivity implements IMyCouponListView<CouponListResponse>, IDeleteMyCouponView<DeleteMyCouponResponse> {

    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.my_coupon_list_tab)
    TabLayout myCouponListTab;
    @BindView(R.id.my_coupon_list_swipe_recycler)
    RecyclerView myCouponListRecycler;
    @BindView(R.id.my_coupon_list_empty)
    LinearLayout myCouponListEmpty;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    @BindView(R.id.coupon_refresh)
    SmartRefreshLayout couponRefresh;
    /**
     * Set only when a tab other than the first is selected; after a reload, the tab whose text
     * equals it is selected again so the user stays on the same country.
     */
    private String mCurrentTabText = "";
    private MyCouponListFirstAdapter mMyCouponListAdapter;
    /**
     * Menu entry inside the popup built in initView; backCouponState sets its label and icon, so
     * it must exist before that callback arrives.
     */
    private TextView mShowHideTextView;
    private BasePopupView mMenuPopupView;
    /**
     * Country name to its malls, in the order each mall first appears in the response; final, so
     * it is cleared and refilled on each reload rather than replaced.
     */
    private final HashMap<String, ArrayList<CouponListBean.Mall>> mCountryListMap = new HashMap<>();
    private MyCouponListPresenter myCouponListPresenter;

    private DeleteMyCouponPresenter deleteMyCouponPresenter;


    /**
     * The coupon id goes under the key "couponIds"; the outcome returns through
     * refreshDeleteMyCouponView.
     */
    private void deleteMyCoupon(String couponIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponIds", couponIds);
        deleteMyCouponPresenter.loadStart(map);
    }

    /**
     * The outcome returns through backdeleteAllCouponState.
     */
    private void deleteAllMyCoupon() {
        myCouponListPresenter.deleteAllMyCoupon();
    }


    /**
     * Used for the first load, for the retry button and after every successful delete or show/hide
     * change.
     */
    private void loadCouponList() {
        myCouponListPresenter.loadConfig();
        myCouponListPresenter.getState();
    }


    /**
     * The binding class routes clicks on these three ids here; right_icon opens the popup menu
     * created in initView.
     */
    @OnClick({R.id.net_try_agin, R.id.right_icon, R.id.title_back_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.net_try_agin:
                loadCouponList();
                break;
            case R.id.right_icon:
                mMenuPopupView.show();
                break;
            case R.id.title_back_btn:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void initData() {
        // Both presenters take this activity as their view and are detached in onDestroy.
        myCouponListPresenter = new MyCouponListPresenter(this);
        deleteMyCouponPresenter = new DeleteMyCouponPresenter(this);
        loadCouponList();
    }

    @Override
    public void initView() {
        myCouponListTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        myCouponListRecycler.setLayoutManager(new LinearLayoutManager(this));

        // Pull-to-refresh is off; the list changes only through loadCouponList.
        couponRefresh.setEnableRefresh(false);
        // The adapter starts empty and is filled from mCountryListMap on tab selection or after a
        // reload.
        mMyCouponListAdapter = new MyCouponListFirstAdapter(this, new ArrayList<>());
        myCouponListRecycler.setAdapter(mMyCouponListAdapter);
        mMyCouponListAdapter.setOnItemClickListener(new MyCouponListFirstAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean) {
                // An isSkipDetail of 0 routes through startIntentCoupon; any other value opens the
                // union pay detail screen when scopeType is "unionpay", else the general coupon
                // detail screen with the id in a bundle.
                if (bean.getIsSkipDetail() == 0) {
                    startIntentCoupon(bean);
                } else {
                    if (bean.getScopeType().equals("unionpay")) {
                        IntentUtils.startIntent(MyCouponListActivity.this, UnionPayCouponListDetailActivity.class, "UnionPayCouponListDetail", bean.getCouponId());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("couponId", bean.getCouponId());
                        IntentUtils.startIntent(MyCouponListActivity.this, CouponDetailActivity.class, "couponDetail", bundle);
                    }

                }
            }

            @Override
            public void onItemLongClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, int positionParent, int positionChild) {
                // A long press asks for confirmation, and only the right button deletes that
                // single coupon.
                DialogUtil.showAlertDialog(MyCouponListActivity.this, "确认删除该优惠券?", new DialogUtil.DialogClickListener() {
                    @Override
                    public void onRightClick() {
                        deleteMyCoupon(bean.getCouponId());
                    }
                });
            }
        });

        myCouponListTab.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is the key into mCountryListMap, and whatever list is found for it
                // replaces the adapter data.
                String countryName = "";
                if (tab.getText() != null) {
                    countryName = tab.getText().toString();
                }
                if (mCountryListMap != null) {
                    ArrayList<CouponListBean.Mall> mallList = mCountryListMap.get(countryName);
                    mMyCouponListAdapter.addAllDatas(mallList);
                }
                // The first tab is never remembered, so reloads without another selection stay on
                // the first country.
                if (tab.getPosition()!=0){
                    mCurrentTabText = countryName;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        CustomAttachPopup customAttachPopup = new CustomAttachPopup(this);
        // The popup is anchored to the right icon; the views of its content are wired once here
        // and reused on every show.
        mMenuPopupView = new XPopup.Builder(this)
                .atView(rightIcon)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asCustom(customAttachPopup);
        mShowHideTextView = customAttachPopup.findViewById(R.id.coupon_show_hide);
        mShowHideTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before each action so it is not left open over the next
                // dialog or reload.
                mMenuPopupView.dismiss();
                showOrHideCoupon();
            }
        });
        TextView deleteAllTextView = customAttachPopup.findViewById(R.id.coupon_all_delete);
        deleteAllTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMenuPopupView.dismiss();
                showDeleteAllCouponDialog();
            }
        });
    }

    /**
     * 展示删除所有优惠券对话框
     */
    private void showDeleteAllCouponDialog() {
        // Bottom dialog: the confirm text deletes every coupon and closes, cancel only closes.
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.my_coupon_delete_all_dialog);
        DialogUtil.setBottomDialogAttribute(this, dialog);
        TextView tvSelect = dialog.findViewById(R.id.tv_select);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAllMyCoupon();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示或隐藏失效优惠券
     */
    private void showOrHideCoupon() {
        // The presenter changes the setting; backShowHide then reloads the list.
        myCouponListPresenter.showOrHideCoupon();
    }


    @Override
    protected void onDestroy() {
        // The popup is closed before the presenters are detached and the activity is torn down.
        if (mMenuPopupView != null) {
            mMenuPopupView.dismiss();
        }
        myCouponListPresenter.detachView();
        deleteMyCouponPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_coupon_list;
    }


    @Override
    public void showOrHideErrorView(boolean show) {
        if (show) {
            networkErrLayout.setVisibility(View.VISIBLE);
        } else {
            networkErrLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the coupon's routing fields to IntentUtils, with empty strings in two slots and the
     * couponSpecial flag.
     */
    private void startIntentCoupon(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean) {
        IntentUtils.startIntentForCoupon(this, "", bean.getGoType(), "", bean.getActivityUrl(),
                bean.getCouponId(), bean.getOriginalId(),bean.getSmallRoutineUrl(),bean.getAppleId(),bean.isShareable(), IntentUtils.couponSpecial);
    }

    @Override
    public void refreshDeleteMyCouponView(DeleteMyCouponResponse deleteMyCouponResponse) {
        // Only a successful delete shows the toast and reloads; a failed one changes nothing on
        // screen.
        if (deleteMyCouponResponse.success) {
            ToastUtils.showToast("删除成功");
            loadCouponList();
        }
    }

    @Override
    public void refreshMyCouponListView(CouponListResponse response) {
        if (response.success) {
            // The whole list arrives in one response, so load-more is finished and marked as
            // having no more data.
            couponRefresh.finishLoadMore();
            couponRefresh.setNoMoreData(true);
            // Country name to (mall name to index of that mall in the country's list in
            // mCountryListMap); it lets a coupon for a mall already seen be appended to that
            // mall's existing entry.
            HashMap<String, HashMap<String, Integer>> countryMallMap = new HashMap<>();
            //key--》国家名字    hash哈希表：key ---》商城名字, value ---》商城位置
            mCountryListMap.clear();
            // Tabs and map are emptied so each response rebuilds them. TabLayout selects the first
            // tab as soon as it is added, before that country's list is put in the map, so the
            // first country's data is handed to the adapter again after the loop.
            myCouponListTab.removeAllTabs();
            List<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> couponVoList = response.obj;
            if (couponVoList != null) {
                // For coupons (CN, A), (CN, B), (CN, A), (JP, C) this builds a CN tab with malls
                // [A with two coupons, B with one] and index map A to 0, B to 1, then a JP tab
                // with mall [C].
                for (CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean : couponVoList) {
                    if (countryMallMap.containsKey(couponVoListBean.getCountryName())) {
                        HashMap<String, Integer> mallNameMap = countryMallMap.get(couponVoListBean.getCountryName());
                        ArrayList<CouponListBean.Mall> mallList = mCountryListMap.get(couponVoListBean.getCountryName());
                        // Both maps get a country's entry in the same branch, so both lookups
                        // succeed whenever containsKey was true.
                        if (mallNameMap != null && mallList != null) {
                            if (mallNameMap.containsKey(couponVoListBean.getMallName())) {
                                Integer postion = mallNameMap.get(couponVoListBean.getMallName());
                                if (postion != null) {
                                    // The stored index points at this mall's slot in the country's
                                    // list.
                                    mallList.get(postion).getCouponList().add(couponVoListBean);
                                }
                            } else {
                                CouponListBean.Mall mall = new CouponListBean.Mall();
                                mall.setMallName(couponVoListBean.getMallName());
                                mall.setCouponList(new ArrayList<>());
                                mall.getCouponList().add(couponVoListBean);
                                mallList.add(mall);
                                //新商城
                                mallNameMap.put(couponVoListBean.getMallName(), mallList.size() - 1);
                            }
                        }
                    } else {
                        //新国家
                        myCouponListTab.addTab(myCouponListTab.newTab().setText(couponVoListBean.getCountryName()));
                        ArrayList<CouponListBean.Mall> mallList = new ArrayList<>();
                        HashMap<String, Integer> mallNameMap = new HashMap<>();
                        CouponListBean.Mall mall = new CouponListBean.Mall();
                        mall.setMallName(couponVoListBean.getMallName());
                        mall.setCouponList(new ArrayList<>());
                        mall.getCouponList().add(couponVoListBean);
                        mallList.add(mall);
                        //新商城
                        mallNameMap.put(couponVoListBean.getMallName(), mallList.size() - 1);
                        //新国家
                        countryMallMap.put(couponVoListBean.getCountryName(), mallNameMap);
                        mCountryListMap.put(couponVoListBean.getCountryName(), mallList);
                    }
                }
            }
            // Within each mall, coupons with an empty mallCouponType sort first and the rest
            // follow in ascending string order, so coupons of the same type end up next to each
            // other.
            for (ArrayList<CouponListBean.Mall> mallList : mCountryListMap.values()) {
                for (CouponListBean.Mall mall : mallList) {
                    if (mall != null && mall.getCouponList() != null) {
                        Collections.sort(mall.getCouponList(), new Comparator<CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean>() {
                            @Override
                            public int compare(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean o1, CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean o2) {
                                if (TextUtils.isEmpty(o1.getMallCouponType()) && TextUtils.isEmpty(o2.getMallCouponType())) {
                                    return 0;
                                } else if (TextUtils.isEmpty(o1.getMallCouponType())) {
                                    return -1;
                                } else if (TextUtils.isEmpty(o2.getMallCouponType())) {
                                    return 1;
                                } else {
                                    return o1.getMallCouponType().compareTo(o2.getMallCouponType());
                                }
                            }
                        });
                        // Marks the first coupon of each run of equal types with that type as its
                        // first title; for types "", "A", "A", "B" the coupons at indexes 1 and 3
                        // get "A" and "B", and the one at index 0 gets none.
                        for (int i = 0; i < mall.getCouponList().size(); i++) {
                            CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean = mall.getCouponList().get(i);
                            if (!TextUtils.isEmpty(couponVoListBean.getMallCouponType())) {
                                if (i == 0) {
                                    couponVoListBean.setMallCouponTypeFirstTitle(couponVoListBean.getMallCouponType());
                                } else {
                                    if (!couponVoListBean.getMallCouponType().equals(mall.getCouponList().get(i - 1).getMallCouponType())) {
                                        couponVoListBean.setMallCouponTypeFirstTitle(couponVoListBean.getMallCouponType());
                                    }
                                }
                            }

                        }
                    }
                }
            }
            // With at least one country the empty view hides and the first tab's data is shown.
            if (mCountryListMap.size() > 0) {
                myCouponListEmpty.setVisibility(View.GONE);
                //展示第一个国家的数据
                if (myCouponListTab.getTabCount() > 0) {
                    TabLayout.Tab firstTab = myCouponListTab.getTabAt(0);
                    if (firstTab != null && firstTab.getText() != null) {
                        ArrayList<CouponListBean.Mall> mallList = mCountryListMap.get(firstTab.getText().toString());
                        mMyCouponListAdapter.addAllDatas(mallList);
                    }
                }
                 // Selecting the remembered tab fires onTabSelected, which replaces the adapter
                 // data with that country's malls.
                 for (int j=0;j<myCouponListTab.getTabCount();j++){
                     if (!TextUtils.isEmpty(mCurrentTabText)&&!TextUtils.isEmpty(myCouponListTab.getTabAt(j).getText())&&mCurrentTabText.equals(myCouponListTab.getTabAt(j).getText().toString())){
                         myCouponListTab.getTabAt(j).select();
                     }
                 }
            } else {
                // An empty but successful result clears the list and shows the empty view.
                mMyCouponListAdapter.addAllDatas(new ArrayList<>());
                myCouponListEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the empty view is shown while the tabs and adapter keep their previous
            // content.
            myCouponListEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void backCouponState(MyCouponStateResBean response) {
        // A couponStatus of 1 gives the first label with the menu_open icon; any other status, or
        // a null response or obj, gives the second label with menu_close.
        if (response != null && response.getObj() != null && response.getObj().getCouponStatus() == 1) {
            mShowHideTextView.setText("失效券显示");
            // The 4 dp gap between icon and text is converted to pixels for this device.
            mShowHideTextView.setCompoundDrawablePadding(DensityUtil.dip2px(this, 4));
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.menu_open);
            mShowHideTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            mShowHideTextView.setText("失效券隐藏");
            mShowHideTextView.setCompoundDrawablePadding(DensityUtil.dip2px(this, 4));
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.menu_close);
            mShowHideTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    public void backShowHide(BaseResponseBean response) {
        // Reloads whatever the response says.
        loadCouponList();
    }

    @Override
    public void backdeleteAllCouponState(BaseResponseBean response) {
        // Only success reloads; a failed delete-all leaves the list as it is.
        if (response.isSuccess()) {
            ToastUtils.showToast("删除成功");
            loadCouponList();
        }
    }
}
