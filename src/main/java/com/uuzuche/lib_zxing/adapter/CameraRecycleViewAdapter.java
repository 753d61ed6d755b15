/*
 * Feeds a RecyclerView the camera's scanned models. Each row is a new CameraRecycleItemView laid
 * out full width and as tall as its content, and BaseViewHolder binds it to the model at the row's
 * position.
 */
package com.uuzuche.lib_zxing.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.recyclerview.BaseViewHolder;
import com.uuzuche.lib_zxing.view.viewmodel.CameraRecycleItemView;
import com.uuzuche.lib_zxing.view.viewmodel.CameraViewModel;

import java.util.List;

/**
 * The camera's scanned list, newest first; setData shows the list it is given (the same instance).
 */
public class CameraRecycleViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<CameraViewModel> mItems;

    public void setData(List<CameraViewModel> items) {
        // The caller's list is kept as the same instance, so any later change to it shows only
        // after another notify call.
        mItems = items;
        notifyDataSetChanged();
    }

    public List<CameraViewModel> getmItems() {
        return mItems;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CameraRecycleItemView itemView = new CameraRecycleItemView(parent.getContext());
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Here mItems is non-null: getItemCount reports 0 rows while it is null, so no row is
        // bound before setData.
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return mItems == null ? 0 : mItems.size();
    }
}
