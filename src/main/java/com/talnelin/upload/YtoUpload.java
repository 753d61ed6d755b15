/*
 * Static entry point: builder creates an Alibaba OSS uploader, init registers one uploader as the
 * process-wide singleton, and getInstance returns that singleton for upload calls.
 */
package com.talnelin.upload;

import android.content.Context;

import com.talnelin.upload.aliyun.AliOssClient;
import com.talnelin.upload.aliyun.AliUploadBuilder;

import io.reactivex.Observer;

import java.util.HashMap;

public abstract class YtoUpload {

	public static UploadBuilder builder(Context context){

		return new AliUploadBuilder(new AliOssClient(context));
	}

	public static void init(Uploader uploader) {
		YtoUploadImpl.init(uploader);
	}

	public static YtoUpload getInstance() {
		return YtoUploadImpl.getInstance();
	}

	public abstract void upload(final UploadInfo info,HashMap<String, String> vars, Observer<String> emitter);
}
