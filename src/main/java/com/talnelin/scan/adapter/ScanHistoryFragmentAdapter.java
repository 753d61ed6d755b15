/*
 * Gives a ViewPager one page per channel and picks the fragment class by the type given at
 * construction. POSITION_NONE from getItemPosition makes setChannels rebuild every page.
 */
package com.talnelin.scan.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.talnelin.common.entity.Channel;
import com.talnelin.scan.activity.nocar.OrderManagerFragment;
import com.talnelin.scan.fragment.ScanRecordListFragment;

import java.util.ArrayList;

public class ScanHistoryFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Channel> channels;
    /**
     * Defaults to 0 when the one-argument constructor is used.
     */
    private int type;

    public ScanHistoryFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public ScanHistoryFragmentAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    /**
     * Returns the live list that was passed to setChannels, or null before the first call.
     */
    public ArrayList<Channel> getChannels() {
        return channels;
    }

    public void setChannels(ArrayList<Channel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        if (channels != null && channels.size() > 0) {
            return channels.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Type 1 builds an OrderManagerFragment; 0 and every other value, for example 2, build a
        // ScanRecordListFragment. Both are made from the channel's id and name.
        if (type==0) {
            return ScanRecordListFragment.newInstance(channels.get(position).channelId, channels.get(position).channelName);
        }else if (type==1){
            return OrderManagerFragment.newInstance(channels.get(position).channelId, channels.get(position).channelName);
        }else {
            return ScanRecordListFragment.newInstance(channels.get(position).channelId, channels.get(position).channelName);
        }

    }

    // 强制FragmentStatePagerAdapter调用notifyDataSetChanged更新所有视图
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
