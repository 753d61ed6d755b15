/*
 * Shows a dialog with a single text field, centered or near the bottom of the screen, whose
 * confirm button can check the entry before handing control to the caller. The constructor records
 * the layout options and the display. build() inflates the view, creates the Dialog and sizes it,
 * so it must run before the setters and show(). On confirm with checking on, the text is either
 * validated as a comma-separated list of waybill numbers or, after setNeedValidate(false),
 * compared with the value stored under LOGIN_PWD. A failed check shows a message and keeps the
 * dialog open.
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

import com.talnelin.base.utils.SPUtils;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.R;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.ToastUtils;

public class InputDialog {

	private Context context;
	private Dialog dialog;
	private LinearLayout bgLayout;
	private TextView dialogTitle;
	private Button sureButton;
	private Button cancelButton;
	private EditText editText;
	private Display display;
	private TextView tipTitle;
	/**
	 * 是否靠底部显示
	 */
	private boolean bottomGravity;

	/**
	 * 文本框最小行数
	 */
	private int minLines = 1;

	/**
	 * Selects which check the confirm button runs: waybill validation when true, or the
	 * stored-value comparison when false.
	 */
	private boolean needValidate = true;

	public InputDialog(Context context, boolean isBottomDialog, int minLines) {
		super();
		SPUtils.getStringValue("JOB_NUMBER");
		this.minLines = minLines;
		this.context = context;
		this.bottomGravity = isBottomDialog;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			display = windowManager.getDefaultDisplay();
		}
	}
	/**
	 * 运单号校验：包含中文、超过1000个运单号或存在非法单号时提示并返回true
	 */
	private boolean validateWaybills(final View v, String content){
		// 包含中文校验
		if (InputValidator.containsChinese(content)) {
			Toast.makeText(v.getContext(), "运单号中不能包含中文！", Toast.LENGTH_LONG).show();
			return true;
		}
		// 中文逗号、斜杠统一替换为英文逗号，并去除换行、制表符和回车
		content = content.replaceAll("，", ",");
		content = content.replaceAll("/", ",");
		content = content.replaceAll("\n", "");
		content = content.replaceAll("\t", "");
		content = content.replaceAll("\r", "");

		String[] waybillArray = content.split(",");

		if (waybillArray.length > 1000) {
			Toast.makeText(v.getContext(), "超过1000个运单号的限制，请删除！", Toast.LENGTH_LONG).show();
			return true;
		}

		for (String waybillNo : waybillArray) {
			// 格式不合法或长度不在9~50位之间
			if (!InputValidator.checkIsOnlyHasNumAndChar(waybillNo) || (waybillNo.length() <= 8 || waybillNo.length() > 50)) {
				ExpressUtils.playFromRawFile(R.raw.contains_illegal_waybillno);
				// indexOf finds the first occurrence in the processed text, and toRawIndex
				// converts that position so the cursor lands on the offending number in the field.
				int index = content.indexOf(waybillNo);
				editText.setSelection(toRawIndex(index));
				ToastUtils.showToast(v.getContext(), "存在非法单号！");
				return true;
			}
		}
		return false;
	}

	/**
	 * 将处理后内容中的位置换算为输入框原始文本中的位置
	 */
	private int toRawIndex(int index) {
		String raw = getText();
		int pos = 0;
		while (pos < raw.length() && raw.charAt(pos) <= ' ') {
			pos++;
		}
		for (int count = 0; pos < raw.length(); pos++) {
			char c = raw.charAt(pos);
			if (c == '\n' || c == '\t' || c == '\r') {
				continue;
			}
			if (count == index) {
				break;
			}
			count++;
		}
		return pos;
	}

	public InputDialog build() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_alert_edit, null);

		// 获取自定义Dialog布局中的控件
		bgLayout = (LinearLayout) view
				.findViewById(R.id.linear_alert_dialog_bg);
		dialogTitle = (TextView) view.findViewById(R.id.tv_alert_dialog_title);
		editText = (EditText) view.findViewById(R.id.et_content);
		tipTitle = view.findViewById(R.id.tv_title);
		 // Multi-line fields start their text at the top and are capped at 10 visible lines.
		 editText.setMinLines(minLines);
		if(minLines > 1){
			editText.setGravity(Gravity.TOP);
			editText.setMaxLines(10);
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
		// Bottom placement keeps the dialog horizontally centered and offsets it 20 px up from the
		// bottom edge.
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

	public InputDialog setHintColor(int color) {
		// A color of 0 keeps the layout's color. The same rule holds for setCancelTextColor and
		// setSureTextColor.
		if (color != 0) {
			editText.setHintTextColor(color);
		}
		return this;
	}

	public InputDialog setHint(String hint) {
		if ("".equals(hint)) {
			editText.setHint("请输入");
		} else {
			editText.setHint(hint);
		}
		return this;
	}

	public InputDialog setCancelButton(final String text, final View.OnClickListener listener) {
		if ("".equals(text)) {
			cancelButton.setText("取消");
		} else {
			cancelButton.setText(text);
		}
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs first; only then is the keyboard hidden and the dialog
				// dismissed.
				listener.onClick(v);
				if (editText != null) {
					//隐藏键盘
					KeyboardUtils.hideKeyboard(v.getContext(), editText);
				}
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * When edittextEmptyValidate is false, the listener runs and the dialog closes without any
	 * check. Otherwise the raw text must be non-empty, and emptyHint is shown if it is not. The
	 * text is trimmed only after that test, so a field of spaces passes it and is then judged by
	 * the later check.
	 */
	public InputDialog setSureButton(final String text, final View.OnClickListener listener, final boolean edittextEmptyValidate, final String emptyHint) {
		if ("".equals(text)) {
			sureButton.setText("确定");
		} else {
			sureButton.setText(text);
		}
		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (edittextEmptyValidate) {
					String content = getText();
					if (TextUtils.isEmpty(content)) {
						Toast.makeText(v.getContext(), emptyHint, Toast.LENGTH_LONG).show();
						return;
					}
					content = content.trim();
					if(needValidate){
						if(validateWaybills(v, content)){
							return;
						}
					}else{
						if(!SPUtils.getStringValue("LOGIN_PWD").equals(content)){
							ToastUtils.showToast(BaseApplication.getAppContext(), "密码输入错误，请输入登录密码");
							return;
						}
					}
					// Reached only when every check passed. A failed check returns earlier and
					// leaves the dialog open, with the keyboard still up.
					listener.onClick(v);
					//隐藏键盘
					KeyboardUtils.hideKeyboard(v.getContext(), editText);
				}else{
					listener.onClick(v);
				}
				dialog.dismiss();
			}
		});
		return this;
	}

	public InputDialog setNeedValidate(boolean val){
		this.needValidate = val;
		return this;
	}

	public InputDialog setInputType(int inputType) {
		editText.setInputType(inputType);
		return this;
	}

	public InputDialog setTitle(String title) {
		if ("".equals(title)) {
			dialogTitle.setText("标题");
		} else {
			dialogTitle.setText(title);
		}
		return this;
	}

	public InputDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public InputDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public void dismiss() {
		dialog.dismiss();
	}

	public InputDialog setCancelTextColor(int color) {
		if (color != 0) {
			cancelButton.setTextColor(color);
		}
		return this;
	}

	public InputDialog setTitleVisible(boolean isVisible) {
		tipTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		return this;
	}

	public String getText() {
		return editText.getText().toString();
	}

	public InputDialog setSureTextColor(int color) {
		if (color != 0) {
			sureButton.setTextColor(color);
		}
		return this;
	}

	public void show() {
		dialog.show();
	}

}
