/*
 * Feeds a RecyclerView with HomePageItemViewModel items and shows each one in a
 * StationHomePageItemView that gets the shared click callback. The two-argument constructor keeps
 * a reference to the caller's list, not a copy, so later changes to that list show up on the next
 * count or bind. The no-argument constructor leaves an empty list and a null callback.
 */
package com.talnelin.station.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.station.databind.pageentity.HomePageItemViewModel;
import com.talnelin.station.databind.viewmodel.StationHomePageItemView;

import java.util.ArrayList;

//首页
public class HomePageModelAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private ArrayList<HomePageItemViewModel> items = new ArrayList<>();
    private StationHomePageItemView.ClickCallBack itemListener;

    public HomePageModelAdapter() {

    }

    public HomePageModelAdapter(ArrayList<HomePageItemViewModel> items, StationHomePageItemView.ClickCallBack itemListener) {
        this.items = items;
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        if (items != null && items.size() > 0) {
            return items.size();
        } else {
            return 0;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The list's element type makes any non-null entry a HomePageItemViewModel, giving type 1.
        // A null entry fails instanceof and gives -1.
        if (items.get(position) instanceof HomePageItemViewModel) {
            return 1;
        } else {
            return -1;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            StationHomePageItemView mCustomView = new StationHomePageItemView(parent.getContext(), itemListener);
            mCustomView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(mCustomView);
        }else {
            return null;
        }
    }


}
