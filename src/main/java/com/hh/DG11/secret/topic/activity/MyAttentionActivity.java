/*
 * Shows the members a user follows, split into tabs of a ViewPager whose fragments load the lists,
 * under one shared refresh layout. Pull-to-refresh and load-more call loadList on the current
 * tab's fragment with 0 or 1. finishLoading is subscribed on the EventBus tag
 * "STOP_MY_ATTENTION_LIST_LOAD_DATA" and stops the matching indicator when a post arrives. The
 * activity registers with the bus in initView and unregisters in onDestroy. The right icon opens
 * member search for the same user.
 */
package com.hh.DG11.secret.topic.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.secret.topic.adapter.AttentionListViewPagerAdapter;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的关注
 **/

public class MyAttentionActivity extends BaseActivity {
    @BindView(R.id.right_icon)
    ImageView mIvSearchMember;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    private AttentionListViewPagerAdapter mViewPagerAdapter;
    private String memberId;

    /**
     * A value of 0 ends the refresh and any other value ends load more, matching the codes passed
     * to loadList.
     */
    @Subscriber(tag = "STOP_MY_ATTENTION_LIST_LOAD_DATA")
    public void finishLoading(int type) {
        if (type == 0) {
            mSmartRefresh.finishRefresh();
        } else {
            mSmartRefresh.finishLoadMore();
        }
    }

    @Override
    public void initData() {
        // userId picks the title: the user's own list when it equals the stored user id, another
        // member's otherwise. The same id goes to the adapter and to the search screen.
        memberId = getIntent().getStringExtra("userId");
        if (memberId.equals(SharedPreferencesUtils.getUserId(this))) {
            mTitleText.setText("我的关注");
        } else {
            mTitleText.setText("Ta的关注");
        }
        mViewPagerAdapter = new AttentionListViewPagerAdapter(getSupportFragmentManager(), memberId);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initView() {
        // Registering here lets finishLoading receive posts until onDestroy unregisters.
        EventBus.getDefault().register(this);
        mIvSearchMember.setVisibility(View.VISIBLE);
        mIvSearchMember.setImageResource(R.drawable.ic_attention_member_search);
        mSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the current tab's fragment loads, with 1 as the load-more code.
                mViewPagerAdapter.getmFragmentsList()
                        .get(mViewPager.getCurrentItem()).loadList(1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 0 is the refresh code, matching the test in finishLoading.
                mViewPagerAdapter.getmFragmentsList()
                        .get(mViewPager.getCurrentItem()).loadList(0);
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_attention;
    }

    @OnClick({R.id.left_icon, R.id.right_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                finish();
                break;
            case R.id.right_icon:
                Bundle bundle = new Bundle();
                // The search screen gets the list type and the same user id.
                bundle.putString("TYPE", "attention");
                bundle.putString("userId", memberId);
                IntentUtils.startIntent(this, SearchAttentionMemberActivity.class, "BUNDLE", bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further posts reaching this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
