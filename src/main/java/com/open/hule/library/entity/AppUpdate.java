package com.open.hule.library.entity;

/**
 * What the update dialog offers: where the new package is, its version, the dialog layout, the notes and whether the
 * update is forced (non-zero: the user cannot skip it).
 */
public class AppUpdate {
    private String newVersionUrl;
    private String newVersionCode;
    private int updateResourceId;
    private boolean backgroundDownload;
    private int forceUpdate;
    private String updateInfo;

    public String getNewVersionUrl() {
        return newVersionUrl;
    }

    public String getNewVersionCode() {
        return newVersionCode;
    }

    public int getUpdateResourceId() {
        return updateResourceId;
    }

    public boolean isBackgroundDownload() {
        return backgroundDownload;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public static class Builder {
        private final AppUpdate update = new AppUpdate();

        public Builder newVersionUrl(String url) {
            update.newVersionUrl = url;
            return this;
        }

        public Builder newVersionCode(String versionName) {
            update.newVersionCode = versionName;
            return this;
        }

        public Builder updateResourceId(int layoutId) {
            update.updateResourceId = layoutId;
            return this;
        }

        /** true: the dialog closes while the package downloads; false: it shows the progress. */
        public Builder backgroundDownload(boolean background) {
            update.backgroundDownload = background;
            return this;
        }

        public Builder forceUpdate(int force) {
            update.forceUpdate = force;
            return this;
        }

        public Builder updateInfo(String info) {
            update.updateInfo = info;
            return this;
        }

        public AppUpdate build() {
            return update;
        }
    }
}
