/*
 * Feeds a RecyclerView from a list of address view models, building one full-width AddressItemView
 * per row and handing each row its model through BaseViewHolder.bind. The editable flag, title and
 * empty hint held here are passed into every row view when it is created, so they shape all rows
 * alike.
 */
package com.talnelin.scan.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.talnelin.common.views.listItem.AddressItemView;
import com.talnelin.common.views.listItem.AddressItemViewViewModel;

import java.util.ArrayList;

public class AddressListRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private ArrayList<AddressItemViewViewModel> addressItems = new ArrayList<>();
    private boolean editable = true;
    private String title, emptyHint;

    /**
     * Keeps the caller's list by reference and redraws every row; a null list gives zero rows
     * through getItemCount.
     */
    public void setData(ArrayList<AddressItemViewViewModel> addressItems) {
        this.addressItems = addressItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(addressItems.get(position));
    }

    @Override
    public int getItemCount() {
        if (addressItems != null && addressItems.size() > 0) {
            return addressItems.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null element of this typed list passes the instanceof test, so real rows are
        // type 1; only a null element yields -1.
        if (addressItems.get(position) instanceof AddressItemViewViewModel) {
            return 1;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // A null or empty hint is turned into "" before it reaches the row view.
            AddressItemView addressItemView = new AddressItemView(parent.getContext(),editable,title,TextUtils.isEmpty(emptyHint)?"":emptyHint);
            addressItemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(addressItemView);
        }
        return null;
    }
}
