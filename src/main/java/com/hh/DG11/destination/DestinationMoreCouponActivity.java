/*
 * Shows a destination's coupons, grouped by mall, with an optional banner strip, and lets the user
 * claim a coupon or open its detail. initData reads the "MallCouponList" bundle, builds the
 * presenters and calls couponList, which picks one of three presenters: group list when couponName
 * is set, mall list when mallId is set, otherwise country list. Each presenter answers through its
 * refresh…View callback, and every list response funnels into getCouponList, which groups, sorts
 * and marks the coupons before handing them to the adapter. Claiming goes through
 * AddCouponPresenter, and the tapped row's count label is remembered so a successful claim or a
 * RESULT_OK from the detail screen can show the count plus one.
 */
package com.hh.DG11.destination;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.destination.adapter.DestinationCouponFirstAdapter;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.coupondetail.addcoupon.model.AddCouponResponse;
import com.hh.DG11.home.coupondetail.addcoupon.presenter.AddCouponPresenter;
import com.hh.DG11.home.coupondetail.addcoupon.view.IAddCouponView;
import com.hh.DG11.home.couponlist.countrycouponlist.presenter.CountryCouponListPresenter;
import com.hh.DG11.home.couponlist.countrycouponlist.view.ICountryCouponListView;
import com.hh.DG11.home.couponlist.groupcouponlist.presenter.GroupCouponListPresenter;
import com.hh.DG11.home.couponlist.groupcouponlist.view.IGroupCouponListView;
import com.hh.DG11.home.couponlist.mallcouponlist.presenter.MallCouponListPresenter;
import com.hh.DG11.home.couponlist.mallcouponlist.view.IMallCouponListView;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListDetailActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.mycoupon.model.CouponListBean;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：目的地更多优惠券
 */

