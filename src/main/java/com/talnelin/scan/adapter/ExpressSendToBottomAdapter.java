/*
 * Fills a RecyclerView with CheckBoxView rows, each bound to the CheckBoxViewViewModel at its
 * position. A title given at construction is passed to every checkbox row as it is created; with
 * the no-argument constructor that title is null.
 */
package com.talnelin.scan.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.common.views.checkbox.CheckBoxView;
import com.talnelin.common.views.checkbox.CheckBoxViewViewModel;

import java.util.ArrayList;

public class ExpressSendToBottomAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Starts empty so the list shows no rows until setData is called.
     */
    private ArrayList<CheckBoxViewViewModel> checkItems = new ArrayList<>();
    private String checkBoxTitle;

    public ExpressSendToBottomAdapter() {
    }

    public ExpressSendToBottomAdapter(String checkBoxTitle) {
        this.checkBoxTitle = checkBoxTitle;
    }

    /**
     * Replaces the rows with the given list, kept by reference.
     */
    public void setData(ArrayList<CheckBoxViewViewModel> checkItems) {
        // A null list is accepted and simply makes the count 0.
        this.checkItems = checkItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(checkItems.get(position));
    }

    @Override
    public int getItemCount() {
        if (checkItems != null && checkItems.size() > 0) {
            return checkItems.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null element matches, so rows are type 1; a null element gives -1, which
        // onCreateViewHolder does not build.
        if (checkItems.get(position) instanceof CheckBoxViewViewModel) {
            return 1;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Every row shares the one checkBoxTitle held by this adapter.
            CheckBoxView checkBoxView = new CheckBoxView(parent.getContext(), checkBoxTitle);
            checkBoxView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(checkBoxView);
        }
        return null;
    }
}
