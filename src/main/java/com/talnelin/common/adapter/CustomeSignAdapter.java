/*
 * Shows CustomeSignTypeModel titles in a RecyclerView and handles two clicks per row. Tapping the
 * title hands the model to the OnItemSelectListener. Tapping delete removes a custom entry from
 * the database, the backing list and the view, while entries whose getIsCustomeType is false only
 * raise a toast. The constructor's list is kept and changed in place, so getData returns that
 * same, possibly shortened, list.
 */
package com.talnelin.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.database.DbHelper;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.R;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.greendao.gen.DaoSession;
import com.talnelin.mode.CustomeSignTypeModel;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomeSignAdapter extends RecyclerView.Adapter<CustomeSignAdapter.ItemViewHolder> {
    private List<CustomeSignTypeModel> data;
    private OnItemSelectListener listener;

    public CustomeSignAdapter(List<CustomeSignTypeModel> data, OnItemSelectListener listener) {
        this.data = data;
        this.listener = listener;
    }

    /**
     * Runs a query on CustomeSignTypeModelDao matched on Properties.Id with the given id, using
     * the shared DbHelper session.
     */
    private void deleteById(long id) {
        DaoSession daoSession = DbHelper.getInstance().getDaoSession();
        QueryBuilder<CustomeSignTypeModel> queryBuilder = daoSession.getCustomeSignTypeModelDao().queryBuilder();
        queryBuilder.where(CustomeSignTypeModelDao.Properties.Id.eq(id));
        // Deletes the matching rows directly in the database, and any copy of the entity held in
        // the DAO session's identity scope is not detached.
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    public List<CustomeSignTypeModel> getData() {
        return data;
    }


    @Override
    public void onBindViewHolder(@NonNull CustomeSignAdapter.ItemViewHolder holder, int position) {
        CustomeSignTypeModel item = data.get(position);
        holder.titleView.setText(item.getTitleName());
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows zero rows instead of failing.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_custome_item_layout, viewGroup, false);
        return new ItemViewHolder(view);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView titleView;
        final Button deleteButton;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.content);
            deleteButton = itemView.findViewById(R.id.delete);
            titleView.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than at bind time, so it stays correct
            // after earlier rows are removed; NO_POSITION means the row no longer maps to an
            // adapter position.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (data != null && data.size() >  0) {
                if(v.getId() ==  R.id.content) {
                    if (listener !=  null) {
                        listener.onItemSelected(data.get(position));
                    }

                }else if(v.getId() ==  R.id.delete) {
                    CustomeSignTypeModel model = data.get(position);
                    if(!model.getIsCustomeType()) {
                        ToastUtils.showToast(BaseApplication.getAppContext(), "非自定义项不能删除！");
                        return;
                    }

                    // The id is read and the row deleted before the model leaves data, and
                    // notifyItemRemoved updates just that row; deleting position 2 of 5 leaves 4
                    // items, with the old rows 3 and 4 shifted to 2 and 3.
                    deleteById(model.getId());
                    data.remove(position);
                    notifyItemRemoved(position);
                }

            }
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(CustomeSignTypeModel recordModel);
    }
}
