/*
 * Creates one ImageEditFragment page per picture up front, giving every fragment the whole picture
 * list plus its own index so it can pick its image. Both the page count and the pages come from
 * the fragment list, not the picture list.
 */
package com.hh.DG11.secret.topic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.secret.topic.fragment.ImageEditFragment;

import java.util.ArrayList;

public class ImageEditPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<ImageEditFragment> mFragmentsList;//每一个Item对应的Fragment

    private ArrayList<UpLoadImageBean> mPicList;

    public ImageEditPagerAdapter(FragmentManager fm, ArrayList<UpLoadImageBean> picList) {
        super(fm);
        this.mPicList = picList;
        initImageFragments(picList);
    }

    public ArrayList<UpLoadImageBean> getPicList() {
        return mPicList;
    }

    /**
     * Replaces only the stored list. The existing fragments keep the old list, and the page count
     * does not change.
     */
    public void setPicList(ArrayList<UpLoadImageBean> picList) {
        this.mPicList = picList;
    }

    public ArrayList<ImageEditFragment> getFragmentsList() {
        return mFragmentsList;
    }

    /**
     * After replacing the pages, the caller must call notifyDataSetChanged for the pager to pick
     * them up.
     */
    public void setmFragmentsList(ArrayList<ImageEditFragment> mFragmentsList) {
        this.mFragmentsList = mFragmentsList;
    }

    private void initImageFragments(ArrayList<UpLoadImageBean> picList) {
        mFragmentsList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            ImageEditFragment fragment = new ImageEditFragment();
            fragment.setImgData(picList);
            fragment.setIndex(i);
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
}
