/*
 * Backs the SMS template management list. setData supplies three things: a flat model list in
 * which standard template beans come first and custom TemplateContentEntity rows follow, the
 * separate custom template list, and the count of leading standard rows. getItemViewType picks a
 * header, empty or normal row for each model, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. The custom list and the model list must stay in step, offset by
 * dataOffset. Deleting through showDeleteConfirm removes from both lists and saves the custom list
 * with TemplateUtils. Editing hands the whole custom list and an index to AddTemplateActivity.
 */
package com.talnelin.scan.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.constants.SmsTemplateEnum;
import com.talnelin.base.customview.BaseCustomViewModel;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.TextHighlighter;
import com.talnelin.common.R;
import com.talnelin.network.common.api.bean.StandardTemplateBean;
import com.talnelin.scan.activity.AddTemplateActivity;
import com.talnelin.scan.component.TemplateUtils;
import com.talnelin.scan.model.TemplateContentEntity;
import com.talnelin.scan.model.WrapTemplateContentEntity;

import java.util.ArrayList;

public class TemplateManagerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type for a standard template with an empty tag; it must differ from the header type and
     * from the default type 0 that super.getItemViewType returns.
     */
    private int emptyViewType = 2;
    /**
     * The four placeholder tags below are highlighted by TextHighlighter in both the header text
     * and the custom row text.
     */
    String addressTag = "<地址>";
    String brandTag = "<快递品牌>";
    String trackingNoTag = "<快递单号>";
    String pickupCodeTag = "<取件码>";
    /**
     * Default message body for the header row when its bean lacks a tag or content; it is built
     * once per adapter from the app name resource.
     */
    String smsTemplate = "【"+BaseApplication.getAppContext().getResources().getString(R.string.global_app_name)+"】 您的<快递品牌>快递<快递单号>已到达<地址>，请您尽快取件";
    /**
     * Title used for the header row when the bean has no name.
     */
    String defaultName = "标准模板";

    /**
     * Flat list backing the RecyclerView; standard rows fill the first dataOffset positions and
     * custom rows follow.
     */
    ArrayList<BaseCustomViewModel> models;

    /**
     * Custom templates alone; entry i is shown at adapter position i + dataOffset, and this list
     * is what gets saved after a delete.
     */
    ArrayList<TemplateContentEntity> templateList;

    /**
     * Rebuilt on each edit click to carry templateList as an Intent extra.
     */
    WrapTemplateContentEntity<TemplateContentEntity> wrapTemplate;

    private Context context;

    private final LayoutInflater inflater;


    public TemplateManagerRecyclerViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Number of standard template rows placed before the custom template rows
     */
    private int dataOffset = 1;


    /**
     * Header view type, kept apart from the empty type 2 and the default 0.
     */
    private int headerViewType = 1001;

    /**
     * position is an index into templateList, not an adapter position. On confirm, with one
     * standard row, index 0 removes templateList entry 0 and model 1, then saves the shorter list
     * and redraws everything. The size check makes a confirm on an empty list do nothing, and the
     * cancel listener does nothing.
     */
    public void showDeleteConfirm(int position){
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.build();
        confirmDialog.setTitle("点击确认，删除该模板");
        confirmDialog.setSureButton("确认", context.getResources().getColor(com.talnelin.scan.R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != templateList && templateList.size() != 0){
                    templateList.remove(position);
                    models.remove(position + dataOffset);
                    new TemplateUtils().saveTemplates(templateList);
                    notifyDataSetChanged();
                }
            }
        });
        confirmDialog.setCancelButton("取消", context.getResources().getColor(com.talnelin.scan.R.color.note_font_color), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        confirmDialog.show();
    }


    /**
     * Replaces both lists by reference and the offset in one step, so callers must pass lists that
     * already agree: data.get(i) should match list.get(i + templateStandardViewCount).
     */
    public void setData(ArrayList<TemplateContentEntity> data,ArrayList<BaseCustomViewModel> list, int templateStandardViewCount){

        templateList = data;
        models = list;
        dataOffset = templateStandardViewCount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setData, models is null and the list shows no rows.
        if(models == null)
            return 0;
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The YIJIANTONG code check runs first, so such a bean becomes the header even with an
        // empty tag. Other standard beans with no tag get the empty row, and every remaining model
        // falls back to the default type.
        BaseCustomViewModel model = models.get(position);

        if(model instanceof StandardTemplateBean && SmsTemplateEnum.YIJIANTONG.getSmtTemplateCode().equals(((StandardTemplateBean) model).codeType)){
            return headerViewType;
        }else if(model instanceof StandardTemplateBean && TextUtils.isEmpty(((StandardTemplateBean) model).tag)){
            return emptyViewType;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == headerViewType){
            View itemView = inflater.inflate(R.layout.header_rv_linear, parent, false);
            return new StandardTemplateViewHolder(itemView);
        }else if(viewType == emptyViewType){
            View itemView = inflater.inflate(R.layout.item_rv_empty, parent, false);
            return new EmptyViewHolder(itemView);
        }
        View itemView = inflater.inflate(R.layout.item_rv_linear, parent, false);
        return new TemplateItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Maps the adapter position to templateList: position 3 with dataOffset 1 gives index 2.
        // For the leading standard rows the index is negative and is not used.
        int index = position - dataOffset;
        BaseCustomViewModel model = models.get(position);
        if(holder instanceof StandardTemplateViewHolder && model instanceof StandardTemplateBean){
            StandardTemplateViewHolder viewHolder = (StandardTemplateViewHolder) holder;
            // Passes the default smsTemplate as the last argument, which bindStandardTemplate uses
            // as the message body when the bean has no tag or content.
            bindStandardTemplate(model, viewHolder.nameView,"，派件员电话", viewHolder.templateView,smsTemplate);
        }

        // Only custom entities are bound here; an empty-type row keeps its layout as inflated.
        if(holder instanceof TemplateItemViewHolder && model instanceof TemplateContentEntity){

            TemplateContentEntity entity = (TemplateContentEntity) model;

            // Appends a phone label and the entity's dispatcher number so the row previews the
            // full outgoing text.
            String showTemplate = entity.getTemplateContent() + ",派件员电话"+entity.getDispatcherTelephone();
            ((TemplateItemViewHolder) holder).contentView.setText(TextHighlighter.highlightPatterns(context, showTemplate, addressTag,pickupCodeTag,brandTag,trackingNoTag));

            ((TemplateItemViewHolder) holder).nameView.setText(templateList.get(index).getTemplateName());

            ((TemplateItemViewHolder) holder).editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TemplateContentEntity template = entity;

                    // Repeats the index math from the position captured at bind time;
                    // notifyDataSetChanged after each delete rebinds the rows, so the value stays
                    // in line with templateList.
                    int pos = position - dataOffset;

                    wrapTemplate = new WrapTemplateContentEntity<>();
                    wrapTemplate.templateArray = templateList;
                    Intent intent = new Intent(context, AddTemplateActivity.class);
                    intent.putExtra("TEMPLATE_TYPE", template.getTemplateContentTag());
                    intent.putExtra("showRightBtn", "true");
                    intent.putExtra("position", pos);

                    // The whole list travels with the position so the edit screen can change one
                    // entry in place.
                    intent.putExtra("edit", wrapTemplate);
                    context.startActivity(intent);
                }
            });

            ((TemplateItemViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes index, not the adapter position, because showDeleteConfirm adds
                    // dataOffset itself.
                    showDeleteConfirm(index);
                }
            });
        }
    }

    /**
     * Holds the views of one custom template row; these ids are looked up in item_rv_linear.
     */
    class TemplateItemViewHolder extends RecyclerView.ViewHolder {

        TextView contentView;
        TextView editButton;
        View deleteButton;
        TextView nameView;
        public TemplateItemViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_dispatch_template_content);
            editButton = itemView.findViewById(R.id.tv_edit);
            deleteButton = itemView.findViewById(R.id.delete);
            nameView = itemView.findViewById(R.id.template_name);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_empty);
        }
    }


    /**
     * Holds the title and message views of the header layout.
     */
    class StandardTemplateViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView templateView;
        public StandardTemplateViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_standard_template_name);
            templateView = itemView.findViewById(R.id.tv_standard_template);
        }
    }

    /**
     * Prefixes the bean's tag only when the content lacks it, then adds the phone label and
     * number. With tag T, label L and number N, content "abc" gives "TabcLN", and content "Tabc"
     * also gives "TabcLN".
     */
    private String buildMessage(String phoneTitle,StandardTemplateBean customViewModel,String phoneNumber){
        StringBuilder str = new StringBuilder();
        if(customViewModel.content.contains(customViewModel.tag)){
            str.append("");
        }else {
            str.append(customViewModel.tag);
        }
        str.append(customViewModel.content)
                .append(phoneTitle)
                .append(phoneNumber);

        return str.toString();
    }

    private void bindStandardTemplate(
            BaseCustomViewModel customViewModel,
            TextView titleView,
            String phoneSubString,
            TextView textView,
            String phoneNumber
    ){
        // Casting null succeeds, and each later use of item is guarded by the customViewModel null
        // check.
        StandardTemplateBean item = (StandardTemplateBean) customViewModel;
        titleView.setText( customViewModel != null && !TextUtils.isEmpty(item.name) ? item.name : defaultName);
        String showMessage = null;
        // When both tag and content are present, the bean's own text is shown. Otherwise the
        // phoneNumber argument, which is the default template from onBindViewHolder, becomes the
        // message body.
        if(customViewModel != null && !TextUtils.isEmpty(item.tag) && !TextUtils.isEmpty(item.content)){
            // The number from TemplateUtils is used when it is non-empty; otherwise the stored
            // LOGIN_PHONE value is appended.
            if(!TextUtils.isEmpty(new TemplateUtils().getTelephoneNumber())){
                showMessage = buildMessage(phoneSubString, item, new TemplateUtils().getTelephoneNumber());
            }else {
                showMessage = buildMessage(phoneSubString, item, SPUtils.getStringValue("LOGIN_PHONE"));
            }
        }else {
            if(!TextUtils.isEmpty(new TemplateUtils().getTelephoneNumber())){
                showMessage = phoneNumber + phoneSubString + new TemplateUtils().getTelephoneNumber();
            }else {
                showMessage = phoneNumber + phoneSubString + SPUtils.getStringValue("LOGIN_PHONE");
            }
        }



        // Highlights the same four tags as the custom rows.
        textView.setText(TextHighlighter.highlightPatterns(context, showMessage, addressTag,pickupCodeTag,brandTag,trackingNoTag));
    }

}
