/*
 * Collects settings into one AliConfig and attaches it to the wrapped Uploader on build.
 */
package com.talnelin.upload.aliyun;

import com.talnelin.upload.AuthInfo;
import com.talnelin.upload.UploadBuilder;
import com.talnelin.upload.Uploader;

public class AliUploadBuilder implements UploadBuilder {

    /**
     * One config per builder; build passes this same object, so setters called after build still
     * change the uploader's config.
     */
    private final AliConfig config = new AliConfig();
    private final Uploader uploader;

    public AliUploadBuilder(Uploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public Uploader build() {
        Uploader uploader = this.uploader;
        // setConfig also creates a new auth fetcher, so each build resets it.
        uploader.setConfig(config);
        return uploader;
    }

    @Override
    public UploadBuilder setCallbackUrl(String callbackUrl) {
        config.setCallbackUrl(callbackUrl);
        return this;
    }

    @Override
    public UploadBuilder addAuthInfo(AuthInfo... authInfos) {
        // Entries with the same op code replace earlier ones.
        for(AuthInfo authInfo:authInfos){
            this.config.putAuthInfo(authInfo);
        }
        return this;
    }

    @Override
    public UploadBuilder setSnNumber(String snNumber) {
        this.config.setSnNumber(snNumber);
        return this;
    }

    @Override
    public UploadBuilder setSstServer(String sstServer) {
        this.config.setSstServer(sstServer);
        return this;
    }
}
