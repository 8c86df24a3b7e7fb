/*
 * Shows one pageable coupon list that comes from one of three sources, chosen from the launching
 * bundle. A coupon group is used when a coupon name is given, otherwise a mall when a mall id is
 * set, otherwise a country. couponList() builds the request map and sends it through the matching
 * presenter. Results come back through refreshGroupCouponListView, refreshMallCouponListView or
 * refreshCountryCouponListView, and all three write into the single couponList that backs the
 * adapter. page holds the current page number; the load-more listeners advance it and onRestart
 * resets it. Tapping an item opens a detail screen chosen by the item's sourceType.
 */
package com.hh.DG11.home.couponlist;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.couponlist.adapter.MallCouponListAdapter;
import com.hh.DG11.home.couponlist.countrycouponlist.model.CountryCouponListResponse;
import com.hh.DG11.home.couponlist.countrycouponlist.presenter.CountryCouponListPresenter;
import com.hh.DG11.home.couponlist.countrycouponlist.view.ICountryCouponListView;
import com.hh.DG11.home.couponlist.groupcouponlist.model.GroupCouponListResponse;
import com.hh.DG11.home.couponlist.groupcouponlist.presenter.GroupCouponListPresenter;
import com.hh.DG11.home.couponlist.groupcouponlist.view.IGroupCouponListView;
import com.hh.DG11.home.couponlist.mallcouponlist.presenter.MallCouponListPresenter;
import com.hh.DG11.home.couponlist.mallcouponlist.view.IMallCouponListView;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListDetailActivity;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallCouponListActivity extends BaseActivity implements View.OnClickListener, IMallCouponListView<CountryCouponListResponse>, ICountryCouponListView<CountryCouponListResponse>,IGroupCouponListView<GroupCouponListResponse> {
    private SwipeMenuRecyclerView swipeRecyclerMallCouponListActivity;
    private LinearLayout empty;
    private LinearLayout error;
    private TextView title;

    private String mallId;
    private String countryId;
    /**
     * One-based page number sent with each request. The mall and country callbacks treat page 1 as
     * a fresh list and clear it before adding.
     */
    private int page = 1;
    /**
     * When non-empty, it selects the group request in couponList() and also becomes the screen
     * title.
     */
    private String couponName;
    private String couponId;
    /**
     * Read from the bundle with a default of false; when true, couponList() calls
     * Constant.appPathDuplicateRemoval before each request.
     */
    private Boolean desCouponMore;

    private MallCouponListAdapter mallCouponListAdapter;
    /**
     * One list shared by all three result callbacks and passed to the adapter when it is built. It
     * is only cleared and refilled, never reassigned, because it is final.
     */
    private final List<CountryCouponListResponse.ObjBean.DataBean> couponList = new ArrayList<>();
    private MallCouponListPresenter mallCouponListPresenter;
    private CountryCouponListPresenter countryCouponListPresenter;
    private GroupCouponListPresenter groupCouponListPresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_mall_coupon_list;
    }

    @Override
    public void initView() {
        ImageView left = findViewById(R.id.left_icon);
        left.setOnClickListener(this);
        title = findViewById(R.id.title_text);
        title.setText("优惠券列表");

        swipeRecyclerMallCouponListActivity = findViewById(R.id.swipe_recycler_mall_coupon_list_activity);
        swipeRecyclerMallCouponListActivity.setLayoutManager(new LinearLayoutManager(this));
        // Turns on the recycler's built-in load-more footer; loadMoreFinish in the refresh
        // callbacks then tells it whether another page exists.
        swipeRecyclerMallCouponListActivity.useDefaultLoadMore();
        empty = findViewById(R.id.empty_activity_mall_coupon_list);
        error = findViewById(R.id.network_err_layout);
        // Retry button inside the network error layout; onClick answers it by reissuing the
        // current request.
        TextView againView = findViewById(R.id.net_try_agin);
        againView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // All launch parameters come from the "MallCouponList" bundle extra. Only countryName and
        // desCouponMore have defaults, so the other strings may be null.
        Bundle bundle = getIntent().getBundleExtra("MallCouponList");
        mallId = bundle.getString("mallId");
        couponName = bundle.getString("couponName");
        couponId = bundle.getString("couponId");
        countryId = bundle.getString("countryId");
        String countryName = bundle.getString("countryName","");
        desCouponMore = bundle.getBoolean("desCouponMore", false);
        // A non-empty country name replaces the default title; the name is followed by the
        // coupon-list suffix.
        if (StringUtils.isNotEmpty(countryName)){
            title.setText(countryName.concat("·优惠券列表"));
        }
        // The presenters must exist before couponList() runs, since it calls one of them.
        mallCouponListPresenter = new MallCouponListPresenter(this);
        countryCouponListPresenter = new CountryCouponListPresenter(this);
        groupCouponListPresenter = new GroupCouponListPresenter(this);
        // The first request is sent here, and then the adapter is built around the shared
        // couponList and attached to the recycler.
        couponList();
        mallCouponListAdapter = new MallCouponListAdapter(this, couponList);
        swipeRecyclerMallCouponListActivity.setAdapter(mallCouponListAdapter);
        mallCouponListAdapter.setOnItemClickListener(onItemClickListener);
    }

    // Requests the group, mall or country coupon list depending on the extras received
    private void couponList(){
        // Runs on every call, including retries, load-more pages and restarts, not only on the
        // first load.
        if (desCouponMore){
            Constant.appPathDuplicateRemoval(this,"disc00de");
        }

        HashMap<String,Object> map = new HashMap<>();
        // The source id and the page are added here; the presenters add the token and device
        // fields.
        map.put("jf", SharedPreferencesUtils.getAppPath(this));
        map.put("page", page);
        // Priority order: a non-empty coupon name sends the group request with couponId. Otherwise
        // a non-empty mallId sends the mall request. Otherwise the country request is sent with
        // countryId, which may be null.
        if (couponName != null && couponName.length() > 0){
            title.setText(couponName);
            map.put("couponId",couponId);
            groupCouponListPresenter.loadStart(map);
        }else {
            if (StringUtils.isNotEmpty(mallId)) {
                map.put("mallId", mallId);
                mallCouponListPresenter.loadStart(map);
            } else {
                map.put("countryId", countryId);
                countryCouponListPresenter.loadStart(map);
            }
        }
    }

    /**
     * Reports an analytics event for the tapped coupon, attaching the couponId only when it is
     * non-empty, then opens a detail screen chosen by sourceType.
     */
    private final MallCouponListAdapter.OnItemClickListener onItemClickListener = new MallCouponListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (StringUtils.isNotEmpty(couponList.get(position).couponId)){
                MobclickAgent.onEvent(MallCouponListActivity.this,"destination_couponList_coupon_click",couponList.get(position).couponId);
            }else
            MobclickAgent.onEvent(MallCouponListActivity.this,"destination_couponList_coupon_click");
            // equals is called on the item's sourceType, so each item must carry a non-null value.
            // Items matching the literal get the bare couponId as the extra; all others get a
            // Bundle holding couponId for CouponDetailActivity.
            if (couponList.get(position).sourceType.equals("unionpay")){
                IntentUtils.startIntent(MallCouponListActivity.this, UnionPayCouponListDetailActivity.class, "UnionPayCouponListDetail", couponList.get(position).couponId);
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("couponId", couponList.get(position).couponId);
                IntentUtils.startIntent(MallCouponListActivity.this, CouponDetailActivity.class, "couponDetail", bundle);
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_icon:
                finish();
                break;
            // Retries with the current page and source, so a failed load-more asks for the same
            // page again.
            case R.id.net_try_agin:
                couponList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Each presenter is detached before super.onDestroy; every one was built with this
        // activity as its view.
        countryCouponListPresenter.detachView();
        groupCouponListPresenter.detachView();
        mallCouponListPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen reloads from page 1. The list is emptied and the adapter
        // notified before the new request, so old rows are not shown while it loads.
        page = 1;
        couponList.clear();
        mallCouponListAdapter.notifyDataSetChanged();
        couponList();
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        // Switches the network error layout between VISIBLE and GONE; the view interfaces
        // implemented here declare this method.
        if (isShow){
            error.setVisibility(View.VISIBLE);
        }else error.setVisibility(View.GONE);
    }

    @Override
    public void refreshCountryCouponListView(final CountryCouponListResponse couponListResponse) {
        // An unsuccessful response leaves the list, the footer and the empty view unchanged.
        if (couponListResponse.success){
            // Page 1 replaces the list and later pages append. For example, page 2 with 10 items
            // added to 10 existing rows gives 20 rows.
            if (page == 1){
                couponList.clear();
                mallCouponListAdapter.notifyDataSetChanged();
            }
            // The first argument reports that the data is not empty; the second, hasNext, decides
            // whether the footer offers another load.
            swipeRecyclerMallCouponListActivity.loadMoreFinish(false, couponListResponse.obj.hasNext);
            couponList.addAll(couponListResponse.obj.data);
            mallCouponListAdapter.notifyDataSetChanged();
            // The empty view depends on the total accumulated list, not only on the page just
            // received.
            empty.setVisibility(couponList.size()>0?View.GONE:View.VISIBLE);
            // A new listener replaces the old one on each response and reads hasNext from that
            // response. So the page advances only while the latest page reported more data.
            swipeRecyclerMallCouponListActivity.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (couponListResponse.obj.hasNext){
                        // page is increased before couponList() so the request carries the next
                        // number, for example 1 becoming 2.
                        page += 1;
                        couponList();
                        mallCouponListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public void refreshGroupCouponListView(GroupCouponListResponse objResponse) {
        // Group results arrive as a plain list with no paging, so page and the load-more footer
        // are not touched here. Each entry is copied field by field into the country-list bean
        // type so the shared adapter can render it.
        if (objResponse.success){
            for (int index = 0; index < objResponse.obj.size(); index++) {
                CountryCouponListResponse.ObjBean.DataBean bean = new CountryCouponListResponse.ObjBean.DataBean();
                bean.countryId = objResponse.obj.get(index).countryId;
                bean.countryName = objResponse.obj.get(index).countryName;
                bean.mallName = objResponse.obj.get(index).mallName;
                bean.mallLink = objResponse.obj.get(index).mallLink;
                bean.mallLogo = objResponse.obj.get(index).mallLogo;
                bean.couponCode = objResponse.obj.get(index).couponCode;
                bean.type = objResponse.obj.get(index).type;
                bean.typeValue = objResponse.obj.get(index).typeValue;
                bean.condition = objResponse.obj.get(index).condition;
                bean.conditionValue = objResponse.obj.get(index).conditionValue;
                bean.startTime = objResponse.obj.get(index).startTime;
                bean.endTime = objResponse.obj.get(index).endTime;
                bean.trialObject = objResponse.obj.get(index).trialObject;
                bean.trialObjectValue = objResponse.obj.get(index).trialObjectValue;
                bean.usageMode = objResponse.obj.get(index).usageMode;
                bean.status = objResponse.obj.get(index).status;
                bean.couponPicUrl = objResponse.obj.get(index).couponPicUrl;
                bean.webLink = objResponse.obj.get(index).webLink;
                bean.useScene = objResponse.obj.get(index).useScene;
                bean.useWay = objResponse.obj.get(index).useWay;
                bean.isAdvertisement = objResponse.obj.get(index).isAdvertisement;
                bean.advertisementPicUrl = objResponse.obj.get(index).advertisementPicUrl;
                bean.advertisementOrder = objResponse.obj.get(index).advertisementOrder;
                bean.haveReceived = objResponse.obj.get(index).haveReceived;
                bean.canReceive = objResponse.obj.get(index).canReceive;
                bean.couponSource = objResponse.obj.get(index).couponSource;
                bean.couponName = objResponse.obj.get(index).couponName;
                bean.isPrivate = objResponse.obj.get(index).isPrivate;
                bean.couponNamePic = objResponse.obj.get(index).couponNamePic;
                bean.isGroup = objResponse.obj.get(index).isGroup;
                bean.remark = objResponse.obj.get(index).remark;
                bean.activityUrl = objResponse.obj.get(index).activityUrl;
                bean.activityMask = objResponse.obj.get(index).activityMask;
                bean.shareable = objResponse.obj.get(index).shareable;
                bean.sourceType = objResponse.obj.get(index).sourceType;
                bean.scopeType = objResponse.obj.get(index).scopeType;
                bean.termDescription = objResponse.obj.get(index).termDescription;
                bean.scopeLogo = objResponse.obj.get(index).scopeLogo;
                bean.scopeValue = objResponse.obj.get(index).scopeValue;
                bean.thirdActivityCode = objResponse.obj.get(index).thirdActivityCode;
                bean.isConfirmationCode = objResponse.obj.get(index).isConfirmationCode;
                bean.cornerPic = objResponse.obj.get(index).cornerPic;
                bean.couponReceiveCount = objResponse.obj.get(index).couponReceiveCount;
                bean.nearSevenDaysReceiveCount = objResponse.obj.get(index).nearSevenDaysReceiveCount;
                bean.top = objResponse.obj.get(index).top;
                bean.isRebate = objResponse.obj.get(index).isRebate;
                bean.couponId = objResponse.obj.get(index).couponId;

                // Nested receive codes are copied into new beans of the country-list type. The
                // source list's size is read directly, so it must be non-null.
                List<CountryCouponListResponse.ObjBean.DataBean.ReceiveCodeListBean> receiveCodeList = new ArrayList<>();
                for (int i = 0; i < objResponse.obj.get(index).receiveCodeList.size(); i++) {
                    CountryCouponListResponse.ObjBean.DataBean.ReceiveCodeListBean bean1 = new CountryCouponListResponse.ObjBean.DataBean.ReceiveCodeListBean();
                    bean1.code = objResponse.obj.get(index).receiveCodeList.get(i).code;
                    bean1.barImgByte = objResponse.obj.get(index).receiveCodeList.get(i).barImgByte;
                    bean1.qcImgByte = objResponse.obj.get(index).receiveCodeList.get(i).qcImgByte;
                    bean1.receiveId = objResponse.obj.get(index).receiveCodeList.get(i).receiveId;
                    bean1.used = objResponse.obj.get(index).receiveCodeList.get(i).used;
                    receiveCodeList.add(bean1);
                }
                // The nested coupon VO list is copied the same way, field by field, into fresh
                // beans of the country-list type.
                List<CountryCouponListResponse.ObjBean.DataBean.MyUnionPayCouponVoListBean> myUnionPayCouponVoList = new ArrayList<>();
                for (int i = 0; i < objResponse.obj.get(index).myUnionPayCouponVoList.size(); i++) {
                    CountryCouponListResponse.ObjBean.DataBean.MyUnionPayCouponVoListBean bean1 = new CountryCouponListResponse.ObjBean.DataBean.MyUnionPayCouponVoListBean();
                    bean1.couponId = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).couponId;
                    bean1.advertisementPicUrl = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).advertisementPicUrl;
                    bean1.mallId = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).mallId;
                    bean1.countryId = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).countryId;
                    bean1.countryName = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).countryName;
                    bean1.trialObjectValue = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).trialObjectValue;
                    bean1.typeValue = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).typeValue;
                    bean1.couponSource = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).couponSource;
                    bean1.scopeValue = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).scopeValue;
                    bean1.status = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).status;
                    bean1.qcImgByte = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).qcImgByte;
                    bean1.barImgByte = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).barImgByte;
                    bean1.canReceive = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).canReceive;
                    bean1.couponCode = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).couponCode;
                    bean1.thirdCouponCode = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).thirdCouponCode;
                    bean1.conditionValue = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).conditionValue;
                    bean1.scopeLogo = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).scopeLogo;
                    bean1.cornerPic = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).cornerPic;
                    bean1.couponReceiveCount = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).couponReceiveCount;
                    bean1.receiveId = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).receiveId;
                    bean1.time = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).time;
                    // The code goes through bean1.codeMap, so a newly built bean must already hold
                    // a codeMap instance.
                    bean1.codeMap.barImgByte = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).codeMap.barImgByte;
                    bean1.codeMap.qcImgByte = objResponse.obj.get(index).myUnionPayCouponVoList.get(i).codeMap.qcImgByte;
                    myUnionPayCouponVoList.add(bean1);
                }

                bean.receiveCodeList = receiveCodeList;
                bean.myUnionPayCouponVoList = myUnionPayCouponVoList;
                // Entries are added to whatever the list already holds; nothing is cleared in this
                // callback.
                couponList.add(bean);
            }
            // The empty view and the adapter are updated once, after every entry has been added.
            empty.setVisibility(couponList.size()>0?View.GONE:View.VISIBLE);
            mallCouponListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshMallCouponListView(final CountryCouponListResponse mallCouponListResponse,boolean isPrice) {
        if (mallCouponListResponse.success){
            // As in the country callback, page 1 clears the list so the new results replace the
            // old ones.
            if (page == 1){
                couponList.clear();
                mallCouponListAdapter.notifyDataSetChanged();
            }
            // The footer state comes from the mall response's hasNext, the same way as for
            // countries.
            swipeRecyclerMallCouponListActivity.loadMoreFinish(false, mallCouponListResponse.obj.hasNext);
            couponList.addAll(mallCouponListResponse.obj.data);
            mallCouponListAdapter.notifyDataSetChanged();
            empty.setVisibility(couponList.size()>0?View.GONE:View.VISIBLE);
            // The mall response is captured here, so a later load-more checks its hasNext until
            // the next mall response replaces this listener.
            swipeRecyclerMallCouponListActivity.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (mallCouponListResponse.obj.hasNext){
                        page += 1;
                        couponList();
                        mallCouponListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
