/*
 * Shows the signed-in user's profile and lets them replace their avatar. initPage binds the title
 * and page model and then asks the server for the profile, which fills the name, the gender text
 * and the picture. Tapping the avatar starts a chain of steps: camera permission, then all-files
 * access on API 30 and up, then a bottom sheet offering camera or album. Results return through
 * onActivityResult by request code: 0 from the camera and 3 from the album both lead to a crop
 * (code 1), whose output is shown and uploaded, and 1024 returns from the settings screen.
 * cameraImageUri and cropOutputFile carry state from each launch to its result, so the result
 * steps read whatever the last launch left in them.
 */
package com.talnelin.usercenter.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;

import com.yanzhenjie.permission.runtime.Permission;
import com.talnelin.base.BaseApplication;
import com.talnelin.base.activity.MvvmActivity;
import com.talnelin.base.utils.FileHelper;
import com.talnelin.base.utils.ToastUtils;
import com.talnelin.base.viewmodel.MvvmBaseViewModel;
import com.talnelin.common.ClickHelper;
import com.talnelin.common.entity.CommonTitleModel;
import com.talnelin.network.callback.BaseObserver;
import com.talnelin.network.common.api.bean.BaseResponse;
import com.talnelin.network.common.api.bean.UserInfoEntity;
import com.talnelin.network.errorhandler.ExceptionHandle;
import com.talnelin.network.api.ExpressApiClient;
import com.talnelin.usercenter.R;
import com.talnelin.usercenter.bindingmodel.UserInforPageModel;
import com.talnelin.usercenter.databinding.ActivityUserInforBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInforActivity extends MvvmActivity<ActivityUserInforBinding, MvvmBaseViewModel> {


    /**
     * Set by prepareCameraImageUri. If creating the file throws, this keeps its previous value and
     * cameraImageUri is not changed.
     */
    private File cameraImageFile;
    /**
     * Default capture target, built once when the class loads. It is used until
     * prepareCameraImageUri points cameraImageUri at a file under the app's own pictures directory.
     */
    private static final String tempImageUrl = "file:///" + Environment.getExternalStorageDirectory().getPath() + "/temp.jpg";
    private Uri cameraImageUri = Uri.parse(tempImageUrl);

    private void prepareCameraImageUri() {
        try {
            cameraImageFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (cameraImageFile != null) {
            if (Build.VERSION.SDK_INT < 24) {
                cameraImageUri = Uri.fromFile(cameraImageFile);
            } else {
                String authority = this.getPackageName() + ".fileprovider";
                cameraImageUri = FileProvider.getUriForFile(this, authority, cameraImageFile);
            }
        }
    }

    /**
     * The prefix is "HomePic_" plus a 15-character yyyyMMdd_HHmmss stamp. createTempFile puts a
     * generated number between the prefix and ".jpg", so two captures in the same second still get
     * different files in the OriPicture folder under the app's pictures directory.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String curFormDateStr = sdf.format(new Date());
        String fileName = "HomePic_" + curFormDateStr;
        File mdDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        // The folder is created on first use. Later calls find it already there.
        if (!mdDir.exists()) {
            mdDir.mkdirs();
        }
        File imageFile = File.createTempFile(fileName, ".jpg", mdDir);
        imageFile.getAbsolutePath();
        return imageFile;
    }


    /**
     * Hides the loading dialog on both paths. Code 4003, whether it arrives as a thrown error or
     * as a response code, opens the expired-token dialog; any other failure shows the server
     * message as a toast.
     */
    private void loadUserProfile() {
        ExpressApiClient.getInstance().queryUserProfile(new BaseObserver<BaseResponse<UserInfoEntity>>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                hideLoadingDialog();
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(UserInforActivity.this, responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse<UserInfoEntity> baseResponse) {
                hideLoadingDialog();
                if (baseResponse.code == 200) {
                    if (baseResponse.data != null) {
                        // Only a non-empty value that contains "http" replaces the page model's
                        // picture. An empty or relative value leaves the current picture as it is.
                        if (!TextUtils.isEmpty(baseResponse.data.headPic) && baseResponse.data.headPic.contains("http")) {
                            pageModel.setPictureUrl(baseResponse.data.headPic);
                        }
                        binding.userTitleName.setText(baseResponse.data.userName);
                        binding.btUserNameModify.setText(baseResponse.data.empSex);
                    }
                } else {
                    if (baseResponse.code == 4003) {
                        showTokenExpiredDialog(baseResponse.message);
                    } else {
                        ToastUtils.showToast(UserInforActivity.this, baseResponse.message);
                    }
                }
            }
        });
    }

    @Override
    protected MvvmBaseViewModel createViewModel() {
        return null;
    }

    /**
     * Created and bound in initPage before loadUserProfile starts, so the profile callback always
     * has a model to write the picture URL into.
     */
    private UserInforPageModel pageModel;

    @Override
    protected void initViews() {
        super.initViews();
        initPage();
    }

    @Override
    protected void loadData() {
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_infor;
    }

    private void setAvatarClickListener() {
        binding.userAvatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateAvatar(v);
            }
        });

    }

    public void updateAvatar(View clickView) {
        //要求必须有相机权限
        requestCameraPermission();
    }


    /**
     * Order matters here: the page model must be bound before loadUserProfile runs, and the avatar
     * listener is attached last.
     */
    private void initPage() {
        binding.setTitleModel(new CommonTitleModel("个人信息", "", false));
        binding.setTitleHandler(new ClickHelper());
        pageModel = new UserInforPageModel();
        binding.setPageModel(pageModel);
        binding.setActivity(this);
        Object loginServ = null;

        // Makes a synchronous CC call to the "Login" component's "getLoginActivity" action. The
        // result's data map is read under the key "Activity".
        CC.Builder builder = CC.obtainBuilder("Login");
        builder.setActionName("getLoginActivity");
        CCResult result = builder.build().call();
        if (result != null && result.getDataMap() != null) {
            loginServ = (Activity) result.getDataMap().get("Activity");
        }

        loadUserProfile();
        setAvatarClickListener();
    }

    /**
     * If the camera group is granted, the chain moves on to storage access. If it is denied, a
     * toast is shown and the chain stops.
     */
    private void requestCameraPermission() {
        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                requestStorageAccess();
            }

            @Override
            public void onDenied() {
                //没有相机权限
                ToastUtils.showToast(UserInforActivity.this, "没有相机权限，暂时不能使用相机!");
            }
        }, Permission.Group.CAMERA);
    }

    /**
     * From API 30 (R), if all-files access is missing, the user is sent to the system settings
     * page. The result returns as request 1024, which shows the chooser once access is granted. Below R the chooser
     * opens directly.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void requestStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            // The "package:" data opens the settings page for this app only, not the full list of
            // apps.
            intent.setData(Uri.parse("package:" + BaseApplication.getAppContext().getPackageName()));
            startActivityForResult(intent, 1024);
        } else {
            showPhotoChooser();
        }
    }

    /**
     * Each of the three options dismisses the sheet first. The camera option prepares a fresh Uri
     * just before launching, so result 0 finds cameraImageUri pointing at the new capture.
     */
    private void showPhotoChooser() {
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_bottom_camera_layout, null);
        TextView openCameraTv = rootView.findViewById(R.id.open_camera_tv);
        TextView selectAlbumTv = rootView.findViewById(R.id.select_from_album_tv);
        TextView finishTv = rootView.findViewById(R.id.tv_cancel);
        openCameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                prepareCameraImageUri();
                openCamera(cameraImageUri);
            }
        });
        selectAlbumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openAlbum();
            }
        });

        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        Display display = this.getWindowManager().getDefaultDisplay();
        // Bottom gravity, together with a width equal to the display width, makes the sheet span
        // the screen along its lower edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * 我的头像
     * 打开相册
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 3);
    }

    /**
     * Assigned only on API 30 and up by cropImage, and read back by result 1 on the same versions.
     */
    private File cropOutputFile;

    /**
     * Asks a crop activity for a square 320x320 JPEG. With return-data false, the image is written
     * to the output Uri instead of being returned in the intent, so result 1 reads it from
     * storage. A null source returns without launching anything.
     */
    private void cropImage(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // Android N 开始应用间共享文件，将不能使用 file://URI
        // 应改成 FileProvider
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // On API 30 and up, the crop goes to a new millisecond-named ".png" file in the public
        // Pictures directory. Below that, it overwrites cameraImageUri, even when the source image
        // came from the album.
        Uri outputUri = null;
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R )
        {
            String outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            cropOutputFile = new File(outputPath, System.currentTimeMillis() + ".png");
            outputUri = Uri.parse("file://" + cropOutputFile.getAbsolutePath());
        }
        else
        {
            outputUri = cameraImageUri;
            if ("content".equals(outputUri.getScheme())) {
                // Putting the content Uri into ClipData lets the read/write grant flags added
                // above apply to the output Uri as well as to the source data.
                intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        startActivityForResult(intent, 1);
    }

    /**
     * The camera writes the full image to tempUri instead of returning a thumbnail. A null Uri
     * means nothing is launched.
     */
    private void openCamera(Uri tempUri) {
        if (tempUri != null) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(cameraIntent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 camera, 1 crop, 3 album, 1024 settings screen.
        switch (requestCode) {
            case 0:// 相机
                if (resultCode == RESULT_OK) {
                    cropImage(cameraImageUri);
                }
                break;
            case 1:// 将保存在本地的图片取出并显示在界面上
                if (resultCode == RESULT_OK) {
                    File outputFile = null;
                    // Finds the cropped image in the same place cropImage chose: cropOutputFile on
                    // API 30 and up, cameraImageUri resolved through FileHelper on 29, and the
                    // Uri's path used directly as a file path below 29.
                    if (Build.VERSION.SDK_INT >= 30) {
                        outputFile = cropOutputFile;
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        outputFile = FileHelper.getFileFromUri(cameraImageUri, BaseApplication.getAppContext());
                    } else {
                        String cameraImagePath = cameraImageUri.getPath();
                        outputFile = new File(cameraImagePath);
                    }
                    if (outputFile != null) {
                        // The whole file is decoded into a bitmap for the avatar view, and the
                        // same file is then uploaded.
                        Bitmap bitmap = BitmapFactory.decodeFile(outputFile.getAbsolutePath());
                        binding.userUserAvatar.setImageBitmap(bitmap);
                        uploadAvatar(outputFile);
                    }
                    break;
                }
                // 未返回 RESULT_OK 时继续按 case 3 处理
            case 3://相册
                if (data != null && data.getData() != null) {
                    Uri photoUri = data.getData();
                    cropImage(photoUri);
                }
                break;
            case 1024:
                // Shows the chooser once access is granted; otherwise only a toast is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (!Environment.isExternalStorageManager()) {
                        ToastUtils.showToast(UserInforActivity.this, "没有文件访问权限，暂时不能选择头像!");
                    } else {
                        showPhotoChooser();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * Unlike the profile load, this method hides no loading dialog. A 200 response shows a success
     * toast, 4003 opens the expired-token dialog, and anything else shows the server message.
     */
    private void uploadAvatar(File outputFile) {
        ExpressApiClient.getInstance().uploadJobPhoto(new BaseObserver<BaseResponse>(null) {
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                if (responeThrowable.code == 4003) {
                    showTokenExpiredDialog(responeThrowable.message);
                } else {
                    ToastUtils.showToast(UserInforActivity.this, responeThrowable.message);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.code == 200) {
                    ToastUtils.showToast(UserInforActivity.this, "上传成功!");
                } else {
                    if (baseResponse.code == 4003) {
                        showTokenExpiredDialog(baseResponse.message);
                    } else {
                        ToastUtils.showToast(UserInforActivity.this, baseResponse.message);
                    }
                }
            }
        }, outputFile);
    }


}
