/*
 * Single-choice list of WaybillClassify categories laid out as toggle labels. The select flag
 * stored on each bean drives the look in bind, and onClick is the only place here that changes it:
 * it sets the flag for every bean in the list, notifies every row and then hands the tapped bean
 * to the listener. A tap on the selected category clears the selection, so after any tap at most
 * one category is selected.
 */
package com.talnelin.common.views.widget.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.R;
import com.talnelin.common.views.widget.filter.entiy.WaybillClassify;

import java.util.ArrayList;
import java.util.List;

public class WaybillClassifyAdapter extends RecyclerView.Adapter<WaybillClassifyAdapter.WaybillClassifyViewHolder> {

    class WaybillClassifyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView nameView;

        WaybillClassifyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_express_company_name);
            nameView.setOnClickListener(this);
        }

        private void bind(WaybillClassify bean) {
            if (bean.isSelect()) {
                nameView.setBackgroundResource(R.drawable.bt_selected_bg);
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            } else {
                nameView.setBackgroundResource(R.drawable.bt_normal_bg);
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            }
            nameView.setText(bean.getName());
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                // Toggle: with category 2 selected, a tap on 2 turns all flags off, and a tap on 0
                // turns 0 on and 2 off.
                if (position == i && !items.get(i).isSelect()) {
                    items.get(i).setSelect(true);
                } else {
                    items.get(i).setSelect(false);
                }
                notifyItemChanged(i);
            }

            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
        }
    }

    /**
     * The empty list is replaced by the constructor argument, so a null argument leaves items null
     * until setItems is called; getItemCount treats that as empty.
     */
    private List<WaybillClassify> items = new ArrayList();
    private OnWaybillClassifySelectedListener listener;

    public WaybillClassifyAdapter(List<WaybillClassify> items, OnWaybillClassifySelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull WaybillClassifyViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    public void setItems(List<WaybillClassify> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return this.items.size();
        } else {
            return 0;
        }

    }

    @NonNull
    @Override
    public WaybillClassifyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_company_view,
                parent, false);
        return new WaybillClassifyViewHolder(view);
    }

    /**
     * Implemented by the caller to learn which category was tapped; the bean arrives with its
     * updated flag.
     */
    public interface OnWaybillClassifySelectedListener {
        void onItemSelected(WaybillClassify bean);
    }
}
