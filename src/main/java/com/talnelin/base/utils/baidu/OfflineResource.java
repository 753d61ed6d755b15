/*
 * Copies the offline text model and one voice model from assets into a baiduTTS folder under the
 * app's files directory, then exposes their absolute paths. The constructor does the copying, so
 * it can block on file I/O, and it throws IOException if the folder or a file cannot be made.
 */
package com.talnelin.base.utils.baidu;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 离线合成的模型文件：从 assets 复制到应用目录后使用。voiceType 为 "M"（男声）或 "F"（女声）
 */
public class OfflineResource {

    private static final String TEXT_MODEL = "bd_etts_text.dat";

    private final String textFilename;
    private final String modelFilename;

    public OfflineResource(Context context, String voiceType) throws IOException {
        // Any voiceType other than "F", including null, selects the male model.
        String model = "F".equals(voiceType) ? "bd_etts_common_speech_f7_mand_eng_high_am-mix_v3.0.0_20170512.dat"
                : "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat";
        File dir = new File(context.getFilesDir(), "baiduTTS");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        textFilename = copyAsset(context.getAssets(), TEXT_MODEL, dir);
        modelFilename = copyAsset(context.getAssets(), model, dir);
    }

    private static String copyAsset(AssetManager assets, String name, File dir) throws IOException {
        File target = new File(dir, name);
        // An existing target is reused without checking its content, so a copy runs only while the
        // file is missing.
        if (!target.exists()) {
            File tmp = new File(dir, name + ".tmp");
            try (InputStream in = assets.open(name); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }
            // Writing under a .tmp name and renaming afterwards means a copy cut short never
            // appears under the final name, and it is copied again on the next call.
            if (!tmp.renameTo(target)) {
                throw new IOException("cannot rename " + tmp);
            }
        }
        return target.getAbsolutePath();
    }

    public String getModelFilename() {
        return modelFilename;
    }

    public String getTextFilename() {
        return textFilename;
    }
}
