/*
 * Provides three profile tabs titled 动态, 收藏 and 点赞, in that order, each a PersonMainPageFragment
 * for the same member. getItem and getPageTitle index parallel lists, so anything passed to the
 * setters must keep both lists the same length.
 */
package com.hh.DG11.secret.topic.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hh.DG11.secret.topic.fragment.PersonMainPageFragment;

import java.util.ArrayList;

public class PersonMainPageViewPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<String> mTitlesList = new ArrayList<>();//标题列表
    private ArrayList<PersonMainPageFragment> mFragmentsList = new ArrayList<>();//每一个Item对应的Fragment

    public ArrayList<String> getmTitlesList() {
        return mTitlesList;
    }

    public void setmTitlesList(ArrayList<String> mTitlesList) {
        this.mTitlesList = mTitlesList;
    }

    public ArrayList<PersonMainPageFragment> getmFragmentsList() {
        return mFragmentsList;
    }

    public void setmFragmentsList(ArrayList<PersonMainPageFragment> mFragmentsList) {
        this.mFragmentsList = mFragmentsList;
    }

    public PersonMainPageViewPagerAdapter(FragmentManager fm,String memberId) {
        super(fm);
        mTitlesList.add("动态");
        mTitlesList.add("收藏");
        mTitlesList.add("点赞");
        // Types run from 1 to 3, one more than the tab index: page 0 gets type 1, page 1 type 2
        // and page 2 type 3.
        for (int i = 1; i <= 3; i++) {
            PersonMainPageFragment fragment = new PersonMainPageFragment();
            fragment.setType(i);
            fragment.setMemberId(memberId);
            mFragmentsList.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentsList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentsList.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException if the titles list is shorter than the fragments list.
        return mTitlesList.get(position);
    }
}
