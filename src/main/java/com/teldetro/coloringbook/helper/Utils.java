package com.teldetro.coloringbook.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.teldetro.coloringbook.ColoringApplication;
import com.teldetro.coloringbook.model.Category;
import com.teldetro.coloringbook.model.Data;
import com.teldetro.coloringbook.model.Meta;
import com.teldetro.coloringbook.model.Slider;
import com.teldetro.coloringbook.model.Template;

import org.apache.commons.codec.binary.Hex;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class Utils {

    private static ColoringPreferences preferences() {
        return ColoringApplication.getINSTANCE().getAresPreferences();
    }

    /**
     * Server text for the key, or "" when no keys are stored or the key is absent, so callers can
     * chain replace on it.
     */
    public static String getStaticString(String key) {
        Map<String, String> staticKeys = preferences().getStaticKeys();
        String value = staticKeys == null ? null : staticKeys.get(key);
        return value == null ? "" : value;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Any nonzero stored is_premium is premium; with no Data stored yet the user is free.
     */
    public static boolean isPremiumUser() {
        Data data = preferences().getData();
        return data != null && data.getIs_premium() != 0;
    }

    public static boolean isFreeUser() {
        return !isPremiumUser();
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) ColoringApplication.getINSTANCE().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Saved paintings: filesDir/coloringbook/works, created when missing.
     */
    public static File myWorks() {
        File works = new File(ColoringApplication.getINSTANCE().getFilesDir(), "coloringbook" + File.separator + "works");
        if (!works.exists()) {
            works.mkdirs();
        }
        return works;
    }

    public static void removeWorkFromFile(Template work) {
        if (work.getFilePath() != null) {
            new File(work.getFilePath()).delete();
        }
    }

    /**
     * MD5 of the key in hex, e.g. a URL becomes a 32-character file name.
     */
    public static String hashKeyForDisk(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return Hex.encodeHexString(digest.digest(key.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(key.hashCode());
        }
    }

    /**
     * Empties the app's cache directory, where downloaded images are kept.
     */
    public static void deleteCacheFile() {
        deleteContents(ColoringApplication.getINSTANCE().getCacheDir());
    }

    private static void deleteContents(File directory) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    private static Meta meta() {
        return preferences().getMeta();
    }

    /**
     * Paths are relative to the base URLs in meta. A template without android_image_url uses its
     * medium image.
     */
    public static String templateImageUrl(Template template) {
        String path = template.getAndroid_image_url() != null ? template.getAndroid_image_url() : template.getMedium_image_url();
        return meta().getBase_template_image_url() + path;
    }

    public static String categoryImageUrl(Category category) {
        return meta().getBase_template_group_image_url() + category.getImage_url();
    }

    public static String slideImageUrl(Slider slider) {
        return meta().getBase_slider_image_url() + slider.getImage_url();
    }

    public static String appPlatform() {
        return "Android";
    }

    public static String appVersion() {
        Context context = ColoringApplication.getINSTANCE();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String timeZone() {
        return TimeZone.getDefault().getID();
    }

    /**
     * This install's secret: made once and stored, so init sends the one register sent.
     */
    public static String secret() {
        if (preferences().getSecret() == null) {
            preferences().setSecret(UUID.randomUUID().toString());
        }
        return preferences().getSecret();
    }

    public static String countryCode() {
        return Locale.getDefault().getCountry();
    }

    public static String languageCode() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The network operator is MCC (3 digits) followed by MNC; empty when there is no network.
     */
    private static String networkOperator() {
        TelephonyManager manager = (TelephonyManager) ColoringApplication.getINSTANCE().getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager.getNetworkOperator();
        return operator == null ? "" : operator;
    }

    public static String mobileNetworkCode() {
        return networkOperator().length() > 3 ? networkOperator().substring(3) : "";
    }

    public static String mobileCountryCode() {
        return networkOperator().length() >= 3 ? networkOperator().substring(0, 3) : "";
    }

    /**
     * Made by code that is not in the repo (hidden); left unset, so register omits it.
     */
    public static String systemSecurityCode() {
        return null;
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String userAgent() {
        return System.getProperty("http.agent");
    }
}
