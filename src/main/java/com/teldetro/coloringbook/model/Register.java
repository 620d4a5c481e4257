/*
 * A write-only body for a registration request, carrying the device identity, locale, time zone
 * and mobile network values. It has setters and no getters, so its values can be read only by code
 * that reads the fields directly. Setters may be called in any order. A field that is never set
 * stays null.
 */
package com.teldetro.coloringbook.model;

public class Register {
    private String device_id;
    private String secret;
    private String country_code;
    private String language_code;
    private String app_platform;
    private String time_zone;
    /**
     * The mobile country code and network code are strings, so leading zeros survive. For example,
     * the network code "01" and the network code "001" stay distinct, whereas both would collapse
     * to 1 as an int.
     */
    private String mobile_country_code;
    private String mobile_network_code;
    /**
     * Set only through setService_security_code. Its value is not derived anywhere in this class.
     */
    private String service_security_code;

    public void setTime_zone(String time_zone) {
        this.time_zone = time_zone;
    }

    public void setService_security_code(String service_security_code) {
        this.service_security_code = service_security_code;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public void setApp_platform(String app_platform) {
        this.app_platform = app_platform;
    }

    public void setMobile_country_code(String mobile_country_code) {
        this.mobile_country_code = mobile_country_code;
    }

    public void setMobile_network_code(String mobile_network_code) {
        this.mobile_network_code = mobile_network_code;
    }
}
