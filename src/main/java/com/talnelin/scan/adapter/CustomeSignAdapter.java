/*
 * Lists sign types by title and handles two taps per row: the title reports the chosen type to the
 * listener, and the delete button removes a custom type from both the database and the list.
 * Built-in types are refused with a toast and left untouched. setSignTypes copies new items into
 * the adapter's own list, and getSignTypes hands out that live list, so any changes made through
 * it show up here.
 */
package com.talnelin.scan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.scan.R;

import java.util.ArrayList;
import java.util.List;

import com.talnelin.database.DbHelper;
import org.greenrobot.greendao.query.QueryBuilder;

public class CustomeSignAdapter extends RecyclerView.Adapter<CustomeSignAdapter.CustomeSignViewHolder> {

    /**
     * May be null; a tap on a title then does nothing.
     */
    private OnSignTypeSelectListener listener;
    private List<CustomeSignTypeModel> signTypes = new ArrayList<>();

    public CustomeSignAdapter(OnSignTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSignTypeSelectListener {
        void onSignTypeSelected(CustomeSignTypeModel signType);
    }

    public List<CustomeSignTypeModel> getSignTypes() {
        return signTypes;
    }

    public void attachToGroup(ViewGroup mParent) {

    }

    @Override
    public void onBindViewHolder(@NonNull CustomeSignViewHolder holder, int position) {
        CustomeSignTypeModel model = signTypes.get(position);
        holder.titleView.setText(model.getTitleName());
    }

    /**
     * A null argument changes nothing. The old size is read before clear() because clear sets it
     * to 0: with 3 old items and 5 new ones this announces removal of 0..2, then insertion of
     * 0..4.
     */
    public void setSignTypes(List<CustomeSignTypeModel> signTypes) {
        if (signTypes != null) {
            int positionStart = this.signTypes.size();
            this.signTypes.clear();
            notifyItemRangeRemoved(0, positionStart);
            this.signTypes.addAll(signTypes);
            notifyItemRangeInserted(0, signTypes.size());
        }
    }

    /**
     * Behaves exactly like setSignTypes.
     */
    public void replaceSignTypes(List<CustomeSignTypeModel> signTypes) {
        setSignTypes(signTypes);
    }

    @Override
    public int getItemCount() {
        if (signTypes != null && signTypes.size() > 0) {
            return signTypes.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public CustomeSignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_custome_item_layout, parent, false);
        return new CustomeSignViewHolder(view);
    }

    /**
     * Listens on the title and the delete button alike and tells them apart in onClick by view id.
     */
    class CustomeSignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView titleView;
        final Button deleteButton;

        CustomeSignViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.content);
            deleteButton = itemView.findViewById(R.id.delete);

            titleView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION comes back while the row is being removed or the data is pending a
            // layout pass, so the tap is ignored then.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && signTypes != null && signTypes.size() > 0) {
                if (view.getId() == R.id.content) {
                    if (listener != null) {
                        listener.onSignTypeSelected(signTypes.get(position));
                    }
                } else if (view.getId() == R.id.delete) {
                    CustomeSignTypeModel signTypeModel = signTypes.get(position);
                    // Built-in types only raise a toast and return before any database or list
                    // change.
                    if (!signTypeModel.getIsCustomeType()) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "非自定义项不能删除！");
                        return;
                    }
                    // 删除DB数据
                    deleteSignType(signTypeModel.getId());
                    // 移除数据集合中的item
                    signTypes.remove(position);
                    // 通知列表移除该item
                    notifyItemRemoved(position);
                }
            }
        }
    }

    /**
     * Builds a query on the CustomeSignTypeModel table from the shared DbHelper session, with a
     * condition on the Id property using signTypeId.
     */
    private void deleteSignType(long signTypeId) {
        QueryBuilder<CustomeSignTypeModel> qb = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao().queryBuilder();
        qb.where(CustomeSignTypeModelDao.Properties.Id.eq(signTypeId));
        // Deletes the matching rows straight in the database; entities already loaded in the
        // greenDAO session stay attached to it.
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
