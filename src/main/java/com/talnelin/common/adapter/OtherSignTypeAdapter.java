/*
 * Lists CustomeSignTypeModel titles in a RecyclerView, highlighting custom entries and reporting
 * taps to an OtherSelectListener. Tapping the delete icon or its layout removes the entry from the
 * database, the backing list and the view without checking its type. Once fewer than four rows
 * remain, the surrounding container shrinks to wrap its content. One selectedView field, shared by
 * all holders, remembers the last highlighted TextView so updateSelection can reset it when
 * another view is highlighted.
 */
package com.talnelin.common.adapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.database.DbHelper;

import com.talnelin.base.BaseApplication;
import com.talnelin.common.R;
import com.talnelin.greendao.gen.CustomeSignTypeModelDao;
import com.talnelin.greendao.gen.DaoSession;
import com.talnelin.mode.CustomeSignTypeModel;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class OtherSignTypeAdapter extends RecyclerView.Adapter<OtherSignTypeAdapter.OtherViewHolder> {
    private List<CustomeSignTypeModel> data;
    private OtherSelectListener listener;
    /**
     * The TextView currently drawn as highlighted; it stays null until a custom item is first
     * bound or tapped.
     */
    private TextView selectedView;

    private ViewGroup layoutContainer;

    /**
     * layoutContainer is the view holding the list; it is shrunk to wrap its content once fewer than
     * four items remain.
     */
    public OtherSignTypeAdapter(List<CustomeSignTypeModel> data, ViewGroup layoutContainer, OtherSelectListener listener) {
        this.data = data;
        this.layoutContainer = layoutContainer;
        this.listener = listener;
    }

    private void deleteById(long id) {
        DaoSession daoSession = DbHelper.getInstance().getDaoSession();
        QueryBuilder<CustomeSignTypeModel> queryBuilder = daoSession.getCustomeSignTypeModelDao().queryBuilder();
        queryBuilder.where(CustomeSignTypeModelDao.Properties.Id.eq(id));
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * With isCustomeType true, the view gets the blue background and white text and becomes
     * selectedView, and the previous selectedView is first reverted to a white border and black
     * text if it is a different view. With false, the view is only drawn unselected and
     * selectedView is left unchanged.
     */
    private void updateSelection(TextView v, boolean isCustomeType) {
        if(isCustomeType) {
            Resources res = BaseApplication.getAppContext().getResources();
            Drawable drawable = res.getDrawable(R.drawable.bg_blue_raius4_shape);
            v.setBackground(drawable);
            v.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.white));
            if (selectedView!=null && selectedView!=v) {
                Drawable unselectedDrawable = res.getDrawable(R.drawable.bg_white_border_radius4_shape);
                selectedView.setBackground(unselectedDrawable);
                selectedView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.black));
            }
            selectedView=v;
        }else{
            Drawable unselectedDrawable = BaseApplication.getAppContext().getResources().getDrawable(R.drawable.bg_white_border_radius4_shape);
            v.setBackground(unselectedDrawable);
            v.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.black));
        }
    }


    public List<CustomeSignTypeModel> getData() {
        return data;
    }


    @Override
    public void onBindViewHolder(@NonNull OtherSignTypeAdapter.OtherViewHolder holder, int position) {
        CustomeSignTypeModel item = data.get(position);
        // Styling runs on every bind, so a recycled TextView that last showed a custom item is
        // repainted unselected when it now shows a non-custom one.
        updateSelection(holder.titleView, item.getIsCustomeType());
        holder.titleView.setText(item.getTitleName());
    }


    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }


    @NonNull
    @Override
    public OtherViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dialog_other_sign_item_layout, viewGroup, false);
        return new OtherViewHolder(view);
    }

    class OtherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView titleView;
        final ImageView imageView;
        final LinearLayout deleteLayout;

        OtherViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.content);
            imageView = itemView.findViewById(R.id.image);
            deleteLayout = itemView.findViewById(R.id.delete_img_layout);
            imageView.setOnClickListener(this);
            titleView.setOnClickListener(this);
            deleteLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if(v.getId() ==  R.id.content) {
                // Restyling happens only when some view is already highlighted and the tapped one
                // is a different view; the listener hears about the tap either way.
                if(selectedView!=null && selectedView!=v) {
                    updateSelection((TextView) v, data.get(position).getIsCustomeType());
                }
                if (listener !=  null) {
                    listener.onItemSelected(data.get(position));
                }

            }else if(v.getId() ==  R.id.delete_img_layout || v.getId() == R.id.image) {
                CustomeSignTypeModel model = data.get(position);
                // Any entry type may be deleted here: the row leaves storage first, then the list,
                // and notifyItemRemoved updates only that row.
                deleteById(model.getId());
                data.remove(position);
                notifyItemRemoved(position);
                // The size is checked after removal, so deleting from 4 rows leaves 3 and triggers
                // the resize, replacing the container's size with full width and wrapped height.
                if (layoutContainer!=null && data.size()<4) {
                    layoutContainer.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }

    public interface OtherSelectListener {
        void onItemSelected(CustomeSignTypeModel recordModel);
    }
}
