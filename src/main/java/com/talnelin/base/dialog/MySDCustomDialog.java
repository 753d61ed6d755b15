/*
 * Shows a dialog whose content is a layout chosen by the caller. onCreate attaches one click
 * handler to each listed view id and forwards clicks to an OnCustomDialogItemClickListener,
 * dismissing first when mIsDismiss is set. An optional edit field gets a text watcher that fills a
 * note line with a stored scan result or the current time. An optional second field and its
 * divider can be shown or hidden. Text and settings given before onCreate are kept in fields and
 * applied there, since the views exist only after the first show(). The nested Builder sets these
 * fields and shows the dialog in one call.
 */
package com.talnelin.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talnelin.base.R;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MySDCustomDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int mLayoutResId;
    /**
     * Ids of the views to make clickable. The empty default means no view reports clicks.
     */
    private int[] mIds = {};
    private OnCustomDialogItemClickListener listener;
    /**
     * A value of 0 selects R.style.BottomAnimation in onCreate.
     */
    private int mAnimationResId = 0;
    private boolean mIsDismiss = true, mIsDismissTouchOut = true;
    private boolean isKeyDownForbid = false;
    /**
     * Window gravity used in onCreate. 0 means centred; any other value is passed to setGravity as
     * is, e.g. Gravity.BOTTOM.
     */
    private int mPosition = 0;
    /**
     * Filled in mIds order during onCreate, so index i matches mIds[i]. The list is empty before
     * the first show.
     */
    private List<View> mViews = new ArrayList<>();

    //输入框id
    private int etId;
    private Display display;
    private EditText contentEt;
    /**
     * Text from setEtText() that waits here until onCreate binds the field, then is reset to the
     * empty string.
     */
    private String contentValue;
    //说明文字
    private TextView noteTv;
    //说明文字所用的布局id
    private int noteId;
    /**
     * Set once the field has been emptied. From then on, any non-empty text shows the entry-time
     * note instead of the scan result.
     */
    private boolean isOnceClearContentValue = false;

    // 第二个输入框（可选）及其上方的分隔线
    private int secEtId;
    private int secDividerId;
    /**
     * Visibility of the second field and its divider. It only takes effect when secEtId is
     * non-zero.
     */
    private boolean showSecEt;
    private EditText secEt;
    /**
     * Pending text for the second field, applied in onCreate and by setSecEtContent().
     */
    private String secEtContent;

    public MySDCustomDialog(Context context, int mLayoutResId) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
    }


    public MySDCustomDialog(Context context, int mLayoutResId, int[] mIds) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
        this.mIds = mIds;
    }

    public MySDCustomDialog(Context context, int mLayoutResId, int[] mIds, boolean mIsDismiss) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
        this.mIds = mIds;
        this.mIsDismiss = mIsDismiss;
    }

    public MySDCustomDialog(Context context, int mLayoutResId, int[] mIds, boolean mIsDismiss, int mPosition) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
        this.mIds = mIds;
        this.mPosition = mPosition;
        this.mIsDismiss = mIsDismiss;
    }

    public MySDCustomDialog(Context context, int mLayoutResId, int[] mIds, boolean mIsDismiss,
                            boolean mIsDismissTouchOut) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
        this.mIds = mIds;
        this.mIsDismiss = mIsDismiss;
        this.mIsDismissTouchOut = mIsDismissTouchOut;
    }


    public MySDCustomDialog(Context context, int mLayoutResId, int[] mIds, int mAnimationResId) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
        this.mIds = mIds;
        this.mAnimationResId = mAnimationResId;
    }

    public MySDCustomDialog(Context context, int mLayoutResId, int[] mIds, OnCustomDialogItemClickListener listener) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
        this.mIds = mIds;
        this.listener = listener;
    }

    /**
     * 带编辑框的
     *
     * @param context               上下文
     * @param mLayoutResId          布局Id
     * @param mIds                  布局中控件的id
     * @param etId                  输入框的id
     * @param noteId                说明文字的id
     * @param listener              回调监听
     * @param mIsDismiss            点击控件后是否关闭
     */
    public MySDCustomDialog(Context context, int mLayoutResId, int[] mIds, int etId,
                            int noteId,
                            OnCustomDialogItemClickListener listener,
                            boolean mIsDismiss) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
        this.mIds = mIds;
        this.listener = listener;
        this.etId = etId;
        this.noteId = noteId;
        this.mIsDismiss = mIsDismiss;
    }

    /**
     * 构造方法(完整参数)
     *
     * @param context               上下文
     * @param mLayoutResId          布局Id
     * @param mIds                  布局中控件的id
     * @param mAnimationResId       动画资源Id
     * @param mIsDismissTouchOut    点击dialog之外是否允许关闭
     */
    public MySDCustomDialog(Context context, int mLayoutResId, int[] mIds,
                            int mAnimationResId,
                            boolean mIsDismiss,
                            boolean mIsDismissTouchOut,
                            boolean isKeyDownForbid,
                            int mPosition ) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
        this.mLayoutResId = mLayoutResId;
        this.mIds = mIds;
        this.mAnimationResId = mAnimationResId;
        this.mIsDismiss = mIsDismiss;
        this.mIsDismissTouchOut = mIsDismissTouchOut;
        this.isKeyDownForbid = isKeyDownForbid;
        this.mPosition = mPosition;
    }

    public void setOnDialogItemClickListener(OnCustomDialogItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the first show(). It binds the views and applies pending settings, so every field it
     * reads must be set before show().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mLayoutResId);
        setCanceledOnTouchOutside(mIsDismissTouchOut);
        // Each id in mIds must exist in the layout, because the found view is used without a null
        // check.
        for (int id : mIds) {
            View view = findViewById(id);
            view.setOnClickListener(this);
            mViews.add(view);
        }
        if (noteId != 0){
            noteTv = findViewById(noteId);
        }
        // The watcher is added before the pending text is set, so preset text goes through the
        // same note logic as typed text.
        if (etId != 0){
            contentEt = findViewById(etId);
            contentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // For non-empty text, the note is made visible and its content chosen. Nothing
                    // happens when no note view was bound.
                    if (!TextUtils.isEmpty(s.toString())){
                        if (noteTv != null){
                            noteTv.setVisibility(View.VISIBLE);
                            // Once the field has been cleared, the note always reports the entry
                            // time.
                            if (isOnceClearContentValue){
                                String msg = "当前车签号输入的时间为:" +
                                        DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                                noteTv.setText(msg);
                                return;
                            }
                            // The stored scan result is shown only when the text equals the value
                            // saved under CAR_SIGN followed by the stored JOB_NUMBER. Any other
                            // text, or no stored result, gets the entry-time message.
                            if (!TextUtils.isEmpty(SPUtils.getStringValue("CAR_SIGN_SCAN_RESULT"))){
                                if (s.toString().equals(SPUtils.getStringValue("CAR_SIGN" + SPUtils.getStringValue("JOB_NUMBER")))){
                                    noteTv.setText(SPUtils.getStringValue("CAR_SIGN_SCAN_RESULT"));
                                }else {
                                    String msg = "当前车签号输入的时间为:" +
                                            DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                                    noteTv.setText(msg);
                                }
                            }else {
                                String msg = "当前车签号输入的时间为:" +
                                        DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                                noteTv.setText(msg);
                            }
                        }
                    }else {
                        // For empty text, the note is hidden and the clear is remembered for later
                        // input.
                        isOnceClearContentValue = true;
                        if (noteTv != null){
                            noteTv.setVisibility(View.GONE);
                        }
                    }
                }
            });
            if (!TextUtils.isEmpty(contentValue)){
                contentEt.setText(contentValue);
                // Moves the cursor to the end, e.g. offset 4 after "AB12".
                contentEt.setSelection(contentValue.length());
                contentValue = "";
            }
        }
        if (secEtId != 0) {
            secEt = findViewById(secEtId);
            secEt.setVisibility(showSecEt ? View.VISIBLE : View.GONE);
            if (secDividerId != 0) {
                findViewById(secDividerId).setVisibility(showSecEt ? View.VISIBLE : View.GONE);
            }
            // Applies the stored second-field text now that secEt exists; a null value becomes the
            // empty string.
            setSecEtContent(secEtContent);
        }
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        Point size = new Point();
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
            display.getSize(size);
        }
        // Applies gravity and animation. The window is then sized to four fifths of the display
        // width (1080 pixels gives 864), with height wrapping the content.
        if (null != window) {
            if (mPosition == 0) {
                window.setGravity(Gravity.CENTER);
            } else {
                window.setGravity(mPosition);
            }
            //如果不传入动画参数，默认从底部弹起
            if (mAnimationResId == 0) {
                window.setWindowAnimations(R.style.BottomAnimation);
            } else {
                window.setWindowAnimations(mAnimationResId);
            }
            //这里参数用80%
            window.setLayout(size.x * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * When keys are forbidden, this returns true without calling the superclass, so Dialog's
     * default key handling is skipped for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return isKeyDownForbid || super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the live list held by the dialog, not a copy.
     */
    public List<View> getViews() {
        return mViews;
    }

    /**
     * The flag is read on every key press, so it takes effect immediately, even while the dialog
     * is showing.
     */
    public void setKeyDownForbid(boolean keyDownForbid) {
        this.isKeyDownForbid = keyDownForbid;
    }

    /**
     * The value is only read in onCreate, so changing it after the first show() does not change
     * the window.
     */
    public void setIsDismissTouchOut(boolean dismissTouchOut) {
        this.mIsDismissTouchOut = dismissTouchOut;
    }

    /**
     * The dialog is dismissed before the listener runs, so the callback sees a dialog already
     * being closed. A listener must be set whenever mIds is non-empty.
     */
    @Override
    public void onClick(View view) {
        if (mIsDismiss) {
            dismiss();
        }
        listener.OnCustomDialogItemClick(this, view);
    }

    /**
     * Adds no groups to data, so the dialog offers no keyboard shortcuts of its own.
     */
    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu,
                                           int deviceId) {
    }

    /**
     * 自定义item回调接口
     */
    public interface OnCustomDialogItemClickListener {
        /**
         * 回调接口
         *
         * @param dialog 当前对话框
         * @param view   点击的view
         */
        public void OnCustomDialogItemClick(MySDCustomDialog dialog, View view);
    }

    /**
     * Returns the empty string before onCreate, even if setEtText() has stored pending text.
     */
    public String getEtText(){
        String value = "";
        if (contentEt != null){
            value = contentEt.getText().toString();
        }
        return value;
    }

    /**
     * Before onCreate, the text is kept in contentValue. Null or empty input is ignored in both
     * cases, so this method cannot clear the field.
     */
    public void setEtText(String receiveText){
        if (contentEt != null && !TextUtils.isEmpty(receiveText)){
            contentEt.setText(receiveText);
            contentEt.setSelection(receiveText.length());
        }else if (!TextUtils.isEmpty(receiveText)){
            contentValue = receiveText;
        }
    }
    /**
     * 第二个输入框的内容，未显示时为空字符串
     */
    public String getSecEtContent() {
        return secEt != null && showSecEt ? secEt.getText().toString() : "";
    }

    /**
     * Before onCreate, only the stored value changes; onCreate then applies it once secEt is
     * bound.
     */
    public void setSecEtContent(String content) {
        secEtContent = content == null ? "" : content;
        if (secEt != null) {
            secEt.setText(secEtContent);
            secEt.setSelection(secEtContent.length());
        }
    }

    /**
     * 按需设置各项后用 showDilaog() 创建并显示
     */
    public static class Builder {
        private final Context context;
        private final int layoutResId;
        private int[] ids = {};
        private int etId;
        private String etContent;
        private boolean showSecEt;
        private int secEtId;
        private int secDividerId;
        private String secEtContent;
        private OnCustomDialogItemClickListener listener;
        /**
         * Defaults: dismissal by touching outside, dismissal on any click and cancelable are all
         * on, and keys are not blocked.
         */
        private boolean dismissTouchOut = true;
        private boolean dismissForClickAnyBtn = true;
        private boolean cancelable = true;
        private boolean keyDownForbid;

        public Builder(Context context, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
        }

        public Builder setmIds(int[] ids) {
            this.ids = ids;
            return this;
        }

        public Builder setEtId(int etId) {
            this.etId = etId;
            return this;
        }

        public Builder setEtContent(String content) {
            this.etContent = content;
            return this;
        }

        public Builder setShowSecEtFlag(boolean show) {
            this.showSecEt = show;
            return this;
        }

        public Builder setSecEtId(int secEtId) {
            this.secEtId = secEtId;
            return this;
        }

        public Builder setSecDividerId(int secDividerId) {
            this.secDividerId = secDividerId;
            return this;
        }

        public Builder setSecEtContent(String content) {
            this.secEtContent = content;
            return this;
        }

        public Builder setListener(OnCustomDialogItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setmIsDismissTouchOut(boolean dismissTouchOut) {
            this.dismissTouchOut = dismissTouchOut;
            return this;
        }

        public Builder setmIsDismissForClickAnyBtn(boolean dismiss) {
            this.dismissForClickAnyBtn = dismiss;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setKeyDownForbid(boolean keyDownForbid) {
            this.keyDownForbid = keyDownForbid;
            return this;
        }

        /**
         * Passes noteId 0, so dialogs built here have no note view and the note methods do
         * nothing. The fields are assigned before show() because onCreate reads them during the
         * first show.
         */
        public MySDCustomDialog showDilaog() {
            MySDCustomDialog dialog = new MySDCustomDialog(context, layoutResId, ids, etId, 0, listener, dismissForClickAnyBtn);
            // A non-cancelable dialog must not get setCanceledOnTouchOutside(true) in onCreate,
            // because that call makes an Android Dialog cancelable again. For example, cancelable
            // false with dismissTouchOut true yields false.
            dialog.mIsDismissTouchOut = dismissTouchOut && cancelable;
            dialog.isKeyDownForbid = keyDownForbid;
            dialog.showSecEt = showSecEt;
            dialog.secEtId = secEtId;
            dialog.secDividerId = secDividerId;
            dialog.secEtContent = secEtContent;
            dialog.setCancelable(cancelable);
            // contentEt is still null at this point, so the text is kept in contentValue and set
            // in onCreate.
            dialog.setEtText(etContent);
            dialog.show();
            return dialog;
        }
    }

    /**
     * Null or empty text leaves the current note unchanged.
     */
    public void setNoteText(String receiveNoteText){
        if (noteTv != null && !TextUtils.isEmpty(receiveNoteText)){
            noteTv.setText(receiveNoteText);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setNoteVisible(int visible){
        if (noteTv != null){
            noteTv.setVisibility(visible);
        }
    }

    /**
     * Returns text only while the note is visible. A hidden or unbound note gives the empty
     * string.
     */
    public String getNoteString(){
        String value = "";
        if (noteTv != null){
            if (noteTv.getVisibility() == View.VISIBLE){
                value = noteTv.getText().toString();
            }
        }
        return value;
    }
}
