/*
 * Adapter that shows DeliverType entries as text labels and keeps exactly one of them selected
 * after any click. Each holder draws its label as selected or normal from the entry's select flag.
 * A click marks only the clicked entry as selected and clears all the others, reports that entry
 * to the HandlerClick callback, and then redraws the whole list. The selection is stored in the
 * entries themselves, so the list the caller passed in, which the adapter keeps by reference,
 * reflects every change.
 */
package com.talnelin.scan.view.widget.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.scan.R;
import com.talnelin.common.views.widget.filter.entiy.DeliverType;

import java.util.List;

public class DeliverTpeyAdapter extends RecyclerView.Adapter<DeliverTpeyAdapter.VH> {
    private List<DeliverType> mDatas;
    private HandlerClick mCallBack;


    private ViewGroup mParentLayout;


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_company_view, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Entries are read by position from the current list, which setmDatas may have replaced.
        holder.bindData(mDatas.get(position));
    }

    public DeliverTpeyAdapter(List<DeliverType> datas, HandlerClick mCallBack) {
        this.mDatas = datas;
        this.mCallBack = mCallBack;
    }

    public List<DeliverType> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the whole list and rebinds every row, with no diff between the old and new data.
     */
    public void setmDatas(List<DeliverType> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be created before any data arrives.
        if (mDatas != null && mDatas.size() > 0)
            return mDatas.size();
        return 0;
    }

    private void deleteLocalData(long id) {

    }

    class VH extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView tvCompanyName;

        VH(View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_express_company_name);
            // The click listener is attached to the label view, not to itemView.
            tvCompanyName.setOnClickListener(this);
        }

        private void bindData(DeliverType entity) {
            // Both branches set the background and the text color because holders are reused;
            // without that, a recycled row would keep the previous entry's look.
            if (entity.isSelect()) {
                tvCompanyName.setBackgroundResource(R.drawable.bt_selected_bg);
                tvCompanyName.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            } else {
                tvCompanyName.setBackgroundResource(R.drawable.bt_normal_bg);
                tvCompanyName.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            }
            tvCompanyName.setText(entity.getName());
        }

        @Override
        public void onClick(View view) {
            // With three entries and a tap on index 1, the loop below leaves only entry 1
            // selected. Tapping entry 1 again keeps it selected, so once the user has clicked, one
            // entry always stays selected.
            int position = getAdapterPosition();
            for (int i = 0; i < mDatas.size(); i++) {
                if (position == i) {
                    mDatas.get(i).setSelect(true);
                } else
                    mDatas.get(i).setSelect(false);
            }
            // The callback runs after the flags are updated, so the handler sees the new
            // selection.
            if (mCallBack != null) {
                mCallBack.handlerClickEvent(mDatas.get(position));
            }
            // Every row is rebound because the row that was selected before, which can be anywhere
            // in the list, must lose its highlight.
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the clicked entry after its select flag has been set.
     */
    public interface HandlerClick {
        void handlerClickEvent(DeliverType entity);
    }

}
