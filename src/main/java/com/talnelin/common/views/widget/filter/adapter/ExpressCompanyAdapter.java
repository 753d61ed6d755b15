/*
 * Single-choice list of express companies in which a second tap on the chosen entry clears the
 * choice. Each tap rewrites the select flag of every ExpressNameBean in the shared list, asks
 * RecyclerView to rebind every row, and then reports the tapped bean to the listener, whose
 * isSelect tells whether it was picked or cleared. bind turns that flag into the selected or
 * normal style and shows expressName.
 */
package com.talnelin.common.views.widget.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.R;
import com.talnelin.common.entity.response.ExpressNameBean;

import java.util.List;

public class ExpressCompanyAdapter extends RecyclerView.Adapter<ExpressCompanyAdapter.ExpressCompanyViewHolder> {

    class ExpressCompanyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView nameView;

        ExpressCompanyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_express_company_name);
            nameView.setOnClickListener(this);
        }

        private void bind(ExpressNameBean bean) {
            if (bean.isSelect()) {
                nameView.setBackgroundResource(R.drawable.bt_selected_bg);
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            } else {
                nameView.setBackgroundResource(R.drawable.bt_normal_bg);
                nameView.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            }
            nameView.setText(bean.expressName);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // Drops taps that arrive while the row has no adapter position, such as during removal
            // or before the next layout.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                // Toggle rule: the tapped entry turns on only if it was off; everything else,
                // including a tapped entry that was on, turns off. With flags false,true,false a
                // tap on 1 gives false,false,false; a tap on 2 gives false,false,true.
                if (position == i && !items.get(i).isSelect) {
                    items.get(i).setSelect(true);
                } else {
                    items.get(i).setSelect(false);
                }
                notifyItemChanged(i);
            }

            // Called even when the tap cleared the choice, so the listener must read the bean's
            // flag rather than assume it is selected.
            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
        }
    }


    private List<ExpressNameBean> items;
    private OnExpressCompanySelectedListener listener;

    public ExpressCompanyAdapter(List<ExpressNameBean> items, OnExpressCompanySelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull ExpressCompanyViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setItems(List<ExpressNameBean> items) {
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
    public ExpressCompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_company_view,
                parent, false);
        return new ExpressCompanyViewHolder(view);
    }

    public interface OnExpressCompanySelectedListener {
        void onItemSelected(ExpressNameBean bean);
    }
}
