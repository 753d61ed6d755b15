/*
 * Shows the logged-in staff member's barcode and lets it be saved. initViews binds the activity
 * itself so the layout can reach saveCaptureToCamera. It then calls showEmpBarcode, which builds a
 * caption from the stored user name and job number and draws the barcode into barcodeBitmap. A
 * tap, limited to one per second, passes that bitmap to saveBarcodeToAlbum. That method writes a
 * JPEG file, adds the image to the media store and asks the media scanner to index the file.
 * finish releases the bitmap.
 */
package com.talnelin.usercenter.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.talnelin.base.utils.SPUtils;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.ScreenUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.databinding.ActivityEmpBarcodeBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class EmpBarcodeActivity extends MvvmActivity<ActivityEmpBarcodeBinding, MvvmBaseViewModel> {

    /**
     * Created by showEmpBarcode and recycled in finish; it stays null when no job number is
     * stored, and then saving does nothing.
     */
    private Bitmap barcodeBitmap;

    /**
     * Caption text for the barcode, filled from the emp_barcode format string even when the job
     * number turns out to be empty.
     */
    public String barcodeContent;

    @Override
    protected void loadData() {

    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * lastClickTime is inherited from the base class; a tap within 1000 ms of the last accepted
     * one is ignored, e.g. after an accepted tap at 5000 ms, one at 5600 ms is dropped and one at
     * 6100 ms saves again.
     */
    public void saveCaptureToCamera(View view) {
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            saveBarcodeToAlbum(EmpBarcodeActivity.this, this.barcodeBitmap, "业务员条码");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emp_barcode;
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.setTitleModel(new CommonTitleModel("业务员条码", "", false));
        binding.setTitleHandler(new ClickHelper());
        binding.setActivity(this);
        showEmpBarcode();
    }


    /**
     * 生成业务员条码
     */
    public void showEmpBarcode() {
        String jobNumber = SPUtils.getStringValue("JOB_NUMBER");
        String userName = SPUtils.getStringValue("USER_NAME");
        // The format string receives the user name first and the job number second.
        barcodeContent = String.format(getResources().getString(R.string.emp_barcode), userName, jobNumber);
        if (TextUtils.isEmpty(jobNumber)) {
            ToastUtils.showToast(this, "业务员编码不能为空!");
            return;
        }

        // The width is the full screen width and the height is the dp_150 dimension converted to
        // pixels; a null result leaves the image view untouched.
        barcodeBitmap = CodeUtils.createBarcode("EMP_BARCODE" + jobNumber, barcodeContent, ScreenUtils.getScreenWidth(), (int) BaseApplication.getAppContext().getResources().getDimension(R.dimen.dp_150));
        if (null != barcodeBitmap) {
            binding.barcodeImage.setImageBitmap(barcodeBitmap);
        }

    }


    /**
     * @param context   传入的this
     * @param bmp       需要保存的bitmap
     * @param logoTitle 图片的标题名
     */
    public void saveBarcodeToAlbum(Context context, Bitmap bmp, String logoTitle) {
        // Nothing is saved while no barcode has been drawn.
        if (null == bmp) {
            return;
        }
        // 首先保存图片
        String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "LS";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The name depends only on the title and job number, so every save for the same job number
        // aims at the same file.
        String fileName = logoTitle + "_" + SPUtils.getStringValue("JOB_NUMBER") + "_.JPEG";
        File dir = new File(storePath);
        //不存在则创建文件目录
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, fileName);
        // A second save for the same job number therefore stops here with a toast and writes
        // nothing.
        if (file.exists()) {
            ToastUtils.showToast(BaseApplication.getAppContext(), "已存在！");
            return;
        }
        FileOutputStream fos = null;
        try {
            // The bitmap is written here as a JPEG at quality 80; the media-store call below
            // stores its own image from the same bitmap rather than from this file.
            fos = new FileOutputStream(file);
            //压缩图片一份
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();

            //设置图片数据
            // The media row gets the picture itself: from API 30 a row naming a file path (_data) is refused.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, logoTitle);
            //最后通知图库更新
            context.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));
            ToastUtils.showToast(BaseApplication.getAppContext(), "图片已保存至相册");
        } catch (IOException e) {
            // Any write failure is reported in a toast that includes the exception text.
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            ToastUtils.showToast(BaseApplication.getAppContext(), "图片保存失败抛出异常" + e.toString());
        }
    }

    /**
     * Cleanup runs after super.finish(); the image view is cleared before recycle so it never
     * draws a recycled bitmap.
     */
    @Override
    public void finish() {
        super.finish();
        if (this.barcodeBitmap != null) {
            binding.barcodeImage.setImageBitmap(null);
            this.barcodeBitmap.recycle();
            this.barcodeBitmap = null;
        }
        this.barcodeContent = null;
    }
}
