/*
 * Pages through a list of ready-made fragments supplied by the caller; getItem returns those same
 * instances rather than creating new ones. Replacing the list with setFragments rebuilds every
 * page because getItemPosition always answers POSITION_NONE.
 */
package com.talnelin.scan.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MergeArriveDeliverFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;

    public MergeArriveDeliverFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Returns the list held by the pager, which is the same list the caller passed in.
     */
    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        // Zero pages while no list has been set.
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // 强制FragmentStatePagerAdapter调用notifyDataSetChanged更新所有视图
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
