/*
 * Records a problem waybill: it collects the waybill number, checks it on the server, lets the
 * user pick a carrier, an error category and optional subcategory, a delivery date and a photo,
 * and then submits the report. A waybill can arrive from a hardware scan event (onMessage), the
 * camera scanner or the delivered list (request code 101), the keyboard, or the launching intent.
 * Every path ends in validateWaybill. On a normal result that method sets expressType, and
 * refreshExpressType then clears earlier choices and asks the view model for error types. Server
 * results come back on four LiveDataBus channels handled in observeLiveData; they fill
 * errorTypeData and expressTypes and store the uploaded photo link in pageEntity, which the submit
 * button needs before it sends the JSON report. pageEntity, expressType, errorTypeData and
 * waybillRequest are shared by all these paths. initViews must create them before any request
 * runs, and releaseResources nulls them when the page finishes.
 */
package com.talnelin.scan.activity;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.runtime.Permission;
import cn.net.talnelin.drive.MessageEvent;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.ClickableTextSpan;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.constants.ExpressTypeEnum;
import com.talnelin.base.dialog.BottomItemDialog;
import com.talnelin.base.dialog.ConfirmDialog;
import com.talnelin.base.utils.DateUtils;
import com.talnelin.base.utils.DeviceUtils2;
import com.talnelin.base.utils.ExpressUtils;
import com.talnelin.base.utils.InputValidator;
import com.talnelin.base.utils.KeyboardUtils;
import com.talnelin.base.utils.LiveDataBus;
import com.talnelin.base.utils.LogUtils;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.common.entity.WaybillNoSatesEntity;
import com.talnelin.common.entity.WaybillNoValidateEnum;
import com.talnelin.common.entity.response.ExpressNameBean;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.ErrorTypeBean;
import com.talnelin.network.common.api.bean.ErrorTypeItemBean;
import com.talnelin.network.common.api.bean.ErrorUploadPicBean;
import com.talnelin.network.common.api.bean.ValidateExpressBean;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.scan.R;
import com.talnelin.scan.databinding.ActivityExpressErrorScanBinding;
import com.talnelin.scan.entity.AddNewErrorEntity;
import com.talnelin.scan.entity.ExpressErrorScanPageEntity;
import com.talnelin.scan.viewmodel.ExpressErrorScanViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 问题件扫描
 */
public class ExpressErrorScanActivity extends MvvmActivity<ActivityExpressErrorScanBinding, ExpressErrorScanViewModel> {

    private Handler handler;
    private Runnable runnable;
    /**
     * The waybill held in pageEntity when the last validation returned code 200; the focus
     * listener and clearWaybillFocus compare against it so an unchanged number is not validated
     * again.
     */
    private String lastWaybill;
    /**
     * Null until a validation response or the carrier dialog sets it; uploadPicture,
     * submitErrorReport, requestErrorType and resetErrorType all read its express code or name, so
     * they must run only after it is set.
     */
    private ExpressTypeEnum expressType;
    private ExpressErrorScanPageEntity pageEntity;
    /**
     * Set in onClick just before ErrorTypeInforActivity is started, and read in onActivityResult
     * case 1 to decide whether the returned type is the main category or the subcategory.
     */
    private boolean selectingSubType;
    /**
     * Time of the last accepted scanner-button press; openScanner ignores presses within 1500 ms
     * of it.
     */
    private long lastScanClickTime;
    /**
     * Time of the last accepted hardware scan; 0 means nothing has been scanned yet, and scans
     * within 500 ms of it are dropped.
     */
    private long lastScanTime;
    /**
     * File the camera writes into; compressPicture compresses it, and its uncompressed form is
     * uploaded if compression fails.
     */
    private File photoFile;
    /**
     * Reusable body for the validation request; queryWaybill leaves exactly one number in
     * waybillNos before each call, and initPageData creates it.
     */
    private WaybillNoSatesEntity waybillRequest;
    /**
     * Carrier list from the get_express_list_data channel; expressTypes is built from it.
     */
    private ArrayList<ExpressNameBean> expressNames;
    private ArrayList<ExpressTypeEnum> expressTypes;
    /**
     * Stays null until the get_error_type_data channel delivers data; onClick will not open the
     * category picker while it is null.
     */
    private ErrorTypeBean errorTypeData;

