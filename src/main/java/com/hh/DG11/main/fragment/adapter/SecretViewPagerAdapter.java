/*
 * Supplies three fixed tabs to a view pager: the constructor creates the titles and their
 * fragments in matching order, and each position picks a fragment and its title by the same index.
 * The number of tabs is the size of the fragment list, so replacement lists set through the
 * setters must be at least as long in titles as in fragments, or getPageTitle throws
 * IndexOutOfBoundsException. The getters return the adapter's own lists, not copies.
 */
package com.hh.DG11.main.fragment.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hh.DG11.base.BaseFragment;
import com.hh.DG11.secret.topic.fragment.AttentionFragment;
import com.hh.DG11.secret.topic.fragment.SecretTopicFragment;
import com.hh.DG11.secret.topic.fragment.SquareFragment;

import java.util.ArrayList;

public class SecretViewPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> mTitlesList = new ArrayList<>();
    private ArrayList<BaseFragment> mFragmentsList = new ArrayList<>();

    // 构造方法
    public SecretViewPagerAdapter(FragmentManager fm) {
        super(fm);
        //添加 标题
        mTitlesList.add("关注");
        mTitlesList.add("广场");
        mTitlesList.add("话题");
        //添加 fragment
        mFragmentsList.add(new AttentionFragment());
        mFragmentsList.add(new SquareFragment());
        mFragmentsList.add(new SecretTopicFragment());
    }

    @Override
    public int getCount() {
        return mFragmentsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance is returned every time for a given position.
        return mFragmentsList.get(position);
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitlesList.get(position);
    }

    public ArrayList<BaseFragment> getmFragmentsList() {
        return mFragmentsList;
    }

    public ArrayList<String> getmTitlesList() {
        return mTitlesList;
    }

    public void setmFragmentsList(ArrayList<BaseFragment> mFragmentsList) {
        // The list is swapped without notifying the pager, and getCount follows the new list's
        // size.
        this.mFragmentsList = mFragmentsList;
    }

    public void setmTitlesList(ArrayList<String> mTitlesList) {
        this.mTitlesList = mTitlesList;
    }
}
