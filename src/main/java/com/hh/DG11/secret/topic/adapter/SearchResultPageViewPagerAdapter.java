/*
 * Provides three search result tabs titled 综合, 最新 and 最热, each a SearchResultFragment for the same
 * keyword. Titles and fragments are parallel lists read by position, so the setters must keep them
 * the same length.
 */
package com.hh.DG11.secret.topic.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hh.DG11.secret.topic.fragment.SearchResultFragment;

import java.util.ArrayList;

public class SearchResultPageViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mTitlesList = new ArrayList<>();//标题列表
    private ArrayList<SearchResultFragment> mFragmentsList = new ArrayList<>();//每一个Item对应的Fragment

    public ArrayList<String> getTitlesList() {
        return mTitlesList;
    }

    public void setTitlesList(ArrayList<String> mTitlesList) {
        this.mTitlesList = mTitlesList;
    }

    public ArrayList<SearchResultFragment> getFragmentsList() {
        return mFragmentsList;
    }

    public void setFragmentsList(ArrayList<SearchResultFragment> mFragmentsList) {
        this.mFragmentsList = mFragmentsList;
    }

    public SearchResultPageViewPagerAdapter(FragmentManager fm, String keyWord) {
        super(fm);
        mTitlesList.add("综合");
        mTitlesList.add("最新");
        mTitlesList.add("最热");
        // Search types start at 0 and equal the tab index: 0 for 综合, 1 for 最新 and 2 for 最热.
        for (int i = 0; i < 3; i++) {
            SearchResultFragment fragment = new SearchResultFragment();
            fragment.setSearchType(i);
            fragment.setKeyWord(keyWord);
            mFragmentsList.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the prebuilt fragment. FragmentPagerAdapter asks for it only when no fragment
        // for that page is already held by the FragmentManager.
        return mFragmentsList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentsList.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitlesList.get(position);
    }
}
