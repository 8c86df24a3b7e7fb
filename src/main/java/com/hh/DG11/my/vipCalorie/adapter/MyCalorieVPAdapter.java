/*
 * Pages a list of MyCalorieFragment instances in a ViewPager. The list is held by reference, so
 * the page count and the pages follow the caller's list.
 */
package com.hh.DG11.my.vipCalorie.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hh.DG11.my.vipCalorie.MyCalorieFragment;

import java.util.List;

/**
 * 卡路里明细的三个页面：全部、获得、使用
 */
public class MyCalorieVPAdapter extends FragmentPagerAdapter {
    private final List<MyCalorieFragment> mFragmentList;

    public MyCalorieVPAdapter(FragmentManager fm, List<MyCalorieFragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position must lie within the list, from 0 to getCount()-1.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
