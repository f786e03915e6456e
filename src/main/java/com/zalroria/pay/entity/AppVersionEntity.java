/*
 * Holds the fields of a version reply under snake_case names that match its JSON keys, each with a
 * getter and a setter. version_code is an int, the same type that AppUpdateUtils.getVersionCode
 * returns, so the installed code and the offered code compare directly.
 */
package com.zalroria.pay.entity;

/**
 * The app version reply; the APK is version_path/app_name_version_name.apk.
 */
public class AppVersionEntity {
    private int version_code;
    private String version_name;
    private String app_name;
    private String version_path;

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getVersion_path() {
        return version_path;
    }

    public void setVersion_path(String version_path) {
        this.version_path = version_path;
    }
}
