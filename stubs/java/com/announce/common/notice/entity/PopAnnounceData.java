// Stand-in for the announcement dialog library (com.announce.common.notice), not the real library.
package com.announce.common.notice.entity;

public class PopAnnounceData {
    private AnnounceData announce;
    private boolean validateLogin;
    private String loginToken;
    private String noLoginNote;
    private String detailUrl;

    public AnnounceData getAnnounce() {
        return announce;
    }

    public void setAnnounce(AnnounceData announce) {
        this.announce = announce;
    }

    public boolean isValidateLogin() {
        return validateLogin;
    }

    public void setValidateLogin(boolean validateLogin) {
        this.validateLogin = validateLogin;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getNoLoginNote() {
        return noLoginNote;
    }

    public void setNoLoginNote(String noLoginNote) {
        this.noLoginNote = noLoginNote;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }
}
