/*
 * Feeds a RecyclerView from a list of HomePageItemViewModel objects. Each row is built as a
 * HomeItemView that shares the one callback given at construction, and the row is filled through
 * BaseViewHolder.bind. Any non-null item reports view type 1, and onCreateViewHolder turns that
 * type into a full-width row whose height follows its content.
 */
package com.talnelin.locker.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.locker.view.HomeItemView;
import com.talnelin.locker.viewmodel.HomePageItemViewModel;

import java.util.ArrayList;

public class HomePageModelAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts empty, so the no-argument constructor gives an adapter with zero rows. The other
     * constructor keeps the caller's list object itself, so the caller must notify the adapter
     * after changing that list.
     */
    private ArrayList<HomePageItemViewModel> items = new ArrayList<>();
    private HomeItemView.HomeItemCallback itemListener;

    public HomePageModelAdapter(){}

    public HomePageModelAdapter(ArrayList<HomePageItemViewModel> items, HomeItemView.HomeItemCallback listener){
        this.items = items;
        itemListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, which the second constructor can receive, counts as zero rows.
        if(items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        int type = -1;
        if(items.get(position) instanceof HomePageItemViewModel){
            type = 1;
        }
        return type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == 1){
            HomeItemView view = new HomeItemView(parent.getContext(),itemListener);
            // MATCH_PARENT width makes the row span the list, and WRAP_CONTENT height sizes it to
            // its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        } else{
            return null;
        }
    }

}
