/*
 * Wraps a Dialog holding a title, one EditText and cancel and confirm buttons. The constructor
 * only caches the default display; build() inflates the views and creates the dialog, so it must
 * run before any setter, show, dismiss or getInputText. The content is sized to 85% of the screen
 * width and can sit near the bottom edge. The confirm button either validates the trimmed input
 * and reports it through InputCallback, leaving the dialog open, or just runs its listener and
 * closes.
 */
package com.talnelin.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talnelin.base.R;
import com.talnelin.base.utils.KeyboardUtils;

public class InputDialogBuilder {
    private LinearLayout contentLayout;
    private InputCallback callback;
    private TextView titleView;
    private EditText inputView;
    private Context context;
    private boolean bottomGravity;
    /**
     * Values above 1 make build() top-align the input and cap it at 10 lines.
     */
    private int minLines = 1;

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    public interface InputCallback {
        void onConfirm(String content, EditText editText);
    }

    private Button cancelButton;
    private Button sureButton;
    private Dialog dialog;
    private Display display;

    public InputDialogBuilder(Context context, boolean bottomGravity, int minLines) {
        this.minLines = minLines;
        this.context = context;
        this.bottomGravity = bottomGravity;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    public InputDialogBuilder build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lable_edit, null);

        contentLayout = view.findViewById(R.id.linear_alert_dialog_bg);
        titleView = view.findViewById(R.id.tv_alert_dialog_title);
        inputView = view.findViewById(R.id.edt_alert_dialog_content);
        inputView.setMinLines(minLines);
        if (minLines > 1) {
            inputView.setGravity(Gravity.TOP);
            inputView.setMaxLines(10);
        }
        cancelButton = view.findViewById(R.id.btn_alert_dialog_cancel);
        sureButton = view.findViewById(R.id.btn_alert_dialog_sure);
        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(view);
        Point size = new Point();
        display.getSize(size);
        // 85% of screen width, truncated: a 1080 px wide screen gives 918 px.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (size.x * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (bottomGravity) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // With bottom gravity, lp.y lifts the window 20 px above the bottom edge.
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = 20;
                dialogWindow.setAttributes(lp);
            }
        }
        return this;
    }

    /**
     * 0 keeps the layout's color; both button color setters follow the same rule.
     */
    public InputDialogBuilder setHintColor(int hintColor) {
        if (hintColor != 0)
            inputView.setHintTextColor(hintColor);
        return this;
    }

    /**
     * Only an empty string selects the default; null is passed on unchanged.
     */
    public InputDialogBuilder setHint(String hint) {
        if ("".equals(hint)) // 默认
            inputView.setHint("请输入");
        else
            inputView.setHint(hint);
        return this;
    }

    /**
     * listener must not be null. On click: outer listener, hide keyboard, then dismiss.
     */
    public InputDialogBuilder setCancelButton(String text,
                                              final View.OnClickListener listener) {
        if ("".equals(text)) // 默认
            cancelButton.setText("取消");
        else
            cancelButton.setText(text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v); // 外部监听
                if (inputView != null){
                    KeyboardUtils.hideKeyboard(v.getContext(), inputView);  // 关闭键盘
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * With needValidate, blank or whitespace-only input shows errorMessage as a long Toast and
     * nothing else; otherwise the listener runs, then the callback gets the trimmed text, and the
     * dialog stays open until the caller calls dismiss(). Without needValidate, the listener runs
     * and the dialog closes, and the callback is not called.
     */
    public InputDialogBuilder setSureButton(String text, final View.OnClickListener listener,
                                            final boolean needValidate, final String errorMessage) {
        if ("".equals(text))   // 默认
            sureButton.setText("确定");
        else
            sureButton.setText(text);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needValidate) {
                    if (TextUtils.isEmpty(getInputText().trim())) {//校验输入内容
                        Toast.makeText(v.getContext(), errorMessage, Toast.LENGTH_LONG).show();//此处使用验证信息
                    } else {
                        String mText = getInputText().trim();
                        listener.onClick(v);
                        if (callback != null)
                            callback.onConfirm(mText, inputView); // 外部监听
                    }
                } else {
                    listener.onClick(v);
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    public InputDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public InputDialogBuilder setCancelTextColor(int cancleButtonColor) {
        if (cancleButtonColor != 0)
            cancelButton.setTextColor(cancleButtonColor);
        return this;
    }

    /**
     * An empty string shows the default title; null does not.
     */
    public InputDialogBuilder setTitle(String title) {
        if ("".equals(title))
            titleView.setText("标题");
        else
            titleView.setText(title);
        return this;
    }

    /**
     * Needed after a validated confirm, which leaves the dialog open.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public InputDialogBuilder setSureTextColor(int sureButtonColor) {
        if (sureButtonColor != 0)
            sureButton.setTextColor(sureButtonColor);
        return this;
    }

    /**
     * Raw, untrimmed text; the confirm handler trims it itself.
     */
    public String getInputText() {
        return inputView.getText().toString();
    }

    public void show() {
        dialog.show();
    }
}
