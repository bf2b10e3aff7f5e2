/*
 * Serves a fixed list of fragments to a ViewPager and takes each tab title from a parallel string
 * array, so the array needs at least as many entries as the list.
 */
package com.yu.teachers.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class RecordAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;
    private String[] mTabSpecs;

    public RecordAdapter(FragmentManager fm, List<Fragment> list, String[] specs) {
        super(fm);
        mList = list;
        mTabSpecs = specs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment object, so FragmentPagerAdapter, which finds already
        // added fragments by id, treats a new fragment at the same position as a new page.
        return mList.get(position).hashCode();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTabSpecs[position];
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A fragment still in the list reports its current index; one that has left the list
        // yields POSITION_NONE, so the pager drops its page on notifyDataSetChanged.
        if (mList.contains(object)) {
            return mList.indexOf(object);
        }
        return POSITION_NONE;
    }
}
