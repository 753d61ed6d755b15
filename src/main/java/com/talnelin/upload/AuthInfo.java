/*
 * Plain mutable holder for an auth server, token, op code and key. AliConfig stores instances
 * keyed by the op code, and AliOssClient hands one to its auth fetcher when it needs fresh
 * credentials.
 */
package com.talnelin.upload;

public class AuthInfo {

    private String authServer;
    private String authToken;
    /**
     * Used as the map key in AliConfig, so a second AuthInfo with the same op code replaces the
     * first.
     */
    private String authOpCode;
    private String authKey;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAuthOpCode() {
        return authOpCode;
    }

    public void setAuthOpCode(String authOpCode) {
        this.authOpCode = authOpCode;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getAuthServer() {
        return authServer;
    }

    public void setAuthServer(String authServer) {
        this.authServer = authServer;
    }
}