public class DestinationMoreCouponActivity extends BaseActivity implements ICountryCouponListView<CouponAreaResBean>,
        IAddCouponView<AddCouponResponse>,IMallCouponListView<CouponListResponse>,IGroupCouponListView<CouponListResponse>, IShareView<ShareResponse>{
    @BindView(R.id.coupon_title)
    TextView couponTitle;
    @BindView(R.id.destinatio_coupon_list)
    RecyclerView destinatioCouponList;
    @BindView(R.id.destination_coupon_list_empty)
    LinearLayout destinationCouponListEmpty;
    @BindView(R.id.network_err_layout)
    LinearLayout networkErrLayout;
    @BindView(R.id.destination_coupon_banner)
    Banner destinationCouponBanner;
    @BindView(R.id.coupon_refresh)
    SmartRefreshLayout couponRefresh;


    /**
     * Filter keys read from the intent bundle; a non-empty mallId selects the mall list and is
     * also the share target, otherwise countryId is used for both.
     */
    private String mallId;
    private String countryId;

    /**
     * Count label of the last row tapped to claim or to open detail, with that coupon's receive
     * count; refreshAddCouponView and onActivityResult write count + 1 into it.
     */
    private TextView mCouponGetNumText;
    private int mCouponGetNumCount;
    private DestinationCouponFirstAdapter mMyCouponListAdapter;
    private CountryCouponListPresenter countryCouponListPresenter;
    private SharePresenter mSharePresenter;
    private AddCouponPresenter mAddCouponPresenter;
    private MallCouponListPresenter mallCouponListPresenter;
    private GroupCouponListPresenter groupCouponListPresenter;
    /**
     * When non-empty, this takes priority over mallId and countryId in couponList, and it also
     * replaces the title text.
     */
    private String couponName;
    private String countryName;
    private String couponId;
    /**
     * Boxed flag read with a false default; couponList unboxes it on every load, including
     * retries.
     */
    private Boolean desCouponMore;

    private SharedPreferencesUtils share;
    /**
     * Banners from the last country response; the banner callbacks index into it with the page
     * position, so it must match the data given to the banner.
     */
    private List<CouponAreaResBean.ObjBean.CouponBannerListBean> mBannerList;
    /**
     * Request code for detail screens opened from onItemViewClick; only results carrying this code
     * update the count label.
     */
    private final int DESTINATION_TO_COUPONDETAIL = 1000;


    /**
     * Chooses one of the three list requests by priority. With couponName "A", the title becomes
     * "A" and only couponId is sent; with mallId set and no couponName, only mallId is sent;
     * otherwise countryId is sent, even if null. Also used by the retry button.
     */
    private void couponList(){
        if(desCouponMore){
            // Reports this screen's path to Constant with a fixed key, only when the caller set
            // desCouponMore.
            Constant.appPathDuplicateRemoval(this, "disc00de");
        }
         HashMap<String, Object> map = new HashMap<>();
        if(couponName != null && couponName.length()>0){
            couponTitle.setText(couponName);
            map.put("couponId", couponId);
            groupCouponListPresenter.loadStart(map);
        }else if(StringUtils.isNotEmpty(mallId)){
            map.put("mallId", mallId);
            mallCouponListPresenter.loadStart(map);
        }else{
            map.put("countryId", countryId);
            countryCouponListPresenter.loadStart(map);
        }
    }

    /**
     * Shortens counts of 10000 and above to one truncated decimal in units of 10000. Example:
     * 12345 gives 12345/10000 = 1 and 12345%10000/1000 = 2345/1000 = 2, so "已领1.2w". 9999 stays
     * "已领9999".
     */
    private String formatCouponGetNum(int getNum) {
        return getNum < 10000 ? "已领" + getNum : "已领" + getNum / 10000 + "." + (getNum % 10000 / 1000) + "w";
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_destination_more_coupon;
    }

    /**
     * Everything after the bundle null check runs only when the bundle is present, so without it
     * no presenter exists and nothing is loaded.
     */
    @Override
    public void initData() {
        share = SharedPreferencesUtils.getInstance(this);
        Bundle MallCouponListBundle = getIntent().getBundleExtra("MallCouponList");
        if (MallCouponListBundle!=null){
            mallId = MallCouponListBundle.getString("mallId");
            couponName = MallCouponListBundle.getString("couponName");
            couponId = MallCouponListBundle.getString("couponId");
            countryName = MallCouponListBundle.getString("countryName");
            countryId = MallCouponListBundle.getString("countryId");
            desCouponMore = MallCouponListBundle.getBoolean("desCouponMore",false);
            if(StringUtils.isNotEmpty(countryName)){
                // Country title is set first; couponList may overwrite it with couponName.
                couponTitle.setText(countryName.concat("·优惠券列表"));
            }
            mAddCouponPresenter = new AddCouponPresenter(this);
            countryCouponListPresenter = new CountryCouponListPresenter(this);
            mallCouponListPresenter = new MallCouponListPresenter(this);
            groupCouponListPresenter = new GroupCouponListPresenter(this);
            mSharePresenter = new SharePresenter(this);
            // Called last because couponList needs the presenters and the flags read above.
            couponList();
        }
    }

    @Override
    public void initView() {
        // Default title, replaced later by a country name or a coupon name when the bundle
        // supplies one.
        couponTitle.setText("优惠券列表");
        // Pull-to-refresh is turned off; the refresh layout is used only for its load-more state,
        // which refreshCountryCouponListView closes.
        couponRefresh.setEnableRefresh(false);
        mMyCouponListAdapter = new DestinationCouponFirstAdapter();
        destinatioCouponList.setLayoutManager(new LinearLayoutManager(this));
        destinatioCouponList.setAdapter(mMyCouponListAdapter);
        mMyCouponListAdapter.setOnItemClickListener(onItemClickListener);
        // The banner starts with an empty list and does not auto-loop;
        // refreshCountryCouponListView later supplies the real items through setDatas.
        destinationCouponBanner.isAutoLoop(false).setAdapter(new BannerImageAdapter<CouponAreaResBean.ObjBean.CouponBannerListBean>(new ArrayList<>()) {
            @Override
            public void onBindView(BannerImageHolder holder, CouponAreaResBean.ObjBean.CouponBannerListBean data, int position, int size) {
                GlideUtils.loadImage(DestinationMoreCouponActivity.this, data.getPic(), holder.imageView);
            }
        }).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs an exposure event for each page shown, tagged with the banner's goValue
                // when it has one.
                if (mBannerList != null && mBannerList.size() > 0) {
                    if(StringUtils.isNotEmpty(mBannerList.get(position).getGoValue())){
                        MobclickAgent.onEvent(DestinationMoreCouponActivity.this, "Coupons_banner_exposure", mBannerList.get(position).getGoValue());

                    }else{
                        MobclickAgent.onEvent(DestinationMoreCouponActivity.this, "Coupons_banner_exposure");
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        }).setOnBannerListener((data, position) -> {
            // On a banner tap, logs a click event with the banner id, then lets IntentUtils route
            // by the banner's goType (passed as a string), goValue and id.
            if (mBannerList != null && mBannerList.size() > 0) {
                if(StringUtils.isNotEmpty(mBannerList.get(position).getId())){
                    MobclickAgent.onEvent(this, "Coupons_banner_click", mBannerList.get(position).getId());
                }else{
                    MobclickAgent.onEvent(this, "Coupons_banner_click", mBannerList.get(position).getId());
                }
                IntentUtils.startIntentForType(this, mBannerList.get(position).getTitle(),
                        mBannerList.get(position).getGoType() + "", mBannerList.get(position).getGoValue(),
                        mBannerList.get(position).getId(),mBannerList.get(position).isShareable(),IntentUtils.couponSpecial);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a detail screen opened with DESTINATION_TO_COUPONDETAIL counts as
        // a claim and bumps the remembered label by one.
        if(DESTINATION_TO_COUPONDETAIL==requestCode && Activity.RESULT_OK==resultCode) {
            if(mCouponGetNumText != null) {
                mCouponGetNumText.setText(formatCouponGetNum(mCouponGetNumCount + 1));
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Presenters are null when initData found no bundle, hence the checks.
        if(countryCouponListPresenter != null){
            countryCouponListPresenter.detachView();
        }
        if(mAddCouponPresenter != null){
            mAddCouponPresenter.detachView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.title_back_btn, R.id.coupon_share,R.id.net_try_agin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.coupon_share:
                HashMap<String, Object> map = new HashMap<>();
                // The share payload follows the same mall-or-country choice as the list, keyed by
                // mallId when it is non-empty.
                if(!TextUtils.isEmpty(mallId)){
                    map.put("contentType","destinationMallCoupon");
                    map.put("infoId",mallId);
                }else {
                    map.put("contentType","destinationCouponArea");
                    map.put("infoId",countryId);
                }
                ShareUtils.openShare(this, map, mSharePresenter);
                break;
            case R.id.net_try_agin:
                // Retry repeats the same request couponList chose the first time, since the bundle
                // fields do not change.
                couponList();
                break;
        }
    }

    /**
     * Hands a coupon that skips the detail screen to IntentUtils, which decides where to go from
     * its goType, activity URL, ids, mini-program URL and appleId; the title arguments are empty
     * strings.
     */
    private void startIntentCoupon(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean){
        IntentUtils.startIntentForCoupon(this,"",couponVoListBean.getGoType(),"",
                couponVoListBean.getActivityUrl(),couponVoListBean.getCouponId(),couponVoListBean.getOriginalId(),
                couponVoListBean.getSmallRoutineUrl(),couponVoListBean.getAppleId(),couponVoListBean.isShareable(),IntentUtils.couponSpecial);
    }

    /**
     * Shared by all rows: onItemClick handles the claim button and onItemViewClick handles taps on
     * the row body.
     */
    private final DestinationCouponFirstAdapter.OnItemClickListener onItemClickListener =new DestinationCouponFirstAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, Button collectDiffBtn, TextView couponNum) {
            // Claiming requires login; a guest is sent to LoginActivity and nothing else happens.
            if(!share.isuserlogin(DestinationMoreCouponActivity.this)){
                IntentUtils.startIntent(DestinationMoreCouponActivity.this, LoginActivity.class);
                return;
            }
            String couponId = bean.getCouponId();
            if(StringUtils.isNotEmpty(countryId)){
                MobclickAgent.onEvent(DestinationMoreCouponActivity.this, "destination_couponList_coupon_click", bean.getCouponId());
            }else{
                MobclickAgent.onEvent(DestinationMoreCouponActivity.this, "destination_couponList_coupon_click");
            }
            // A coupon counts as already held if the bean says so or if the button already shows
            // the "collected" label, which covers a claim made earlier on this screen when the
            // bean was not refreshed. Held coupons are opened instead of claimed again.
            if (bean.isHaveReceived() || collectDiffBtn.getText().equals(bean.getCouponButtonCollected())){
                // isSkipDetail == 0 means open the coupon's own target through startIntentCoupon
                // instead of a detail screen.
                if(bean.getIsSkipDetail() == 0){
                    startIntentCoupon(bean);
                    return;
                }
                // Coupons with scopeType "unionpay" open their own detail activity; all others
                // open CouponDetailActivity. Both are started without a result, so the count label
                // is not touched here.
                if(bean.getScopeType().equals("unionpay")){
                    IntentUtils.startIntent(DestinationMoreCouponActivity.this, UnionPayCouponListDetailActivity.class,"UnionPayCouponListDetail",bean.getCouponId());
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("couponId", couponId);
                    IntentUtils.startIntent(DestinationMoreCouponActivity.this, CouponDetailActivity.class, "couponDetail", bundle);
                }
                return;
            }
            // Not yet held, so a claim request is sent; the row's label and current count are kept
            // for refreshAddCouponView.
            getCoupon(couponId);
            mCouponGetNumText = couponNum;
            mCouponGetNumCount = bean.getCouponReceiveCount();
        }

        @Override
        public void onItemViewClick(CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean bean, Button collectDiffBtn, TextView couponNum) {
            if(StringUtils.isNotEmpty(countryId)){
                MobclickAgent.onEvent(DestinationMoreCouponActivity.this, "destination_couponList_coupon_click", bean.getCouponId());
            }else{
                MobclickAgent.onEvent(DestinationMoreCouponActivity.this, "destination_couponList_coupon_click");
            }

            // Row taps have no login check. Skip-detail coupons jump out directly; others open a
            // detail screen for a result so a claim made there can update this row.
            if(bean.getIsSkipDetail() == 0){
                startIntentCoupon(bean);
                return;
            }else{
                mCouponGetNumText = couponNum;
                mCouponGetNumCount = bean.getCouponReceiveCount();
                if(bean.getScopeType().equals("unionpay")){
                    Intent intent=new Intent(DestinationMoreCouponActivity.this, UnionPayCouponListDetailActivity.class);
                    intent.putExtra("UnionPayCouponListDetail",bean.getCouponId());
                    // backAddCoupon tells the detail screen whether the coupon is already held.
                    intent.putExtra("backAddCoupon",bean.isHaveReceived());
                    startActivityForResult(intent,DESTINATION_TO_COUPONDETAIL);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("couponId", bean.getCouponId());
                    bundle.putBoolean("backAddCoupon",bean.isHaveReceived());
                    Intent intent=new Intent(DestinationMoreCouponActivity.this, CouponDetailActivity.class);
                    intent.putExtra("couponDetail",bundle);
                    startActivityForResult(intent,DESTINATION_TO_COUPONDETAIL);
                }
            }
        }
    };

    /**
     * Sends one claim request for the given coupon id; the answer comes back in
     * refreshAddCouponView.
     */
    private void getCoupon(String couponId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        mAddCouponPresenter.loadStart(map);
    }

    /**
     * 描述：将优惠券根据商城名称分类
     */
    public void getCouponList(List<CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean> couponBeans) {
        // Malls in order of the first coupon seen for each mall name; mapMallList gives each
        // name's index in this list. Example: names A, B, A give [A(2 coupons), B(1)] with map
        // {A:0, B:1}. A null mall name is also a valid HashMap key and forms its own group.
        List<CouponListBean.Mall> mallCouponList = new ArrayList<>();
        Map<String, Integer> mapMallList = new HashMap<>();//存放mallName和对应的List的Position（索引）
        for (CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean myCouponListBean : couponBeans) {
            String mallName = myCouponListBean.getMallName();
            if (mapMallList.containsKey(mallName)) {
                Integer integer = mapMallList.get(mallName);
                CouponListBean.Mall mall = null;
                if (integer != null) {
                    mall = mallCouponList.get(integer);
                    if (mall != null && mall.getCouponList() != null) {
                        mall.getCouponList().add(myCouponListBean);
                    }
                }
            } else {
                CouponListBean.Mall mall = new CouponListBean.Mall();
                mall.setMallName(mallName);
                mall.setCouponList(new ArrayList<>());
                mall.getCouponList().add(myCouponListBean);
                mallCouponList.add(mall);
                mapMallList.put(mallName, mallCouponList.size() - 1);
            }
        }

        for (CouponListBean.Mall mall : mallCouponList) {
            if (mall != null && mall.getCouponList() != null) {
                // Within a mall, coupons with an empty type come first, then typed ones in String
                // order. Collections.sort is stable, so coupons with equal types keep their input
                // order.
                Collections.sort(mall.getCouponList(), new Comparator<CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean>() {
                    @Override
                    public int compare(CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean1, CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean couponVoListBean2) {
                        if (TextUtils.isEmpty(couponVoListBean1.getMallCouponType()) && TextUtils.isEmpty(couponVoListBean2.getMallCouponType())) {
                            return 0;
                        } else if (TextUtils.isEmpty(couponVoListBean1.getMallCouponType())) {
                            return -1;//返回-1，couponVoListBean1排在靠上位置
                        } else if (TextUtils.isEmpty(couponVoListBean2.getMallCouponType())) {
                            return 1;
                        } else {
                            return couponVoListBean1.getMallCouponType().compareTo(couponVoListBean2.getMallCouponType());
                        }
                    }
                });

                // Marks the first coupon of each run of equal non-empty types so the adapter can
                // show a section title there. Example: types "", "x", "x", "y" put titles on index
                // 1 ("x") and index 3 ("y"). Sorting first makes equal types adjacent, so each
                // type gets one title.
                for (int j = 0; j < mall.getCouponList().size(); j++) {
                    CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean myCouponListBean = mall.getCouponList().get(j);
                    if (!TextUtils.isEmpty(myCouponListBean.getMallCouponType())) {
                        if (j == 0 || !myCouponListBean.getMallCouponType().equals(mall.getCouponList().get(j - 1).getMallCouponType())) {
                            myCouponListBean.setMallCouponTypeFirstTitle(myCouponListBean.getMallCouponType());
                        }
                    }
                }
            }
        }

        // An empty grouping shows the empty view; the adapter is only given data when at least one
        // mall exists.
        if (mallCouponList.size() > 0) {
            mMyCouponListAdapter.addAllDatas(mallCouponList);
            destinationCouponListEmpty.setVisibility(View.GONE);
        } else {
            destinationCouponListEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        // Checked for null in case this callback arrives when the bound view is not available.
        if(networkErrLayout != null){
            if (isShow)
                networkErrLayout.setVisibility(View.VISIBLE);
            else
                networkErrLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshAddCouponView(AddCouponResponse bean) {
        // On success the remembered label shows the stored count plus one. On failure the server
        // message is shown, or a default message if the server sent none.
        if (bean.success) {
            if (mCouponGetNumText != null) {
                mCouponGetNumText.setText(formatCouponGetNum(mCouponGetNumCount + 1));
            }
        } else {
            if (!TextUtils.isEmpty(bean.message)){
                ToastUtils.showToast(bean.message);
            }else{
                ToastUtils.showToast("领取优惠券失败，请稍后重试！");
            }
        }
    }

    @Override
    public void refreshCountryCouponListView(CouponAreaResBean couponListResponse) {
        // The country list is a single page, so load-more is finished and marked as having no more
        // data.
        if(couponListResponse.isSuccess()) {
            couponRefresh.finishLoadMore();
            couponRefresh.setNoMoreData(true);
            if (couponListResponse.getObj().getDiscountCouponList() != null && couponListResponse.getObj().getDiscountCouponList().size() > 0){
                getCouponList(couponListResponse.getObj().getDiscountCouponList());
            }else{
                if(destinationCouponListEmpty != null){
                    destinationCouponListEmpty.setVisibility(View.VISIBLE);
                }
            }
            if(couponListResponse.getObj().getCouponBannerList() != null && couponListResponse.getObj().getCouponBannerList().size() > 0){
                // Fits the banner's height to the first banner image's aspect ratio at full screen
                // width. Example: a 750x300 image on a 1080-pixel-wide screen gives 1080 *
                // (300/750) = 432. The float cast keeps 300/750 from becoming 0 in integer
                // division, and width > 0 avoids dividing by zero.
                GlideUtils.getWidthHeigthByGlide(this, couponListResponse.getObj().getCouponBannerList().get(0).getPic(), new GlideUtils.OnImageWidthHeigthCallBack() {
                    @Override
                    public void backWH(int width, int height) {
                        if (width > 0) {
                            ViewGroup.LayoutParams layoutParams = destinationCouponBanner.getLayoutParams();
                            layoutParams.height = (int) (DeviceUtils.getScreenWidth(DestinationMoreCouponActivity.this) * ((float) height / width));
                            destinationCouponBanner.setLayoutParams(layoutParams);
                        }
                    }
                });
                destinationCouponBanner.setVisibility(View.VISIBLE);
                // mBannerList is kept in step with the banner's data so position lookups in the
                // banner listeners stay valid.
                mBannerList = couponListResponse.getObj().getCouponBannerList();
                destinationCouponBanner.setDatas(mBannerList);
                destinationCouponBanner.start();
            }else {
                destinationCouponBanner.setVisibility(View.GONE);
            }

        }else{
            // A failed response shows both the empty view and a toast, without touching the
            // banner.
            destinationCouponListEmpty.setVisibility(View.VISIBLE);
            ToastUtils.showToast("优惠券获取失败，请稍后重试！");
        }
    }

    @Override
    public void refreshMallCouponListView(CouponListResponse storyListResponse, boolean loadMore) {
        if(storyListResponse.success) {
            if (storyListResponse.obj != null && storyListResponse.obj.size() > 0){
                getCouponList(storyListResponse.obj);
            }else{
                destinationCouponListEmpty.setVisibility(View.VISIBLE);
            }
        }else{
            destinationCouponListEmpty.setVisibility(View.VISIBLE);
            ToastUtils.showToast("优惠券获取失败，请稍后重试！");
        }
        destinationCouponBanner.setVisibility(View.GONE);
    }

    @Override
    public void refreshGroupCouponListView(CouponListResponse groupCouponListResponse) {
        if(groupCouponListResponse.success) {
            if (groupCouponListResponse.obj != null && groupCouponListResponse.obj.size() > 0){
                getCouponList(groupCouponListResponse.obj);
            }else{
                destinationCouponListEmpty.setVisibility(View.VISIBLE);
            }
        }else{
            destinationCouponListEmpty.setVisibility(View.VISIBLE);
            ToastUtils.showToast("优惠券获取失败，请稍后重试！");
        }
        destinationCouponBanner.setVisibility(View.GONE);
    }

    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        // Only a successful response is passed on to ShareUtils.shareBack; a failure is ignored
        // without a message.
        if(shareResponse.success){
            ShareUtils.shareBack(this, shareResponse.obj);
        }
    }
}
