/*
 * Drives the profile tab, which shows a user header, a VIP card and a menu list built from the
 * server. initData builds three presenters and calls loadData. loadData uses the flags
 * mIsActivityCreated, isVisible and mIsLoadData so that only one round of requests runs until
 * something clears mIsLoadData. Results come back through refreshUserInfoView, vipCardInfoView and
 * myCenterBack, which update the views, the stored preferences and a local menu cache. Menu item
 * "234" starts the share flow: shareApp asks SharePresenter for content, and refreshShareView
 * hands that content to a ShareAction.
 */
package com.hh.DG11.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.base.MyApplication;
import com.hh.DG11.db.DaoSession;
import com.hh.DG11.db.NewMyCenterCacheDB;
import com.hh.DG11.main.fragment.adapter.MyCenterListAdpter;
import com.hh.DG11.main.fragment.adapter.MyCenterListItemAdapter;
import com.hh.DG11.my.addfriend.AddFriendActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.userinfo.UserInfoActivity;
import com.hh.DG11.my.userinfo.model.MyVipCardBean;
import com.hh.DG11.my.userinfo.model.NewMyCenterResponse;
import com.hh.DG11.my.userinfo.model.UserInfoResponse;
import com.hh.DG11.my.userinfo.presenter.MyCenterPresenter;
import com.hh.DG11.my.userinfo.presenter.UserInfoPresenter;
import com.hh.DG11.my.userinfo.view.INewMyCenterView;
import com.hh.DG11.my.userinfo.view.IUserInfoView;
import com.hh.DG11.my.vip.SignInVipActivity;
import com.hh.DG11.my.vipCalorie.MyCalorieActivity;
import com.hh.DG11.my.vipExchange.MyVipExchangeActivity;
import com.hh.DG11.my.vipLevel.VipLevelActivity;
import com.hh.DG11.my.vipWithdrawal.VipWithdrawalActivity;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.FastClick;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.NetUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.widget.ObservableScrollView;
import com.hh.DG11.widget.ScrollViewListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NewMyFragment extends BaseFragment implements IShareView<ShareResponse>,
        IUserInfoView<UserInfoResponse>,
        INewMyCenterView<NewMyCenterResponse> {

    /**
     * Set in onAttach. setUserVisibleHint treats a non-null value as proof that the fragment is
     * attached before it loads anything.
     */
    private Context mContext;
    @BindView(R.id.im_my_user_vip)
    ImageView imMyUserVip;
    @BindView(R.id.my_title_layout)
    ConstraintLayout myTitleLayout;
    @BindView(R.id.my_vip_bg)
    ImageView ivMyVipBg;
    @BindView(R.id.my_icon_avatar)
    ImageView myIconAvatar;
    @BindView(R.id.my_vip_sign_in)
    TextView myVipSignIn;
    @BindView(R.id.my_login_register)
    TextView myLoginRegister;
    @BindView(R.id.btn_my_message)
    ImageView btnMyMessage;
    @BindView(R.id.btn_my_add_friends)
    ImageView btnMyAddFriends;
    @BindView(R.id.noReadMessage)
    TextView noReadMessage;
    @BindView(R.id.my_center_title)
    TextView myCenterTitle;
    @BindView(R.id.my_user_name)
    TextView myUserName;
    @BindView(R.id.my_vip_level)
    TextView myVipLevel;
    @BindView(R.id.my_vip_content)
    TextView myVipContent;
    @BindView(R.id.my_calorie_num)
    TextView myCalorieNum;
    @BindView(R.id.my_vip_unread)
    View myVipUnread;
    @BindView(R.id.my_vip_next)
    ImageView myVipNext;
    @BindView(R.id.my_center_scroll)
    ObservableScrollView myCenterScroll;
    @BindView(R.id.my_center_refresh)
    SmartRefreshLayout myCenterRefresh;
    @BindView(R.id.my_center_list)
    RecyclerView myCenterList;

    /**
     * Created in initView and null before that, which is why onResume, onPause and
     * setUserVisibleHint check it first.
     */
    private MyCenterListAdpter mMyCenterListAdpter;

    private UserInfoPresenter userInfoPresenter;

    private SharePresenter sharePresenter;

    private MyCenterPresenter myCenterPresenter;

    /**
     * Token captured at the last detected login change. loginStateChanged compares it with the
     * stored token to spot a login or logout made elsewhere.
     */
    private String mToken;

    /**
     * Becomes true only in initData, after the presenters exist. loadData returns early until
     * then, so the presenters are never used while still null.
     */
    private boolean mIsActivityCreated;

    /**
     * Set when a load starts and blocks repeat loads from each resume or visibility change. It is
     * cleared by pull-to-refresh, a token change, the message button or setLoadData(false).
     */
    private boolean mIsLoadData;

    /**
     * True while the scroll offset is under 300. It starts true to match the transparent title bar
     * shown at the top, and the title is restyled only when this value flips.
     */
    private boolean mIsAttach = true;

    /**
     * Last value passed to setUserVisibleHint. It gates loading, the onResume and onPause work,
     * and the title restyling on scroll.
     */
    private boolean isVisible;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_new_my;
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved so the presenters' callbacks and the helper calls have a context even before the
        // views are bound.
        mContext = context;
    }

    @Override
    public void initData() {
        // Set before loadData runs so the first call is not rejected. A tab that is not visible
        // still skips the load and waits for setUserVisibleHint.
        mIsActivityCreated = true;
        // Snapshot of the token at start-up. Later, loginStateChanged treats any difference from
        // this value as a login change.
        mToken = SharedPreferencesUtils.getToken(mContext);
        // Each presenter gets this fragment as its view and answers through the matching interface
        // method below. onDestroy detaches all three.
        sharePresenter = new SharePresenter(this);
        myCenterPresenter = new MyCenterPresenter(this);
        userInfoPresenter = new UserInfoPresenter(this);
        loadData();

    }

    @Override
    public void initImmersionBar() {
        // Resets the bar to its default settings. The scroll listener switches to dark status-bar
        // text once the page is scrolled down.
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).reset().init();
        // The list has no paging, so only pull-to-refresh is enabled.
        myCenterRefresh.setEnableLoadMore(false);
        myCenterRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Must be cleared first. Otherwise loadData would see the flag left by the earlier
                // load and send no requests, leaving the refresh spinner to be stopped only by
                // showOrHideLoading.
                mIsLoadData = false;
                loadData();

            }
        });
        myCenterList.setLayoutManager(new LinearLayoutManager(mContext));
        mMyCenterListAdpter = new MyCenterListAdpter(mContext, mOnMyCenterItemClick);
        // RecyclerView rejects setHasStableIds once the adapter has observers, so this has to run
        // before setAdapter.
        mMyCenterListAdpter.setHasStableIds(true);
        myCenterList.setAdapter(mMyCenterListAdpter);
        myCenterScroll.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // A hidden tab must not restyle the status bar, because the visible tab is using
                // it.
                if (!isVisible) {
                    return;
                }
                // Acts only when the offset crosses 300. For example, scrolling from y=250 to
                // y=320 flips mIsAttach to false once, and going on to y=500 changes nothing until
                // the offset drops back under 300.
                if (mIsAttach != y < 300) {
                    mIsAttach = y < 300;

                    // Both header icons are marked selected while the page is scrolled past the
                    // threshold and unselected near the top.
                    btnMyAddFriends.setSelected(!mIsAttach);
                    btnMyMessage.setSelected(!mIsAttach);
                    // Near the top the title is white on a transparent header with the default
                    // bar. Past the threshold the title uses the title_text color on a white
                    // header with dark status-bar text.
                    if (mIsAttach) {
                        ImmersionBar.with(NewMyFragment.this).reset().init();
                        myCenterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        myTitleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    } else {
                        ImmersionBar.with(NewMyFragment.this).reset().statusBarDarkFont(true).init();
                        myCenterTitle.setTextColor(ContextCompat.getColor(mContext, R.color.title_text));
                        myTitleLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the visible tab reacts, so an off-screen but resumed tab neither loads nor touches
        // the banner.
        if (isVisible) {
            // Runs before loadData so that a login or logout done in another screen clears
            // mIsLoadData, letting this call fetch fresh data.
            loginStateChanged();
            loadData();
            if (mMyCenterListAdpter != null) {
                // The banner is switched on here and off again in onPause, matching the screen's
                // foreground state.
                mMyCenterListAdpter.setBannerState(true);
            }
            // Records "my" as the current app path in preferences. The visibility branch of
            // setUserVisibleHint does the same.
            SharedPreferencesUtils.getInstance(mContext).setAppPath("my");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Same visibility gate as onResume, so pausing an off-screen tab leaves its banner state
        // alone.
        if (isVisible) {
            if (mMyCenterListAdpter != null) {
                mMyCenterListAdpter.setBannerState(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        // The banner state follows tab visibility whenever the adapter exists. Before initView it
        // is skipped, and onResume sets it later.
        if (mMyCenterListAdpter != null) {
            mMyCenterListAdpter.setBannerState(isVisibleToUser);
        }
        // Each time the tab becomes visible it restores the default bar, checks for a login change
        // and loads if allowed. Opened on this tab, the pager calls this before the fragment is
        // attached; onResume does the same then.
        if (isVisible && mContext != null) {
            ImmersionBar.with(this).reset().init();
            loginStateChanged();
            loadData();
            SharedPreferencesUtils.getInstance(mContext).setAppPath("my");
        }
    }

    @Override
    public void showOrHideLoading(boolean isshow) {
        super.showOrHideLoading(isshow);
        // When the presenters hide their loading indicator, any running pull-to-refresh is
        // finished too. The null check covers calls made before views are bound.
        if (!isshow) {
            if (myCenterRefresh != null && myCenterRefresh.getState() == RefreshState.Refreshing) {
                myCenterRefresh.finishRefresh();
            }
        }
    }

    /**
     * Sends one round of requests. For example, if the tab is visible, initData has run,
     * mIsLoadData is false and the user is logged in, it sets the flag, requests user info with
     * token and memberId, requests the VIP card, then requests the menu.
     */
    private void loadData() {
        // Before initData the presenters are still null.
        if (!mIsActivityCreated) {
            return;
        }
        if (!isVisible) {
            return;
        }
        if (!mIsLoadData) {
            // Set before any request goes out, so onResume and setUserVisibleHint firing close
            // together cannot send the same requests twice.
            mIsLoadData = true;
            if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                HashMap<String, Object> userInfoParams = new HashMap<>();
                userInfoParams.put("token", SharedPreferencesUtils.getToken(mContext));
                userInfoParams.put("memberId", SharedPreferencesUtils.getUserId(mContext));
                userInfoPresenter.loadStart(userInfoParams);
                loadVipCard();
            } else {
                // When logged out the header and card are reset locally. resetUserInfo also clears
                // the stored session fields.
                resetUserInfo();
                resetCardInfo();
            }
            // The menu is requested whether or not the user is logged in. Its result arrives in
            // myCenterBack.
            myCenterPresenter.loadMyCenter();
        }
    }

    /**
     * The result arrives in vipCardInfoView. This is also called again when the sign-in screen
     * returns with request code 1000.
     */
    private void loadVipCard() {
        userInfoPresenter.loadVipCard();
    }

    private boolean install(SHARE_MEDIA type) {
        // Tells showShareAction whether the client for a platform is installed before it tries to
        // share.
        return UMShareAPI.get(mContext).isInstall(getActivity(), type);
    }

    private void shareWeb(String WebUrl, String WebTitle, String pic, String mDescription, SHARE_MEDIA mPlatform) {
        // The SINA platform gets plain text joining title, description and URL with newlines, plus
        // the image. Every other platform gets a web card.
        if (mPlatform == SHARE_MEDIA.SINA) {
            new ShareAction(getActivity()).withText(WebTitle + "\n" + mDescription + "\n" + WebUrl)
                    .withMedia(new UMImage(mContext, pic))
                    .setCallback(umShareListener)
                    .setPlatform(mPlatform).share();
        } else {
            UMImage mImage = new UMImage(mContext, pic);
            UMWeb web = new UMWeb(WebUrl);
            web.setTitle(WebTitle);
            web.setThumb(mImage);
            // An empty description falls back to the title, so the card always has a description
            // line.
            if (TextUtils.isEmpty(mDescription)) {
                web.setDescription(WebTitle);
            } else {
                web.setDescription(mDescription);
            }
            new ShareAction(getActivity()).withMedia(web)
                    .setCallback(umShareListener)
                    .setPlatform(mPlatform).share();
        }
    }

    private void loginStateChanged() {
        // True when exactly one of the old and stored tokens is empty (login or logout), or when
        // both are non-empty and differ (account switch). TextUtils.isEmpty treats null and ""
        // alike. For example, old "" and stored "abc" is a login, while both empty is no change.
        if ((!TextUtils.isEmpty(mToken) && TextUtils.isEmpty(SharedPreferencesUtils.getToken(mContext)))
                || (TextUtils.isEmpty(mToken) && !TextUtils.isEmpty(SharedPreferencesUtils.getToken(mContext)))
                || (!TextUtils.isEmpty(mToken) && !TextUtils.isEmpty(SharedPreferencesUtils.getToken(mContext))
                && !mToken.equals(SharedPreferencesUtils.getToken(mContext)))) {
            mToken = SharedPreferencesUtils.getToken(mContext);
            // Clearing the flag lets the loadData call that follows this method fetch data for the
            // new account.
            mIsLoadData = false;
        }
    }

    @OnClick({R.id.my_icon_avatar, R.id.my_user_name, R.id.btn_my_message
            , R.id.btn_my_add_friends, R.id.im_my_user_vip, R.id.my_vip_sign_in, R.id.my_vip_bg
            , R.id.my_login_register, R.id.my_calorie_title, R.id.my_calorie_num, R.id.my_exchange_title, R.id.my_withdrawal_title})
    public void onClick(View view) {
        // Runs before the switch for every bound view.
        FastClick.click(view);
        switch (view.getId()) {
            case R.id.im_my_user_vip:
            case R.id.my_icon_avatar:
            case R.id.my_user_name:
                MobclickAgent.onEvent(mContext, "personal_head_portrait_click");
                // Most entries below follow the same rule: open the target screen when logged in,
                // otherwise open LoginActivity.
                if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                    IntentUtils.startIntent(mContext, UserInfoActivity.class);
                } else {
                    IntentUtils.startIntent(mContext, LoginActivity.class);
                }
                break;
            case R.id.btn_my_add_friends:
                MobclickAgent.onEvent(mContext, "personal_find_click");
                if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                    IntentUtils.startIntent(mContext, AddFriendActivity.class);
                } else {
                    IntentUtils.startIntent(mContext, LoginActivity.class);
                }
                break;
            case R.id.btn_my_message:
                // The popup itself needs no data, but the next resume or visibility change will
                // reload everything.
                mIsLoadData = false;
                DialogUtil.showVipMorePop(mContext, btnMyMessage, 1);
                break;
            case R.id.my_vip_sign_in:
                if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                    // Request code 1000 is matched in onActivityResult to refresh the VIP card
                    // after signing in.
                    startActivityForResult(new Intent(mContext, SignInVipActivity.class), 1000);
                } else {
                    IntentUtils.startIntent(mContext, LoginActivity.class);
                }
                break;
            case R.id.my_vip_bg:
                MobclickAgent.onEvent(mContext, "personal_member_click");
                if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                    IntentUtils.startIntent(mContext, VipLevelActivity.class);
                } else {
                    IntentUtils.startIntent(mContext, LoginActivity.class);
                }
                break;
            case R.id.my_login_register:
                IntentUtils.startIntent(mContext, LoginActivity.class);
                break;
            case R.id.my_calorie_title:
            case R.id.my_calorie_num:
                if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                    IntentUtils.startIntent(mContext, MyCalorieActivity.class);
                } else {
                    IntentUtils.startIntent(mContext, LoginActivity.class);
                }
                break;
            case R.id.my_exchange_title:
                MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(), "personal_CDKEY_click");
                if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                    IntentUtils.startIntent(mContext, MyVipExchangeActivity.class);
                } else {
                    IntentUtils.startIntent(mContext, LoginActivity.class);
                }
                break;
            case R.id.my_withdrawal_title:
                MobclickAgent.onEvent(MyApplication.getInstance().getApplicationContext(), "personal_Withdrawal_click");
                if (SharedPreferencesUtils.getInstance(mContext).isuserlogin(mContext)) {
                    IntentUtils.startIntent(mContext, VipWithdrawalActivity.class);
                } else {
                    IntentUtils.startIntent(mContext, LoginActivity.class);
                }
                break;
        }
    }


    /**
     * Resets the header to the logged-out look and wipes the stored token, user id, mobile, name,
     * password, unread count, status and manager type. Because refreshUserInfoView calls this on
     * any failed response, a failed user-info request also logs the user out locally.
     */
    private void resetUserInfo() {
        GlideUtils.loadCircleCrop(mContext, R.drawable.default_head, myIconAvatar);
        myLoginRegister.setVisibility(View.VISIBLE);
        myUserName.setVisibility(View.GONE);
        noReadMessage.setVisibility(View.GONE);
        // With the token emptied, loginStateChanged sees a change on the next resume or visibility
        // change and clears mIsLoadData.
        SharedPreferencesUtils.getInstance(mContext).saveToken(false, "");
        SharedPreferencesUtils.getInstance(mContext).setUserId("");
        SharedPreferencesUtils.getInstance(mContext).setMobile("");
        SharedPreferencesUtils.getInstance(mContext).setName("");
        SharedPreferencesUtils.getInstance(mContext).setBcPwd("");
        SharedPreferencesUtils.getInstance(mContext).setImNoReadCount(0);
        SharedPreferencesUtils.getInstance(mContext).setStatus("");
        SharedPreferencesUtils.getInstance(mContext).setManagerType("");

    }

    /**
     * Logged-out card: calorie value 0.00, VIP icon hidden, a fixed prompt in normal weight
     * (vipCardInfoView uses bold) and the default card background.
     */
    private void resetCardInfo() {
        myCalorieNum.setText("0.00");
        imMyUserVip.setVisibility(View.GONE);
        myVipLevel.setText("请登录查看会员等级");
        myVipContent.setVisibility(View.GONE);
        myVipUnread.setVisibility(View.GONE);
        myVipLevel.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ivMyVipBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_my_vip_bg));
    }

    /**
     * Fallback when the menu request fails. It shows whatever the last successful response stored
     * in the local database.
     */
    private void getCacheList() {
        ArrayList<NewMyCenterCacheDB> cacheDBS = (ArrayList<NewMyCenterCacheDB>) MyApplication.getInstance().getSearchHistoryDaoSession().getNewMyCenterCacheDBDao().loadAll();
        // Cleared first, so if the DAO returns null the list is left empty rather than showing old
        // rows.
        mMyCenterListAdpter.clearData();
        if (cacheDBS != null) {
            for (NewMyCenterCacheDB db : cacheDBS) {
                if (db == null) continue;
                String myBeanJson = db.getMenuListString();
                if (!TextUtils.isEmpty(myBeanJson)){
                    // menuList is stored only as a JSON string, so each row's list is rebuilt
                    // here. The TypeToken keeps the generic element type that erasure would
                    // otherwise drop.
                    Type type = new TypeToken<ArrayList<NewMyCenterResponse.MenuListDTO>>() {
                    }.getType();
                    Gson gson = new Gson();
                    db.menuList = gson.fromJson(myBeanJson, type);
                }
            }
            mMyCenterListAdpter.setList(cacheDBS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on to the share API so it can finish a share flow that went through another app.
        UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            loadVipCard();
        }
    }

    @Override
    public void onDestroy() {
        // Detached before super so the presenters stop calling back into this fragment once it is
        // destroyed.
        sharePresenter.detachView();
        userInfoPresenter.detachView();
        myCenterPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void vipCardInfoView(MyVipCardBean response) {
        // A missing response, a failure or an empty obj all fall back to the logged-out card.
        if (response != null && response.success && response.obj != null) {
            myVipContent.setVisibility(View.VISIBLE);
            boolean isSign = response.obj.sign;
            boolean isVip = response.obj.openCard;
            // For an activated card, the level name, content and icon come from the server, and
            // the unread dot shows only while today's sign-in is not done. Otherwise fixed "not
            // activated" texts are shown and the dot is hidden.
            if (isVip) {
                imMyUserVip.setVisibility(View.VISIBLE);
                GlideUtils.loadImageNoPlaceholder(mContext, response.obj.icon, imMyUserVip);
                myVipLevel.setText(response.obj.memberLevelName);
                myVipContent.setText(response.obj.content);
                myVipUnread.setVisibility(isSign ? View.GONE : View.VISIBLE);
            } else {
                myVipLevel.setText("会员等级未激活");
                myVipContent.setText("请激活您的会员等级");
                myVipUnread.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(response.obj.color)) {
                // The server sends the color without a leading '#', so "FF8800" becomes "#FF8800".
                // One color tints the level text, the content text and the arrow.
                int color = Color.parseColor("#" + response.obj.color);
                myVipLevel.setTextColor(color);
                myVipContent.setTextColor(color);
                myVipNext.setColorFilter(color);
            }
            myVipLevel.getPaint().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Loads bgImg into the card background, passing the default card drawable as well.
            GlideUtils.loadImage(R.drawable.icon_my_vip_bg, mContext, response.obj.bgImg, ivMyVipBg);
            // kllVal is read through Double.valueOf and shown with two decimals in the device
            // locale, so 12.5 shows as 12.50.
            myCalorieNum.setText(String.format(Locale.getDefault(), "%.2f", Double.valueOf(response.obj.kllVal)));
        } else {
            resetCardInfo();
        }

    }

    @Override
    public void myCenterBack(NewMyCenterResponse response) {
        // A missing or failed response shows the cached menu. A success with a null obj clears the
        // list and leaves the cache as it was.
        if (response != null && response.success) {
            mMyCenterListAdpter.clearData();
            ArrayList<NewMyCenterCacheDB> menuList = response.obj;
            if (menuList != null) {
                // Removes every null entry so the adapter and the database insert only see real
                // rows.
                menuList.removeAll(Collections.singleton(null));
                for (NewMyCenterCacheDB db : menuList) {
                    if (db != null && db.menuList != null) {
                        // Each row's nested menuList is stored as a JSON string, and getCacheList
                        // turns it back into a list when reading the cache.
                        db.setMenuListString(new Gson().toJson(db.menuList));
                    }
                }
                mMyCenterListAdpter.setList(menuList);
                DaoSession daoSession = MyApplication.getInstance().getSearchHistoryDaoSession();
                // Deleting before inserting keeps the cache equal to the latest list instead of
                // adding to it. insertInTx writes all rows in one transaction.
                daoSession.getNewMyCenterCacheDBDao().deleteAll();
                daoSession.getNewMyCenterCacheDBDao().insertInTx(menuList);
            }
        } else {
            getCacheList();
        }

    }

    @Override
    public void refreshShareView(ShareResponse response) {
        // thirdShareType holds the key that shareApp sent. Each key maps back to its platform:
        // "wxFriend" to WEIXIN_CIRCLE and "wxSns" to WEIXIN. Any other value shares nothing.
        if (response.success) {
            switch (response.obj.thirdShareType) {
                case "wb":
                    shareWeb(response.obj.shareUrl, response.obj.shareTitle, response.obj.shareImgUrl, response.obj.shareContent, SHARE_MEDIA.SINA);
                    break;
                case "qq":
                    shareWeb(response.obj.shareUrl, response.obj.shareTitle, response.obj.shareImgUrl, response.obj.shareContent, SHARE_MEDIA.QQ);
                    break;
                case "wxFriend":
                    shareWeb(response.obj.shareUrl, response.obj.shareTitle, response.obj.shareImgUrl, response.obj.shareContent, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                case "wxSns":
                    shareWeb(response.obj.shareUrl, response.obj.shareTitle, response.obj.shareImgUrl, response.obj.shareContent, SHARE_MEDIA.WEIXIN);
                    break;
            }
        }
    }

    @Override
    public void refreshUserInfoView(UserInfoResponse response) {
        // A missing or failed response goes to resetUserInfo, which also clears the stored
        // session.
        if (response != null && response.success) {
            if (response.obj != null) {
                // The avatar is replaced only when a head icon URL is present. Otherwise the
                // current image stays.
                if (StringUtils.isNotEmpty(response.obj.headicon)) {
                    GlideUtils.loadCircleCrop(mContext, response.obj.headicon, myIconAvatar);
                }
                myLoginRegister.setVisibility(View.GONE);
                myUserName.setVisibility(View.VISIBLE);
                myUserName.setText(response.obj.nickName);

                // A count of 0 hides the label and anything over 99 shows "99+". For example, 150
                // shows "99+" and 7 shows "7".
                noReadMessage.setVisibility(response.obj.noReadMsgCount > 0 ? View.VISIBLE : View.GONE);
                noReadMessage.setText(response.obj.noReadMsgCount > 99 ? "99+" : String.valueOf(response.obj.noReadMsgCount));


                // A null or empty status is stored as "", so readers of the preference get a
                // string.
                SharedPreferencesUtils.getInstance(mContext).setStatus(TextUtils.isEmpty(response.obj.status) ? "" : response.obj.status);
                SharedPreferencesUtils.getInstance(mContext).setName(response.obj.nickName);
                SharedPreferencesUtils.getInstance(mContext).setImNoReadCount(response.obj.noReadMsgCount);
                SharedPreferencesUtils.getInstance(mContext).setMobile(response.obj.mobile);
            }
            // Runs after the new unread count is stored, so the launcher badge reflects the total
            // that getAllNoReadCount returns from preferences.
            ShortcutBadger.applyCount(mContext, SharedPreferencesUtils.getAllNoReadCount());
        } else {
            resetUserInfo();
        }
    }

    /**
     * Lets other code force the next visible resume to reload (false) or hold off reloading
     * (true).
     */
    public void setLoadData(boolean loadData) {
        this.mIsLoadData = loadData;
    }

    /**
     * Every callback is empty, so the share outcome does not change this screen.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };
    private final MyCenterListItemAdapter.OnMyCenterItemClick mOnMyCenterItemClick = new MyCenterListItemAdapter.OnMyCenterItemClick() {
        @Override
        public void onItemClick(NewMyCenterResponse.MenuListDTO entity) {

            // "234" starts sharing and returns without opening a screen. Every other goType only
            // logs an analytics event here and then navigates.
            switch (entity.goType) {
                case "234":
                    showShareAction();
                    return;
                case "228":
                    MobclickAgent.onEvent(mContext, "personal_my_personal_click");
                    break;
                case "229":
                    MobclickAgent.onEvent(mContext, "personal_my_collect_click");
                    break;
                case "226":
                    MobclickAgent.onEvent(mContext, "personal_my_Common_information_click");
                    break;
                case "230":
                    MobclickAgent.onEvent(mContext, "personal_my_Entrusted_click");
                    break;
                case "231":
                    MobclickAgent.onEvent(mContext, "personal_my_Travel_notes_click");
                    break;
                case "232":
                    MobclickAgent.onEvent(mContext, "personal_necessary_Currency_Converter_click");
                    break;
                case "233":
                    MobclickAgent.onEvent(mContext, "personal_necessary_Screening_national_price");
                    break;
                case "211":
                    MobclickAgent.onEvent(mContext, "personal_necessary_Scan_code_click");
                    break;
                case "227":
                    MobclickAgent.onEvent(mContext, "personal_my_coupon_click");
                    break;
                case "241":
                    // For "241" and for "115", a non-empty title is attached to the event as its
                    // label.
                    if (!TextUtils.isEmpty(entity.title)) {
                        MobclickAgent.onEvent(mContext, "personal_my_order_form_click", entity.title);
                    } else {
                        MobclickAgent.onEvent(mContext, "personal_my_order_form_click");
                    }
                    break;
                case "238":
                    MobclickAgent.onEvent(mContext, "personal_help_Business_cooperation_click");
                    break;
                case "235":
                    MobclickAgent.onEvent(mContext, "personal_help_account_management_click");
                    break;
                case "240":
                    MobclickAgent.onEvent(mContext, "personal_help_set_up_click");
                    break;
                case "239":
                    MobclickAgent.onEvent(mContext, "personal_help_Feedback_click");
                    break;
                case "236":
                    MobclickAgent.onEvent(mContext, "personal_help_customer_service_click");
                    break;
                case "237":
                    MobclickAgent.onEvent(mContext, "personal_help_common_problem_click");
                    break;
                case "115":
                    if (!TextUtils.isEmpty(entity.title)) {
                        MobclickAgent.onEvent(mContext, "personal_help_Privacy_policy_click", entity.title);
                    } else {
                        MobclickAgent.onEvent(mContext, "personal_help_Privacy_policy_click");
                    }
                    break;
            }

            // goType values without a case above still navigate here, just without an analytics
            // event.
            IntentUtils.startIntentForType(mContext, entity.title, entity.goType, entity.goValue, entity.id, entity.shareable);
        }
    };

    private void showShareAction() {
        // The share board opens only when the network is available.
        if (NetUtils.isNetworkAvailable(mContext)) {
            // Offers four platforms. Picking one checks that its client is installed and either
            // calls shareApp or shows a toast.
            new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN
                            , SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA
                            , SHARE_MEDIA.QQ)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                if (install(SHARE_MEDIA.WEIXIN)) {
                                    shareApp(SHARE_MEDIA.WEIXIN);
                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                // The circle option checks the WEIXIN client, because both WEIXIN
                                // options share through that same app.
                                if (install(SHARE_MEDIA.WEIXIN)) {
                                    shareApp(SHARE_MEDIA.WEIXIN_CIRCLE);
                                } else {
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                            } else if (share_media == SHARE_MEDIA.QQ) {
                                if (install(SHARE_MEDIA.QQ)) {
                                    shareApp(SHARE_MEDIA.QQ);

                                } else {
                                    ToastUtils.showToast("请先安装QQ客户端");
                                }
                            } else if (share_media == SHARE_MEDIA.SINA) {
                                if (install(SHARE_MEDIA.SINA)) {
                                    shareApp(SHARE_MEDIA.SINA);
                                } else {
                                    ToastUtils.showToast("请先安装微博客户端");
                                }
                            }
                        }
                    }).open();
        } else {
            NetUtils.isNetWorkConnected(mContext);
        }
    }

    /**
     * Turns the chosen platform into a key, asks the server for share content with contentType
     * "app", and gets the content back through refreshShareView. For example, WEIXIN_CIRCLE sends
     * shareType "wxFriend".
     */
    private void shareApp(SHARE_MEDIA share_type) {
        MobclickAgent.onEvent(mContext, "personal_necessary_Recommend_to_friends_click");
        // Stays "" for any platform not listed below, so the request goes out with an empty
        // shareType.
        String mUserKey = "";

        if (share_type == SHARE_MEDIA.WEIXIN) {
            mUserKey = "wxSns";
        } else if (share_type == SHARE_MEDIA.WEIXIN_CIRCLE) {
            mUserKey = "wxFriend";
        } else if (share_type == SHARE_MEDIA.SINA) {
            mUserKey = "wb";
        } else if (share_type == SHARE_MEDIA.QQ) {
            mUserKey = "qq";
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("shareType", mUserKey);
        params.put("contentType", "app");
        sharePresenter.loadStart(params);
    }

}
