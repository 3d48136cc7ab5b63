/*
 * Feeds a fixed set of fragments and their tab titles to a view pager, both taken by position from
 * the arrays given to the constructor.
 */
package com.mivilor.locationservice.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 设备管理页的分页：titles and fragments are matched by index.
 */
public class AdminListAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    private Fragment[] mFragments;

    public AdminListAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        // The count comes from the fragments, so titles must have at least as many entries or
        // getPageTitle throws for the last pages.
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
