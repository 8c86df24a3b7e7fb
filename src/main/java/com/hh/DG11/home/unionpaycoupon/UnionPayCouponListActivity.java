/*
 * Shows a coupon list screen in one of two modes, chosen by an int intent extra: 0 loads through
 * one list presenter, and any other value loads through the other presenter and also adds a
 * footer. Both presenters return the same response type to two almost identical refresh callbacks.
 * Each callback sets the title, share icon, header image, explain text and country tabs, then
 * installs a new adapter, and it saves the jump target and shareable flag for later header taps.
 * Sharing takes two steps: a tap on the share board records the platform and asks SharePresenter
 * for content, and refreshShareView then shares it through ShareAction.
 */
package com.hh.DG11.home.unionpaycoupon;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.home.unionpaycoupon.adapter.UnionPayCouponListAdapter;
import com.hh.DG11.home.unionpaycoupon.pernodricard.model.PernodRicardCouponListResponse;
import com.hh.DG11.home.unionpaycoupon.pernodricard.presenter.PernodRicardCouponListPresenter;
import com.hh.DG11.home.unionpaycoupon.pernodricard.view.IPernodRicardCouponListView;
import com.hh.DG11.home.unionpaycoupon.union.presenter.UnionPayCouponListPresenter;
import com.hh.DG11.home.unionpaycoupon.union.view.IUnionPayCouponListView;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

