/*
 * Shows a dialog with one labeled text field per parameter object and writes the entered values
 * back on confirm. build() inflates one row per item, configures its hint, initial text, length
 * limit, input type and line count from that item, and keeps the fields in a list parallel to
 * items by index. The confirm handler copies each field's text into the matching item and saves it
 * under the item's spKey through SPUtils, then calls the caller's listener and dismisses. The
 * setters use views created in build(), so build() must run first.
 */
package com.talnelin.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.R;

import java.util.ArrayList;
import java.util.List;

public class MultiEditDialog<T extends DialogParams> {

    private Context context;
    private Dialog dialog;
    private LinearLayout bgLayout;
    private TextView titleView;
    private Button sureButton;
    private Button cancelButton;
    private Display display;
    /**
     * 是否靠底部显示
     */
    private boolean bottomGravity;
    /**
     * The list passed to build(), kept by reference, so the confirm handler updates the caller's
     * own item objects.
     */
    private List<T> items;
    /**
     * Fields in the same order as items, so index i of one matches index i of the other. Stays
     * null when build() gets a null or empty list.
     */
    private List<EditText> editTexts;
    private LinearLayout editLayout;

    public MultiEditDialog(Context context) {
        super();
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    /**
     * A color of 0 keeps the layout's color, and setSureTextColor follows the same rule.
     */
    public MultiEditDialog setCancelTextColor(int color) {
        if (color != 0) {
            cancelButton.setTextColor(color);
        }
        return this;
    }

    public MultiEditDialog setTitle(String title) {
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public MultiEditDialog setCancelButton(final String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            cancelButton.setText("取消");
        } else {
            cancelButton.setText(text);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * items may be null or empty, in which case no rows are added and confirm only runs the
     * listener.
     */
    public MultiEditDialog build(@Nullable List<T> items){
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_mul_line_edit, null);

        // 获取自定义Dialog布局中的控件
        bgLayout = (LinearLayout) view
                .findViewById(R.id.linear_alert_dialog_bg);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        editLayout = (LinearLayout) view.findViewById(R.id.edit_layout);
        this.items = items;
        if(items != null && items.size() > 0){
            editTexts = new ArrayList<>();
            for(int i=0; i<items.size(); i++){
                DialogParams param = items.get(i);
                View lineLayout = LayoutInflater.from(context).inflate(R.layout.line_edit_layout
                        , null);
                TextView tvTitle = lineLayout.findViewById(R.id.tv_title);
                tvTitle.setVisibility(View.VISIBLE);

                EditText editText = lineLayout.findViewById(R.id.et_content);
                // A row's label is hidden when the item has no label text.
                if(TextUtils.isEmpty(param.label)) {
                    tvTitle.setVisibility(View.GONE);
                }else{
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(param.label);
                }

                // A null or empty hint or text becomes an empty string.
                editText.setHint(TextUtils.isEmpty(param.hint) ? "" : param.hint);
                editText.setText(TextUtils.isEmpty(param.text) ? "" : param.text);
                // A zero or negative maxLength leaves the field without a length filter. A
                // positive one replaces the field's filters with a single LengthFilter.
                if(param.maxLength > 0){
                    InputFilter[] filters = {new InputFilter.LengthFilter(param.maxLength)};
                    editText.setFilters(filters);
                }
                // inputType is applied only when positive, so 0 keeps the layout's input type.
                if(param.inputType > 0){
                    editText.setInputType(param.inputType);
                }
                // Line settings apply only to items with more than one line, and maxLines is also
                // ignored unless it is positive.
                if(param.minLines > 1){
                    editText.setGravity(Gravity.TOP);
                    editText.setMinLines(param.minLines);
                    if(param.maxLines > 0){
                        editText.setMaxLines(param.maxLines);
                    }
                }

                editTexts.add(editText);

                // The row is inflated without a parent, so it has no layout params until addView
                // gives it LinearLayout params. The cast and the top margin must therefore come
                // after this call.
                editLayout.addView(lineLayout);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineLayout.getLayoutParams();
                params.setMargins(0, (int)context.getResources().getDimension(R.dimen.dp_10), 0, 0);
                lineLayout.setLayoutParams(params);
            }
        }

        cancelButton = (Button) view.findViewById(R.id.btn_alert_dialog_cancel);
        sureButton = (Button) view.findViewById(R.id.btn_alert_dialog_sure);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(view);
        Point point = new Point();
        display.getSize(point);

        // The panel is 85% of the display width, for example 918 px on a 1080 px display.
        bgLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (point.x * 0.85), LayoutParams.WRAP_CONTENT));
        // Bottom placement centers the window horizontally and lifts it 20 px from the bottom
        // edge.
        if(bottomGravity){
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0; // 新位置X坐标
                lp.y = 20; // 新位置Y坐标
                dialogWindow.setAttributes(lp);
            }
        }
        return this;
    }

    public MultiEditDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public MultiEditDialog setSureTextColor(int color) {
        if (color != 0) {
            sureButton.setTextColor(color);
        }
        return this;
    }

    public MultiEditDialog setSureButton(final String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            sureButton.setText("确定");
        } else {
            sureButton.setText(text);
        }
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The items != null guard skips the loop when build() got no list. With a list,
                // editTexts holds exactly one field per item, so the index lookup lines up.
                for(int i=0; items != null && i<items.size(); i++){
                    T t = items.get(i);
                    EditText editText = editTexts.get(i);
                    String text = editText.getText().toString();
                    t.text = text;
                    SPUtils.saveStringValue(t.spKey, text);
                }
                // The listener runs after every item has been updated and saved, so it can read
                // the new text from items.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show(){
        dialog.show();
    }
}
