/*
 * Abstract LinearLayout base for list rows. Every constructor runs init, which inflates the
 * subclass layout through data binding and adds its root as a child, optionally routing root
 * clicks to onRootClick. Callers then pass a model to setData, which stores it, lets the subclass
 * fill the views and flushes the bindings at once.
 */
package com.talnelin.base.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 列表项视图的基类：加载 setViewLayoutId 指定的布局，setData 时把数据交给 setDataToView
 */
public abstract class BaseCustomView<T extends ViewDataBinding, S extends BaseCustomViewModel> extends LinearLayout implements View.OnClickListener {

    private T dataBinding;
    private S viewModel;

    public BaseCustomView(Context context) {
        super(context);
        init();
    }

    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        int layoutId = setViewLayoutId();
        // A layout id of 0 skips inflation and leaves dataBinding null, so getDataBinding can
        // return null and setData skips the flush.
        if (layoutId != 0) {
            // Inflated with attachToParent false, then added explicitly by addView below.
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, this, false);
            if (isNeedSetRootClick()) {
                dataBinding.getRoot().setOnClickListener(v -> onRootClick(v));
            }
            addView(dataBinding.getRoot());
        }
    }

    /**
     * Called from the super constructor before subclass field initializers run, so it should
     * return a constant and not read subclass fields.
     */
    protected abstract int setViewLayoutId();

    protected abstract void setDataToView(S data);

    protected abstract void onRootClick(View view);

    protected boolean isNeedSetRootClick() {
        return true;
    }

    public void setData(S data) {
        viewModel = data;
        setDataToView(data);
        if (dataBinding != null) {
            // Applies bindings immediately rather than on the next frame, so a reused row shows
            // the new data before it is drawn.
            dataBinding.executePendingBindings();
        }
    }

    public T getDataBinding() {
        return dataBinding;
    }

    public S getViewModel() {
        return viewModel;
    }

    @Override
    public void onClick(View v) {
    }
}
