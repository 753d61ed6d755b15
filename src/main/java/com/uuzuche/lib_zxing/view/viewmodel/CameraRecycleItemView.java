package com.uuzuche.lib_zxing.view.viewmodel;

import android.content.Context;
import android.view.View;

import com.talnelin.base.customview.BaseCustomView;
import com.uuzuche.lib_zxing.R;
import com.uuzuche.lib_zxing.databinding.FragmentCameraListItemViewBinding;

import org.simple.eventbus.EventBus;

/**
 * One swipeable row of the camera's scanned list. Its delete button posts the row's model under
 * "cameraScanListDel", which CaptureFragment takes out of the list and the local store.
 */
public class CameraRecycleItemView extends BaseCustomView<FragmentCameraListItemViewBinding, CameraViewModel> {

    public CameraRecycleItemView(Context context) {
        super(context);
    }

    @Override
    protected int setViewLayoutId() {
        return R.layout.fragment_camera_list_item_view;
    }

    @Override
    protected void setDataToView(CameraViewModel data) {
        getDataBinding().setViewModel(data);
        getDataBinding().setItem(this);
    }

    @Override
    protected void onRootClick(View view) {
    }

    public void btnDel(View view) {
        EventBus.getDefault().post(getViewModel(), "cameraScanListDel");
    }
}
