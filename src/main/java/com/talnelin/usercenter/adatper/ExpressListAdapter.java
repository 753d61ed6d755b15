/*
 * Displays ExpressListItemModel rows in a RecyclerView. Each row is an ExpressListItemView wrapped
 * in a BaseViewHolder, which receives the row's model in bind.
 */
package com.talnelin.usercenter.adatper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.usercenter.bindingmodel.ExpressListItemModel;
import com.talnelin.usercenter.views.ExpressListItemView;

import java.util.ArrayList;

public class ExpressListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private ArrayList<ExpressListItemModel> items = new ArrayList<>();

    /**
     * Replaces the rows and redraws the list.
     */
    public void setData(ArrayList<ExpressListItemModel> items) {
        // Keeps the caller's list itself. A later change to that list shows only after another
        // notify. Passing null is allowed, and getItemCount then returns 0.
        this.items = items;
        notifyDataSetChanged();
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
        // Every non-null element passes this check and gets type 1. A null element fails
        // instanceof and gets -1.
        if (items.get(position) instanceof ExpressListItemModel) {
            return 1;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 builds a row that fills the parent's width and wraps its content's height.
        if (viewType == 1) {
            ExpressListItemView expressListItemView = new ExpressListItemView(parent.getContext());
            expressListItemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(expressListItemView);
        }
        return null;
    }
}
