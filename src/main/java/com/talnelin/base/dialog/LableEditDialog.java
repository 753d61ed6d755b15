/*
 * Wraps an android.app.Dialog holding a titled text field with cancel and confirm buttons,
 * configured through chained calls. The constructors only record options and the default display.
 * builder() inflates the layout, binds the views and creates the dialog, so it has to run before
 * any setter, getMsg() or show(). Confirm handlers read the field through getMsg() and can refuse
 * blank input. They then either dismiss the dialog or hand the trimmed text to an onListener.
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
import android.view.ViewGroup.LayoutParams;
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

public class LableEditDialog {

    private int minLines = 1;
    private Context context;
    private Dialog dialog;
    private LinearLayout mLinearLayout;
    private TextView mTvTitle;
    private Button btn_neg;
    private Button btn_pos;
    private EditText mEdtContent;
    private Display display;

    private boolean isShowBottom = false;
    private boolean isValidateEt = false;

    /**
     * Leaves minLines at 1 and bottom placement off, so builder() produces a centred single-line
     * field.
     */
    public LableEditDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    /**
     * A minLines value above 1 makes builder() turn the field into a top-aligned multi-line box.
     * isShowBottom anchors the window to the bottom edge of the screen.
     */
    public LableEditDialog(Context context, boolean isShowBottom, int minLines) {
        this.minLines = minLines;
        this.context = context;
        this.isShowBottom = isShowBottom;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
    }

    /**
     * Call this once before the setters, because each of them dereferences a view or the dialog
     * assigned here. Returns this for chaining.
     */
    public LableEditDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lable_edit, null);
        mLinearLayout = (LinearLayout) view.findViewById(R.id.linear_alert_dialog_bg);
        mTvTitle = (TextView) view.findViewById(R.id.tv_alert_dialog_title);
        mEdtContent = (EditText) view.findViewById(R.id.edt_alert_dialog_content);
        mEdtContent.setMinLines(minLines);
        // In multi-line mode, text starts at the top and the field grows to at most 10 lines. For
        // example, minLines 3 shows three empty lines at first.
        if (minLines > 1){
            mEdtContent.setGravity(Gravity.TOP);
            mEdtContent.setMaxLines(10);
        }
        btn_neg = (Button) view.findViewById(R.id.btn_alert_dialog_cancel);
        btn_pos = (Button) view.findViewById(R.id.btn_alert_dialog_sure);
        dialog = new Dialog(context, R.style.CustomDialogStyle);
        dialog.setContentView(view);
        Point size = new Point();
        display.getSize(size);
        // The card is 85% of the display width, truncated to an int: a display 1080 pixels wide
        // gives 918.
        mLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (size.x * 0.85), LayoutParams.WRAP_CONTENT));

        if (isShowBottom){
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // With bottom gravity, y is measured from the bottom edge, so the window sits 20
                // pixels above it. It is horizontally centred with x at 0.
                lp.x = 0;
                lp.y = 20;
                dialogWindow.setAttributes(lp);
            }
        }
        return this;
    }

    public LableEditDialog setTitle(String title) {
        // Only the empty string falls back to the default title; null is passed to setText
        // unchanged.
        if ("".equals(title)) {
            mTvTitle.setText("标题");
        } else {
            mTvTitle.setText(title);
        }
        return this;
    }

    public LableEditDialog setEtHintNote(String hint) {
        if ("".equals(hint)) {
            mEdtContent.setHint("请输入");
        } else {
            mEdtContent.setHint(hint);
        }
        return this;
    }

    public LableEditDialog setEtHintNoteColor(int color) {
        // Zero is treated as "no colour given" and keeps the hint colour from the layout.
        if (color != 0){
            mEdtContent.setHintTextColor(color);
        }
        return this;
    }

    /**
     * Unlike the single colour setters, colour and size are applied unconditionally, so a colour
     * of 0 makes the title fully transparent.
     */
    public LableEditDialog setTitle(String title, int titleTextColor, float titleTextSize) {
        if ("".equals(title)) {
            mTvTitle.setText("标题");
        } else {
            mTvTitle.setText(title);
        }
        mTvTitle.setTextColor(titleTextColor);
        mTvTitle.setTextSize(titleTextSize);
        return this;
    }

    /**
     * Returns the raw, untrimmed text; the click handlers trim it themselves before checking for
     * blanks.
     */
    public String getMsg(){
        return mEdtContent.getText().toString();
    }

    public LableEditDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The isValidateEt field is read at click time, so isValidateEmpty() may be called before or
     * after this.
     */
    public LableEditDialog setPositiveButton(String text,
                                             final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        // Blank input is ignored when validation is on; otherwise the caller's listener runs
        // first, then the dialog is dismissed.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidateEt && TextUtils.isEmpty(getMsg().trim())) {
                    return;
                }
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public LableEditDialog setPositiveButtonTextColor(int color) {
        if (color != 0){
            btn_pos.setTextColor(color);
        }
        return this;
    }

    public LableEditDialog setNegativeButtonTextColor(int color) {
        if (color != 0){
            btn_neg.setTextColor(color);
        }
        return this;
    }

    /**
     * This flag is read by the setPositiveButton overloads without a validation argument. The
     * overload that takes its own flag ignores it.
     */
    public LableEditDialog isValidateEmpty(boolean isValidateEt) {
        this.isValidateEt = isValidateEt;
        return this;
    }

    /**
     * Callback that receives the trimmed confirm text and the edit field itself. Only the
     * validating setPositiveButton overload invokes it.
     */
    public interface onListener{
        void OnListener(String text,EditText etText);
    }

    private onListener myListener;

    public void setListener(onListener myListener) {
        this.myListener = myListener;
    }

    /**
     * This overload uses its own isValidateEt argument, not the field. With validation on, blank
     * input shows emptyNoteMsg as a long toast. Otherwise the listener runs, then myListener if
     * one is set, and the dialog stays open for the caller to dismiss. With validation off it runs
     * the listener and dismisses, with no blank check.
     */
    public LableEditDialog setPositiveButton(String text,
                                             final View.OnClickListener listener
            , final boolean isValidateEt
            , final String emptyNoteMsg) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidateEt){
                    if (TextUtils.isEmpty(getMsg().trim())) {
                        Toast.makeText(v.getContext(), emptyNoteMsg, Toast.LENGTH_LONG).show();
                    } else {
                        // The text is captured before the listener runs, so myListener gets the
                        // value as it was at click time.
                        String nameStr = getMsg().trim();
                        listener.onClick(v);
                        if (myListener != null){
                            myListener.OnListener(nameStr,mEdtContent);
                        }
                    }
                } else {
                    listener.onClick(v);
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    public LableEditDialog setPositiveButton(String text, int color,float textSize,
                                             final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_pos.setText("确定");
        } else {
            btn_pos.setText(text);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidateEt && TextUtils.isEmpty(getMsg().trim())) {
                    return;
                }
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        // Colour and size are applied even when 0, unlike setPositiveButtonTextColor.
        btn_pos.setTextColor(color);
        btn_pos.setTextSize(textSize);
        return this;
    }

    /**
     * Runs the caller's listener, hides the soft keyboard for the field, then dismisses. The
     * styled overload below skips the keyboard step.
     */
    public LableEditDialog setNegativeButton(String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }

        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (mEdtContent != null){
                    KeyboardUtils.hideKeyboard(v.getContext(), mEdtContent);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public LableEditDialog setNegativeButton(String text, int color,float textSize,
                                             final View.OnClickListener listener) {
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        btn_neg.setTextColor(color);
        btn_neg.setTextSize(textSize);
        return this;
    }

    /**
     * Both dismiss() and show() need the dialog created by builder().
     */
    public void dismiss(){
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }

}
