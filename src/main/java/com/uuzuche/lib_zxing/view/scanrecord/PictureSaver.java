/*
 * Turns a camera preview frame into a saved, compressed photo and reports the resulting file to a
 * callback. onFrame converts the NV21 preview bytes to a JPEG, decodes that to a Bitmap, rotates
 * it a quarter turn and passes it to saveBitmap. saveBitmap writes the Bitmap into an OriPicture
 * folder under the app's external pictures directory. compressAndCallback then runs Luban on that
 * file. On success the uncompressed file is deleted and the compressed file is reported; on error
 * the uncompressed file is reported instead. The identifier given to onFrame reaches the callback
 * unchanged.
 */
package com.uuzuche.lib_zxing.view.scanrecord;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Environment;
import android.text.TextUtils;

import com.uuzuche.lib_zxing.view.CameraFrameCallback;
import com.uuzuche.lib_zxing.view.FileReadyCallback;
import com.talnelin.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PictureSaver implements CameraFrameCallback{
    private FileReadyCallback callback;
    public PictureSaver(FileReadyCallback callback) {
        this.callback = callback;
    }

    /**
     * The timestamp prefix only has one-second resolution, but createTempFile adds its own unique
     * part, so two captures within one second still get different files. The folder is created the
     * first time it is missing.
     */
    private File createImageFile() throws IOException {
        String imageFileName = "" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File albumF = new File(BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/OriPicture");
        if (!albumF.exists()) {
            albumF.mkdirs();
        }
        File imageF = File.createTempFile(imageFileName, ".jpg", albumF);
        imageF.getAbsolutePath();
        return imageF;
    }

    private void compressAndCallback(File source, String identifier) {
        Luban.Builder luban = Luban.with(BaseApplication.getAppContext());
        luban.load(source);
        // Sets Luban's size threshold in kilobytes; a file no larger than this is passed through
        // without being compressed.
        luban.ignoreBy(100);
        luban.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Only non-empty paths that don't end in .gif are compressed, compared
                // case-insensitively. Files from createImageFile always end in .jpg, so they pass
                // this filter.
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        });
        luban.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The source is deleted only after a successful compression, so onError can still
                // hand the original file to the callback.
                if (source.exists()) {
                    source.delete();
                }
                if (callback != null) {
                    callback.onFileReady(file, identifier);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onFileReady(source, identifier);
                }
            }
        });
        luban.launch();
    }

    public Bitmap decodeBitmap(byte[] bytes) {
        // An empty array returns null without calling BitmapFactory.
        if (bytes.length != 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public void saveBitmap(Bitmap bmp, String photoNum) {
        try {
            File file = createImageFile();
            // createTempFile has already created an empty file on disk; it is removed here and
            // FileOutputStream creates it again.
            if (file.exists()) file.delete();
            FileOutputStream outstr = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outstr);
            outstr.flush();
            outstr.close();
            compressAndCallback(file, photoNum);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * The preview size from the camera parameters must match the layout of the NV21 buffer, and it
     * is used both to build the image and as the JPEG crop rectangle covering the whole frame.
     */
    @Override
    public void onFrame(byte[] data, String photoNum, Camera camera) {
        try {
            YuvImage image = new YuvImage(data, ImageFormat.NV21,
                    camera.getParameters().getPreviewSize().width,
                    camera.getParameters().getPreviewSize().height, null);
            ByteArrayOutputStream outputSteam = new ByteArrayOutputStream();
            image.compressToJpeg(new Rect(0, 0,
                    camera.getParameters().getPreviewSize().width, camera.getParameters()
                            .getPreviewSize().height), 100, outputSteam);
            Bitmap bitmap = decodeBitmap(outputSteam.toByteArray());
            Matrix matrix = new Matrix();
            // Rotates 90 degrees about the centre. createBitmap with this matrix returns a bitmap
            // with width and height swapped, for example 1280x720 becomes 720x1280, and filtering
            // is enabled for smoother pixels.
            matrix.setRotate(90, ((float) bitmap.getWidth()) / 2,
                    ((float) bitmap.getHeight()) / 2);
            Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            saveBitmap(resizedBitmap, photoNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
