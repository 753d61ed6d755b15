/*
 * Single-choice list of TimeType entries where a tap either moves the choice or, on the chosen
 * entry, clears it. onClick rewrites the select flag on every entry of the list, notifies each row
 * so bind restyles it, and finally reports the tapped entry to the listener even when the tap
 * cleared it. setItems swaps in a new list and redraws everything, and it is that list's beans
 * whose flags are changed afterwards.
 */
package com.talnelin.common.views.widget.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.R;
import com.talnelin.common.views.widget.filter.entiy.TimeType;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {

    class TimeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView nameView;

        TimeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_express_company_name);
            nameView.setOnClickListener(this);
        }

        private void bind(TimeType bean) {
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
            // Ignores taps while the row has no adapter position, which happens during removal or
            // before pending changes are laid out.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                // Example with three entries and none chosen: a tap on 1 gives false,true,false; a
                // second tap on 1 gives false,false,false.
                if (position == i && !items.get(i).isSelect()) {
                    items.get(i).setSelect(true);
                } else {
                    items.get(i).setSelect(false);
                }
                notifyItemChanged(i);
            }

            // The listener gets the tapped entry after its flag is updated, so isSelect on it
            // shows whether this tap chose or cleared it.
            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
        }
    }


    private List<TimeType> items;
    private OnTimeSelectedListener listener;

    public TimeAdapter(List<TimeType> items, OnTimeSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    public void setItems(List<TimeType> items) {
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
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_company_view,
                parent, false);
        return new TimeViewHolder(view);
    }

    public interface OnTimeSelectedListener {
        void onItemSelected(TimeType bean);
    }
}
