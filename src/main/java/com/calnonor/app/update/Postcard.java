/*
 * Immutable description of an available update. It is built once through the nested Builder and
 * then read through its public final fields. The Builder requires only the download URL. Every
 * other field stays null or false until its setter is called, and build() copies the current
 * values into a new Postcard. getSaveFile joins saveDir and saveName, so both need to be set
 * through setSaveConfig before VersionUpdate downloads or installs.
 */
package com.calnonor.app.update;

import java.io.File;

/**
 * 新版本信息：下载地址、保存位置、说明、是否强制更新
 */
public class Postcard {
    public final String downloadUrl;
    public final String saveDir;
    public final String saveName;
    public final boolean force;
    public final String versionDesc;
    public final String versionCode;
    public final String versionName;

    private Postcard(Builder builder) {
        this.downloadUrl = builder.downloadUrl;
        this.saveDir = builder.saveDir;
        this.saveName = builder.saveName;
        this.force = builder.force;
        this.versionDesc = builder.versionDesc;
        this.versionCode = builder.versionCode;
        this.versionName = builder.versionName;
    }

    /**
     * Joins directory and name without any check, so with saveDir "/sdcard/app" and saveName
     * "new.apk" the result is /sdcard/app/new.apk.
     */
    public File getSaveFile() {
        return new File(saveDir, saveName);
    }

    public static class Builder {
        private final String downloadUrl;
        private String saveDir;
        private String saveName;
        private boolean force;
        private String versionDesc;
        private String versionCode;
        private String versionName;

        public Builder(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public Builder setForce(boolean force) {
            this.force = force;
            return this;
        }

        public Builder setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
            return this;
        }

        public Builder setVersionCode(String versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        /**
         * Directory and name are set together because both getSaveFile and the directory creation
         * in VersionUpdate.download read them.
         */
        public Builder setSaveConfig(String saveDir, String saveName) {
            this.saveDir = saveDir;
            this.saveName = saveName;
            return this;
        }

        /**
         * Each call returns a fresh Postcard holding the Builder's values at that moment, so later
         * setter calls on the same Builder do not change Postcards already built.
         */
        public Postcard build() {
            return new Postcard(this);
        }
    }
}
