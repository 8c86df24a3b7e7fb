/*
 * Supplies a two-page pager of AttentionListFragment instances for one member, with type 1 on the
 * first page and type 2 on the second. The pages are titled by the two fixed strings, in that
 * order. Both fragments are built once, in the constructor, and the getters and setters expose
 * both lists.
 */
package com.hh.DG11.secret.topic.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hh.DG11.secret.topic.fragment.AttentionListFragment;

import java.util.ArrayList;

public class AttentionListViewPagerAdapter extends FragmentPagerAdapter {
  private ArrayList<String>mTitlesList=new ArrayList<>();
  private ArrayList<AttentionListFragment>mFragmentsList=new ArrayList<>();
  public AttentionListViewPagerAdapter(FragmentManager fm,String memberId) {
    super(fm);
    mTitlesList.add("用户");
    mTitlesList.add("话题");
    // The type runs over 1 and 2, so the fragment for type i sits at index i - 1, matching the
    // title at the same index.
    for (int i = 1; i <= 2; i++) {
      AttentionListFragment mFragment = new AttentionListFragment();
      mFragment.setMemberId(memberId);
      mFragment.setType(i);
      mFragmentsList.add(mFragment);
    }
  }

  @Override
  public int getCount() {
    // The page count comes from the fragment list alone, so the title list must hold at least as
    // many entries for getPageTitle to work.
    return mFragmentsList.size();
  }

  @Override
  public Fragment getItem(int position) {
    return mFragmentsList.get(position);
  }

  @Nullable
  @Override
  public CharSequence getPageTitle(int position) {
    return mTitlesList.get(position);
  }

  public ArrayList<String> getmTitlesList() {
    return mTitlesList;
  }

  public void setmTitlesList(ArrayList<String> mTitlesList) {
    this.mTitlesList = mTitlesList;
  }

  public ArrayList<AttentionListFragment> getmFragmentsList() {
    return mFragmentsList;
  }

  /**
   * A replacement list changes the page count, and it must stay aligned with the title list by
   * index.
   */
  public void setmFragmentsList(ArrayList<AttentionListFragment> mFragmentsList) {
    this.mFragmentsList = mFragmentsList;
  }
}
