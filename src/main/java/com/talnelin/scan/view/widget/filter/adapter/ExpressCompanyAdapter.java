/*
 * Adapter that shows ExpressNameBean entries as company-name labels, with at most one of them
 * selected. Each holder draws its label as selected or normal from the entry's select flag and
 * shows expressName. A click toggles the clicked entry, clears all the others, hands the clicked
 * entry to the HandlerClick callback and redraws the list. The flags live in the beans of the list
 * the caller passed in, so the caller can read the selection from that same list.
 */
package com.talnelin.scan.view.widget.filter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.scan.R;

import java.util.List;

public class ExpressCompanyAdapter extends RecyclerView.Adapter<ExpressCompanyAdapter.VH> {
    private List<ExpressNameBean> mDatas;
    private HandlerClick mCallBack;


    private ViewGroup mParentLayout;


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_company_view, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The row is bound from the entry at this position in the current list.
        holder.bindData(mDatas.get(position));
    }

    public ExpressCompanyAdapter(List<ExpressNameBean> datas, HandlerClick mCallBack) {
        this.mDatas = datas;
        this.mCallBack = mCallBack;
    }

    public List<ExpressNameBean> getmDatas() {
        return mDatas;
    }

    /**
     * Swapping the list rebinds all rows, so the selection shown follows the flags in the new
     * beans.
     */
    public void setmDatas(List<ExpressNameBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Only stores the given layout in mParentLayout.
     */
    public void setScrollParentLayout(ViewGroup layout) {
        this.mParentLayout = layout;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list instead of failing on size().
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
            // Clicks are handled on the name label, which is also the view that shows the
            // selection.
            tvCompanyName.setOnClickListener(this);
        }

        private void bindData(ExpressNameBean entity) {
            // Each bind sets both the background and the text color, since a reused holder may
            // still show the style of an earlier entry.
            if (entity.isSelect()) {
                tvCompanyName.setBackgroundResource(R.drawable.bt_selected_bg);
                tvCompanyName.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
            } else {
                tvCompanyName.setBackgroundResource(R.drawable.bt_normal_bg);
                tvCompanyName.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
            }
            tvCompanyName.setText(entity.expressName);
        }

        @Override
        public void onClick(View view) {
            // Example with entries A, B and C where B is selected: tapping B leaves none selected,
            // and tapping C selects C and clears B.
            int position = getAdapterPosition();
            for (int i = 0; i < mDatas.size(); i++) {
                if (position == i){
                    // Reads the isSelect field directly, while bindData calls isSelect().
                    if(mDatas.get(i).isSelect){
                        mDatas.get(i).setSelect(false);
                    }else
                        mDatas.get(i).setSelect(true);
                } else
                    mDatas.get(i).setSelect(false);
            }
            // The callback gets the clicked entry even when this click just cleared it, so the
            // handler has to check its select flag to tell a new choice from a cleared one.
            if (mCallBack != null) {
                mCallBack.handlerClickEvent(mDatas.get(position));
            }
            // All rows are rebound so that the earlier selection, wherever it is, is redrawn as
            // normal.
            notifyDataSetChanged();
        }
    }

    /**
     * Called with the clicked bean once its flag and all the others have been updated.
     */
    public interface HandlerClick {
        void handlerClickEvent(ExpressNameBean entity);
    }

}
