/*
 * Contract for an upload backend: configure with setConfig, then call upload, which reports to an
 * Observer.
 */
package com.talnelin.upload;

import io.reactivex.Observer;

import java.util.HashMap;

public interface Uploader {

	Uploader setConfig(UploadConfig Config);

	void upload(final UploadInfo info,HashMap<String, String> vars,Observer<String> emitter);

}
