/*
 * Shows one member's profile page, chosen by the "userId" intent extra, with a header filled from
 * a user-info request and a tabbed pager of list fragments below it. initData builds the request
 * bean and the pager adapter, then getUserInfo fills the header. initView wires pull-to-refresh
 * and load-more to the current fragment's loadList, and sets up a retry view that runs getUserInfo
 * again. The follow button's look follows the isAttention flag, which changes only after the
 * server confirms a follow or unfollow. A refresh or load-more ends when the tagged event reaches
 * finishLoad, so registration in initView and removal in onDestroy must stay paired.
 */
package com.hh.DG11.secret.topic.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ApiGenerator;
import com.hh.DG11.care.RequestBean.AddAttentionRequestBean;
import com.hh.DG11.care.RequestBean.UserInfoRequestBean;
import com.hh.DG11.care.ResponseBean.AddAttentionResponseBean;
import com.hh.DG11.care.ResponseBean.UserInfoResponseBean;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.secret.topic.adapter.PersonMainPageViewPagerAdapter;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.loadretryview.LoadingAndRetryManager;
import com.hh.DG11.utils.loadretryview.OnLoadingAndRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonMainPageActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.iv_head_pic)
    ImageView mIvHeadPic;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_attention_count)
    TextView mTvAttentionCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.tv_favorite_count)
    TextView mTvFavoriteCount;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Created only in initData; the refresh listeners index its fragment list by the pager's
     * current item, so they depend on initData having run with a non-empty id.
     */
    private PersonMainPageViewPagerAdapter mViewPagerAdapter;
    /**
     * True when the server reports "concern" or "mutualconcern"; drives setAttention and decides
     * whether a tap follows at once or asks before unfollowing.
     */
    private boolean isAttention;
    private LoadingAndRetryManager mLoadingAndRetryManager;
    private UserInfoResponseBean mResponseBean;
    private String memberId;
    /**
     * Built once in initData and reused by every getUserInfo call, including retries from the
     * retry view.
     */
    private UserInfoRequestBean mRequestBean;

    @Override
    public int getLayoutID() {
        return R.layout.activity_person_mainpage;
    }

    @Override
    public void initData() {
        // An empty or absent id stops setup here, leaving the adapter and request bean unset.
        memberId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(memberId)) {
            return;
        }
        // The member's own page hides the follow button, so only other members' pages offer a
        // follow action.
        if (memberId.equals(SharedPreferencesUtils.getUserId(this))) {
            mTvAttention.setVisibility(View.GONE);
            mTitleText.setText("个人主页");
        } else {
            mTitleText.setText("Ta的个人主页");
        }
        mRequestBean = new UserInfoRequestBean();
        mRequestBean.setMemberId(memberId);
        mViewPagerAdapter = new PersonMainPageViewPagerAdapter(getSupportFragmentManager(), memberId);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so swiping between tabs
        // does not rebuild fragments and lose their loaded lists.
        mViewPager.setOffscreenPageLimit(3);
        // Tabs take their titles and count from the adapter through this link.
        mTabLayout.setupWithViewPager(mViewPager);
        getUserInfo();
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Argument 1 asks the visible fragment for its next page and 0 below asks for a
                // reload, matching the codes finishLoad checks.
                mViewPagerAdapter.getmFragmentsList().get(mViewPager.getCurrentItem()).loadList(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewPagerAdapter.getmFragmentsList().get(mViewPager.getCurrentItem()).loadList(0);
            }
        });
        // The manager wraps the refresh layout so it can swap it for a loading, content or retry
        // view.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(mSmartRefresh, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the loading view again before requesting, so the retry view is not
                        // left up during the call.
                        mLoadingAndRetryManager.showLoading();
                        getUserInfo();
                    }
                });
            }
        });
        // Loading stays up until getUserInfo's callback calls showContent or showRetry.
        mLoadingAndRetryManager.showLoading();
    }

    private void getUserInfo() {
        ApiGenerator.getApiService().getUserInfo(mRequestBean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Skips all work once the activity is finishing, since its views are about to go
                // away.
                if (isFinishing()) return;
                // Content is shown for any HTTP response, even an error or empty body; only a
                // transport failure in onFailure shows the retry view.
                mLoadingAndRetryManager.showContent();
                if (!response.isSuccessful() || response.body() == null || response.body().equals("")) {
                    return;
                }
                try {
                    // Malformed JSON throws a runtime exception from Gson; catching it leaves the
                    // header as it was instead of crashing the callback.
                    mResponseBean = new Gson().fromJson(response.body(), UserInfoResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mResponseBean.isSuccess() && mResponseBean.getObj() != null) {
                    mTvName.setText(StringUtils.checkNotNull(mResponseBean.getObj().getNickName()));
                    mTvAttentionCount.setText(StringUtils.checkNotNull("" + mResponseBean.getObj().getAttentionCount()));
                    mTvFansCount.setText(StringUtils.checkNotNull("" + mResponseBean.getObj().getFansCount()));
                    mTvFavoriteCount.setText(StringUtils.checkNotNull("" + mResponseBean.getObj().getPraiseTotalCount()));
                    // The selected state marks sex code 0; any other value leaves it unselected.
                    mIvSex.setSelected(mResponseBean.getObj().getSex() == 0);
                    // A null or empty signature leaves the layout's default signature text in
                    // place.
                    if (!StringUtils.checkNotNull(mResponseBean.getObj().getSignature()).equals("")) {
                        mTvSignature.setText(StringUtils.checkNotNull(mResponseBean.getObj().getSignature()));
                    }
                    // Any other attention type counts as not followed.
                    isAttention = mResponseBean.getObj().getAttentionType().equals("concern")
                            || mResponseBean.getObj().getAttentionType().equals("mutualconcern");
                    setAttention();
                    GlideUtils.loadCircleCrop(PersonMainPageActivity.this, StringUtils.checkNotNull(mResponseBean.getObj().getHeadicon()), mIvHeadPic);
                } else {
                    ToastUtils.showToast(StringUtils.checkNotNull(mResponseBean.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                mLoadingAndRetryManager.showRetry();
            }
        });
    }

    /**
     * Followed shows grey text on white; not followed shows white text on black.
     */
    private void setAttention() {
        mTvAttention.setText(isAttention ? "已关注" : "关 注");
        mTvAttention.setTextColor(isAttention ? Color.parseColor("#999999") : Color.WHITE);
        mTvAttention.setBackgroundColor(isAttention ? Color.WHITE : Color.BLACK);
    }

    @OnClick({R.id.left_icon, R.id.ll_attention, R.id.ll_fans, R.id.tv_attention})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.ll_attention:
                IntentUtils.startIntent(this, MyAttentionActivity.class, "userId", memberId);
                break;
            case R.id.ll_fans:
                IntentUtils.startIntent(this, MyFansActivity.class, "userId", memberId);
                break;
            case R.id.tv_attention:
                // Following needs a login, so a logged-out user is sent to the login screen and no
                // request is made.
                if (!SharedPreferencesUtils.getInstance(this).isuserlogin(this)) {
                    IntentUtils.startIntent(this, LoginActivity.class);
                    return;
                }
                if (!isAttention) {
                    addAttention();
                } else {
                    // Unfollowing asks first; cancelAttention runs only on the dialog's right
                    // button.
                    DialogUtil.showAlertDialog(this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            cancelAttention();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Sends a follow request for memberId; the button flips to followed only after a successful
     * reply, so a failed call leaves it unchanged.
     */
    public void addAttention() {
        AddAttentionRequestBean bean = new AddAttentionRequestBean();
        bean.setMemberId(memberId);
        ApiGenerator.getApiService().addAttention(bean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) return;
                AddAttentionResponseBean mAddAttentionResponseBean;
                try {
                    mAddAttentionResponseBean = new Gson().fromJson(response.body(), AddAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                // A null body makes Gson return null, which this check covers.
                if (mAddAttentionResponseBean != null && mAddAttentionResponseBean.isSuccess()) {
                    isAttention = true;
                    setAttention();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Mirror of addAttention that clears isAttention only after the server confirms the unfollow.
     */
    public void cancelAttention() {
        AddAttentionRequestBean bean = new AddAttentionRequestBean();
        bean.setMemberId(memberId);
        ApiGenerator.getApiService().cancelAttention(bean.toMap()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (isFinishing()) return;
                AddAttentionResponseBean mAddAttentionResponseBean;
                try {
                    mAddAttentionResponseBean = new Gson().fromJson(response.body(), AddAttentionResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (mAddAttentionResponseBean != null && mAddAttentionResponseBean.isSuccess()) {
                    isAttention = false;
                    setAttention();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    // 0 ends a pull-to-refresh, any other value ends a load-more
    @Subscriber(tag = "STOP_PERSON_PAGE_LOAD_DATA")
    private void finishLoad(int code) {
        if (code == 0) {
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    /**
     * Inverts its argument: passing true re-enables load-more, and false puts the layout into its
     * no-more-data state.
     */
    public void setNoDateMore(boolean hasMoreData) {
        mSmartRefresh.setNoMoreData(!hasMoreData);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no tagged event reaches finishLoad after the views
        // are torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
