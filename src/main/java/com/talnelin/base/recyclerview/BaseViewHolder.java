/*
 * Holds a list item view. If the view is a BaseCustomView, bind passes the data to its setData as
 * a BaseCustomViewModel; other views ignore bind.
 */
package com.talnelin.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.customview.BaseCustomViewModel;

/**
 * 列表项的 ViewHolder，itemView 为 BaseCustomView
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public void bind(Object data) {
        if (itemView instanceof BaseCustomView) {
            ((BaseCustomView) itemView).setData((BaseCustomViewModel) data);
        }
    }
}
