/*
 * Fluent setup for an Uploader: each setter returns the builder, and build hands back the
 * configured Uploader.
 */
package com.talnelin.upload;

public interface UploadBuilder {

    Uploader build();

    UploadBuilder setCallbackUrl(String callbackUrl);

    UploadBuilder addAuthInfo(AuthInfo... authInfo);

    UploadBuilder setSnNumber(String snNumber);

    UploadBuilder setSstServer(String sstServer);
}
