/*
 * Shows a centered confirmation dialog with a title, an optional subtitle and cancel and confirm
 * buttons, configured through chained setters that each return the same instance. The constructor
 * creates the Dialog and reads the default display. build() then inflates the layout, fills the
 * view fields and sizes the panel, so it must run before any setter that touches a view and before
 * show(). The subtitle can hold plain text, colored segments, or a privacy notice assembled from
 * five string resources with two clickable parts. Button handlers dismiss the dialog around the
 * caller's listener, and show() only displays it while the owning Activity is not finishing.
 */
package com.talnelin.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.ClickableTextSpan;
import com.talnelin.base.R;

import java.util.ArrayList;

public class ConfirmDialog {

	private Context context;
	private Dialog dialog;
	private TextView titleView;
	private TextView subTitleView;
	private TextView cancelView;
	private TextView sureView;
	private View divider;
	/**
	 * Default display from the window service; build() reads its size to set the panel width.
	 */
	private Display display;
	/**
	 * Window of the dialog created in the constructor; build() uses it to center the dialog.
	 */
	private Window window;

	public ConfirmDialog(Context context) {
		super();

		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			display = windowManager.getDefaultDisplay();
		}
		dialog = new Dialog(context, R.style.CustomDialogStyle);
		window = dialog.getWindow();
	}

	/**
	 * Concatenates five string resources into the subtitle. Parts two and four get clickable spans
	 * that call listener1 and listener2, and the others get non-clickable spans in the same color.
	 * The span on part one covers only its last character and the span on part five only its first
	 * character, so the rest of those parts keeps the view's own styling.
	 */
	private void setPrivacyContent(int contentColor, ClickableTextSpan.OnSpanClickListener listener1, ClickableTextSpan.OnSpanClickListener listener2) {
		String privacyContent1 = context.getResources().getString(R.string.privacy_content1);;
		String privacyContent2 = context.getResources().getString(R.string.privacy_content2);;
		String privacyContent3 = context.getResources().getString(R.string.privacy_content3);;
		String privacyContent4 = context.getResources().getString(R.string.privacy_content4);
		String privacyContent5 = context.getResources().getString(R.string.privacy_content5);
		SpannableStringBuilder builder = new SpannableStringBuilder();
		//不能点击的部分
		SpannableString span1 = new SpannableString(privacyContent1);
		span1.setSpan(new ClickableTextSpan(context, contentColor, false, null), privacyContent1.length()-1, privacyContent1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(span1);
		//可以点击的协议部分
		SpannableString span2 = new SpannableString(privacyContent2);
		span2.setSpan(new ClickableTextSpan(context, contentColor, true, listener1), 0, privacyContent2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(span2);
		//不能点击的部分
		SpannableString span3 = new SpannableString(privacyContent3);
		span3.setSpan(new ClickableTextSpan(context, contentColor, false, null), 0,
				privacyContent3.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(span3);
		SpannableString span4 = new SpannableString(privacyContent4);
		span4.setSpan(new ClickableTextSpan(context, contentColor, true, listener2), 0,
				privacyContent4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(span4);
		SpannableString span5 = new SpannableString(privacyContent5);
		span5.setSpan(new ClickableTextSpan(context, contentColor, false, null), 0,
				1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(span5);
		// LinkMovementMethod lets the TextView pass taps to spans in its text, and the transparent
		// highlight color stops the view from drawing a colored box over the tapped span.
		subTitleView.setMovementMethod(LinkMovementMethod.getInstance());
		subTitleView.setHighlightColor(subTitleView.getResources().getColor(android.R.color.transparent));
		subTitleView.setText(builder);
	}

	/**
	 * 显示多个颜色片段
	 * @param texts 文本信息
	 * @param colors 对应的片段颜色
	 */
	private void setColorSegments(ArrayList<String> texts, ArrayList<Integer> colors) {
		// Does nothing unless both lists are non-null and equally long. For example, texts
		// ["A","BC"] with two colors yields "ABC", with A in the first color and BC in the second.
		if(texts != null && colors != null && texts.size() == colors.size()){
			int size = texts.size();
			SpannableStringBuilder builder = new SpannableStringBuilder();
			for(int i=0; i<size; i++){
				String text = texts.get(i);
				int tempColor = colors.get(i);
				SpannableString span = new SpannableString(text);
				span.setSpan(new ClickableTextSpan(context, tempColor, false, null), 0,
						text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				builder.append(span);
			}

			subTitleView.setMovementMethod(LinkMovementMethod.getInstance());
			subTitleView.setHighlightColor(subTitleView.getResources().getColor(android.R.color.transparent));
			subTitleView.setText(builder);
		}
	}

	/**
	 * Inflates the layout and binds the view fields, then makes the panel 80% of the display width
	 * with wrapped height and centers the window. A 1080 px display gives 864 px.
	 */
	public ConfirmDialog build() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_ensure_layout, null, false);

		// 获取自定义Dialog布局中的控件
		LinearLayout dialogLayout = (LinearLayout) view
				.findViewById(R.id.linear_dialog);
		LinearLayout btnLayout = (LinearLayout) view
				.findViewById(R.id.linear_bottom);
		divider = view.findViewById(R.id.divider);
		ImageView tv_icon = (ImageView) view.findViewById(R.id.iv_icon);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		subTitleView = (TextView) view
				.findViewById(R.id.tv_sub_title);
		sureView = (TextView) view.findViewById(R.id.tv_sure);
		TextView okView = (TextView) view.findViewById(R.id.tv_ok);
		cancelView = (TextView) view.findViewById(R.id.tv_cancel);

		// 定义Dialog布局和参数
		dialog.setContentView(view);
		Point point = new Point();
		display.getSize(point);
		dialogLayout
				.setLayoutParams(new FrameLayout.LayoutParams(
						(int) (point.x * 0.8), LayoutParams.WRAP_CONTENT));
		window.setGravity(Gravity.CENTER);

		return this;
	}

	/**
	 * An empty string hides the subtitle. Any other value shows it and sets the title's gravity to
	 * bottom. null is not equal to "", so it takes the showing branch.
	 */
	public ConfirmDialog setSubTitle(String content) {
		if ("".equals(content)) {
			subTitleView.setVisibility(View.GONE);
		} else {
			subTitleView.setVisibility(View.VISIBLE);
			titleView.setGravity(Gravity.BOTTOM);
			subTitleView.setText(content);
		}
		return this;
	}
	/**
	 * Like setSubTitle, but the color is applied in both branches, and when hidden, placeholder
	 * text is written into the invisible view.
	 */
	public ConfirmDialog setSubTitleWithColor(String subtitle, int color){
		if ("".equals(subtitle)) {
			subTitleView.setVisibility(View.GONE);
			subTitleView.setText("标题");
		} else {
			subTitleView.setVisibility(View.VISIBLE);
			titleView.setGravity(Gravity.BOTTOM);
			subTitleView.setText(subtitle);
		}
		subTitleView.setTextColor(color);
		return this;
	}

	/**
	 * Empty text falls back to a default label. The handler dismisses the dialog before calling
	 * listener, which must not be null because it is called unguarded.
	 */
	public ConfirmDialog setCancelButton(String text, final int color,
										 final View.OnClickListener listener) {
		if ("".equals(text)) {
			cancelView.setText("取消");
		} else {
			cancelView.setText(text);
		}
		cancelView.setTextColor(color);
		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onClick(v);
			}
		});
		return this;
	}

	/**
	 * content only decides visibility; the shown text comes from setPrivacyContent's resources.
	 * That happens only when listener1 is non-null; otherwise the subtitle becomes visible with
	 * whatever text it already had.
	 */
	public ConfirmDialog setPrivacyText(String content, int color, ClickableTextSpan.OnSpanClickListener listener1, ClickableTextSpan.OnSpanClickListener listener2) {
		if ("".equals(content)) {
			subTitleView.setVisibility(View.GONE);
		} else {
			titleView.setGravity(Gravity.BOTTOM);
			subTitleView.setVisibility(View.VISIBLE);
			if(listener1 != null){
				setPrivacyContent(color, listener1, listener2);
			}
		}
		return this;
	}

	/**
	 * Uses the note color from application resources. Empty text hides both the cancel button and
	 * the divider, leaving only the confirm button. Unlike setCancelButton, the listener runs
	 * before the dismiss.
	 */
	public ConfirmDialog setCancelButtonDefault(String text,
												final View.OnClickListener listener) {
		if ("".equals(text)) {
			cancelView.setText("取消");
			cancelView.setVisibility(View.GONE);
			divider.setVisibility(View.GONE);
		} else {
			cancelView.setText(text);
			cancelView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.note_font_color));
		}

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClick(v);
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Hidden only when both lists are null. If just one is null, the subtitle is shown but
	 * setColorSegments leaves its text unchanged.
	 */
	public ConfirmDialog setSubTitleSpans(ArrayList<String> texts, ArrayList<Integer> colors){
		if (texts == null && colors == null) {
			subTitleView.setVisibility(View.GONE);
		} else {
			titleView.setGravity(Gravity.BOTTOM);
			subTitleView.setVisibility(View.VISIBLE);
			setColorSegments(texts, colors);
		}

		return this;
	}

	public ConfirmDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public ConfirmDialog dismiss() {
		dialog.dismiss();
		return this;
	}

	public ConfirmDialog setSubTitleGravity(int gravity){
		subTitleView.setGravity(gravity);
		return this;
	}

	/**
	 * 设置副标题的字体大小
	 * @param size 字体大小，单位px
	 */
	public ConfirmDialog setSubTitleSize(int size){
		subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		return this;
	}

	public ConfirmDialog setTitle(String content) {
		if ("".equals(content)) {
			titleView.setText("提示");
		} else {
			titleView.setText(content);
		}
		return this;
	}

	/**
	 * Empty content falls back to a placeholder caption that differs from setTitle's default, and
	 * the color is applied either way.
	 */
	public ConfirmDialog setTitleWithColor(String content, int color) {
		if ("".equals(content)) {
			titleView.setText("标题");
		} else {
			titleView.setText(content);
		}
		titleView.setTextColor(color);
		return this;
	}

	/**
	 * Mirrors setCancelButton for the confirm button: a default label on empty text, then dismiss,
	 * then the non-null listener.
	 */
	public ConfirmDialog setSureButton(String text, final int color,
									   final View.OnClickListener listener) {
		if ("".equals(text)) {
			sureView.setText("确认");
		} else {
			sureView.setText(text);
		}
		sureView.setTextColor(color);
		sureView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				listener.onClick(v);
			}
		});
		return this;
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	/**
	 * context must be an Activity because it is cast unconditionally. While that Activity is
	 * finishing, nothing is shown.
	 */
	public void show(){
		Activity activity = (Activity) context;
		if(!activity.isFinishing()){
			dialog.show();
		}
	}

}
