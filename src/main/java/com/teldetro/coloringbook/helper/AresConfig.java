/*
 * Read-only settings for which services the app turns on, plus a log tag, created only through the
 * nested Builder. Each builder setter returns the builder for chaining. build copies the builder's
 * current values into a new config, so changing the builder afterwards leaves earlier configs
 * unchanged.
 */
package com.teldetro.coloringbook.helper;

public class AresConfig {

    private boolean enableCrashlytics;
    private boolean enableFirebase;
    private boolean enableAdmob;
    private boolean enableFacebook;
    private boolean inApp;
    private String logTag;

    public boolean isEnableCrashlytics() {
        return enableCrashlytics;
    }

    public boolean isEnableAdmob() {
        return enableAdmob;
    }

    public boolean isEnableFirebase() {
        return enableFirebase;
    }

    public boolean isEnableFacebook() {
        return enableFacebook;
    }

    public boolean isInApp() {
        return inApp;
    }

    public String getLogTag() {
        return logTag;
    }

    /**
     * Private, so a config exists only through Builder.build.
     */
    private AresConfig(Builder builder) {
        enableAdmob = builder.enableAdmob;
        enableCrashlytics = builder.enableCrashlytics;
        enableFacebook = builder.enableFacebook;
        enableFirebase = builder.enableFirebase;
        logTag = builder.logTag;
        inApp = builder.inApp;
    }



    /**
     * Every flag starts false and logTag null, so any setter that is not called leaves that
     * feature off in the built config.
     */
    public static class Builder {

        private boolean enableCrashlytics;
        private boolean enableFirebase;
        private boolean enableAdmob;
        private boolean enableFacebook;
        private boolean inApp;
        private String logTag;

        public Builder enableCrashlytics(boolean enableCrashlytics) {
            this.enableCrashlytics = enableCrashlytics;
            return this;
        }

        public Builder enableAdmob(boolean enableAdmob) {
            this.enableAdmob = enableAdmob;
            return this;
        }

        public Builder enableFirebase(boolean enableFirebase) {
            this.enableFirebase = enableFirebase;
            return this;
        }

        public Builder enableFacebook(boolean enableFacebook) {
            this.enableFacebook = enableFacebook;
            return this;
        }

        /**
         * Stored as inApp and read back through isInApp.
         */
        public Builder enableInApp(boolean inApp) {
            this.inApp = inApp;
            return this;
        }

        public Builder logTag(String logTag) {
            this.logTag = logTag;
            return this;
        }

        /**
         * Each call makes a fresh config, so one builder can produce several with different
         * values.
         */
        public AresConfig build() {
            return (new AresConfig(this));
        }
    }
}
