/*
 * Shows a list of DeliverType choices as tappable labels and keeps exactly one of them selected
 * after any tap. A tap walks the whole list, marks the tapped entry selected and every other entry
 * unselected, redraws each row through notifyItemChanged, and then hands the tapped bean to the
 * listener. The select flag lives on the beans themselves, so the list passed in, or given through
 * setItems, carries the current choice for whoever else holds it.
 */
package com.talnelin.common.views.widget.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.R;
import com.talnelin.common.views.widget.filter.entiy.DeliverType;

import java.util.ArrayList;
import java.util.List;

public class DeliverTpeyAdapter extends RecyclerView.Adapter<DeliverTpeyAdapter.DeliverTypeViewHolder> {

    class DeliverTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView nameView;

        DeliverTypeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_express_company_name);
            nameView.setOnClickListener(this);
        }

        /**
         * Both branches set background and text colour, so a recycled row never keeps the look of
         * the bean it showed before.
         */
        private void bind(DeliverType bean) {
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
            // NO_POSITION means the row is being removed or the data changed and is not laid out
            // yet, so the tap is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Unlike the sibling adapters this never toggles off: tapping the selected entry keeps
            // it selected. With three items and a tap on 1 the flags become false,true,false and
            // all three rows rebind.
            for (int i = 0; i < items.size(); i++) {
                DeliverType bean = items.get(i);
                if (position == i) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }
                notifyItemChanged(i);
            }

            if (listener != null) {
                listener.onItemSelected(items.get(position));
            }
        }
    }

    private List<DeliverType> items = new ArrayList();
    private OnDeliverTypeSelectedListener listener;

    public DeliverTpeyAdapter(List<DeliverType> items, OnDeliverTypeSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull DeliverTypeViewHolder holder, int position) {
        holder.bind(items.get(position));
    }


    public void setItems(List<DeliverType> items) {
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
    public DeliverTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_company_view,
                parent, false);
        return new DeliverTypeViewHolder(view);
    }

    public interface OnDeliverTypeSelectedListener {
        void onItemSelected(DeliverType bean);
    }
}
