/*
 * Feeds credentials that were already fetched into the OSS SDK by building a federation token from
 * an OssAuthResult.
 */
package com.talnelin.upload.aliyun;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class StsCredentialProvider extends OSSFederationCredentialProvider {

    private final OssAuthResult authResult;

    public StsCredentialProvider(OssAuthResult authResult) {
        this.authResult = authResult;
    }

    /**
     * Reads the fields on every call, so later changes to the same OssAuthResult are seen; nothing
     * is fetched over the network here.
     */
    @Override
    public OSSFederationToken getFederationToken() {

        String ak = authResult.getAccessKeyId();
        String sk = authResult.getSecretAccessKey();
        String shToken = authResult.getSecurityToken();
        String expirationTime= authResult.getExpirationTime();
        return new OSSFederationToken(ak, sk, shToken,expirationTime);
    }
}
