/*
 * Checks whether external storage is mounted, and makes sure a directory path exists by creating
 * missing parents recursively.
 */
package com.talnelin.base.utils.logging;

import android.os.Environment;

import java.io.File;

public class StorageUtils {
    public static boolean isSdCardMounted() {
        String state = Environment.getExternalStorageState();
        if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean ensureDirectory(String path) {
        try {
            File dir = new File(path);
            if (dir.exists()) {
                if (dir.isDirectory())
                    return true;
                // A plain file in the way is deleted and the check repeated, so the path ends up
                // as a directory.
                dir.delete();
                return ensureDirectory(path);
            } else {
                // Parents are ensured first, up to one that already exists; if that fails, false
                // is returned without creating this level.
                if (ensureDirectory(dir.getParent())) {
                    return dir.mkdirs();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return false;
    }
}
