/*
 * Shows a RecyclerView row, an AddressItemView, for each AddressItemViewViewModel in the list.
 * setData swaps in the list and rebinds everything. getItemViewType tags each entry as type 1, and
 * onCreateViewHolder builds that row from the selectable, label and hint fields. onBindViewHolder
 * then passes the model at each position to the holder's bind.
 */
package com.talnelin.common.views.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.common.views.listItem.AddressItemView;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;

import java.util.ArrayList;

public class AddressListRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private boolean selectable = true;
    private String label;
    private String hint;

    private ArrayList<AddressItemViewViewModel> items = new ArrayList<>();

    /**
     * Keeps the caller's list reference, not a copy, so later changes to it appear only after
     * another notify call. Passing null makes getItemCount return 0.
     */
    public void setData(ArrayList<AddressItemViewViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof AddressItemViewViewModel) {
            return 1;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 1) {
            // A null or empty hint is turned into "" before it reaches the view; label is passed
            // as it is.
            AddressItemView view = new AddressItemView(parent.getContext(), selectable, label, TextUtils.isEmpty(hint) ?
                    "" : hint);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(view);
        }

        return null;
    }
}
