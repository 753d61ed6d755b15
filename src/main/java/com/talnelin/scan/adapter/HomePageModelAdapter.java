/*
 * Shows home page entries as HomePageItemView rows, each bound to its HomePageItemViewModel and
 * built with the click callback given at construction, so the item views report their own taps.
 */
package com.talnelin.scan.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.scan.model.HomePageItemViewModel;
import com.talnelin.scan.view.HomePageItemView;

import java.util.ArrayList;

public class HomePageModelAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ArrayList<HomePageItemViewModel> items = new ArrayList<>();
    private HomePageItemView.ItemClickCallback listener;

    /**
     * Leaves the list empty and the callback null, so the adapter shows no rows.
     */
    public HomePageModelAdapter() {

    }

    /**
     * Keeps the caller's list by reference; later changes to it appear only after a notify call on
     * this adapter.
     */
    public HomePageModelAdapter(ArrayList<HomePageItemViewModel> items, HomePageItemView.ItemClickCallback listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof HomePageItemViewModel) {
            return 1;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Every row view gets the same callback, which may be null with the no-argument
            // constructor.
            HomePageItemView homePageItemView = new HomePageItemView(parent.getContext(), listener);
            homePageItemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(homePageItemView);
        }
        return null;
    }
}
