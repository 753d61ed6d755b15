/*
 * Lists per-carrier account check results, with one row layout for passed accounts and another for
 * failed ones. getItemViewType turns successFlag into view type 1 or 0, and onCreateViewHolder
 * inflates the matching layout into a holder. onBindViewHolder then sets whichever of the holder's
 * text views exist. Tapping a failed row's action posts that row's model on the event bus under
 * the tag sms_double_validate.
 */
package com.talnelin.commondelivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.commondelivery.R;
import com.talnelin.commondelivery.databinding.LoginInforFailureBinding;
import com.talnelin.commondelivery.databinding.LoginInforSuccessBinding;
import com.talnelin.commondelivery.databing.LoginInforPageModel;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

/**
 * 登录时快递品牌账号的验证结果：成功的只展示名称，失败的展示原因，点击后进行二次验证或去巴枪设置
 */
public class SmsLoginInforAdapter extends RecyclerView.Adapter<SmsLoginInforAdapter.InforHolder> {
    private ArrayList<LoginInforPageModel> pages = new ArrayList<>();

    public void setPages(ArrayList<LoginInforPageModel> pages) {
        // Null becomes an empty list, so counting and binding never meet null; a given list is
        // kept by reference, so later outside changes appear only after another notify.
        this.pages = pages == null ? new ArrayList<>() : pages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a passed account and 0 a failed one; onCreateViewHolder branches on exactly
        // these values.
        return pages.get(position).successFlag ? 1 : 0;
    }

    @NonNull
    @Override
    public InforHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            LoginInforSuccessBinding success = DataBindingUtil.inflate(inflater, R.layout.login_infor_success, parent, false);
            // Passed rows have no note or action view, so the holder keeps null there and binding
            // skips both.
            return new InforHolder(success.getRoot(), success.loginInforName, null, null);
        }
        LoginInforFailureBinding failure = DataBindingUtil.inflate(inflater, R.layout.login_infor_failure, parent, false);
        return new InforHolder(failure.getRoot(), failure.loginInforName, failure.loginInforNote, failure.loginInforAction);
    }

    @Override
    public void onBindViewHolder(@NonNull InforHolder holder, int position) {
        final LoginInforPageModel model = pages.get(position);
        holder.nameText.setText(model.expressName);
        if (holder.noteText != null) {
            holder.noteText.setText(model.message);
        }
        if (holder.actionText != null) {
            // 需要二次验证时去验证，账号信息有误时去巴枪设置修改
            holder.actionText.setVisibility(model.doubleValiteFlag || model.validateFlag ? View.VISIBLE : View.GONE);
            // doubleValiteFlag decides the label, so with both flags set the row offers
            // verification; with neither, the view is gone, though its text and listener are still
            // set.
            holder.actionText.setText(model.doubleValiteFlag ? "去验证" : "去设置");
            // The listener is replaced on every bind, so a recycled row posts the model it now
            // shows.
            holder.actionText.setOnClickListener(v -> EventBus.getDefault().post(model, "sms_double_validate"));
        }
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    public static class InforHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView noteText;
        TextView actionText;

        InforHolder(View itemView, TextView nameText, TextView noteText, TextView actionText) {
            super(itemView);
            this.nameText = nameText;
            this.noteText = noteText;
            this.actionText = actionText;
        }
    }
}