       @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Waybill passed in by the launching screen; when non-empty it is validated at start-up, and a
     * later successful upload returns RESULT_OK to the caller.
     */
    private String errorWaybillNo;
    private String pageTitle = "问题件扫描";
    /**
     * Starting value of uriForFile only; R() replaces the Uri whenever it manages to create
     * photoFile.
     */
    private static final String TEMP_PHOTO_URI = "file:///" +
            Environment.getExternalStorageDirectory().getPath() + "/"
            + "temp.jpg";
    private Uri uriForFile = Uri.parse(TEMP_PHOTO_URI);
    /**
     * Compresses the photo taken with R(). Files at or under the threshold, and GIF paths rejected
     * by the filter, are not compressed. On success the result is uploaded. On error the
     * uncompressed photo is uploaded instead.
     */
    private void compressPicture() {
        Luban.Builder builder = Luban.with(this);

        builder.load(photoFile); //要压缩的文件
        builder.ignoreBy(100);//不压缩的阈值，单位KB
        // Lower-casing before the suffix test means "IMG.GIF" is skipped just like "img.gif"; an
        // empty path is also skipped.
        builder.filter(new CompressionPredicate() {

            @Override
            public boolean apply(String s) {
                // 过滤条件，GIF不压缩
                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
            }
        });
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                Log.i("ExpressErrorScanActivit","compressPicture ->onSuccess: file的大小：" + file.length() / 1024L + "KB");
                uploadPicture(file);//压缩成功后调用接口上传图片
            }
            @Override
            public void onError(Throwable e) {
                uploadPicture(photoFile);
            }
            @Override
            public void onStart() {
            }
        });



        // Compression starts here; the upload happens only later, inside the listener callbacks
        // set above.
        builder.launch();


    }

    /**
     * Creates a unique image file and asks the system camera to write its full-size output there.
     * The result comes back with request code 0 and leads to onPhotoTaken. If the file cannot be
     * created, no intent is sent.
     */
    private void R() {
        //调用系统相机的action

        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE
        );

        try {
            photoFile = createOriImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //指定存放拍摄照片的位置
        if(photoFile != null){
            if(Build.VERSION.SDK_INT < 24)
                uriForFile = Uri.fromFile(photoFile);
            else{
                uriForFile = FileProvider.getUriForFile(this,
                        getPackageName()
                                + ".fileprovider", photoFile);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);

            // Request code 0 is the one onActivityResult sends to the compress-and-upload path.
            startActivityForResult(intent, 0);
        }


    }

    @Override
    protected void loadData() {
    }

    /**
     * Builds a name in the "HomePic_yyyyMMdd_HHmmss" pattern. createTempFile appends its own
     * unique part, so two photos taken in the same second still get separate files in the
     * OriPicture folder under the app's pictures directory.
     */
    private File createOriImageFile() throws IOException {
        String imageFileName = "HomePic_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File OriDir =  new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!OriDir.exists()) {
            OriDir.mkdirs();
        }
        File imgPathOri = File.createTempFile(imageFileName, ".jpg", OriDir);
        Log.i("ExpressErrorScanActivit", "createOriImageFile: imgPathOri-->" + imgPathOri.getAbsolutePath());
        return imgPathOri;
    }
    @Override
    public synchronized void onMessage(MessageEvent event) {
        super.onMessage(event);
        LogUtils.logInfo("ExpressErrorScanActivit",
                DeviceUtils2.getModel() + " 扫描得到的数据:" + event.getObject());


        // The event payload is cast to String; a payload of another type would throw here.
        String waybillNo =  (String) event.getObject();
        // Accepts only values that pass checkIsOnlyHasNumAndChar and are 9 to 50 characters long:
        // an 8-character code is rejected, a 9-character one goes on, and a 51-character one is
        // rejected.
        if (InputValidator.checkIsOnlyHasNumAndChar(waybillNo) && (waybillNo.length() > 8 && waybillNo.length() <= 50)) {

            //防止频繁扫描
            if (lastScanTime == 0){
                lastScanTime = System.currentTimeMillis();

            }else {
                //间隔0.5秒
                if (System.currentTimeMillis() - lastScanTime > 500){
                    lastScanTime = System.currentTimeMillis();
                }else {
                    return;
                }
            }

            onWaybillEntered(waybillNo);
        } else {
            // The same invalid value scanned again plays no sound and shows no toast; only a
            // different invalid value warns again.
            if(!waybillNo.equals(lastScanResult)){
                lastScanResult = waybillNo;
                ExpressUtils.playFromRawFile(com.talnelin.base.R.raw.illegal_waybillno);
                ToastUtils.showToast(BaseApplication.getAppContext(), "非法单号！");
            }


        }
    }
    /**
     * Walks errorTypeData.bigCat and returns the smallCatList of the first entry whose code
     * matches pageEntity.errorTypeCode, ignoring case. It returns null when nothing matches, and
     * onClick shows "no subcategory" in that case. Callers must make sure errorTypeData is
     * non-null.
     */
    private ArrayList<ErrorTypeItemBean.SmllCat> findSmallCategories() {
        for (ErrorTypeItemBean data : this.errorTypeData.bigCat) {
            if (pageEntity.errorTypeCode.equalsIgnoreCase(data.code)) {
                return data.smallCatList;
            }
        }
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        // releaseResources also runs from onDestroy; its null checks make the second pass leave
        // the already-cleared fields alone.
        releaseResources();
    }

    public void jumpDeliveriedListForExpressNo(View view) {
        Intent intent = new Intent(this, ExpressDeliveriedActivity.class);
        // Uses request code 101, the same one as the camera scanner, so its result goes through
        // the branch that reads the CodeUtils result bundle.
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so cancelling the camera, the picker or the scanner
        // leaves the page as it was.
        if (resultCode == RESULT_OK) {
            Bundle bundle;
            String ret;
            switch (requestCode) {
                case 0:
                    //拍照完成，压缩并上传
                    onPhotoTaken();
                    break;
                case 1: // For error type selection
                    if (data != null) {
                        String type = data.getStringExtra("ERROR_TYPE");
                        String typeCode = data.getStringExtra("ERROR_TYPE_CODE");
                        boolean b = data.getBooleanExtra("ERROR_SUB_TYPE", false);
                        if (!TextUtils.isEmpty(type)) {

                            // A main category was picked: its text and code are stored and any
                            // earlier subcategory is cleared. The ERROR_SUB_TYPE flag decides
                            // whether the subcategory and scan layouts appear and whether the
                            // heading reads as main category or plain error type. The submit
                            // button later uses the visibility of deleteLayout to know whether a
                            // subcategory is required.
                            if (!(this.selectingSubType)) {

                                pageEntity.setErrorType(type);
                                pageEntity.errorTypeCode = typeCode;

                                binding.deleteLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                                binding.scanLayout.setVisibility(b ? View.VISIBLE : View.GONE);
                                binding.resultText.setText((b ? "异常大类" : "异常类型"));
                                pageEntity.setErrorSubType("");
                                pageEntity.errorSubTypeCode = "";

                            } else {
                                // A subcategory was picked; the delivery-date row is shown only
                                // when its text contains the "(注明派送日期)" marker, and the submit
                                // button then requires a date.
                                pageEntity.setErrorSubType(type);
                                pageEntity.errorSubTypeCode = typeCode;
                                //小类注明派送日期时，须显示派送日期
                                pageEntity.setShowDeliveryDate(type.contains("(注明派送日期)"));
                            }
                        }
                    }
                    break;
                //用于选择图片
                case 3:
                    // Picked images are read through DocumentsContract on API 19 and above, and
                    // through the plain content Uri below that.
                    if (Build.VERSION.SDK_INT >= 19) {
                        // 4.4及以上系统使用这个方法处理图片
                        handleDocumentImageResult(data);
                    } else {
                        // 4.4以下系统使用这个方法处理图片
                        handleLegacyImageResult(data);
                    }
                    break;
                case 101:
                    if (data == null) {
                        return;
                    }

                    bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }


                    // 识别成功回调
                    if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 1) {
                        ret = bundle.getString(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_STRING);
                        LogUtils.logInfo(extraText, "解析结果:" + ret);
                        onWaybillEntered(ret);
                    } else if (bundle.getInt(com.uuzuche.lib_zxing.activity.CodeUtils.RESULT_TYPE) == 2) {
                        Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                        LogUtils.logInfo(extraText, "二维码解析失败:");
                    }
                    break;
            }
        }
    }

    /**
     * 4.4及以上系统使用这个方法处理图片
     */
    @TargetApi(19)
    private void handleDocumentImageResult(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form "image:123"; the part after the colon becomes
                // the selection "_id=123" against the external images table.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String whereClause = MediaStore.Images.Media._ID + "=" + id;
                imagePath = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, whereClause);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For downloads the whole document id is read as a numeric row id and appended to
                // the public downloads Uri; no selection is needed.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = queryDataColumn(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = queryDataColumn(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }

        showPreviewImage(imagePath);
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it. Its only action, the confirm
     * button, clears the waybill so the user has to scan or type a new one.
     */
    private void showErrorDialog(String title, String message) {
        LogUtils.logInfo("ExpressErrorScanActivit" ,"title:"+title+ " message:"+ message);

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.build();
        dialog.setTitle(title);
        dialog.setSubTitleWithColor(message, getResources().getColor(com.uuzuche.lib_zxing.R.color.black));

        dialog.setSureButton("确定", getResources().getColor(R.color.main_theme_color), new View.OnClickListener() {
            @Override
            public void onClick(
                    View v) {


                pageEntity.setWaybill("");//清空运单号
            }
        });

        dialog.setCancelButtonDefault("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
            }
        });

        //外部不能取消
        dialog.setCancelable(false);

        dialog.show();
    }

    private void onPhotoTaken() {
        compressPicture();
    }

    private void uploadPicture(File file) {

        // Needs expressType and a waybill; takePicture checks both before it opens the camera. The
        // upload result is handled by the upload_error_waybill_pic observer, which stores the
        // returned link.
        viewModel.uploadErrorWaybillPic(file, expressType.getExpressCode(), pageEntity.getWaybill());

    }

    private void requestExpressData() {
        // Nothing is returned here; this page reads carrier lists only from the
        // get_express_list_data channel in observeLiveData.
        viewModel.getExpressData("EMPTY","61");
    }

    /**
     * Splits input three ways. A letters-and-digits value of 8 characters or fewer is illegal, for
     * example "AB12345". A letters-and-digits value of 9 to 50 characters, for example
     * "AB1234567", hides the keyboard and is validated. Anything else, such as a value with a
     * hyphen or one longer than 50 characters, is an incorrect barcode. It returns true only when
     * a validation was sent, and the editor listener passes that on to say whether the Done action
     * was consumed.
     */
    private boolean onWaybillSubmitted() {
        if (pageEntity != null) {
            if (InputValidator.checkIsOnlyHasNumAndChar(pageEntity.getWaybill()) &&
                    pageEntity.getWaybill().length() <= 8) {
                ExpressUtils.playFromRawFile(R.raw.illegal_waybillno);
                ToastUtils.showToast(this, "非法单号！");
                return false;
            } else if (InputValidator.checkIsOnlyHasNumAndChar(pageEntity.getWaybill()) &&
                    pageEntity.getWaybill().length() <= 50) {
                InputMethodManager imm = (InputMethodManager)
                        binding.searchEdit.getContext().getSystemService(Context.
                                INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);

                queryWaybill(pageEntity.getWaybill());
                return true;
            } else {
                ExpressUtils.playFromRawFile(R.raw.incorrect_barcode);
                ToastUtils.showToast(this, "条码信息不正确！");
                return false;
            }
        }
        return false;
    }

    /**
     * If the field still has focus and holds a non-empty number that has not been validated,
     * clearing the focus fires the focus listener, which validates it. Callers return at once when
     * this returns true, so a tap elsewhere first validates the typed number instead of acting on
     * it.
     */
    private boolean clearWaybillFocus() {
        if (pageEntity != null && !TextUtils.isEmpty(pageEntity.getWaybill()) &&
                !pageEntity.getWaybill().equals(lastWaybill) && binding.
                searchEdit.isFocused()) {
            binding.searchEdit.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * 获取图片路径
     * <p>
     * 4.4以下系统处理图片的方法
     */
    private void handleLegacyImageResult(Intent data) {
        String imagePath = queryDataColumn(data.getData(), null);
        showPreviewImage(imagePath);
    }

    /**
     * 预览选择的图片
     */
    private void showPreviewImage(String imagePath) {
        if (imagePath != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

            binding.scanImage.setImageBitmap(bitmap);
        } else {
            ToastUtils.showToast(this, "获取图片失败！");
        }
    }

    // 通过Uri和selection来获取真实的图片路径
    private String queryDataColumn(Uri externalContentUri, String whereClause) {
        String path = null;
        Cursor cursor = getContentResolver().query(externalContentUri, null, whereClause, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 提交问题件数据
     */
    private void submitErrorReport() {
        // Serialises the page state together with the carrier code. The upload_error_waybill
        // observer shows the success toast and closes the page.
        AddNewErrorEntity data = new AddNewErrorEntity(pageEntity, expressType.getExpressCode());


        viewModel.uploadErrorInfo(new Gson().toJson(data));


    }

    /**
     * Used by the scan paths, which must first put the scanned text into pageEntity so the field
     * shows it; typed input is already there and calls queryWaybill directly.
     */
    private void onWaybillEntered(String data) {
        pageEntity.setWaybill(data);

        queryWaybill(data);
    }

    private void queryWaybill(String data) {
        // The list is cleared first so each request carries exactly one waybill, even though the
        // same object is reused every time.
        waybillRequest.waybillNos.clear();
        waybillRequest.waybillNos.add(data);
        validateWaybill();

    }

    /**
     * Posts waybillRequest as JSON and reacts to the first result only. NORMAL sets the carrier
     * and reloads error types. INTERCEPT, NOT_DELIVERY, SIGNED and NOT_CURRENT_ORG each show a
     * blocking dialog that clears the waybill. Any other code shows the server message. A 4003
     * response opens the token-expired dialog.
     */
    private void validateWaybill() {
        ExpressApiClient.getInstance().queryValidateExpressList(new BaseObserver<BaseResponse<ArrayList<ValidateExpressBean>>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
            }

            @Override
            public void onNext(BaseResponse<ArrayList<ValidateExpressBean>> response) {

                if (response != null && response.code == 200) {

                    if (pageEntity != null) {
                        // lastWaybill is recorded for every 200 response, whatever the per-waybill
                        // code, so leaving the field without editing does not send the same number
                        // again.
                        lastWaybill = pageEntity.getWaybill();
                    }

                    final ArrayList<ValidateExpressBean> datas = response.data;


                    if (datas != null && datas.size() > 0) {
                        final ValidateExpressBean data = datas.get(0);

                        if (data != null) {

                            if (data.code == WaybillNoValidateEnum.NORMAL.getValidateCode()) {
                                if (TextUtils.isEmpty(data.expressName)) {
                                    ToastUtils.showToast(BaseApplication.getAppContext(), "快递公司名称为空！");
                                } else {
                                    if (pageEntity != null)
                                        pageEntity.setExpressName(data.expressName);
                                }
                                if (!TextUtils.isEmpty(data.expressCode)) {
                                    expressType = ExpressUtils.getExpressType(data.expressCode);
                                    refreshExpressType();

                                } else {
                                    ToastUtils.showToast(BaseApplication.getAppContext(), "快递公司编码为空！");
                                }

                            } else if (data.code == WaybillNoValidateEnum.INTERCEPT.getValidateCode()) {
                                // The dialog text is "carrier：waybill", built from the fields of
                                // the response.
                                showErrorDialog(WaybillNoValidateEnum.INTERCEPT.getValidateMessage(), data.expressName + "：" + data.waybillNo);

                            } else if (data.code == WaybillNoValidateEnum.NOT_DELIVERY.getValidateCode()) {
                                showErrorDialog(WaybillNoValidateEnum.NOT_DELIVERY.getValidateMessage(), data.expressName + "：" + data.waybillNo);

                            } else if (data.code == WaybillNoValidateEnum.SIGNED.getValidateCode()) {
                                showErrorDialog(WaybillNoValidateEnum.SIGNED.getValidateMessage(), data.expressName + "：" + data.waybillNo);

                            } else if (data.code == WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateCode()) {
                                showErrorDialog(WaybillNoValidateEnum.NOT_CURRENT_ORG.getValidateMessage(), data.expressName + "：" + data.waybillNo);

                            } else {
                                ToastUtils.showToast(ExpressErrorScanActivity.this, data.message);
                            }

                        }
                    }

                } else if (response.code == 4003) {
                    showTokenExpiredDialog(response.message);
                } else {
                    ToastUtils.showToast(ExpressErrorScanActivity.this, response.message);
                }
            }
        }, new Gson().toJson(waybillRequest));
    }

    private void requestErrorType() {
        viewModel.getErrorType(expressType.getExpressCode());
    }

    /**
     * Clears the earlier choices before fetching, so category codes from the previous carrier
     * cannot survive into the new one.
     */
    private void refreshExpressType() {
        resetErrorType();
        requestErrorType();
    }

    /**
     * Builds the carrier choices only once, because the outer null check skips any later lists.
     * Entries whose code maps to ExpressTypeEnum.OTHER are left out, so names [A→YTO, B→OTHER]
     * give [YTO]. Two names that map to the same enum both add an entry.
     */
    private void buildExpressTypeList() {
        if (expressTypes == null) {
            if (expressNames != null && expressNames.size() > 0) {
                if (expressTypes == null) {
                    expressTypes = new ArrayList<>();
                }
                for (ExpressNameBean data : expressNames) {
                    if (ExpressUtils.getExpressType(data.expressCode) == ExpressTypeEnum.OTHER) {
                        continue;
                    }
                    expressTypes.add(ExpressUtils.getExpressType(data.expressCode));
                }
            }
        }
    }

    /**
     * Needs a non-null expressType whenever pageEntity exists. It hides the subcategory, scan and
     * clear layouts, so the submit button falls back to asking for a single error type.
     */
    private void resetErrorType() {

        if (pageEntity != null) {
            pageEntity.setErrorType("");
            pageEntity.errorTypeCode = "";
            pageEntity.setErrorSubType("");
            pageEntity.errorSubTypeCode = "";
            pageEntity.setExpressName(expressType.getName());
            pageEntity.setDeliveryDate("");
            pageEntity.setShowDeliveryDate(false);

            binding.resultText.setText("异常类型");
            binding.deleteLayout.setVisibility(View.GONE);
            binding.scanLayout.setVisibility(View.GONE);
            binding.clearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_express_error_scan;
    }

    @Override
    protected ExpressErrorScanViewModel createViewModel() {
        return new ViewModelProvider(this).get(ExpressErrorScanViewModel.class);
    }

    /**
     * 初始化说明文字，标红其中的关键字
     */
    private void initNoticeText() {
        String note_4 = getResources().getString(R.string.error_notice_note4);
        String expressKeyword = getResources().getString(R.string.error_notice_express);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        SpannableString spannableString = new SpannableString(note_4);
        ClickableTextSpan clickableTextSpan = new ClickableTextSpan(this, getResources().getColor(R.color.red));
        int start = note_4.indexOf(expressKeyword);
        int end = start + expressKeyword.length();
        spannableString.setSpan(clickableTextSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append(spannableString);


        String note_1 = getResources().getString(R.string.error_notice_note1);
        String typeString_1 = getResources().getString(R.string.error_notice_note1_type);
        SpannableString spannableString_1 = new SpannableString(note_1);
        ClickableTextSpan clickableTextSpan_1 = new ClickableTextSpan(this, getResources().getColor(R.color.red));

        int start_1 = note_1.indexOf(typeString_1);
        int end_1 = start_1 + typeString_1.length();
        spannableString_1.setSpan(clickableTextSpan_1, start_1, end_1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append(spannableString_1);

        String note_2 = getResources().getString(R.string.error_notice_note2);
        String typeString_2 = getResources().getString(R.string.error_notice_express_for_slash);
        SpannableString spannableString_2 = new SpannableString(note_2);
        ClickableTextSpan clickableTextSpan_2 = new ClickableTextSpan(this, getResources().getColor(R.color.red));

        int start_2 = note_2.indexOf(typeString_2);
        int end_2 = start_2 + typeString_2.length();
        spannableString_2.setSpan(clickableTextSpan_2, start_2, end_2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append(spannableString_2);

        String note_3 = getResources().getString(R.string.error_notice_note3);
        String typeString_3 = getResources().getString(R.string.error_notice_note3_express);
        SpannableString spannableString_3 = new SpannableString(note_3);
        ClickableTextSpan clickableTextSpan_3 = new ClickableTextSpan(this, getResources().getColor(R.color.red));

        // lastIndexOf places the span on the last occurrence when the keyword appears more than
        // once in note 3.
        int start_3 = note_3.lastIndexOf(typeString_3);
        int end_3 = start_3 + typeString_3.length();
        spannableString_3.setSpan(clickableTextSpan_3, start_3, end_3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stringBuilder.append(spannableString_3);


        // LinkMovementMethod is what lets the spans receive taps; the transparent highlight colour
        // hides the tap highlight.
        binding.filterText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.filterText.setHighlightColor(getResources().getColor(R.color.transparent));
        binding.filterText.setText(stringBuilder);
    }

    /**
     * Order matters here. errorWaybillNo is read before initPageData copies it into the page
     * entity. initPageData creates waybillRequest, which loadExpressListAndWaybill needs before it can
     * call queryWaybill.
     */
    @Override
    protected void initViews() {

        //获取上级页面传过来的参数
        if (getIntent() != null) {
            errorWaybillNo = getIntent().getStringExtra("ERROR_EXPRESS_WAYBILL_NO");
        }

        initPageData();
        initNoticeText();  //初始化解释说明
        loadExpressListAndWaybill();
        bindInputListeners();
        observeLiveData();


    }

    /**
     * 请求快递公司列表，有传入的运单号时立即校验
     */
    private void loadExpressListAndWaybill() {
        // The carrier list and the passed-in waybill are requested together; validation does not
        // wait for the list to arrive.
        requestExpressData();
        if (!TextUtils.isEmpty(errorWaybillNo)) {
            queryWaybill(errorWaybillNo);
        }
    }

    private void bindInputListeners() {
        //添加键盘事件
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                if (actionId == EditorInfo.IME_ACTION_DONE) {//处理点击事件
                    return onWaybillSubmitted();

                }
                return false;
            }
        });


        //添加焦点改变事件
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (pageEntity != null && !TextUtils.isEmpty(pageEntity.getWaybill())) {

                    //失去焦点且运单号有变化时校验
                    if (!hasFocus && !pageEntity.getWaybill().equals(lastWaybill)) {
                        onWaybillSubmitted();
                    }
                }

            }
        });
        binding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    private void observeLiveData() {
        // Each observer is tied to this activity's lifecycle, and releaseResources also
        // unregisters all four channels by name.
        LiveDataBus.get().with("upload_error_waybill", String.class).observe(this,
                new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String data) {

                        ToastUtils.showToast(ExpressErrorScanActivity.this, "上传成功!");

                        // RESULT_OK is returned only when the page was opened with a waybill,
                        // telling the caller that this waybill was reported.
                        if (!TextUtils.isEmpty(errorWaybillNo)) {
                            setResult(RESULT_OK, null);
                        }
                        finish();
                    }
                });
        LiveDataBus.get().with("get_error_type_data", ErrorTypeBean.class)
                .observe(this, new Observer<ErrorTypeBean>() {

                    @Override
                    public void onChanged(@Nullable ErrorTypeBean data) {

                        if (data != null) {
                            // A null value is ignored and any earlier category data is kept.
                            errorTypeData = data;
                        }
                    }
                });
        // The channel is keyed by the raw List type, and the observer treats each value as an
        // ArrayList of ExpressNameBean.
        LiveDataBus.get().with("get_express_list_data", List.class)
                .observe(this, new Observer<ArrayList<ExpressNameBean>>() {

                    @Override
                    public void onChanged(@Nullable ArrayList<ExpressNameBean> data) {

                        if (data != null && data.size() > 0) {
                            expressNames = data;
                            buildExpressTypeList();
                        }
                    }
                });
        LiveDataBus.get().with("upload_error_waybill_pic", ErrorUploadPicBean.class)
                .observe(this, new Observer<ErrorUploadPicBean>() {

                    @Override
                    public void onChanged(@Nullable ErrorUploadPicBean data) {

                        ToastUtils.showToast(ExpressErrorScanActivity.this, "上传成功!");

                        // The link is stored only when it starts with "http". Otherwise the
                        // success toast still appears but link stays empty, and submitting then
                        // asks for a photo.
                        if (data != null && !TextUtils.isEmpty(data.yjtFilePath) && data.yjtFilePath.startsWith("http")) {

                            if (pageEntity != null) {
                                pageEntity.setLink(data.yjtFilePath);
                                pageEntity.otherFilePath = data.otherFilePath;
                            }
                        }
                    }
                });
    }

    private void initPageData() {
        pageEntity = new ExpressErrorScanPageEntity();




        if (!TextUtils.isEmpty(errorWaybillNo)) {
            pageEntity.setWaybill(errorWaybillNo);
        }

        binding.setCommonModel(new ClickHelper(new ClickHelper.RightBtnListener() {
            @Override
            public void rightBtnCallBack(View view) {  //提交按钮
                // Presses within 1000 ms of the last accepted one are ignored, so a double tap
                // sends only one report.
                long s = System.currentTimeMillis();
                if (s - lastClickTime > 1000) {
                    lastClickTime = System.currentTimeMillis();
                } else {
                    return;
                }
                //处理问题件保存
                if (pageEntity != null) {


                    // Checks run in this order: waybill, carrier name, then either the main
                    // category, subcategory, delivery date (only when shown) and photo link, or
                    // just the error type and photo link. The first missing item produces its
                    // toast and stops the submit.
                    if (TextUtils.isEmpty(pageEntity.getWaybill())) {
                        ToastUtils.showToast(ExpressErrorScanActivity.this, "请输入运单号！");
                    } else if (TextUtils.isEmpty(pageEntity.getExpressName())) {
                        ToastUtils.showToast(ExpressErrorScanActivity.this, "请选择快递公司！");
                    } else if (binding.deleteLayout.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(pageEntity.getErrorType())) {
                            ToastUtils.showToast(ExpressErrorScanActivity.this, "请选择异常大类！");
                        } else if (TextUtils.isEmpty(pageEntity.getErrorSubType())) {
                            ToastUtils.showToast(ExpressErrorScanActivity.this, "请选择异常小类！");
                        } else if (pageEntity.isShowDeliveryDate() && TextUtils.isEmpty(pageEntity.getDeliveryDate())) {
                            ToastUtils.showToast(ExpressErrorScanActivity.this, "请选择派送日期！");
                        } else {
                            KeyboardUtils.hideKeyboard(ExpressErrorScanActivity.this, binding.searchEdit);

                            if (!TextUtils.isEmpty(pageEntity.link)) {

                                submitErrorReport();
                            } else {
                                ToastUtils.showToast(ExpressErrorScanActivity.this, "请拍照！");
                            }
                        }
                    } else if (TextUtils.isEmpty(pageEntity.getErrorType())) {
                        ToastUtils.showToast(ExpressErrorScanActivity.this, "请选择异常类型！");
                    } else {
                        KeyboardUtils.hideKeyboard(ExpressErrorScanActivity.this, binding.searchEdit);

                        if (!TextUtils.isEmpty(pageEntity.link)) {

                            submitErrorReport();
                        } else {
                            ToastUtils.showToast(ExpressErrorScanActivity.this, "请拍照！");

                        }



                    }

                }
            }
        }));

        CommonTitleModel titleModel = new CommonTitleModel(pageTitle, "提交", true);
        binding.setTitleModel(titleModel);
        titleModel.setBtnClick(true);


        binding.setPageEntity(pageEntity);
        binding.setActivity(this);

        // waybillRequest must exist before loadExpressListAndWaybill calls queryWaybill, which is
        // why initViews runs initPageData first.
        waybillRequest = new WaybillNoSatesEntity("61");
        waybillRequest.waybillNos = new ArrayList<>();

        binding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        releaseResources();
    }

    /**
     * After this runs, pageEntity is null, so callbacks that arrive late and check pageEntity,
     * such as the validation response or the date picker, skip their updates.
     */
    private void releaseResources() {
        if (expressNames != null) {
            expressNames.clear();
            expressNames = null;
        }
        if (pageEntity != null) {
            pageEntity = null;
        }
        if (expressTypes != null) {
            expressTypes.clear();
            expressTypes = null;
        }
        if (expressType != null) {
            expressType = null;
        }
        if (lastWaybill != null) {
            lastWaybill = null;
        }
        if (waybillRequest != null) {
            waybillRequest = null;
        }
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }

        if (runnable != null) {
            runnable = null;
        }
        LiveDataBus.get().unregister("upload_error_waybill", this);
        LiveDataBus.get().unregister("get_error_type_data", this);
        LiveDataBus.get().unregister("get_express_list_data", this);
        LiveDataBus.get().unregister("upload_error_waybill_pic", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initLoadingDialog();
    }

    /**
     * Shared click handler for the main-category and subcategory rows. A subcategory can be picked
     * only after a main category has a code. The list to show is handed over through static fields
     * of ErrorTypeInforActivity before it starts, and request code 1 brings the choice back.
     */
    public void onClick(View v) {


        if (clearWaybillFocus()) {
            return;
        }


        if (errorTypeData != null) {
            selectingSubType = (v.getId() == R.id.error_type_sub_layout);
            if (!selectingSubType || (pageEntity != null && !TextUtils.isEmpty(pageEntity.errorTypeCode))) {

                Intent intent = new Intent(this, ErrorTypeInforActivity.class);
                // The picker title is "异常小类" for subcategories, "异常大类" when the carrier is YTO,
                // and "异常类型" otherwise.
                String type = selectingSubType ? "异常小类" : ((expressType != null && expressType == ExpressTypeEnum.YTO) ? "异常大类" : "异常类型");
                intent.putExtra("MODULE_NAME", type);

                if (!selectingSubType) {
                    ErrorTypeInforActivity.errorTypes = errorTypeData.bigCat;
                    startActivityForResult(intent, 1);
                } else {
                    ArrayList<ErrorTypeItemBean.SmllCat> datas = this.findSmallCategories();
                    if (datas != null) {
                        ErrorTypeInforActivity.smallCats = datas;
                        startActivityForResult(intent, 1);
                    } else {
                        ToastUtils.showToast(ExpressErrorScanActivity.this, "该选项没有对应的小类！");
                    }
                }
            } else {
                ToastUtils.showToast(ExpressErrorScanActivity.this, "请先选择异常大类！");
            }

        } else {
            // Without category data the message depends on expressType: no carrier yet means
            // "choose a carrier", otherwise the categories are still loading.
            ToastUtils.showToast(ExpressErrorScanActivity.this, expressType == null ? "请先选择快递公司!" : "正在获取异常类信息，请稍等!");
        }
    }

    public void onClickScanImg(View view) {

        //自己进入扫一扫界面
        openScanner();
    }

    /**
     * Clears the waybill and the search text but not lastWaybill, so typing back the same number
     * and leaving the field does not validate it again.
     */
    public void onClidkDelImg(View view) {
        pageEntity.setWaybill("");

        pageEntity.setSearchContent("");
        KeyboardUtils.hideKeyboard(getApplicationContext(), binding.searchEdit);
    }

    public void scanBtnClick(View view) {

    }

    public void showDatePicker(View view) {
        showYearMonthDayPicker(view);
    }

    /**
     * 快递公司选择
     */
    public void showExpressDialog(View view) {


        if (clearWaybillFocus()) {
            return;
        }


        if (expressTypes != null && expressTypes.size() > 0) {
            binding.searchEdit.clearFocus();
            BottomItemDialog<ExpressTypeEnum> mBottomItemFragmentDialog = new BottomItemDialog<>(this);
            mBottomItemFragmentDialog.build();
            mBottomItemFragmentDialog.setCancelable(false);
            mBottomItemFragmentDialog.setCanceledOnTouchOutside(true);
            mBottomItemFragmentDialog.setTitleVisibility(View.GONE);
            mBottomItemFragmentDialog.addItems(expressTypes,
                    new BottomItemDialog.ItemSelectCallback() {

                        @Override
                        public void onSelect(String text, int position) {


                            // Choosing a carrier by hand replaces the one set by validation and
                            // reloads its error categories, clearing any earlier picks.
                            expressType = expressTypes.get(position);

                            refreshExpressType();

                        }
                    }, Gravity.CENTER_VERTICAL);
            mBottomItemFragmentDialog.setItemHeight(185);
            mBottomItemFragmentDialog.show();


        } else {
            ToastUtils.showToast(ExpressErrorScanActivity.this, "未获取到用户绑定的快递公司信息!");

        }

    }

    public void showYearMonthDayPicker(View view) {
        // Opens the picker on the saved delivery date, or on today when the saved text cannot be
        // parsed.
        int[] systemDate = null;
        String dateStr = "";
        if (pageEntity != null)
            dateStr = pageEntity.getDeliveryDate();

        systemDate = DateUtils.parseDate(dateStr);
        if (systemDate == null) {
            systemDate = DateUtils.parseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        }

        // 派送日期选择器，选中项为已选日期或今天
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(BaseApplication.getAppContext(), 10.0F));

        int[] todayDate = DateUtils.parseDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        // The range ends on 31 December ten years after this year. It starts on today's month and
        // day in the earlier of the saved year and this year: with a saved year two years back,
        // the start is today's month and day two years back.
        picker.setRangeEnd(todayDate[0] + 10, 12, 31);
        picker.setRangeStart(Math.min(systemDate[0], todayDate[0]), todayDate[1], todayDate[2]);
        picker.setSelectedItem(systemDate[0], systemDate[1], systemDate[2]);
        picker.setResetWhileWheel(false);
        picker.setLineSpaceMultiplier(3.0F);
        picker.setTextSize(14);
        picker.setSubmitTextSize(16);
        picker.setCancelTextSize(16);
        picker.setCancelTextColor(getResources().getColor(R.color.float_cancle_font_color));
        picker.setSubmitTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setTopLineColor(getResources().getColor(R.color.main_theme_color));
        picker.setLabelTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setTextColor(getResources().getColor(R.color.main_theme_color));
        picker.setDividerColor(getResources().getColor(R.color.main_theme_color));
        picker.setDividerRatio(0.0F);


        picker.setTitleText("选择派送日期");

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {


            @Override
            public void onDatePicked(String year, String month, String day) {

                String date = year + "-" + month + "-" + day;

                if (pageEntity != null) {
                    pageEntity.setDeliveryDate(date);
                }
            }
        });

        // 滚动时标题显示当前选中的日期
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onDayWheeled(int index, String day) {
                String date = picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day;
                picker.setTitleText(date);
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                String date = picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay();
                picker.setTitleText(date);

            }

            @Override
            public void onYearWheeled(int index, String year) {
                String date = year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay();
                picker.setTitleText(date);
            }
        });
        picker.show();
    }

    /**
     * Checks the waybill and carrier before asking for the camera permission, because
     * uploadPicture needs the carrier code and the waybill number.
     */
    public void takePicture(View view) {
        if (clearWaybillFocus()) {
            return;
        }

        if (TextUtils.isEmpty(pageEntity.getWaybill())) {
            ToastUtils.showToast(this, "请输入运单号！");
        } else if (expressType == null) {
            ToastUtils.showToast(this, "请选择快递公司！");
        } else {
            requestPermissions(new PermissionCallback() {
                @Override
                public void onGranted() {
                    R();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressErrorScanActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }

    /**
     * The timestamp is updated before the permission prompt, so a press within 1500 ms of an
     * earlier one is ignored even if that earlier request was denied. IS_SCAN_ALLWAYS false is
     * passed to CaptureActivity, and its result comes back on request code 101.
     */
    private void openScanner() {
        if (System.currentTimeMillis() - lastScanClickTime > 1500) {
            lastScanClickTime = System.currentTimeMillis();

            requestPermissions(new PermissionCallback() {

                @Override
                public void onGranted() {

                    Intent intent = new Intent(ExpressErrorScanActivity.this, CaptureActivity.class);
                    intent.putExtra("IS_SCAN_ALLWAYS", false);
                    intent.putExtra("CURRENT_SCAN_TAB_NAME", pageTitle);
                    Log.i("ExpressErrorScanActivit", "onGranted: "+pageTitle);
                    startActivityForResult(intent, 101);
                }

                @Override
                public void onDenied() {
                    ToastUtils.showToast(ExpressErrorScanActivity.this, "没有相机权限，暂时不能使用相机!");
                }
            }, Permission.Group.CAMERA);
        }
    }
}
