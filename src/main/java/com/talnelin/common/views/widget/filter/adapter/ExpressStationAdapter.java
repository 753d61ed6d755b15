/*
 * Single-choice list of stations backed by ExpressStationBean, whose public isSelect field is read
 * and written directly instead of through accessors. A tap recomputes that field for every bean,
 * rebinds every row and passes the tapped bean to the listener; tapping the already chosen station
 * clears it, leaving none selected. Rows use item_filter_list_view, a different layout from the
 * sibling filter adapters, yet the label is still looked up by tv_express_company_name, so that
 * layout must contain a view with this id.
 */
package com.talnelin.common.views.widget.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.R;
import com.talnelin.common.entity.response.ExpressStationBean;

import java.util.List;

public class ExpressStationAdapter extends RecyclerView.Adapter<ExpressStationAdapter.ExpressStationViewHolder> {

    class ExpressStationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView nameView;

        ExpressStationViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_express_company_name);
            nameView.setOnClickListener(this);
        }

        private void bind(ExpressStationBean bean) {
            if (bean.isSelect) {
                nameView.setBackgroundResource(R.drawable.bt_selected_bg);
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            } else {
                nameView.setBackgroundResource(R.drawable.bt_normal_bg);
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            }
            nameView.setText(bean.stationName);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                // Example: with station 0 selected, tapping 0 sets every flag false and the
                // listener receives station 0 unselected; tapping 2 instead moves the choice to 2.
                if (position == i && !items.get(i).isSelect) {
                    items.get(i).isSelect = true;
                } else {
                    items.get(i).isSelect = false;
                }
                // Every row is notified, not just the old and new choice, so the cost of a tap
                // grows with the list length.
                notifyItemChanged(i);
            }

            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
        }
    }


    private List<ExpressStationBean> items;
    private OnExpressStationSelectedListener listener;

    public ExpressStationAdapter(List<ExpressStationBean> items, OnExpressStationSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull ExpressStationViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setItems(List<ExpressStationBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so after setItems(null) the list shows nothing instead of
        // throwing here.
        if (items != null && items.size() > 0) {
            return this.items.size();
        } else {
            return 0;
        }

    }

    @NonNull
    @Override
    public ExpressStationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_list_view,
                parent, false);
        return new ExpressStationViewHolder(view);
    }

    public interface OnExpressStationSelectedListener {
        void onItemSelected(ExpressStationBean bean);
    }
}
