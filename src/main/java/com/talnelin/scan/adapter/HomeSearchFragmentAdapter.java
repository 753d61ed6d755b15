/*
 * Gives a ViewPager one page per channel, each a new HomeSearchListFragment made from that
 * channel's id and name. Because getItemPosition always reports POSITION_NONE, calling setChannels
 * makes the pager drop and rebuild every page.
 */
package com.talnelin.scan.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.talnelin.common.entity.Channel;
import com.talnelin.scan.fragment.HomeSearchListFragment;

import java.util.ArrayList;

public class HomeSearchFragmentAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Channel> channels;

    public HomeSearchFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setChannels(ArrayList<Channel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty channel list yields no pages.
        if (channels != null && channels.size() > 0) {
            return channels.size();
        }
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a fresh fragment for the page from the channel at that position; the channel list
        // must hold that index.
        return HomeSearchListFragment.newInstance(channels.get(position).channelId, channels.get(position).channelName);
    }

    // 强制FragmentStatePagerAdapter调用notifyDataSetChanged更新所有视图
    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
