/*
 * Shows a titled, editable text row bound to EditTextViewModel through data binding on
 * edittext_title_layout. Each time a model is set, the edit text's background is switched by the
 * model's isCanEditConent flag. The model and this view are then handed to the binding, so the
 * layout can call onClidkDelImg, which clears the content through the model's setter.
 */
package com.talnelin.common.views.editview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.BaseApplication;
import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.common.R;
import com.talnelin.common.databinding.EdittextTitleLayoutBinding;

/**
 * 编辑对应标题描述的后面内容
 */
public class EditTextView extends BaseCustomView<EdittextTitleLayoutBinding, EditTextViewModel> {

    /**
     * The edit text's background from the layout, captured on the first bind so later editable
     * binds can put it back.
     */
    private Drawable defaultEditTextBackground;
    /**
     * A separate flag is used because the captured background may itself be null, so null could
     * not mean "not saved yet".
     */
    private boolean defaultEditTextBackgroundSaved;

    public EditTextView(Context context) {
        super(context);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.edittext_title_layout;
    }

    @Override
    protected void onRootClick(View view) {

    }

    @Override
    protected void setDataToView(EditTextViewModel viewModel) {
        // The background is replaced when editing is off; the original one is restored if this
        // view later binds an editable model.
        if (!defaultEditTextBackgroundSaved) {
            // This runs before any setBackground call below, so it captures the layout's own
            // background and not the non-editable one.
            defaultEditTextBackground = getDataBinding().editText.getBackground();
            defaultEditTextBackgroundSaved = true;
        }
        if (!viewModel.isCanEditConent) {
            getDataBinding().editText.setBackground(BaseApplication.getAppContext().getResources().getDrawable(R.drawable.et_bg_f5f7fa_radius6_shape));
        } else {
            getDataBinding().editText.setBackground(defaultEditTextBackground);
        }
        getDataBinding().setViewModel(viewModel);
        // Passing the view lets layout expressions reach onClidkDelImg.
        getDataBinding().setView(this);
    }

    /**
     * Clearing goes through setContent(""), so the binding is notified and isContentChanged
     * becomes true, unless the content is already "".
     */
    public void onClidkDelImg(View view) {
        getViewModel().setContent("");
    }
}
