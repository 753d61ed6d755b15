/*
 * Generic adapter for a mixed list of BaseCustomViewModel items. getItemViewType maps
 * RecycleListViewModel to code 1 and ReyViewWithTopPicBtomConViewModel to code 2.
 * onCreateViewHolder turns those codes into a RecycleViewItemView or a TopPicBomContView that
 * fills the width, and onBindViewHolder passes the item at each position to the holder's bind. The
 * list is null until setItems is called, and getItemCount reports that state as zero rows, so the
 * RecyclerView never asks for a position before data exists.
 */
package com.talnelin.usercenter.adatper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.usercenter.bindingmodel.RecycleListViewModel;
import com.talnelin.usercenter.bindingmodel.ReyViewWithTopPicBtomConViewModel;
import com.talnelin.usercenter.views.RecycleViewItemView;
import com.talnelin.usercenter.views.TopPicBomContView;

import java.util.ArrayList;

/**
 * 用户中心适配器
 */
public class UserCenterRecyclerViewAdapter<T extends BaseCustomViewModel> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Returns the list the adapter holds. Changes made through it appear only after the adapter is
     * notified.
     */
    public ArrayList<T> getItems() {
        return items;
    }

    private ArrayList<T> items;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    /**
     * Redraws the whole list on each call. Passing null empties the view.
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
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
        // The checks run in order, so an item matching both model types gets code 1.
        if (items.get(position) instanceof RecycleListViewModel) {
            return 1;
        } else if (items.get(position) instanceof ReyViewWithTopPicBtomConViewModel) {
            return 2;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // These codes must match the ones getItemViewType returns.
        if (viewType == 1) {
            RecycleViewItemView recycleViewItemView = new RecycleViewItemView(parent.getContext());
            recycleViewItemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(recycleViewItemView);
        } else if (viewType == 2) {
            TopPicBomContView reyViewWithTopPicBtomConView = new TopPicBomContView(parent.getContext());
            reyViewWithTopPicBtomConView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(reyViewWithTopPicBtomConView);
        }
        return null;
    }
}
