/*
 * Pages through one fragment per model, each built by ViewPageFragment.newInstance from the item
 * at that position. setItems replaces the list and asks the pager to refresh, and getItemPosition
 * makes that refresh rebuild every page.
 */
package com.talnelin.common.views.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.common.views.listItem.NoCarTrackItemViewModel;
import com.talnelin.common.views.viewpager.ViewPageFragment;

import java.util.List;

public class ViewPagerAdapter<T extends BaseCustomViewModel> extends FragmentStatePagerAdapter {
    private List<T> items;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // Every item must be a NoCarTrackItemViewModel; the cast throws ClassCastException for any
        // other model.
        return ViewPageFragment.newInstance((NoCarTrackItemViewModel) items.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing fragment as stale, so after setItems all pages are
        // recreated from the new list instead of old fragments being kept.
        return POSITION_NONE;
    }
}
