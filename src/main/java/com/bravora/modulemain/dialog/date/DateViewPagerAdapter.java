package com.bravora.modulemain.dialog.date;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An endless run of month pages made of a few reused fragments: position p shows fragment
 * p % count (kept under that id, so a page leaving and one arriving share it), which the picker
 * keeps set to the right month.
 */
public class DateViewPagerAdapter extends FragmentPagerAdapter {

    private final List<DateFragment> mData = new ArrayList<>();

    public DateViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setData(List<DateFragment> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mData.get(position % mData.size());
    }

    @Override
    public int getCount() {
        return mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        return position % mData.size();
    }
}
