/*
 * Renders one scan-record title row and reports selection and deletion to the owning list through
 * EventBus. setDataToView first hides the checkbox or the status depending on the module, tab and
 * express names, and blanks the COD text of orders that are not normal. Selection clicks post a
 * SubItemCheckEntity tagged "subItemCheckOrUncheck", and btnDel posts a SubItemDelEntity tagged
 * "delSubItem"; both carry mTabName. With isSendEventBusFlag false only the delete event is still
 * posted.
 */
package com.talnelin.common.views.picturetitleview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.R;
import com.talnelin.common.databinding.PictureTitleViewBinding;
import com.talnelin.common.entity.SubItemCheckEntity;
import com.talnelin.common.entity.SubItemDelEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;

import org.simple.eventbus.EventBus;

/**
 * @Description 扫描记录标题列表
 */
public class PictureTitleView extends BaseCustomView<PictureTitleViewBinding, PictureTitleViewViewModel> {
    private String mTabName;
    private boolean isSendEventBusFlag = true;
    private boolean isShowStatus = true;
    private String mCurrentModuleName;

    public PictureTitleView(Context context) {
        super(context);
    }

    public PictureTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor sets the tab name, module name and event flag. The other two leave
     * mTabName and mCurrentModuleName null, so the module and tab rules in setDataToView are
     * skipped and events carry a null tab name.
     */
    public PictureTitleView(Context context, boolean isSendEventBusFlag, String tabName, String currentModuleName) {
        super(context);
        mTabName = tabName;
        this.isSendEventBusFlag = isSendEventBusFlag;
        mCurrentModuleName = currentModuleName;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.picture_title_view;
    }


    @Override
    public void setDataToView(PictureTitleViewViewModel model) {
        // These steps only ever turn flags off, and those setters do not notify the binding, so
        // they have to run before setViewModel below.
        if (!TextUtils.isEmpty(mCurrentModuleName)) {
            if (mCurrentModuleName.contains("扫描记录")) {
                model.setShowChb(false);
            }
        }
        if (!TextUtils.isEmpty(mTabName)) {
            if (mTabName.contains("发往") || mTabName.contains("记录") || mTabName.contains("到件")) {
                model.setShowStatus(false);
            }
        }

        if (!TextUtils.isEmpty(model.expressName)) {
            if (model.expressName.contains("未知快递")) {
                //未知快递不显示扫描结果
                model.setShowStatus(false);

            }
        }

        // COD text is kept only when orderStatus equals the NORMAL validation code; the model
        // itself is changed, not just what is shown.
        if(model.orderStatus != WaybillNoValidateEnum.NORMAL.getValidateCode()){
            model.codInfo = "";
        }
        getDataBinding().setViewModel(model);
        getDataBinding().setView(this);

    }

    @Override
    public void onRootClick(View v) {
        // setSubCheck notifies the binding, and the event then carries the new state so the list
        // can update its own selection.
        if (isSendEventBusFlag) {
            //item切换选中状态
            getViewModel().setSubCheck(!getViewModel().isSubCheck());
            // 通知列表切换选中状态
            EventBus.getDefault().post(new SubItemCheckEntity(getViewModel().subCheck, mTabName),
                    "subItemCheckOrUncheck");
        }
    }

    /**
     * Posted regardless of isSendEventBusFlag; the event identifies the row only by tab name and
     * scan code.
     */
    public void btnDel(View v) {
        //删除此条数据，需要告诉列表刷新此页的集合
        EventBus.getDefault().post(new SubItemDelEntity(mTabName, getViewModel().scanCode), "delSubItem");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == getDataBinding().statusImage.getId()) {
            ToastUtils.showToast(v.getContext(), "你是对的");
        } else if (v.getId() == getDataBinding().subCheckBox.getId() && isSendEventBusFlag) {

            // Unlike the root-layout branch, this one does not toggle subCheck; it reports the
            // value the model holds at this moment.
            if (isSendEventBusFlag) {
                // 通知列表checkbox选中状态
                EventBus.getDefault().post(new SubItemCheckEntity(getViewModel().subCheck, mTabName),
                        "subItemCheckOrUncheck");
            }
        } else if (v.getId() == getDataBinding().rootLayout.getId()) {
            if (isSendEventBusFlag) {
                //item切换选中状态
                getViewModel().setSubCheck(!getViewModel().isSubCheck());
                // 通知列表切换选中状态
                EventBus.getDefault().post(new SubItemCheckEntity(getViewModel().subCheck, mTabName),
                        "subItemCheckOrUncheck");
            }
        }
    }
}
