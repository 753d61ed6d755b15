/*
 * Process-wide singleton that forwards every upload to the Uploader given to init.
 */
package com.talnelin.upload;

import io.reactivex.Observer;

import java.util.HashMap;

public class YtoUploadImpl extends YtoUpload {

    /**
     * Guarded by lock; set once by init and not cleared afterwards.
     */
    private static YtoUploadImpl instance;
    private static final Object lock = new Object();
    private final Uploader uploader;

    public YtoUploadImpl(Uploader uploader) {
        this.uploader = uploader;
    }

    /**
     * Calling init a second time throws IllegalStateException instead of replacing the uploader.
     */
    public static void init(Uploader uploader) {
        synchronized (lock) {
            if (instance == null) {
                instance = new YtoUploadImpl(uploader);
            } else {
                throw new IllegalStateException("YTOUpload is initialized.");
            }
        }
    }

    /**
     * Throws if init has not run yet, so init must come before any upload.
     */
    public static YtoUploadImpl getInstance() {
        synchronized (lock) {
            if (instance == null) {
                throw new IllegalStateException("YTOUpload is not init,Please init first.");
            }
            return instance;
        }
    }

    @Override
    public void upload(final UploadInfo info,final HashMap<String, String> vars,final Observer<String> emitter) {
        uploader.upload(info,vars,emitter);
    }
}
