/*
 * Shows the community section as a tabbed ViewPager under one pull-to-refresh layout, whose
 * refresh and load-more gestures go to whichever page is current. The page fragments come from
 * SecretViewPagerAdapter and are reached by list index, so the adapter's order must match the
 * casts in the refresh listener. The fragment registers with the simple EventBus in initView and
 * unregisters in onDestroyView. While registered, it stops both refresh indicators on a
 * STOP_SECRET_LOAD_DATA event and opens topic details on OPEN_DETAIL_PAGE. The toolbar buttons
 * open search, friend adding or review writing, checking login and mute status where needed.
 */
package com.hh.DG11.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.main.fragment.adapter.SecretViewPagerAdapter;
import com.hh.DG11.my.addfriend.AddFriendActivity;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.secret.search.SearchGlobalActivity;
import com.hh.DG11.secret.topic.activity.TopicDetailActivity;
import com.hh.DG11.secret.topic.fragment.AttentionFragment;
import com.hh.DG11.secret.topic.fragment.SecretTopicFragment;
import com.hh.DG11.secret.topic.fragment.SquareFragment;
import com.hh.DG11.secret.writereview.WriteReviewActivity;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewSecretFragment extends BaseFragment {
    /**
     * Created in initView. It holds the page fragments that the refresh listener looks up by
     * position.
     */
    SecretViewPagerAdapter pagerAdapter;

    @BindView(R.id.secret_fragment_friend)
    ImageView friendSecretFragment;
    @BindView(R.id.tab_secret_fragment)
    TabLayout mTab;
    @BindView(R.id.vp_tab)
    ViewPager mVpTab;
    @BindView(R.id.secret_fragment_camera)
    ImageView cameraSecretFragment;
    @BindView(R.id.secert_fragment_search)
    LinearLayout searchSecertFragment;
    @BindView(R.id.refresh_secret_fragment)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Mirrors the last value passed to setUserVisibleHint, so onResume records the app path only
     * while this page is the one shown.
     */
    private boolean isVisible;

    /**
     * Reached through the EventBus by tag. It ends both animations whichever one was running, so a
     * page can post the same tag after either a refresh or a load-more request.
     */
    @Subscriber(tag = "STOP_SECRET_LOAD_DATA")
    public void finishLoad(Message msg) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).reset().init();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_secret_new;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // Registration here is undone in onDestroyView, so the two subscriber methods receive
        // events only between those calls.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this).reset().init();
        pagerAdapter = new SecretViewPagerAdapter(getChildFragmentManager());
        //设置缓存
        mVpTab.setOffscreenPageLimit(3);
        mVpTab.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        mTab.setupWithViewPager(mVpTab);
        // Colors are applied only when both header and footer are present, so a layout with just
        // one of them keeps its default colors.
        if (mSmartRefreshLayout.getRefreshHeader() != null && mSmartRefreshLayout.getRefreshFooter() != null) {
            mSmartRefreshLayout.getRefreshHeader().setPrimaryColors(Color.parseColor("#efefef"));
            mSmartRefreshLayout.getRefreshFooter().setPrimaryColors(Color.parseColor("#efefef"));
        }
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more calls getData(1) on the current page, and refresh below calls
                // getData(0). For example, pulling down on page 1 calls SquareFragment.getData(0).
                // The casts assume index 0 holds an AttentionFragment, 1 a SquareFragment and 2 a
                // SecretTopicFragment; any other order fails with ClassCastException. Positions
                // outside 0 to 2 do nothing.
                int currentItem = mVpTab.getCurrentItem();
                switch (currentItem) {
                    case 0:
                        //关注的区域
                        AttentionFragment attentionFragment = (AttentionFragment) pagerAdapter.getmFragmentsList().get(0);
                        attentionFragment.getData(1);
                        break;
                    case 1:
                        //广场的区域
                        SquareFragment squareFragment = (SquareFragment) pagerAdapter.getmFragmentsList().get(1);
                        squareFragment.getData(1);
                        break;
                    case 2:
                        //专区的区域
                        SecretTopicFragment seccretTopicFragment = (SecretTopicFragment) pagerAdapter.getmFragmentsList().get(2);
                        seccretTopicFragment.getData(1);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                int currentItem = mVpTab.getCurrentItem();
                switch (currentItem) {
                    case 0:
                        //关注的区域
                        AttentionFragment attentionFragment = (AttentionFragment) pagerAdapter.getmFragmentsList().get(0);
                        attentionFragment.getData(0);
                        break;
                    case 1:
                        //广场的区域
                        SquareFragment squareFragment = (SquareFragment) pagerAdapter.getmFragmentsList().get(1);
                        squareFragment.getData(0);
                        break;
                    case 2:
                        //专区的区域
                        SecretTopicFragment seccretTopicFragment = (SecretTopicFragment) pagerAdapter.getmFragmentsList().get(2);
                        seccretTopicFragment.getData(0);
                        break;
                    default:
                        break;
                }
            }
        });
        // Every page change reapplies the status bar setup through initImmersionBar.
        mVpTab.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initImmersionBar();
            }
        });
        // Opens on position 1, the SquareFragment page, rather than the first tab.
        mVpTab.setCurrentItem(1);
    }

    @Subscriber(tag = "OPEN_DETAIL_PAGE")
    public void openDetailPage(Bundle bundle) {
        IntentUtils.startIntent(getContext(), TopicDetailActivity.class, "BUNDLE", bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {
            SharedPreferencesUtils.getInstance(getActivity()).setAppPath("secret");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            ImmersionBar.with(this).reset().init();
            SharedPreferencesUtils.getInstance(getActivity()).setAppPath("secret");
        }
    }

    @OnClick({R.id.secret_fragment_friend, R.id.secret_fragment_camera, R.id.secert_fragment_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.secert_fragment_search:
                //全局搜索
                MobclickAgent.onEvent(getActivity(), "community_search_click");
                IntentUtils.startIntent(getActivity(), SearchGlobalActivity.class);
                break;
            case R.id.secret_fragment_friend:
                //好友
                MobclickAgent.onEvent(getActivity(), "community_AddFriends_icon_click");
                // Adding friends requires a login; without one, the login screen opens instead.
                if (SharedPreferencesUtils.getInstance(getActivity()).isuserlogin(getActivity())) {
                    IntentUtils.startIntent(getActivity(), AddFriendActivity.class);
                } else {
                    IntentUtils.startIntent(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.secret_fragment_camera:
                //写爆料
                if (SharedPreferencesUtils.getInstance(getActivity()).isuserlogin(getActivity())) {
                    // Only a status equal to normal may write a review; any other value shows the
                    // muted-account toast. Request code 14 identifies this launch when a result
                    // comes back to the fragment.
                    String status = SharedPreferencesUtils.getStatus();
                    if (status.equals("normal")) {
                        //未禁言
                        Intent intent = new Intent(getActivity(), WriteReviewActivity.class);
                        startActivityForResult(intent, 14);
                    } else {
                        //被禁言
                        ToastUtils.showToast("您的账号已被管理员禁言!");
                    }
                } else {
                    IntentUtils.startIntent(getActivity(), LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first means no subscriber method runs during or after the base class's
        // onDestroyView work.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
