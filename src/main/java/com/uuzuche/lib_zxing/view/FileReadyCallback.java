/*
 * Single-method callback that reports a File, tagged with a fileId string, as ready.
 */
package com.uuzuche.lib_zxing.view;

import java.io.File;

public interface FileReadyCallback {
    void onFileReady(File file, String fileId);
}
