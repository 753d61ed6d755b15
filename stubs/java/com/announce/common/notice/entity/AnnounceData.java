// Stand-in for the announcement dialog library (com.announce.common.notice), not the real library.
package com.announce.common.notice.entity;

public class AnnounceData {
    private String announceName;
    private String checkChoice;

    public String getAnnounceName() {
        return announceName;
    }

    public void setAnnounceName(String announceName) {
        this.announceName = announceName;
    }

    public void setCheckChoice(String checkChoice) {
        this.checkChoice = checkChoice;
    }
}
