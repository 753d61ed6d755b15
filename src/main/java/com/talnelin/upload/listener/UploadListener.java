/*
 * Callback for upload status codes and byte counts of transfer progress.
 */
package com.talnelin.upload.listener;

public interface UploadListener {

  void onStatus(int status);

  void onProgress(long bytesTransfered, long totalBytes);
}