public class UnionPayCouponListActivity extends BaseActivity implements View.OnClickListener,
        IPernodRicardCouponListView<PernodRicardCouponListResponse>,
        IUnionPayCouponListView<PernodRicardCouponListResponse>,
        IShareView<ShareResponse> {

    private ImageView back;
    private TextView title;
    private ImageView share;
    private TabLayout tabUnionPayCouponListActivity;
    private LinearLayout error;
    private TextView tryAgain;
    private SwipeMenuRecyclerView swipeRecyclerUnionPayCouponListActivity;
    /**
     * Mode read from the intent. 0 selects the first source type, and any other value selects the
     * second. The same test also picks the contentType sent when sharing and the source name
     * passed on a header tap.
     */
    private int unionPayCouponList;
    private View headView;
    private View footView;
    /**
     * Keeps retries from adding the same footer view to the list more than once.
     */
    private boolean footViewAdded = false;
    private ImageView unionpay_more_img;
    private TextView unionpay_more_text;
    /**
     * shareable, jumpType and jumpUrl are copied from the latest successful response and read only
     * when the header image is tapped.
     */
    private boolean shareable = false;
    private int jumpType;
    private String jumpUrl;

    private PernodRicardCouponListPresenter pernodRicardCouponListPresenter;
    private UnionPayCouponListPresenter unionPayCouponListPresenter;
    private SharePresenter sharePresenter;
    private CustomProgressDialog dialog;
    private String countryId;
    /**
     * Platform picked on the share board, used when the share response gives no thirdShareType. It
     * is null until a platform is picked.
     */
    private SHARE_MEDIA platform;

    @Override
    public int getLayoutID() {
        return R.layout.activity_union_pay_coupon_list;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, so the screen falls back to the first source type.
        unionPayCouponList = getIntent().getIntExtra("UnionPayCouponList", 0);
        // All three presenters report back to this activity as their view and are detached in
        // onDestroy, so onDestroy relies on initData having run.
        pernodRicardCouponListPresenter = new PernodRicardCouponListPresenter(this);
        unionPayCouponListPresenter = new UnionPayCouponListPresenter(this);
        sharePresenter = new SharePresenter(this);
        // Starts loading at once; the result arrives later in one of the refresh callbacks.
        couponList();
    }

    @Override
    public void initView() {
        back = (ImageView) findViewById(R.id.left_icon);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title_text);
        title.setText("银联特惠");
        share = (ImageView) findViewById(R.id.right_icon);
        share.setOnClickListener(this);
        tabUnionPayCouponListActivity = (TabLayout) findViewById(R.id.tab_activity_union_pay_coupon_list);
        error = (LinearLayout) findViewById(R.id.network_err_layout);
        tryAgain = (TextView) findViewById(R.id.net_try_agin);
        tryAgain.setOnClickListener(this);
        // couponList adds a footer to this list and later callbacks set its adapter, so it needs
        // the views built here.
        swipeRecyclerUnionPayCouponListActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_activity_union_pay_coupon_list);
        swipeRecyclerUnionPayCouponListActivity.setLayoutManager(new LinearLayoutManager(this));
        // Header and footer are inflated without a parent. The header is always added, but the
        // footer is added only in the non-zero mode, by couponList.
        headView = View.inflate(this, R.layout.unionpay_more_head, null);
        footView = View.inflate(this, R.layout.unionpay_more_foot, null);
        unionpay_more_img = (ImageView) headView.findViewById(R.id.unionpay_more_img);
        unionpay_more_img.setOnClickListener(this);
        unionpay_more_text = (TextView) footView.findViewById(R.id.unionpay_more_text);
        swipeRecyclerUnionPayCouponListActivity.addHeaderView(headView);
        // One progress dialog serves both loading callbacks.
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
    }

    /**
     * 获得优惠列表
     */
    private void couponList() {
        HashMap<String, Object> map = new HashMap<>();
        // Both modes send the stored app path under the key jf and differ only in sourceType and
        // in which presenter loads.
        map.put("jf", SharedPreferencesUtils.getAppPath(this));
        if (unionPayCouponList == 0) {
            map.put("sourceType", "pernodricard");
            pernodRicardCouponListPresenter.loadStart(map);
        } else {
            // Runs again on every retry tap, but the footer is added only the first time.
            if (!footViewAdded) {
                // For example, two retries in the non-zero mode still leave exactly one footer,
                // because the flag is set on the first pass.
                swipeRecyclerUnionPayCouponListActivity.addFooterView(footView);
                footViewAdded = true;
            }
            map.put("sourceType", "unionpay");
            unionPayCouponListPresenter.loadStart(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to UMShareAPI, which needs it to complete share flows
        // that come back through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showOrHideErrorView(boolean is) {
        // Both error callbacks toggle the same network error layout, so whichever presenter
        // reported last decides what is shown.
        if (is) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHideLoading(boolean is) {
        // Show and hide are both idempotent: the dialog is shown only if hidden and dismissed only
        // if showing, and a null dialog is ignored.
        if (is) {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void showOrHidePernodRicardErrorView(boolean is) {
        if (is) {
            error.setVisibility(View.VISIBLE);
        } else {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOrHidePernodRicardLoading(boolean is) {
        if (is) {
            if (dialog != null) {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // View ids are compared at run time, so ids not listed fall to the default case and do
        // nothing.
        switch (v.getId()) {
            default:
                break;
            case R.id.left_icon:
                finish();
                break;
            case R.id.net_try_agin:
                // Retry simply runs the load again. Hiding the error layout is left to the
                // presenter's error callback.
                couponList();
                break;
            case R.id.right_icon:
                MobclickAgent.onEvent(this, "home_UnionPayList_share_click");
                // The board offers four platforms. A tap does not share straight away: it checks
                // that the app is installed, stores the platform, then requests share content from
                // the server.
                new ShareAction(UnionPayCouponListActivity.this).setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                if (share_media == SHARE_MEDIA.WEIXIN) {
                                    if (install(SHARE_MEDIA.WEIXIN)) {
                                        platform = SHARE_MEDIA.WEIXIN;
                                        share(SHARE_MEDIA.WEIXIN);
                                    } else {
                                        ToastUtils.showToast("请先安装微信客户端");
                                    }
                                } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                    // Sharing to WEIXIN_CIRCLE checks whether the WEIXIN app is
                                    // installed, since both go through the same client.
                                    if (install(SHARE_MEDIA.WEIXIN)) {
                                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                                        share(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    } else {
                                        ToastUtils.showToast("请先安装微信客户端");
                                    }
                                } else if (share_media == SHARE_MEDIA.QQ) {
                                    if (install(SHARE_MEDIA.QQ)) {
                                        platform = SHARE_MEDIA.QQ;
                                        share(SHARE_MEDIA.QQ);
                                    } else {
                                        ToastUtils.showToast("请先安装QQ客户端");
                                    }
                                } else if (share_media == SHARE_MEDIA.SINA) {
                                    if (install(SHARE_MEDIA.SINA)) {
                                        platform = SHARE_MEDIA.SINA;
                                        share(SHARE_MEDIA.SINA);
                                    } else {
                                        ToastUtils.showToast("请先安装微博客户端");
                                    }
                                }
                            }
                        }).open();
                break;
            case R.id.unionpay_more_img:
                // Does nothing until a successful response has set a non-empty jumpUrl. jumpType
                // becomes a string by concatenation, so 3 is passed as "3".
                if (StringUtils.isNotEmpty(jumpUrl)) {
                    IntentUtils.startIntentForType(this, "", jumpType + "", jumpUrl,
                            unionPayCouponList == 0 ? "pernodricardCouponList" : "unionPayCouponList", shareable, IntentUtils.couponSpecial);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so it is not left attached to a
        // dead window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        pernodRicardCouponListPresenter.detachView();
        sharePresenter.detachView();
        unionPayCouponListPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void refreshPernodRicardCouponListView(final PernodRicardCouponListResponse pernodRicardCouponListResponse) {
        // A failed response leaves the screen as it was. A successful one is assumed to carry a
        // non-null obj.
        if (pernodRicardCouponListResponse.success) {
            // The share icon is visible only when the server marks the list as shareable.
            share.setVisibility(pernodRicardCouponListResponse.obj.shareable ? View.VISIBLE : View.GONE);
            unionpay_more_text.setText(pernodRicardCouponListResponse.obj.explain);
            title.setText(pernodRicardCouponListResponse.obj.name);
            jumpType = pernodRicardCouponListResponse.obj.jumpType;
            jumpUrl = pernodRicardCouponListResponse.obj.jumpUrl;
            shareable = pernodRicardCouponListResponse.obj.shareable;
            GlideUtils.loadImage(this, pernodRicardCouponListResponse.obj.picUrl, unionpay_more_img);
            List<PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean> countryUnionPayCouponVoList = pernodRicardCouponListResponse.obj.countryUnionPayCouponVoList;
            if (countryUnionPayCouponVoList != null && countryUnionPayCouponVoList.size() > 0) {
                // With no countryId, one tab is added per country in list order. For example,
                // three countries give three tabs in scrollable mode. If countryId is set, the
                // tabs are hidden instead.
                if (StringUtils.isEmpty(countryId)) {
                    //                设置tab
                    tabUnionPayCouponListActivity.setTabMode(TabLayout.MODE_SCROLLABLE);
                    for (int i = 0; i < pernodRicardCouponListResponse.obj.countryUnionPayCouponVoList.size(); i++) {
                        TabLayout.Tab tab = tabUnionPayCouponListActivity.newTab();
                        tab.setText(pernodRicardCouponListResponse.obj.countryUnionPayCouponVoList.get(i).countryName);
                        tabUnionPayCouponListActivity.addTab(tab);
                    }
                    tabUnionPayCouponListActivity.setVisibility(View.VISIBLE);
                } else {
                    tabUnionPayCouponListActivity.setVisibility(View.GONE);
                }
            }
            // A new adapter is built on every successful load, even when the country list is null
            // or empty. It receives the whole country list, not only the first country.
            UnionPayCouponListAdapter adapter = new UnionPayCouponListAdapter(this, pernodRicardCouponListResponse.obj.countryUnionPayCouponVoList);
            swipeRecyclerUnionPayCouponListActivity.setAdapter(adapter);
            // The item listener is attached after setAdapter on the new adapter, so every reload
            // keeps click handling.
            adapter.setOnItemClickListener(mUnionPayOnItemClickListener);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshUnionPayCouponListView(final PernodRicardCouponListResponse pernodRicardCouponListResponse) {
        // Same steps as the mode-0 callback, for responses from the other presenter.
        if (pernodRicardCouponListResponse.success) {
            share.setVisibility(pernodRicardCouponListResponse.obj.shareable ? View.VISIBLE : View.GONE);
            unionpay_more_text.setText(pernodRicardCouponListResponse.obj.explain);
            title.setText(pernodRicardCouponListResponse.obj.name);
            jumpType = pernodRicardCouponListResponse.obj.jumpType;
            jumpUrl = pernodRicardCouponListResponse.obj.jumpUrl;
            shareable = pernodRicardCouponListResponse.obj.shareable;
            GlideUtils.loadImage(this, pernodRicardCouponListResponse.obj.picUrl, unionpay_more_img);
            List<PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean> countryUnionPayCouponVoList = pernodRicardCouponListResponse.obj.countryUnionPayCouponVoList;
            if (countryUnionPayCouponVoList != null && countryUnionPayCouponVoList.size() > 0) {
                if (StringUtils.isEmpty(countryId)) {
                    //                设置tab
                    tabUnionPayCouponListActivity.setTabMode(TabLayout.MODE_SCROLLABLE);
                    for (int i = 0; i < pernodRicardCouponListResponse.obj.countryUnionPayCouponVoList.size(); i++) {
                        TabLayout.Tab tab = tabUnionPayCouponListActivity.newTab();
                        tab.setText(pernodRicardCouponListResponse.obj.countryUnionPayCouponVoList.get(i).countryName);
                        tabUnionPayCouponListActivity.addTab(tab);
                    }
                    tabUnionPayCouponListActivity.setVisibility(View.VISIBLE);
                } else {
                    tabUnionPayCouponListActivity.setVisibility(View.GONE);
                }
            }
            UnionPayCouponListAdapter adapter = new UnionPayCouponListAdapter(this, pernodRicardCouponListResponse.obj.countryUnionPayCouponVoList);
            swipeRecyclerUnionPayCouponListActivity.setAdapter(adapter);
            adapter.setOnItemClickListener(mUnionPayOnItemClickListener);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An isSkipDetail of 0 opens the coupon's own target straight away, passing its go type, URLs,
     * ids and shareable flag. Any other value opens UnionPayCouponListDetailActivity with the
     * coupon id under the key UnionPayCouponListDetail.
     */
    private final UnionPayCouponListAdapter.OnItemClickListener mUnionPayOnItemClickListener = new UnionPayCouponListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(PernodRicardCouponListResponse.ObjBean.CountryUnionPayCouponVoListBean.CouponVoListBean bean) {
            if (bean.isSkipDetail == 0) {
                IntentUtils.startIntentForCoupon(UnionPayCouponListActivity.this, "", bean.goType, "", bean.activityUrl, bean.couponId, bean.originalId, bean.smallRoutineUrl, bean.appleId, bean.shareable, IntentUtils.couponSpecial);
            } else {
                IntentUtils.startIntent(UnionPayCouponListActivity.this, UnionPayCouponListDetailActivity.class, "UnionPayCouponListDetail", bean.couponId);
            }
        }
    };

    /**
     * 判断app是否安装
     */
    private boolean install(SHARE_MEDIA platform) {
        // Asks UMShareAPI whether the client app for the given platform is installed on the
        // device.
        return UMShareAPI.get(UnionPayCouponListActivity.this).isInstall(UnionPayCouponListActivity.this, platform);
    }

    /**
     * 分享
     */
    private void share(SHARE_MEDIA share_media) {
        // Maps the platform to the server's share type: WEIXIN gives "wxSns", WEIXIN_CIRCLE gives
        // "wxFriend", SINA gives "wb" and QQ gives "qq". Any other platform leaves it empty.
        String type = "";
        if (share_media == SHARE_MEDIA.WEIXIN) {
            type = "wxSns";
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            type = "wxFriend";
        } else if (share_media == SHARE_MEDIA.SINA) {
            type = "wb";
        } else if (share_media == SHARE_MEDIA.QQ) {
            type = "qq";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("shareType", type);
        map.put("contentType", unionPayCouponList == 0 ? "pernodricardCouponList" : "unionPayCouponList");
        // infoId is empty because the whole list is shared, not a single coupon.
        map.put("infoId", "");
        sharePresenter.loadStart(map);
    }

    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        // A failed share response does nothing. When thirdShareType is set, it overrides the
        // platform the user picked. For example, picking QQ while the server returns "wb" shares
        // to SINA, and an unrecognised value shares nothing.
        if (shareResponse.success) {
            //                由自己客户端进行分享
            if (shareResponse.obj.thirdShareType != null) {
//                                            QQ分享
                if (shareResponse.obj.thirdShareType.equals("qq")) {
                    shareWeb(shareResponse.obj.shareUrl, shareResponse.obj.shareTitle, shareResponse.obj.shareImgUrl, shareResponse.obj.shareContent, SHARE_MEDIA.QQ);
//                                            微博客户端分享
                } else if (shareResponse.obj.thirdShareType.equals("wb")) {
                    shareWeb(shareResponse.obj.shareUrl, shareResponse.obj.shareTitle, shareResponse.obj.shareImgUrl, shareResponse.obj.shareContent, SHARE_MEDIA.SINA);
//                                            微信客户端分享
                } else if (shareResponse.obj.thirdShareType.equals("wxSns")) {
                    shareWeb(shareResponse.obj.shareUrl, shareResponse.obj.shareTitle, shareResponse.obj.shareImgUrl, shareResponse.obj.shareContent, SHARE_MEDIA.WEIXIN);
//                                            微信朋友圈分享
                } else if (shareResponse.obj.thirdShareType.equals("wxFriend")) {
                    shareWeb(shareResponse.obj.shareUrl, shareResponse.obj.shareTitle, shareResponse.obj.shareImgUrl, shareResponse.obj.shareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            } else {
//                按所选平台进行分享
                shareWeb(shareResponse.obj.shareUrl, shareResponse.obj.shareTitle, shareResponse.obj.shareImgUrl, shareResponse.obj.shareContent, platform);
            }
        }
    }

    /**
     * 进行分享
     */
    private void shareWeb(String WebUrl, String title, String pic, String shareContent, SHARE_MEDIA share_media) {
        // SINA gets plain text plus an image, made of the title, content and URL joined by
        // newlines. The other platforms get a web card with a title, thumbnail and description.
        if (share_media == SHARE_MEDIA.SINA) {
            new ShareAction(UnionPayCouponListActivity.this).
                    withText(title + "\n" + shareContent + "\n" + WebUrl).
                    withMedia(new UMImage(UnionPayCouponListActivity.this, pic)).
                    setCallback(umShareListener).setPlatform(share_media).share();
        } else {
            UMWeb web = new UMWeb(WebUrl);
            web.setTitle(title);//标题
            web.setThumb(new UMImage(UnionPayCouponListActivity.this, pic));  //缩略图
            // An empty share content falls back to the title, so the card always has a
            // description.
            if (TextUtils.isEmpty(shareContent)) {
                web.setDescription(title);//描述
            } else {
                web.setDescription(shareContent);//分享内容
            }
            new ShareAction(UnionPayCouponListActivity.this).withMedia(web).setCallback(umShareListener).setPlatform(share_media).share();
        }
    }

    /**
     * Every callback is empty, so the outcome of a share (success, error or cancel) is not acted
     * on.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

}
