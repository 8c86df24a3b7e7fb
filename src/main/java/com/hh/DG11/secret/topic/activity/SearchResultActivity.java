/*
 * initData reads the keyword extra, shows it as the title and gives it to a ViewPager adapter; the
 * TabLayout then mirrors the pages as tabs. The left icon closes the screen.
 */
package com.hh.DG11.secret.topic.activity;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.secret.topic.adapter.SearchResultPageViewPagerAdapter;

/**
 * 搜索结果: the posts found for the "keyword" extra, in three tabs (综合, 最新, 最热).
 */
public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private SearchResultPageViewPagerAdapter mViewPagerAdapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        String keyWord = getIntent().getStringExtra("keyword");
        mTitleText.setText(keyWord);
        mViewPagerAdapter = new SearchResultPageViewPagerAdapter(getSupportFragmentManager(), keyWord);
        // A limit of 2 keeps the two pages on either side of the current one alive. With three
        // pages, every tab's fragment therefore stays loaded once it has been created.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Must come after setAdapter, so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.left_icon)
    public void onClick() {
        finish();
    }
}
