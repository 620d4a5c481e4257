/*
 * Holds an attribution result: whether the install was attributed, a list of error strings and a
 * list of ad events. Only the three top-level fields have accessors.
 */
package com.teldetro.coloringbook.model;

import java.util.List;

public class GoogleDeepLink {

    private boolean attributed;

    private List<String> errors;

    private List<AdEvent> ad_events;

    public List<AdEvent> getAd_events() {
        return ad_events;
    }

    public void setAd_events(List<AdEvent> ad_events) {
        this.ad_events = ad_events;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public boolean isAttributed() {
        return attributed;
    }

    public void setAttributed(boolean attributed) {
        this.attributed = attributed;
    }

    /**
     * AdEvent is private and has no accessors. Code outside GoogleDeepLink can receive the list
     * from getAd_events, but it cannot name the element type or read any event field.
     */
    private class AdEvent {
        private String interaction_type;

        private long external_customer_id;

        private long creative_id;

        private String match_type;

        private String network_type;

        private String keyword;

        private String ad_event_id;

        private long campaign_id;

        private String campaign_name;

        private String video_id;

        private String conversion_metric;

        /**
         * Declared as Object, so a value of any shape can be stored, for example a number or a
         * string.
         */
        private Object timestamp;

        private String ad_type;

        private String placement;

        private String network_subtype;

        private long ad_group_id;

        private String campaign_type;

        private long location;
    }

}
