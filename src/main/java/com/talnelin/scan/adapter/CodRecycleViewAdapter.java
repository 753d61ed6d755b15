/*
 * Shows a RecyclerView of TitleView rows, each created full width and filled from the
 * TitleViewViewModel at its position through BaseViewHolder.bind.
 */
package com.talnelin.scan.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.common.views.titleview.TitleView;
import com.talnelin.common.views.titleview.TitleViewViewModel;

import java.util.ArrayList;

public class CodRecycleViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ArrayList<TitleViewViewModel> titleItems = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(titleItems.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, or 0 when the list is null or empty.
        if (titleItems != null && titleItems.size() > 0) {
            return titleItems.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-null element is a TitleViewViewModel, so rows get type 1, the only type
        // onCreateViewHolder builds.
        if (titleItems.get(position) instanceof TitleViewViewModel) {
            return 1;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            TitleView titleView = new TitleView(parent.getContext());
            // MATCH_PARENT width makes each title span the list, while its height follows its
            // content.
            titleView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(titleView);
        }
        return null;
    }
}
