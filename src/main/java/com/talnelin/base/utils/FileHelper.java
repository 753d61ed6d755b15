/*
 * Turns a Uri into a local File, and locates and reads a text file on external storage. A file Uri
 * has its path wrapped directly, while a content Uri has its stream copied into a newly named file
 * in the app cache directory, which the caller then owns. The external path is fixed once when the
 * class loads, and getDevsnFilePath hands it out only while external storage is mounted.
 * readDevsnFile reads that file whole or returns a built-in default string.
 */
package com.talnelin.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.RequiresApi;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHelper {
    /**
     * Requires Android 10 (Q) because android.os.FileUtils.copy exists only from that level;
     * returns null for a null Uri, for a scheme that is neither file nor content, or when the copy
     * fails.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static File getFileFromUri(Uri uri, Context context) {
        File file = null;
        if (uri == null)
            return null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver contentResolver = context.getContentResolver();
            String MIMEType = contentResolver.getType(uri);
            // The extension comes from the MIME type the resolver reports, so the cache file keeps
            // a matching suffix.
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(MIMEType);
            InputStream is = null;
            FileOutputStream os = null;
            try {
                is  = contentResolver.openInputStream(uri);
                // The name is a numeric sum, not joined text: the current millis plus a random
                // value rounded into 1000..2000, so millis 5000 with random 0.5 gives 5000 + 1500
                // = 6500 and, for a PDF, a file named "6500.pdf".
                File cacheFile = new File(context.getCacheDir().getAbsolutePath(), System.currentTimeMillis() + Math.round((Math.random() + 1) * 1000)+"." + ext);
                os = new FileOutputStream(cacheFile);
                FileUtils.copy(is,os);
                // 复制成功后才返回缓存文件
                file = cacheFile;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The output is closed before the input, and each close has its own try, so one
                // failure does not skip the other.
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return file;
    }

    public static final String devsnFilePath;


    static {
        String externalBaseFilePath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/com.talnelin.delivery/helpcontent.json";
        // Evaluated once at class load; the path is built even when external storage is absent,
        // and getDevsnFilePath decides whether to hand it out.
        devsnFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yundabmapp/devsn_new.txt";
    }

    public static String getDevsnFilePath() {
        String path = null;
        // The stored path is returned only when external storage is mounted; otherwise the result
        // is an empty string, never null.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            //判断存储设备是否存在
            path = devsnFilePath;
        }
        if (path == null) {
            return "";
        }
        return path.toString();
    }

    /**
     * 读取devsn文件内容，文件不存在时返回默认值
     */
    public static String readDevsnFile(String devsnFilePath) {
        // Default value that is returned when the path is null, the file does not exist, or
        // reading fails.
        String str = "VDBSRk5FNTZUVEJPUkdjMVRXcG5lRTVFV1RWT2FsVjVDZz09Cg==";
        if (devsnFilePath != null && new File(devsnFilePath).exists()) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(devsnFilePath);
                // The whole file is read in 1024-byte chunks into memory.
                byte[] buffer = new byte[1024];
                ByteArrayOutputStream baos = new ByteArrayOutputStream();//这个是可以直接返回bytearray的
                int len = 0;
                while ((len = inputStream.read(buffer)) !=
                        -1) {
                    baos.write(buffer, 0, len);
                }
                inputStream.close();
                baos.close();
                // The bytes are decoded with the platform default charset.
                str = new String(baos.toByteArray());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            LogUtils.logInfo("devsn:" + str);
            // Line breaks are removed, so "abc\r\n" becomes "abc"; this also applies when a read
            // error left the default in place.
            return str.replaceAll("\n", "").replaceAll("\r", "");
        }
        return "VDBSRk5FNTZUVEJPUkdjMVRXcG5lRTVFV1RWT2FsVjVDZz09Cg==";
    }
}
