/*
 * Shows a QR code for downloading the app. initViews titles the screen with the app name and calls
 * showAppQrcode. That method reads the download URL from shared preferences and renders it as a
 * 400 by 400 QR bitmap, together with the logo bitmap decoded from img_logo.
 */
package com.talnelin.usercenter.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.talnelin.base.utils.SPUtils;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivityAppQrcodeBinding;

public class AppQrcodeActivity extends MvvmActivity<ActivityAppQrcodeBinding, MvvmBaseViewModel> {

    @Override
    protected void loadData() {

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_qrcode;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.setTitleModel(new CommonTitleModel(BaseApplication.getAppContext().getResources().getString(R.string.global_app_name), "", false));
        binding.setTitleHandler(new ClickHelper());
        showAppQrcode();
    }


    /**
     * 生成应用下载二维码
     */
    public void showAppQrcode() {
        // With no stored URL nothing is drawn, a toast explains why, and the image view keeps its
        // layout default.
        String string = SPUtils.getStringValue("APP_DOWNLOAD_URL");
        if (TextUtils.isEmpty(string)) {
            ToastUtils.showToast(this, "下载路径为空不能生产二维码!");
            return;
        }

        // The 400 by 400 size is in pixels, not dp, so the bitmap has the same pixel size on every
        // screen density.
        Bitmap qrCodeBitmap = CodeUtils.createImage(string, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.img_logo));

        binding.qrcodeImage.setImageBitmap(qrCodeBitmap);
    }

}
