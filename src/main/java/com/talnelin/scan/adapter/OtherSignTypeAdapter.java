/*
 * Lists sign types, painting custom types blue with white text and others white-bordered with
 * black text, while tracking at most one highlighted title view. A tap on the title reports that
 * type to the listener. A tap on the image or its surrounding layout deletes the type from the
 * database and from the list with no check of its kind. Once fewer than 4 items remain, the
 * attached container shrinks to wrap its content.
 */
package com.talnelin.scan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.BaseApplication;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.mode.CustomeSignTypeModel;
import com.talnelin.scan.R;

import java.util.List;

import com.talnelin.database.DbHelper;
import org.greenrobot.greendao.query.QueryBuilder;

public class OtherSignTypeAdapter extends RecyclerView.Adapter<OtherSignTypeAdapter.OtherSignViewHolder> {

    /**
     * Null until setSignTypes is called, so the list starts empty.
     */
    private List<CustomeSignTypeModel> signTypes;
    private OnSignTypeClickListener listener;
    private ViewGroup container;

    /**
     * The title view currently painted blue; it refers to a recycled view, not to a data item.
     */
    private TextView selectedView;

    public interface OnSignTypeClickListener {
        void onSignTypeClick(CustomeSignTypeModel signType);
    }

    public OtherSignTypeAdapter(OnSignTypeClickListener listener) {
        this.listener = listener;
    }

    public List<CustomeSignTypeModel> getSignTypes() {
        return signTypes;
    }

    /**
     * Keeps the caller's list by reference, so deletes here also remove items from that list.
     */
    public void setSignTypes(List<CustomeSignTypeModel> signTypes) {
        this.signTypes = signTypes;
        notifyDataSetChanged();
    }

    /**
     * The list's container, whose height becomes WRAP_CONTENT once fewer than 4 items remain.
     */
    public void attachToGroup(ViewGroup container) {
        this.container = container;
    }

    /**
     * Deletes the type's row by id in the database; entities already loaded in the session stay
     * attached.
     */
    private void deleteSignType(long signTypeId) {
        QueryBuilder<CustomeSignTypeModel> qb = DbHelper.getInstance().getDaoSession().getCustomeSignTypeModelDao().queryBuilder();
        qb.where(CustomeSignTypeModelDao.Properties.Id.eq(signTypeId));
        qb.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 设置选中状态
     */
    private void updateSelection(TextView textView, boolean isCustome) {
        if (isCustome) {
            textView.setBackground(BaseApplication.getAppContext().getResources().getDrawable(R.drawable.bg_blue_raius4_shape));
            textView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.white));
            if (selectedView != null && selectedView != textView) {
                selectedView.setBackground(BaseApplication.getAppContext().getResources().getDrawable(R.drawable.bg_white_border_radius4_shape));
                selectedView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.black));
            }
            selectedView = textView;
        } else {
            textView.setBackground(BaseApplication.getAppContext().getResources().getDrawable(R.drawable.bg_white_border_radius4_shape));
            textView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OtherSignViewHolder holder, int position) {
        // 获取当前条目
        CustomeSignTypeModel item = signTypes.get(position);
        // Binding runs updateSelection, so the highlight follows the order in which rows are
        // bound.
        updateSelection(holder.titleView, item.getIsCustomeType());
        holder.titleView.setText(item.getTitleName());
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
    public OtherSignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_other_sign_item_layout, parent, false);
        return new OtherSignViewHolder(view);
    }

    class OtherSignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView titleView;
        final ImageView imageView;
        final LinearLayout deleteLayout;

        OtherSignViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.content);
            imageView = itemView.findViewById(R.id.image);
            deleteLayout = itemView.findViewById(R.id.delete_img_layout);

            imageView.setOnClickListener(this);
            titleView.setOnClickListener(this);
            deleteLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view.getId() == R.id.content) {
                // With no highlight yet, or when the tapped view is already highlighted, nothing
                // is repainted; the listener is still told either way.
                if (selectedView != null) { // 当前选中的项的背景变化
                    if (selectedView != view) {
                        // Repaints the tapped title according to whether its own type is custom.
                        updateSelection((TextView) view, signTypes.get(position).getIsCustomeType());
                    }
                }
                if (listener != null) {
                    listener.onSignTypeClick(signTypes.get(position));
                }
            }else if (view.getId() == R.id.delete_img_layout||view.getId()==R.id.image) {
                // 删除DB数据
                CustomeSignTypeModel signTypeModel = signTypes.get(position);
                // The delete runs for any type, custom or not, and the database row goes before
                // the list entry.
                deleteSignType(signTypeModel.getId());
                // 移除数据集合中的item
                signTypes.remove(position);
                notifyItemRemoved(position);
                // 不足4项时容器高度改为自适应
                if (container != null && signTypes.size() < 4) {
                    container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }
}
