/*
 * A write-only body for an initialisation request. It has setters and no getters, so its values
 * can be read only by code that reads the fields directly.
 */
package com.teldetro.coloringbook.model;

public class Init {
    private String device_id;
    private String secret;
    private String app_platform;
    private String app_version;
    /**
     * Has the same name as Meta's lang_file_updated_date, which the matching response returns.
     */
    private String lang_file_updated_date;
    private String time_zone;

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setLang_file_updated_date(String lang_file_updated_date) {
        this.lang_file_updated_date = lang_file_updated_date;
    }

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }
}
